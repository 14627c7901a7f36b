/*
 * Shows a bottom sheet with a swipeable banner of users around a tapped map point. The before
 * records, the target and the after records are joined into one list, and the banner opens on the
 * target. Each page change posts an EventBus event so the map recenters on that user, and reaching
 * either end asks MapPresenter for another page in that direction. The presenter callback prepends
 * or appends the new records, advances that direction's page counter and posts an event so the new
 * avatars are added to the map. The isHome flag chooses, for every event posted, between the
 * main-map event type and the other-map one.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.map.MapUserClickBean;
import com.ixvera.popularitymap.beans.map.MapUserClickResultBean;
import com.ixvera.popularitymap.beans.map.MapUserPageResultBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogMapUserClickSheetDailogBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.map.adapter.BannerUserClickAdapter;
import com.ixvera.popularitymap.ui.map.presenter.MapPresenter;
import com.ixvera.popularitymap.ui.user.UserVideoActivity;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;

public class MapUserClickSheetDialog extends Dialog {

    private DialogMapUserClickSheetDailogBinding binding;
    private OnBottomClickListener bottomClickListener;
    private BannerUserClickAdapter adapter;
    private MapUserClickResultBean mapUserClickResultBean;
    private BaseThemeActivity mFragment;
    private int personType;
    private GeoCoder mSearch;
    //是否是主页点击触发
    private boolean isHome = true;

    private int pageNoBefore;
    private int pageNoAfter;

    private int distanceBefore;
    private int distanceAfter;

    private MapPresenter presenter;

    public MapUserClickSheetDialog(BaseThemeActivity fragment, MapUserClickResultBean mapUserClickResultBean, int personType) {
        super(adjustAutoSize(fragment.mContext), R.style.dialog);
        this.mapUserClickResultBean = mapUserClickResultBean;
        this.mFragment = fragment;
        this.personType = personType;
        createView();
    }

    public MapUserClickSheetDialog(BaseThemeActivity fragment, MapUserClickResultBean mapUserClickResultBean, boolean isHome, int personType) {
        super(adjustAutoSize(fragment.mContext), R.style.dialog);
        this.mapUserClickResultBean = mapUserClickResultBean;
        this.mFragment = fragment;
        this.isHome = isHome;
        this.personType = personType;
        createView();
    }

    /**
     * Wraps the context with its own Resources object, built from the same assets, display metrics
     * and configuration. Each getResources call re-applies AutoSize's width-based conversion
     * against a 375-wide design, so views inflated for this dialog are scaled by screen width.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(),
                        resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375);
                return mResources;
            }
        };
    }

    /**
     * Requires non-null before and after pages in mapUserClickResultBean. The target is always
     * added, so the combined list has at least one item and the get(0) and last-item reads below
     * cannot go out of range.
     */
    private void createView() {
        binding = DialogMapUserClickSheetDailogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //设置Dialog宽度,底部显示
        Window dialogWindow = getWindow();
        Objects.requireNonNull(dialogWindow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from the cached "WindowWidth" int; the 250dp figure appears only in the
        // log message.
        lp.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        LogUtil.i("弹框大小：" + getContext().getResources().getDisplayMetrics().widthPixels + " " + SPCacheUtil.getInstance().getIntPres("WindowWidth") + "   最小保持在：" + UIUtils.dip2Px(250));
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        List<MapUserClickBean> allResult = new ArrayList<>();
        allResult.addAll(mapUserClickResultBean.getBefore().getRecords());
        // Taken before the target is added, so it equals the target's index: with 3 before records
        // the target sits at index 3.
        int position = allResult.size();
        allResult.add(mapUserClickResultBean.getTarget());
        allResult.addAll(mapUserClickResultBean.getAfter().getRecords());

        // The first and last items' distances become the distance arguments for paging backward
        // and forward respectively.
        distanceBefore = allResult.get(0).getDistance();
        distanceAfter = allResult.get(allResult.size() - 1).getDistance();
        // Each counter advances only when a page in its direction returns at least one record, so
        // empty replies repeat the same page number on the next swipe.
        pageNoBefore = 1;
        pageNoAfter = 1;

        adapter = new BannerUserClickAdapter(getContext(), allResult);
        adapter.setOnItemListener(new BannerUserClickAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                //跳转详情
                if (!TextUtils.isEmpty(adapter.getAllBean().get(position).getUid())) {
                    // Reads from the adapter's list rather than allResult, so items loaded by
                    // later pages are looked up at their current positions.
                    EventBus.getDefault().post(new EventBusBean("点击位置", isHome ? EventTypes.MAP_USER_CLICK_UID : EventTypes.MAP_OTHER_USER_CLICK_UID, adapter.getAllBean().get(position)));
                }
            }

            @Override
            public void onVideoClick(int position) {
                //预览视频
                presenter.getDynamicsDetail(allResult.get(position).getDynamicId(), position);
            }
        });
        binding.banner.setAdapter(adapter, false);
        // Opens directly on the target without animation, before the page listener below is
        // registered.
        binding.banner.setCurrentItem(position, false);
        binding.banner.setBannerGalleryEffect(8, 4);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.i("所在位置：" + position);

                MapUserClickBean bean = adapter.getAllBean().get(position);
                //通知中心点位置移动
                EventBus.getDefault().post(new EventBusBean("修改中心点", isHome ? EventTypes.MAP_USER_SELECTED_SUCCESS : EventTypes.MAP_OTHER_USER_SELECTED_SUCCESS, bean));

                //滑到两端时加载前一页(-1)或后一页(1)
                if (position == 0) {
                    // With a single item, index 0 is also the last index, but the else-if means
                    // only the previous page is requested.
                    presenter.getMapUserPage(-1, distanceBefore, pageNoBefore, personType);
                } else if (position == adapter.getAllBean().size() - 1) {
                    presenter.getMapUserPage(1, distanceAfter, pageNoAfter, personType);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both banner callbacks use this presenter, so it must be set before any item tap or page
        // selection reaches them.
        presenter = new MapPresenter(mFragment, new MapPresenter.IMerchantListView() {
            @Override
            public void mError(String s, int i, String msg) {
                LogUtil.e(s + "   " + msg + "   " + i);
                ToastMakeUtils.getIntance().showToast(msg);
            }

            @Override
            public void getMapUserPageSuccess(int type, String data) {
                LogUtil.i("左右滑动分页" + data);
                MapUserPageResultBean bean = JSONObject.parseObject(data, MapUserPageResultBean.class);
                // A reply that parses to null is treated the same as an empty page.
                if (bean == null) {
                    mFragment.toast("暂无更多");
                    return;
                }
                if (-1 == type) {
                    if (bean.getRecords().size() <= 0) {
                        mFragment.toast("暂无更多");
                    } else {
                        EventBus.getDefault().post(new EventBusBean("新增用户头像", isHome ? EventTypes.MAP_ADD_USER_SUCCESS : EventTypes.MAP_OTHER_ADD_USER_SUCCESS, bean.getRecords()));
                        pageNoBefore = pageNoBefore + 1;
                        adapter.addBeforeBeans(bean.getRecords());
                        // Prepending shifts every existing item right by the number added, so
                        // jumping to that count keeps the same user in view: after 10 records are
                        // prepended, the item that was at 0 is now at 10.
                        binding.banner.setCurrentItem(bean.getRecords().size(), false);
                    }
                } else {
                    if (bean.getRecords().size() <= 0) {
                        mFragment.toast("暂无更多");
                    } else {
                        EventBus.getDefault().post(new EventBusBean("新增用户头像", isHome ? EventTypes.MAP_ADD_USER_SUCCESS : EventTypes.MAP_OTHER_ADD_USER_SUCCESS, bean.getRecords()));
                        pageNoAfter = pageNoAfter + 1;
                        // Appending leaves existing indices unchanged, so the banner needs no
                        // repositioning.
                        adapter.addAfterBeans(bean.getRecords());
                    }
                }
            }

            @Override
            public void getDynamicsDetailSuccess(String data, int position) {
                LogUtil.i("动态详情:" + data);
                // Opens the video screen with a one-item list at position 0, after copying name,
                // avatar, certification and sex from the tapped list item onto the detail.
                UserDynamicsDetailBean detailBean = JSONObject.parseObject(data, UserDynamicsDetailBean.class);
                Intent intent = new Intent(getContext(), UserVideoActivity.class);
                ArrayList<UserDynamicsDetailBean> allDataContent = new ArrayList<>();
                //补充用户名称和头像
                detailBean.setUserName(allResult.get(position).getNickname());
                detailBean.setAvatar(allResult.get(position).getAvatar());
                detailBean.setIsCertification(allResult.get(position).getIsCertification());

                detailBean.setSex(allResult.get(position).getSex());
                allDataContent.add(detailBean);
                intent.putExtra("allDataContent", allDataContent);
                intent.putExtra("totalPages", allDataContent.size());
                intent.putExtra("position", 0);
                intent.putExtra("userId", detailBean.getUserId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 底部提示框点击事件接口
     */
    public interface OnBottomClickListener {
        /**
         * 取消
         */
        void onCancel();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        bottomClickListener = onBottomClickListener;
    }

}
