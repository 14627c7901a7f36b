/*
 * Shows a Baidu map with the logged-in user's own marker, avatar markers for other users, and a
 * highlighted area for a tapped group or place. Location updates arrive as EventBus events, which
 * build the location data and the own marker. Camera changes, POI taps, marker taps, search
 * results and the launching intent each call MapPresenter, whose callbacks parse the returned JSON
 * with fastjson and add, move or hide markers. Markers are cached in userMarkers by user id; each
 * carries a Bundle with "id", "selected" and "point" that the click handling and re-highlighting
 * read back. Avatars load asynchronously through Glide, so marker icons appear or change only once
 * the image or its fallback is ready. initListener dereferences mBaiduMap, so it relies on
 * initData having run first.
 */
package com.ixvera.popularitymap.ui.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleDottedStrokeType;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.map.IndexMapPointBean;
import com.ixvera.popularitymap.beans.map.MapGroupClickResultBean;
import com.ixvera.popularitymap.beans.map.MapUserClickBean;
import com.ixvera.popularitymap.beans.map.MapUserClickResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMapLocationBinding;
import com.ixvera.popularitymap.databinding.MapMarkOtherSelectedBinding;
import com.ixvera.popularitymap.databinding.MapMarkUserBinding;
import com.ixvera.popularitymap.databinding.MapMarkUserSelectedBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.listener.PermissionInterceptor;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.manager.baiduMap.MyOptionSetting;
import com.ixvera.popularitymap.ui.dialog.MapCardSheetDialog;
import com.ixvera.popularitymap.ui.dialog.MapUserClickSheetDialog;
import com.ixvera.popularitymap.ui.map.presenter.MapPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for every toolbar view registered in initListener, and onClick
 * dispatches on the view id. Map gestures, markers and POIs use separate anonymous listeners
 * attached to mBaiduMap.
 */
public class MapLocationActivity extends BaseThemeActivity<ActivityMapLocationBinding> implements View.OnClickListener {

    /**
     * Last fix received through a MAP_LOCATION_REFRESH event, or null before the first one.
     * switchPositionShowSuccess reloads points around it, while the toolbar buttons use myLocData
     * instead.
     */
    private BDLocation myBDLocation;
    // 当前定位数据
    private MyLocationData myLocData = null;
    /**
     * Map controller taken from bmapView in initData. The null checks in onEvent and onDestroy
     * cover calls that arrive before initData or after a failed setup.
     */
    private BaiduMap mBaiduMap;

    /**
     * Created in initData with an anonymous view whose callbacks receive raw JSON strings. Every
     * request below passes the current personType so that results match the filter shown in the
     * toolbar.
     */
    private MapPresenter presenter;

    // 缓存图层
    private Map<String, Marker> userMarkers = new HashMap<>();
    // 自己图层
    private Marker loginerMarker;
    // 群组图层
    private Marker groupMarker;
    /**
     * Polygon or circle drawn by showGroupMarker for the current group. It is kept so the next
     * call can remove it before drawing a new one, which means at most one area is on the map at a
     * time.
     */
    private Overlay groupArea;
    // 群组置顶卡片
    private MapCardSheetDialog areaClickDialog;
    // 个人点击卡片
    private MapUserClickSheetDialog userClickDialog;


