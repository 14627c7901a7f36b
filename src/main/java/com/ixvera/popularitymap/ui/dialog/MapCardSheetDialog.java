/*
 * Shows a bottom-sheet carousel for a tapped map area: the first page describes the area from a
 * MapGroupClickResultBean, and the pages after it are the users recorded in that area. The
 * constructors store the area data and the POI search result, then createView builds the banner,
 * works out once whether the device's last known location lies inside the area, and wires up the
 * adapter's clicks. Page changes and newly loaded user pages are announced over EventBus, and
 * isHome chooses which event types are posted. Group-chat clicks use the Tencent IM SDK to check
 * or gain membership before opening ChatGroupActivity. Group creation and video details go through
 * a MapPresenter whose callbacks are defined here.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.map.MapGroupBeforeCheckBean;
import com.ixvera.popularitymap.beans.map.MapGroupClickResultBean;
import com.ixvera.popularitymap.beans.map.MapUserClickBean;
import com.ixvera.popularitymap.beans.map.MapUserPageResultBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.ui.chat.ChatGroupActivity;
import com.ixvera.popularitymap.ui.map.adapter.BannerSheetMultipleAdapter;
import com.ixvera.popularitymap.ui.map.presenter.MapPresenter;
import com.ixvera.popularitymap.ui.user.UserVideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libcommon.utils.ToastLongUtils;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class MapCardSheetDialog extends BottomSheetDialog {
    private BannerSheetMultipleAdapter adapter;
    private Banner<BaseBean, BannerSheetMultipleAdapter> banner;
    /**
     * Set to 2 once the banner is built, and raised by one only when getMapGroupPageSuccess
     * receives a non-empty page of users.
     */
    private int pageNo;
    private MapGroupClickResultBean resultBean;
    /**
     * The first POI in the search result, or null when the result has none; it supplies the chat
     * name prefix, the tag for group creation and the circle centre in isInner.
     */
    private PoiDetailInfo detailInfo;
    private MapPresenter presenter;
    private OnBottomClickListener bottomClickListener;
    private PoiDetailSearchResult result;
    /**
     * Computed once in createView from the location cached at that moment, so later movement does
     * not change it while the sheet is open.
     */
    private boolean isInner;
    /**
     * Defaults to true for the three-argument constructor; it decides whether events go to the
     * home map's event types or the other-map types.
     */
    private boolean isHome = true;
    private BaseThemeActivity mapFragment;

    /**
     * Fields are assigned before createView runs because createView reads resultBean and result
     * right away; moving the call earlier would make those reads null.
     */
    public MapCardSheetDialog(BaseThemeActivity context, MapGroupClickResultBean resultBean, PoiDetailSearchResult result) {
        super(adjustAutoSize(context.mContext), R.style.BottomSheetDialogBg);
        this.mapFragment = context;
        this.resultBean = resultBean;
        this.result = result;
        createView();
    }

    public MapCardSheetDialog(BaseThemeActivity context, MapGroupClickResultBean resultBean, PoiDetailSearchResult result, boolean isHome) {
        super(adjustAutoSize(context.mContext), R.style.BottomSheetDialogBg);
        this.mapFragment = context;
        this.resultBean = resultBean;
        this.result = result;
        this.isHome = isHome;
        createView();
    }

    /**
     * 自适应屏幕
     */
    private static Context adjustAutoSize(Context context) {
        // The anonymous subclass keeps its own Resources object, built from the base context's
        // assets, metrics and configuration, and returns that instead of the base one.
        ContextWrapper wrapper = new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(),
                        resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // The width-based density conversion is applied on every call, treating 375 as the
                // design width, so every view inflated through this context is scaled the same
                // way.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375);
                return mResources;
            }
        };

        return wrapper;
    }

    private void createView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_map_sheet_dailog, null);
        setContentView(view);
        banner = view.findViewById(R.id.banner);

        // detailInfo must be set before isInner() is called below, because the circular-area
        // branch there needs the POI location.
        List<PoiDetailInfo> poiDetailInfoList = result.getPoiDetailInfoList();
        if (poiDetailInfoList != null && poiDetailInfoList.size() > 0) {
            detailInfo = poiDetailInfoList.get(0);
        }
        // Index 0 is always the area card and each user record follows, so a banner position
        // greater than 0 points at a user when no other items are inserted.
        List<BaseBean> allData = new ArrayList<>();
        allData.add(resultBean);
        if (resultBean.getUsers() != null && resultBean.getUsers().getRecords() != null) {
            allData.addAll(resultBean.getUsers().getRecords());
        }
        isInner = isInner();
        adapter = new BannerSheetMultipleAdapter(getContext(), allData, result, isHome);
        banner.setAdapter(adapter, false);
        banner.setBannerGalleryEffect(8, 4);
        // The page counter is reset here; only the presenter callback below moves it forward.
        pageNo = 2;
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The area card at position 0 is not a MapUserClickBean, so paging onto it posts
                // nothing; paging onto a user posts that user so the map can recentre.
                if (adapter.getAllBean().get(position) instanceof MapUserClickBean) {
                    MapUserClickBean bean = (MapUserClickBean) adapter.getAllBean().get(position);
                    EventBus.getDefault().post(new EventBusBean("修改中心点", isHome ? EventTypes.MAP_USER_SELECTED_SUCCESS : EventTypes.MAP_OTHER_USER_SELECTED_SUCCESS, bean));
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        adapter.setOnAdapterStateListener(new BannerSheetMultipleAdapter.OnItemClickListener() {
            @Override
            public void OnAreaLocationItemClick(View view, int position) {
                dismiss();
                EventBus.getDefault().post(new EventBusBean(String.valueOf(position), EventTypes.MAIN_BOTTOM_TAB_CHANGE));
            }

            @Override
            public void OnTopClick(View view, int position) {
                dismiss();
            }

            @Override
            public void OnExchangeGroupClick(View view, int position) {
                // A value of 1 means the exchange group already exists: the current user's own
                // member entry is fetched, and success is taken to mean they may open the chat
                // straight away.
                if (resultBean.getIsHasComminicateGroup() == 1) {
                    mapFragment.showLoading("正在进入");
                    List<String> list = new ArrayList<>();
                    list.add(SPLoginMsg.getInstance().getUserInfo().getId());
                    V2TIMManager.getGroupManager().getGroupMembersInfo(resultBean.getComminicateGroupImId(), list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                            LogUtil.i("获取群成员资料：" + JSONObject.toJSONString(v2TIMGroupMemberFullInfos));
                            Intent intent = new Intent(mapFragment.mActivity, ChatGroupActivity.class);
                            intent.putExtra("chatType", 2);
                            // With no POI, the chat name is just the suffix, because the prefix
                            // falls back to an empty string.
                            intent.putExtra("chatName", (detailInfo != null ? detailInfo.getName() : "") + "交流群");
                            intent.putExtra("chatId", resultBean.getComminicateGroupImId());
                            intent.putExtra("isInner", isInner);
                            getContext().startActivity(intent);
                            mapFragment.closeLoading();
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtil.e(i + "  " + "获取群成员资料：" + s);
                            // For these two SDK error codes the user is asked to join the group
                            // with a greeting built from their nickname, and the chat opens only
                            // if the join succeeds; any other error just hides the loading
                            // indicator.
                            if (10007 == i || 7012 == i) {
                                V2TIMManager.getInstance().joinGroup(resultBean.getComminicateGroupImId(), "我是" + SPLoginMsg.getInstance().getUserInfo().getNickname(), new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Intent intent = new Intent(mapFragment.mActivity, ChatGroupActivity.class);
                                        intent.putExtra("chatType", 2);
                                        intent.putExtra("chatName", (detailInfo != null ? detailInfo.getName() : "") + "交流群");
                                        intent.putExtra("chatId", resultBean.getComminicateGroupImId());
                                        intent.putExtra("isInner", isInner);
                                        getContext().startActivity(intent);
                                        mapFragment.closeLoading();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtil.e(i + "  " + "获取群成员资料：" + s);
                                        mapFragment.closeLoading();
                                    }
                                });
                            } else {
                                mapFragment.closeLoading();
                            }
                        }
                    });
                } else if (detailInfo != null) {
                    //创建交流群
                    presenter.beforeAddCheck(detailInfo.getTag(), 0);
                }
            }

            @Override
            public void OnOnLocationGroupClick(View view, int position) {
                // An existing location group may be entered when its positionGroupCanJoin flag is
                // non-zero or when the user was inside the area at build time; otherwise a toast
                // is shown and nothing else happens.
                if (resultBean.getIsHasPositionGroup() == 1) {
                    //查看定位群
                    if (resultBean.getPositionGroupCanJoin() == 0 && !isInner) {
                        ToastLongUtils.getIntance().showToast("不在此区域范围，不能进入群聊");
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    list.add(SPLoginMsg.getInstance().getUserInfo().getId());
                    // Follows the same member-lookup-then-join flow as the exchange group, but
                    // uses the position group's IM id and the location-group name suffix.
                    V2TIMManager.getGroupManager().getGroupMembersInfo(resultBean.getPositionGroupImId(), list, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {
                            LogUtil.i("获取群成员资料：" + JSONObject.toJSONString(v2TIMGroupMemberFullInfos));
                            Intent intent = new Intent(mapFragment.mActivity, ChatGroupActivity.class);
                            intent.putExtra("chatType", 2);
                            intent.putExtra("chatName", (detailInfo != null ? detailInfo.getName() : "") + "定位群");
                            intent.putExtra("chatId", resultBean.getPositionGroupImId());
                            intent.putExtra("isInner", isInner);
                            getContext().startActivity(intent);
                            mapFragment.closeLoading();
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtil.e(i + "  " + "获取群成员资料：" + s);
                            if (10007 == i || 7012 == i) {
                                V2TIMManager.getInstance().joinGroup(resultBean.getPositionGroupImId(), "我是" + SPLoginMsg.getInstance().getUserInfo().getNickname(), new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Intent intent = new Intent(mapFragment.mActivity, ChatGroupActivity.class);
                                        intent.putExtra("chatType", 2);
                                        intent.putExtra("chatName", (detailInfo != null ? detailInfo.getName() : "") + "定位群");
                                        intent.putExtra("chatId", resultBean.getPositionGroupImId());
                                        intent.putExtra("isInner", isInner);
                                        mapFragment.mActivity.startActivity(intent);
                                        mapFragment.closeLoading();
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtil.e(i + "  " + "获取群成员资料：" + s);
                                    }
                                });
                            }
                        }
                    });
                } else if (detailInfo != null) {
                    //创建定位群
                    presenter.beforeAddCheck(detailInfo.getTag(), 1);
                }
            }

            @Override
            public void onVideoClick(int position) {
                // The position indexes allData, the list built above, and the item there is cast
                // to a user bean, so this expects the click to come from a user page.
                presenter.getDynamicsDetail(((MapUserClickBean) allData.get(position)).getDynamicId(), position);
            }
        });

        // The presenter is created after the listeners that call it, which works because those
        // listeners run only on later user clicks.
        presenter = new MapPresenter(mapFragment, new MapPresenter.IMerchantListView() {
            @Override
            public void mError(String action, int code, String msg) {
                LogUtil.e(action + "   " + code + "  " + msg);
                ToastMakeUtils.getIntance().showToast(msg);
            }

            @Override
            public void getMapGroupPageSuccess(String content) {
                LogUtil.i("区域用户分页:" + content);
                MapUserPageResultBean bean = JSONObject.parseObject(content, MapUserPageResultBean.class);
                // A null result or an empty record list both show the no-more toast and leave
                // pageNo unchanged; only a non-empty page appends cards and posts the new users
                // for their map avatars.
                if (bean != null && bean.getRecords() != null) {
                    if (bean.getRecords().size() <= 0) {
                        mapFragment.toast("暂无更多");
                    } else {
                        pageNo++;
                        adapter.addBeans(bean.getRecords());
                        EventBus.getDefault().post(new EventBusBean("新增用户头像", isHome ? EventTypes.MAP_ADD_USER_SUCCESS : EventTypes.MAP_OTHER_ADD_USER_SUCCESS, bean.getRecords()));
                    }
                } else {
                    mapFragment.toast("暂无更多");
                }
            }

            @Override
            public void beforeAddCheckSuccess(String s, int type) {
                LogUtil.i("检查气豆：" + s);
                MapGroupBeforeCheckBean bean = JSONObject.parseObject(s, MapGroupBeforeCheckBean.class);
                // The parsed check result, the POI, the group type and the area data are passed to
                // CreateGroupTipDialog, which carries the creation forward.
                new CreateGroupTipDialog(mapFragment.mContext, bean, detailInfo, type, resultBean).show();
            }

            @Override
            public void getDynamicsDetailSuccess(String json, int position) {
                LogUtil.i("动态详情:" + json);
                UserDynamicsDetailBean bean = JSONObject.parseObject(json, UserDynamicsDetailBean.class);
                Intent intent = new Intent(getContext(), UserVideoActivity.class);
                ArrayList<UserDynamicsDetailBean> list = new ArrayList<>();
                // The user's display fields are copied from the clicked card in allData onto the
                // detail bean before it is handed to the video screen.
                bean.setUserName(((MapUserClickBean) allData.get(position)).getNickname());
                bean.setAvatar(((MapUserClickBean) allData.get(position)).getAvatar());
                bean.setIsCertification(((MapUserClickBean) allData.get(position)).getIsCertification());
                bean.setSex(((MapUserClickBean) allData.get(position)).getSex());
                list.add(bean);
                // The video screen receives a one-item list, so totalPages is 1 and the start
                // position is 0.
                intent.putExtra("allDataContent", list);
                intent.putExtra("totalPages", list.size());
                intent.putExtra("position", 0);
                intent.putExtra("userId", bean.getUserId());
                getContext().startActivity(intent);
            }
        });
    }


    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }


    public void setOnBottomClickListener(OnBottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public interface OnBottomClickListener {
        void onCancel();
    }

    /**
     * 判断是否在区域里面
     */
    private boolean isInner() {
        if (MyApp.getInstance().mBDLocation == null) {
            return false;
        }
        boolean flag = false;
        LatLng center = new LatLng(MyApp.getInstance().mBDLocation.getLatitude(), MyApp.getInstance().mBDLocation.getLongitude());
        if (resultBean.getAreaType() == 1) {
            List<List<Double>> points = resultBean.getFmtGeometry();
            CoordinateConverter coordinateConverter = new CoordinateConverter();
            List<LatLng> localList = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                // Each geometry point is read as index 0 longitude and index 1 latitude, then
                // converted from GPS coordinates to the map SDK's coordinate system before the
                // polygon test.
                LatLng latLng = new LatLng(points.get(i).get(1), points.get(i).get(0));
                // 待转换坐标
                coordinateConverter.from(CoordinateConverter.CoordType.GPS);
                coordinateConverter.coord(latLng);
                LatLng desLatLng = coordinateConverter.convert();
                localList.add(desLatLng);
            }
            flag = MapUtil.getInstance().isPointInPolygon(center, localList);
        } else if (detailInfo != null) {
            // DistanceUtil returns metres, so with a radius of 500, a POI 480 m away counts as
            // inside and one 520 m away does not; a distance equal to the radius counts as inside.
            double distance = DistanceUtil.getDistance(center, detailInfo.getLocation());
            if (distance <= resultBean.getRadius()) {
                flag = true;
            }
        }
        return flag;
    }
}