    private int pxLenght;
    /**
     * Sent with every indexMapPoints, mapUserClick and mapGroupClick call, and handed to
     * MapUserClickSheetDialog as well.
     */
    private int personType = 0;// 人类型（1:男,2:女,0所有）
    /**
     * Starts at 1, so the first tap on ll_map_level moves to 2 (3D), the next to 0 (satellite),
     * and the third back to 1.
     */
    private int mapType = 1;// 地图类型（默认1为2d，2为3d,0为卫星）
    /**
     * Refreshed from bmapView at the end of each camera change, then formatted into the scale
     * label.
     */
    private int mapLevel;// 地图级别
    /**
     * Filled by changeCenterLatlng just before each map type switch. This lets the new camera stay
     * over the same place while zoom and tilt are reset.
     */
    private LatLng currentCenterLatLng;
    private Intent intent;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. It receives the place chosen in
     * MapSearchActivity.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new
                    ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or empty results carry no data and are ignored. Only result code
                    // 1011 is acted on.
                    Intent intent = result.getData();
                    int resultCode = result.getResultCode();
                    if (intent == null)
                        return;
                    if (resultCode == 1011) {
                        LatLng location = intent.getParcelableExtra("latlng");
                        String uid = intent.getStringExtra("uid");
                        LogUtil.i(uid + "    选择位置：" + location);
                        // A pick with a uid is treated like a tap on that place and loads its
                        // group card. A pick without one only moves the camera.
                        if (!TextUtils.isEmpty(uid)) {
                            presenter.mapGroupClick(location.latitude, location.longitude, uid, personType);
                        } else {
                            // The zoom is applied at once and the pan is animated, so the map
                            // lands on the pick at level 19.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(19));
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(location));
                        }
                    }
                }
            });
    /**
     * Last parsed group-click result. showGroupMarker reads it later, inside the asynchronous POI
     * detail callback. That works because mapGroupClickSuccess assigns it before starting the
     * search.
     */
    private MapGroupClickResultBean mapGroupClickResultBean;
    /**
     * Search radius in metres passed to indexMapPoints. It stays 1000 until the first finished
     * camera change recomputes it from the visible bounds.
     */
    private Integer radius = 1000;


    @Override
    protected ActivityMapLocationBinding getViewBinding() {
        // The status bar is made transparent before inflation, and initData then sizes the head's
        // ivStatus placeholder to fill the space it leaves.
        StatusBarUtil.TransparencyBar(this); //设置状态栏透明
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMapLocationBinding.inflate(getLayoutInflater());
    }

    /**
     * Persists the flag under "show_my_location" and updates the toolbar label and icon.
     * changeMyMarker reads the same key to pick the own marker's alpha and state icon, so the
     * marker follows this flag the next time it is drawn.
     */
    private void showMineLocation(boolean ishow) {
        SPCacheUtil.getInstance().saveBoolean("show_my_location", ishow);
        binding.tvMapHide.setText(ishow ? "显示" : "隐藏");
        binding.ivMapHide.setBackgroundResource(ishow ? R.drawable.login_watch_pwd : R.drawable.map_mine_hide);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        //调整状态栏高度
        ViewGroup.LayoutParams layoutParams1 = binding.head.ivStatus.getLayoutParams();
        // The placeholder is set to the status bar height so the header content starts below the
        // transparent bar.
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams1);
        binding.head.ivPageBack.setImageResource(R.drawable.arrow_black_back);

        // The built-in zoom and scale controls are turned off; the toolbar's own level and scale
        // views take their place.
        binding.bmapView.showZoomControls(false);
        binding.bmapView.showScaleControl(false);
        binding.bmapView.setLogoPosition(LogoPosition.logoPostionleftBottom);

        // 隐藏地图自带的控件
        View child = binding.bmapView.getChildAt(1);
        // Only the child at index 1 is hidden, and only if it is an ImageView or ZoomControls.
        // This keeps an unrelated view at that position visible.
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        binding.bmapView.setVisibility(View.VISIBLE);
        // 地图初始化
        mBaiduMap = binding.bmapView.getMap();
        // 设置地图模式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 显示地图空白效果
        mBaiduMap.setMapBackgroundColor(Color.argb(0, 255, 255, 255));
        // 关闭指南针
        mBaiduMap.setCompassEnable(false);
        MyOptionSetting.setUiSetting(mBaiduMap);
        // The location layer must be enabled for the setMyLocationData call in onEvent to draw the
        // blue location dot.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        // 定位图层不可点击
        mBaiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);

        // 隐藏和显示
        showMineLocation(SPCacheUtil.getInstance().getBoolean("show_my_location"));
        presenter = new MapPresenter(this, new MapPresenter.IMerchantListView() {
            @Override
            public void mError(String from, int code, String err) {
                // Every presenter failure is logged with its source and code, and the error text
                // is shown as a toast.
                LogUtil.e(from + "  " + code + "   " + err);
                toast(err);
            }

            @Override
            public void indexMapPointsSuccess(String data) {
                LogUtil.i("查询标点:" + data);
                JSONObject jsonObject = JSONObject.parseObject(data);
                // Only showStatus 1 counts as shown. getIntValue yields 0 for a missing key, so an
                // absent status also hides.
                int showStatus = jsonObject.getIntValue("showStatus");
                showMineLocation(showStatus == 1);
                String points = jsonObject.getString("points");
                // 将所有覆盖物变为不可见
                if (userMarkers.size() > 0) {
                    for (String s : userMarkers.keySet()) {
                        userMarkers.get(s).setVisible(false);
                    }
                }
                List<IndexMapPointBean> userBeans = JSONObject.parseArray(points, IndexMapPointBean.class);
                // parseArray can return null, for example when "points" is missing. An empty list
                // keeps addMapUser's loop valid.
                if (userBeans == null)
                    userBeans = new ArrayList<>();
                addMapUser(userBeans);
            }

            @Override
            public void mapUserClickSuccess(String data) {
                LogUtil.i("用户点击：" + data);
                MapUserClickResultBean mapUserClickResultBean = JSONObject.parseObject(data, MapUserClickResultBean.class);
                // Any open user card is closed so that only one card shows at a time; the new card
                // is built from this result.
                if (userClickDialog != null && userClickDialog.isShowing()) {
                    userClickDialog.dismiss();
                }
                userClickDialog = new MapUserClickSheetDialog(mActivity, mapUserClickResultBean, false, personType);
                userClickDialog.show();

                // The before and after record lists, when present, are each turned into markers
                // through dealWithUserBean. This places the listed users on the map next to the
                // card.
                if (mapUserClickResultBean.getBefore() != null) {
                    dealWithUserBean(mapUserClickResultBean.getBefore().getRecords());
                }
                if (mapUserClickResultBean.getAfter() != null) {
                    dealWithUserBean(mapUserClickResultBean.getAfter().getRecords());
                }
            }

            @Override
            public void mapGroupClickSuccess(String data, String uid) {
                LogUtil.i("群组点击：" + data);
                mapGroupClickResultBean = JSONObject.parseObject(data, MapGroupClickResultBean.class);
                // The loading indicator opened here is closed only inside onPOIDetailBack, after
                // the POI search answers.
                showLoading("正在解析");
                if (mapGroupClickResultBean != null && mapGroupClickResultBean.getUsers() != null) {
                    if (mapGroupClickResultBean.getUsers().getRecords() != null) {
                        dealWithUserBean(mapGroupClickResultBean.getUsers().getRecords());
                    }
                }

                // 先搜索uid
                MapUtil.getInstance().searchPOIDetailByUID(uid, new MapUtil.OnResultBackListener() {
                    @Override
                    public void onPOIDetailBack(PoiDetailSearchResult detailSearchResult) {
                        List<PoiDetailInfo> infoList = detailSearchResult.getPoiDetailInfoList();
                        // Only the first detail entry is used. If the list is empty, no area is
                        // drawn and the camera stays put, but the card below is still shown.
                        if (infoList != null && infoList.size() > 0) {
                            PoiDetailInfo poiShowInfoWindow = infoList.get(0);
                            // An empty city is filled from the cached temporary search value, but
                            // only when that value is non-empty.
                            if (TextUtils.isEmpty(poiShowInfoWindow.getCity()) && !TextUtils.isEmpty(SPCacheUtil.getInstance().getTempSearch())) {
                                poiShowInfoWindow.setCity(SPCacheUtil.getInstance().getTempSearch());
                            }
                            showGroupMarker(poiShowInfoWindow);
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(poiShowInfoWindow.getLocation()));
                        }
                        // The loading indicator is closed and any previous group card replaced.
                        // The new card gets both the group result and the raw POI search result.
                        closeLoading();
                        if (areaClickDialog != null && areaClickDialog.isShowing()) {
                            areaClickDialog.dismiss();
                        }
                        areaClickDialog = new MapCardSheetDialog(mActivity, mapGroupClickResultBean, detailSearchResult, false);
                        areaClickDialog.show();
                    }
                });
            }

            @Override
            public void switchPositionShowSuccess(String data) {
                LogUtil.i("切换显示：" + data);
                // The server call succeeded, so the cached flag is inverted locally, e.g. true
                // becomes false. Points around the last fix are then reloaded, but only when a
                // user is logged in and a fix exists.
                boolean isShow = SPCacheUtil.getInstance().getBoolean("show_my_location");
                showMineLocation(!isShow);
                if (SPLoginMsg.getInstance().getUserLogin() != null && myBDLocation != null) {
                    presenter.indexMapPoints(myBDLocation.getLatitude(),
                            myBDLocation.getLongitude(), radius, personType);
                }
            }

            @Override
            public void AgreementSuccess(String type, String content) {
                LogUtil.i("百度地图数据：" + content);
                // Only the "bdMap" agreement type is handled. Empty content hides the attribution
                // text instead of showing a blank label.
                if ("bdMap".equals(type)) {
                    if (TextUtils.isEmpty(content)) {
                        binding.tvMapLogo.setVisibility(View.GONE);
                    } else {
                        binding.tvMapLogo.setVisibility(View.VISIBLE);
                        binding.tvMapLogo.setText(content);
                    }
                }
            }
        });
        // Requested once during setup. The answer arrives in AgreementSuccess and fills tvMapLogo.
        presenter.getAgreement("bdMap");
    }

    /**
     * Converts the view's centre pixel to a map coordinate through the current projection. For
     * example, a 1080×1920 map view gives the point (540, 960).
     */
    private void changeCenterLatlng() {
        Projection projection = mBaiduMap.getProjection();
        Point point = new Point();
        point.x = binding.bmapView.getWidth() / 2;
        point.y = binding.bmapView.getHeight() / 2;
        currentCenterLatLng = projection.fromScreenLocation(point);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.iv_map_search) {// 搜索
            // The chosen place comes back through resultLauncher, not through onActivityResult.
            intent = new Intent(mContext, MapSearchActivity.class);
            resultLauncher.launch(intent);
        } else if (id == R.id.ll_map_person) {// 切换人类型
            // Cycles the person filter 0 → 1 → 2 → 0. The labels are 0 for everyone, 1 for men
            // and 2 for women, the sexes the server filters by.
            personType++;
            if (personType > 2)
                personType = 0;
            binding.tvPersonType.setText(personType == 0 ? "所有人" : personType == 1 ? "男人" : "女人");
            // The list is reloaded only when a user is logged in and a location is known.
            // Otherwise only the label changes, and the next load uses the new filter.
            if (SPLoginMsg.getInstance().getUserLogin() != null && myLocData != null) {
                presenter.indexMapPoints(myLocData.latitude, myLocData.longitude, radius, personType);
            }
        } else if (id == R.id.ll_map_hide) {// 隐藏和显示
            // The label and icon change only in switchPositionShowSuccess, so a failed request
            // leaves them as they were.
            presenter.switchPositionShow();
        } else if (id == R.id.ll_map_level) {

            mapType++;
            if (mapType > 2)
                mapType = 0;
            switch (mapType) {
                case 0:// 卫星
                    binding.tvMapLevel.setText("卫星");
                    // Satellite view resets the camera to zoom 17 with no tilt, centred where the
                    // view already was.
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    changeCenterLatlng();
                    builder1.target(currentCenterLatLng).zoom(17f).overlook(0);
                    MapStatusUpdate update1 = MapStatusUpdateFactory.newMapStatus(builder1.build());
                    mBaiduMap.setMapStatus(update1);
                    break;
                case 1:// 2D
                    binding.tvMapLevel.setText("2D");
                    // Plain 2D uses the same camera as satellite: zoom 17 and overlook 0.
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    MapStatus.Builder builder3 = new MapStatus.Builder();
                    changeCenterLatlng();
                    builder3.target(currentCenterLatLng).zoom(17f).overlook(0);
                    MapStatusUpdate update3 = MapStatusUpdateFactory.newMapStatus(builder3.build());
                    mBaiduMap.setMapStatus(update3);
                    break;
                case 2:// 3D
                    binding.tvMapLevel.setText("3D");
                    // 3D keeps the normal map type but zooms to 19, tilts the camera with overlook
                    // -45 and enables building rendering.
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    changeCenterLatlng();
                    builder.target(currentCenterLatLng).zoom(19f).overlook(-45);
                    MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
                    mBaiduMap.setBuildingsEnabled(true);
                    mBaiduMap.setMapStatus(update);
                    break;
                default:
                    break;
            }
        } else if (id == R.id.ll_map_location_again) {
            // Reads the location data last set on the map, which stays null until a
            // MAP_LOCATION_REFRESH event has been handled. A null value here leads to a permission
            // request instead of a camera move.
            myLocData = mBaiduMap.getLocationData();
            if (myLocData != null) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(myLocData.latitude, myLocData.longitude)));
            } else {
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The event is posted when any permission is granted, even when
                                // all is false, such as when only coarse location was allowed.
                                if (permissions.size() > 0) {
                                    EventBus.getDefault().post(new EventBusBean("位置权限", EventTypes.MAP_LOCATION_PERMISSIONS));
                                }
                            }
                        });
            }
        } else if (id == R.id.ll_map_refresh) {
            // Refreshing needs both a login and a known location. Without them, the same
            // permission request as for re-centring is made.
            if (SPLoginMsg.getInstance().getUserLogin() != null && myLocData != null) {
                presenter.indexMapPoints(myLocData.latitude, myLocData.longitude, radius, personType);
            } else {
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (permissions.size() > 0) {
                                    EventBus.getDefault().post(new EventBusBean("位置权限", EventTypes.MAP_LOCATION_PERMISSIONS));
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.ivMapSearch.setOnClickListener(this);
        binding.llMapPerson.setOnClickListener(this);
        binding.llMapLevel.setOnClickListener(this);
        binding.llMapHide.setOnClickListener(this);
        binding.llMapLocationAgain.setOnClickListener(this);
        binding.llMapRefresh.setOnClickListener(this);
        binding.llMapScale.setOnClickListener(this);

        // Runs once the map has loaded, so the camera calls below act on a ready map. An incoming
        // "latlng" extra centres the map, opens the group card when a "uid" is also given, and
        // loads points around it.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Intent intent = getIntent();
                LatLng location = intent.getParcelableExtra("latlng");
                String uid = intent.getStringExtra("uid");
                LogUtil.i(uid + "    选择位置：" + location);
                if (location != null) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(location));
                    if (!TextUtils.isEmpty(uid)) {
                        presenter.mapGroupClick(location.latitude, location.longitude, uid, personType);
                    }
                    presenter.indexMapPoints(location.latitude,
                            location.longitude, radius, personType);
                } else {
                    // Without a starting point, myLocData is cleared, so the toolbar buttons wait
                    // for the next location event.
                    myLocData = null;
                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             *
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            /**
             * 地图状态变化中
             *
             * @param status 当前地图状态
             */
            @Override
            public void onMapStatusChange(MapStatus status) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            /**
             * 地图状态改变结束
             *
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Half the distance between the visible north-east and south-west corners,
                // truncated to whole metres. For example, corners 3000.8 m apart give a radius of
                // 1500.
                radius = (int) (DistanceUtil.getDistance(status.bound.northeast, status.bound.southwest) / 2);
                // Each finished camera change reloads points around the visible centre with that
                // radius, but only for a logged-in user.
                if (SPLoginMsg.getInstance().getUserLogin() != null) {
                    presenter.indexMapPoints(status.bound.getCenter().latitude, status.bound.getCenter().longitude, radius, personType);
                }
                mapLevel = binding.bmapView.getMapLevel();
                binding.tvMapScale.setText(NumberUtil.formatMapScale(mapLevel));
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                // Plain map taps are only logged; POI taps open the group view instead.
                LogUtil.i("地图 点击事件：" + latLng);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                LogUtil.i("地图 点击事件：" + JSONObject.toJSONString(mapPoi));
                // A tapped POI is handled like a search pick with a uid, by calling mapGroupClick
                // with its position and uid.
                presenter.mapGroupClick(mapPoi.getPosition().latitude, mapPoi.getPosition().longitude, mapPoi.getUid(), personType);
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             *
             * @param marker 被点击的 marker
             */
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The bundle is read back from the clicked marker. Markers from addMarks and
                // changeMyMarker always carry one with "id", "selected" and "point".
                Bundle extraInfo = marker.getExtraInfo();
                extraInfo.putBoolean("selected", true);
                String id = extraInfo.getString("id");
                // A tap on the own marker, or on any marker whose id is the logged-in user's, only
                // requests that user's card, without moving the camera or changing any highlight.
                if (marker == loginerMarker || (SPLoginMsg.getInstance().getUserLogin() != null
                        && SPLoginMsg.getInstance().getUserLogin().getId().equals(id))) {
                    presenter.mapUserClick(id, personType);
                } else {
                    IndexMapPointBean point = (IndexMapPointBean) extraInfo.getSerializable("point");
                    // A point at exactly (0, 0) is treated as having no location, so the camera is
                    // moved only when either coordinate is non-zero.
                    if (point.getLat() != 0 || point.getLng() != 0) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(point.getLat(), point.getLng())));
                    }
                    // Resets the previously highlighted markers and gives the tapped one its
                    // selected icon before the card request is sent.
                    changeMarker(id, marker);
                    presenter.mapUserClick(point.getId(), personType);
                }
                return false;
            }
        });
    }


    /**
     * Runs on the main thread, so marker, dialog and camera changes here need no extra thread
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        switch (bean.getId()) {
            case EventTypes.MAP_GROUP_ADD_SUCCESS:
                // A group-add success only reloads points while the group card is still open and a
                // location is known; the card is closed first.
                if (areaClickDialog != null && areaClickDialog.isShowing() && myLocData != null) {
                    areaClickDialog.dismiss();
                    presenter.indexMapPoints(myLocData.latitude, myLocData.longitude, radius, personType);
                }
                break;
            case EventTypes.MAP_OTHER_USER_CLICK_UID:// 点击用户
                MapUserClickBean bean1 = (MapUserClickBean) bean.getObject();
                if (bean1 != null) {
                    // A tapped user with a usable position replaces the open user card with the
                    // group view for that user's uid.
                    if (bean1.getLat() != 0 || bean1.getLng() != 0) {
                        if (userClickDialog != null && userClickDialog.isShowing()) {
                            userClickDialog.dismiss();
                        }
                        presenter.mapGroupClick(bean1.getLat(), bean1.getLng(), bean1.getUid(), personType);
                    }
                }
                break;
            case EventTypes.MAP_OTHER_ADD_USER_SUCCESS:
                // The event object is cast unchecked to a list of MapUserClickBean, which is then
                // drawn as markers.
                List<MapUserClickBean> dataList = (List<MapUserClickBean>) bean.getObject();
                if (dataList != null) {
                    dealWithUserBean(dataList);
                }
                break;
            case EventTypes.MAP_OTHER_USER_SELECTED_SUCCESS:// 回显地图位置
                MapUserClickBean mapCenter = (MapUserClickBean) bean.getObject();
                if (mapCenter != null) {
                    // Centres on the selected user at zoom 17, skipping a position of exactly (0,
                    // 0).
                    if (mapCenter.getLat() != 0 || mapCenter.getLng() != 0) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(mapCenter.getLat(), mapCenter.getLng())));
                    }
                }
                break;
            case EventTypes.MAP_LOCATION_REFRESH:// 地图信息
                myBDLocation = bean.getBdLocation();
                if (myBDLocation != null && mBaiduMap != null) {
                    // The map view is shown again if it had been set to GONE, so the first fix
                    // makes it visible.
                    if (binding.bmapView.getVisibility() == View.GONE) {
                        binding.bmapView.setVisibility(View.VISIBLE);
                    }
                    // 设置定位数据
                    myLocData = new MyLocationData.Builder()
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                            .accuracy(myBDLocation.getRadius())
                            .direction(myBDLocation.getDirection()).latitude(myBDLocation.getLatitude())
                            .longitude(myBDLocation.getLongitude()).build();
                    mBaiduMap.setMyLocationData(myLocData);

                    // The own marker is drawn only while user info is cached. Without it, any
                    // existing own marker is taken off the map.
                    if (SPLoginMsg.getInstance().getUserInfo() != null) {
                        showMyMarker();
                    } else {
                        if (loginerMarker != null) {
                            loginerMarker.remove();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Converts card records into IndexMapPointBean with type 1, storing the areaId as the address,
     * then hands them to addMapUser. Null or empty lists are ignored.
     */
    private void dealWithUserBean(List<MapUserClickBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            List<IndexMapPointBean> userBeans = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                MapUserClickBean users = dataList.get(i);
                IndexMapPointBean bean = new IndexMapPointBean();
                bean.setId(users.getId());
                bean.setAvatar(users.getAvatar());
                bean.setNickname(users.getNickname());
                bean.setType(1);
                bean.setLat(users.getLat());
                bean.setLng(users.getLng());
                bean.setAddress(users.getAreaId());
                userBeans.add(bean);
            }
            addMapUser(userBeans);
        }
    }

    /**
     * Updates existing markers in place and collects the rest for showPoints. Points with the
     * logged-in user's own id are skipped, since that user has a separate marker. User info must
     * be cached, because getId() is called on it for each point.
     */
    private void addMapUser(List<IndexMapPointBean> users) {
        Map<String, IndexMapPointBean> newUser = new HashMap<>();
        for (int i = 0; i < users.size(); i++) {
            IndexMapPointBean point = users.get(i);
            if (!SPLoginMsg.getInstance().getUserInfo().getId().equals(point.getId())) {
                LogUtil.i("地图新增用户：" + point.getNickname());
                // New points are keyed by id, so a repeated id in one response keeps only its last
                // entry. For example, [a, b, a] with a not yet cached yields one marker for a.
                if (userMarkers.get(point.getId()) == null) {
                    newUser.put(point.getId(), point);
                } else {
                    // An existing marker is moved, its bundle's "id" and "point" are refreshed,
                    // and it is made visible again. This undoes the hiding done in
                    // indexMapPointsSuccess.
                    userMarkers.get(point.getId()).setPosition(new LatLng(point.getLat(), point.getLng()));
                    Bundle extraInfo = userMarkers.get(point.getId()).getExtraInfo();
                    extraInfo.putString("id", point.getId());
                    extraInfo.putSerializable("point", point);
                    userMarkers.get(point.getId()).setExtraInfo(extraInfo);
                    Objects.requireNonNull(userMarkers.get(point.getId())).setVisible(true);
                }
            }
        }
        showPoints(newUser);
    }

    /**
     * Loads each new user's avatar and adds a marker only once the image, or the default head on
     * failure, is ready. A marker can therefore appear after a later response, and addMarks
     * handles that by updating an id that is already present.
     */
    private void showPoints(Map<String, IndexMapPointBean> newUser) {
        LogUtil.i("加入群聊：" + newUser.size());
        for (Map.Entry<String, IndexMapPointBean> entry : newUser.entrySet()) {
            String key = entry.getKey();
            IndexMapPointBean pointBean = entry.getValue();
            LatLng latLng = new LatLng(pointBean.getLat(), pointBean.getLng());
            Bundle bundle = new Bundle();
            bundle.putString("id", pointBean.getId());
            bundle.putBoolean("selected", false);
            bundle.putSerializable("point", pointBean);
            String avatar = pointBean.getAvatar();
            // Relative avatar paths get the NetApi.OSS_BASE prefix. Any value starting with
            // "http", including https, is used as it is.
            if (!avatar.startsWith("http"))
                avatar = NetApi.OSS_BASE + avatar;
            LogUtil.i("添加头像：" + avatar);
            Glide.with(mActivity).load(avatar).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    addMarks(pointBean.getId(), latLng, UIUtils.getDrawable(R.drawable.default_head), bundle);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    addMarks(pointBean.getId(), latLng, resource, bundle);
                }
            });
        }
    }

    /**
     * Renders MapMarkUserBinding to a bitmap and uses it as the marker icon. New ids get a new
     * overlay stored in userMarkers. An id already present only gets a new icon and position, and
     * keeps its existing bundle.
     */
    private void addMarks(String id, LatLng latLng, Drawable resource, Bundle bundle) {
        if (!SPLoginMsg.getInstance().getUserInfo().getId().equals(id)) {
            LogUtil.i("当前用户：" + id);
        }
        MapMarkUserBinding userBinding = MapMarkUserBinding.inflate(getLayoutInflater());
        userBinding.ivPoint.setImageDrawable(resource);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(userBinding.getRoot());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)// 表示点的坐标
                .icon(descriptor)// 设置覆盖物的图片
                .draggable(false) // 设置是否能拖拽，默认不可拖拽false
                .visible(true)// 设置是否可见，默认是可见的true
                .perspective(true)// 设置是否开启近大远小效果
                .flat(false)// 设置是否是平贴地图，或始终面向相机,true 平贴
                .anchor(0.5f, 0.5f)// 设置图片覆盖物相对于地理坐标的位置的点，范围[0, 1]*[0, 1]，以图片的左上角为原点
                .extraInfo(bundle)// 设置该覆盖物的携带额外的 Bundle 数据,可用于自行处理业务逻辑
                .alpha(1.0f); // 设置覆盖物图标透明度，默认不透明1.0
        // 根据id来判断不同的标注，修改内置数据即可。
        Marker marker1 = userMarkers.get(id);
        if (marker1 == null) {// 新增
            userMarkers.put(id, (Marker) (mBaiduMap.addOverlay(markerOptions)));
        } else {// 已存在
            marker1.setIcon(descriptor);
            marker1.setPosition(latLng);
        }
    }

    /**
     * Redraws every other marker flagged as selected with the normal avatar layout, then gives the
     * tapped marker the selected layout. For example, if A was highlighted and B is tapped, A is
     * reset and B is highlighted once their images load.
     */
    private void changeMarker(String id, Marker marker) {// 将所有选中的置换为普通状态
        for (String mid : userMarkers.keySet()) {
            Bundle extraInfo = userMarkers.get(mid).getExtraInfo();
            boolean selected = extraInfo.getBoolean("selected");
            String userId = extraInfo.getString("id");
            if (!userId.equals(id) && selected) {

                // The bundle's id matches the map key, since both come from the point's id when
                // the marker is stored.
                Marker markerNew = userMarkers.get(userId);
                IndexMapPointBean pointBean = (IndexMapPointBean) extraInfo.getSerializable("point");
                String avatar = pointBean.getAvatar();
                if (!avatar.startsWith("http"))
                    avatar = NetApi.OSS_BASE + avatar;
                LogUtil.i(pointBean.getNickname() + "地图点击 修改头像：" + avatar);
                Glide.with(mActivity).load(avatar).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        LogUtil.e("加载失败：");
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        LogUtil.i("加载成功");
                        MapMarkUserBinding userBinding = MapMarkUserBinding.inflate(getLayoutInflater());
                        userBinding.ivPoint.setImageDrawable(resource);
                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(userBinding.getRoot());
                        // The flag is cleared and written back only when the image callback runs,
                        // so it stays set until the avatar or its fallback loads.
                        extraInfo.putBoolean("selected", false);
                        markerNew.setExtraInfo(extraInfo);
                        markerNew.setIcon(descriptor);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtil.e("加载失败：");
                        MapMarkUserBinding userBinding = MapMarkUserBinding.inflate(getLayoutInflater());
                        userBinding.ivPoint.setImageDrawable(UIUtils.getDrawable(R.drawable.default_head));
                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(userBinding.getRoot());
                        extraInfo.putBoolean("selected", false);
                        markerNew.setExtraInfo(extraInfo);
                        markerNew.setIcon(descriptor);
                    }
                });
            }
        }

        Bundle extraInfo = marker.getExtraInfo();
        // The point is read from the cached marker for this id, so the tapped marker must be one
        // of the markers stored in userMarkers.
        IndexMapPointBean bean = (IndexMapPointBean) userMarkers.get(id).getExtraInfo().getSerializable("point");
        LogUtil.i("显示头像：" + userMarkers.size() + "   改变用户头像：" + bean.getNickname());
        String avatar = bean.getAvatar();
        if (!avatar.startsWith("http"))
            avatar = NetApi.OSS_BASE + avatar;
        // The selected flag is set on this bundle now, but it is stored on the marker only inside
        // the Glide callback below.
        extraInfo.putBoolean("selected", true);
        Glide.with(mActivity).load(avatar).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                LogUtil.e("加载失败：");
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                LogUtil.i("加载成功");
                // This local binding is the marker layout and shadows the activity's view binding
                // field inside the callback.
                MapMarkOtherSelectedBinding binding = MapMarkOtherSelectedBinding.inflate(getLayoutInflater());
                binding.ivPoint.setImageDrawable(resource);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(binding.getRoot());
                marker.setExtraInfo(extraInfo);
                marker.setIcon(descriptor);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                LogUtil.e("加载失败：");
                MapMarkOtherSelectedBinding binding = MapMarkOtherSelectedBinding.inflate(getLayoutInflater());
                binding.ivPoint.setImageDrawable(UIUtils.getDrawable(R.drawable.default_head));
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(binding.getRoot());
                marker.setExtraInfo(extraInfo);
                marker.setIcon(descriptor);
            }
        });
    }

    /**
     * Loads the logged-in user's avatar and passes it, or the default head on failure, to
     * changeMyMarker. User info must be cached, since getAvatar() is called on it.
     */
    private void showMyMarker() {
        String avatar = SPLoginMsg.getInstance().getUserInfo().getAvatar();
        if (!avatar.startsWith("http"))
            avatar = NetApi.OSS_BASE + avatar;
        Glide.with(mActivity).load(avatar).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                changeMyMarker(UIUtils.getDrawable(R.drawable.default_head));
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                changeMyMarker(resource);
            }
        });
    }

    /**
     * Creates the own marker on first use and afterwards only updates its alpha, position and
     * icon. myLocData must be non-null when this callback runs. A stored "show_my_location" of
     * true gives alpha 1 with the colour state icon; false gives alpha 0.5 with the map_yinshen
     * icon.
     */
    private void changeMyMarker(Drawable resource) {
        if (loginerMarker == null) {
            MapMarkUserSelectedBinding userBinding = MapMarkUserSelectedBinding.inflate(getLayoutInflater());
            userBinding.ivPoint.setImageDrawable(resource);
            userBinding.ivState.setImageResource(SPCacheUtil.getInstance().getBoolean("show_my_location") ? R.color.color_00ECDC : R.drawable.map_yinshen);
            float alpha = SPCacheUtil.getInstance().getBoolean("show_my_location") ? 1f : 0.5f;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(userBinding.getRoot());
            UserInfoBean user = SPLoginMsg.getInstance().getUserInfo();
            Bundle bundle = new Bundle();
            bundle.putString("id", user.getId());
            bundle.putBoolean("selected", false);
            IndexMapPointBean bean = new IndexMapPointBean();
            bean.setId(user.getId());
            bean.setAvatar(user.getAvatar());
            bean.setNickname(user.getNickname());
            bean.setType(1);
            // The coordinates are read when the avatar callback runs, so they reflect the latest
            // fix rather than the one that started the load.
            bean.setLat(myLocData.latitude);
            bean.setLng(myLocData.longitude);
            bean.setAddress(user.getAreaId());
            bundle.putSerializable("point", bean);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(myLocData.latitude, myLocData.longitude))// 表示点的坐标
                    .icon(descriptor)// 设置覆盖物的图片
                    .draggable(false) // 设置是否能拖拽，默认不可拖拽false
                    .perspective(true)// 设置是否开启近大远小效果
                    .flat(false)// 设置是否是平贴地图，或始终面向相机,true 平贴
                    .anchor(0.49f, 0.49f)// 设置图片覆盖物相对于地理坐标的位置的点，范围[0, 1]*[0, 1]，以图片的左上角为原点
                    .extraInfo(bundle)// 设置该覆盖物的携带额外的 Bundle 数据,可用于自行处理业务逻辑
                    .alpha(alpha); // 设置覆盖物图标透明度，默认不透明1.0
            loginerMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));
        } else {
            MapMarkUserSelectedBinding userBinding = MapMarkUserSelectedBinding.inflate(getLayoutInflater());
            userBinding.ivPoint.setImageDrawable(resource);
            userBinding.ivState.setImageResource(SPCacheUtil.getInstance().getBoolean("show_my_location") ? R.color.color_00ECDC : R.drawable.map_yinshen);
            float alpha = SPCacheUtil.getInstance().getBoolean("show_my_location") ? 1f : 0.5f;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(userBinding.getRoot());
            // Later fixes reuse the same overlay, so the map never holds more than one own marker.
            loginerMarker.setAlpha(alpha);
            loginerMarker.setPosition(new LatLng(myLocData.latitude, myLocData.longitude));
            loginerMarker.setIcon(descriptor);
        }
    }

    /**
     * Removes the previous group marker and area, then draws a polygon when areaType is 1 and a
     * circle of the returned radius otherwise. In both cases a non-clickable marker is placed at
     * the POI location.
     */
    private void showGroupMarker(PoiDetailInfo info) {// 显示群组覆盖物
        if (groupMarker != null) {
            groupMarker.remove();
            groupMarker = null;
        }
        if (groupArea != null) {
            groupArea.remove();
            groupArea = null;
        }
        if (mapGroupClickResultBean.getAreaType() == 1) {
            LogUtil.i("区域内容 " + mapGroupClickResultBean.getIsIn());
            List<List<Double>> data = mapGroupClickResultBean.getFmtGeometry();
            CoordinateConverter converter = new CoordinateConverter();
            List<LatLng> latlList = new ArrayList<>();
            // Each geometry pair is read as longitude at index 0 and latitude at index 1, then
            // converted from GPS coordinates to the map's system. For example, [116.40, 39.90]
            // becomes LatLng(39.90, 116.40) before conversion.
            for (int i = 0; i < data.size(); i++) {
                LogUtil.i("区域内容：" + JSONObject.toJSONString(data.get(i)));
                LatLng sourceLatLng = new LatLng(data.get(i).get(1), data.get(i).get(0));
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(sourceLatLng);
                LatLng resultLatLng = converter.convert();
                latlList.add(resultLatLng);
            }
            LogUtil.i("区域内容：" + JSONObject.toJSONString(latlList));
            OverlayOptions ooPolygon = new PolygonOptions()
                    .points(latlList)
                    .fillColor(UIUtils.getColor(R.color.color_0F5057FF))//多边形的填充色
                    .dottedStroke(true)
                    .dottedStrokeType(PolylineDottedLineType.DOTTED_LINE_SQUARE)
                    .stroke(new Stroke(2, UIUtils.getColor(R.color.color_5057FF)));
            // Stored so the next showGroupMarker call can remove this overlay before drawing a new
            // one.
            groupArea = mBaiduMap.addOverlay(ooPolygon);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_mine_lication);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(info.getLocation())// 表示点的坐标
                    .icon(descriptor)// 设置覆盖物的图片
                    .draggable(false) // 设置是否能拖拽，默认不可拖拽false
                    .perspective(true)// 设置是否开启近大远小效果
                    .flat(false)// 设置是否是平贴地图，或始终面向相机,true 平贴
                    .clickable(false)
                    .anchor(0.5f, 0.5f)// 设置图片覆盖物相对于地理坐标的位置的点，范围[0, 1]*[0, 1]，以图片的左上角为原点
                    .extraInfo(null)// 设置该覆盖物的携带额外的 Bundle 数据,可用于自行处理业务逻辑
                    .alpha(1); // 设置覆盖物图标透明度，默认不透明1.0
            groupMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));
        } else {
            // 在地图 BaiduMap 中添加 Circle, 并可设置 Circle 各种属性
            OverlayOptions ooCircle = new CircleOptions()
                    .center(info.getLocation())// 圆心
                    .radius(mapGroupClickResultBean.getRadius())// 半径
                    .fillColor(UIUtils.getColor(R.color.color_0F5057FF))// 填充颜色
                    .dottedStroke(true)
                    .dottedStrokeType(CircleDottedStrokeType.DOTTED_LINE_SQUARE)
                    .stroke(new Stroke(2, UIUtils.getColor(R.color.color_5057FF)));
            groupArea = mBaiduMap.addOverlay(ooCircle);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_mine_lication);
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(info.getLocation())// 表示点的坐标
                    .icon(descriptor)// 设置覆盖物的图片
                    .draggable(false) // 设置是否能拖拽，默认不可拖拽false
                    .perspective(true)// 设置是否开启近大远小效果
                    .flat(false)// 设置是否是平贴地图，或始终面向相机,true 平贴
                    .clickable(false)
                    .anchor(0.5f, 0.5f)// 设置图片覆盖物相对于地理坐标的位置的点，范围[0, 1]*[0, 1]，以图片的左上角为原点
                    .extraInfo(null)// 设置该覆盖物的携带额外的 Bundle 数据,可用于自行处理业务逻辑
                    .alpha(1); // 设置覆盖物图标透明度，默认不透明1.0
            groupMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's resume and pause forwarded to it to run and stop
        // rendering.
        binding.bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The location layer is turned off before the map view is destroyed, and the activity's
        // own teardown runs last.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (binding.bmapView != null) {
            binding.bmapView.onDestroy();
        }
        super.onDestroy();
    }
}
