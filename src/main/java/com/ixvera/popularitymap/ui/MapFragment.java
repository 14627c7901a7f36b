/*
 * Shows a map of nearby users and places around the device location, and lets the user filter,
 * inspect and join them. Location events arrive through onEvent and fill myBDLocation and
 * myLocData; these two fields decide when the map is centered, when the position is reported and
 * when points are queried through the presenter. Point lists from the presenter callbacks flow
 * through dealWithUserBean, addMapUser, showPoints and addMarks, which turn them into avatar
 * markers stored in userMarkers by id. Marker, POI and search-result taps lead to presenter
 * queries whose callbacks open bottom-sheet dialogs and draw a group area with showGroupMarker.
 * initListener dereferences mBaiduMap and presenter, so it must run after initViewData has created
 * them.
 */
package com.ixvera.popularitymap.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.FragmentHomeMapBinding;
import com.ixvera.popularitymap.databinding.MapMarkOtherSelectedBinding;
import com.ixvera.popularitymap.databinding.MapMarkUserBinding;
import com.ixvera.popularitymap.databinding.MapMarkUserSelectedBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.manager.baiduMap.MapUtil;
import com.ixvera.popularitymap.manager.baiduMap.MyOptionSetting;
import com.ixvera.popularitymap.manager.interceptors.LocationPermissionInterceptor;
import com.ixvera.popularitymap.ui.Presenters.MainFragmentPresenter;
import com.ixvera.popularitymap.ui.dialog.MapCardSheetDialog;
import com.ixvera.popularitymap.ui.dialog.MapUserClickSheetDialog;
import com.ixvera.popularitymap.ui.map.MapSearchActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.wd.libcommon.dealData.MapTool;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment that owns one Baidu map view and keeps three kinds of overlays on it: other users'
 * avatar markers in userMarkers, the logged-in user's own marker in loginerMarker, and at most one
 * group area plus its centre marker.
 */
public class MapFragment extends BaseThemeFragment<FragmentHomeMapBinding> implements View.OnClickListener {

    /**
     * Created in initViewData from the bound map view; it stays null before that, which is why
     * onDestroy checks it.
     */
    private BaiduMap mBaiduMap;

    /**
     * Null until the first MAP_LOCATION_REFRESH event with a location. The null check doubles as a
     * first-fix flag: onEvent centers and reports only while it is null, onMapLoaded restores the
     * cached position only while it is null, and the relocate button requests permissions instead
     * of panning while it is null.
     */
    private MyLocationData myLocData = null;

    private Intent intent;

    /**
     * Latest raw location from the location event, overwritten on every refresh event. Refresh,
     * filter, login and the periodic task all do nothing with the server until it is non-null.
     */
    private BDLocation myBDLocation;
    /**
     * The logged-in user's own marker, kept outside userMarkers. addMapUser skips the user's own
     * id, so this marker is the only one drawn for that user and is updated in place by
     * changeMyMarker.
     */
    private Marker loginerMarker;
    /**
     * Built in initViewData with the callback interface below; every server request in this
     * fragment goes through it, and the results come back to those callbacks.
     */
    private MainFragmentPresenter presenter;
    /**
     * Maps a point id to its marker. Markers are hidden, not removed, before each refresh query;
     * addMapUser then shows again the ones returned within 10 m of their old place and redraws the
     * ones that moved.
     */
    private Map<String, Marker> userMarkers = new HashMap<>();

    /**
     * Advanced by the person button in onClick as 0, 1, 2 and back to 0, and passed unchanged to
     * every point, user and group query.
     */
    private int personType = 0;//人群选择 0-全部 1-男 2-女

    //---------设置地图底图类型---------------
    private int mapType = 1;

    /**
     * Read from the map view after each camera change and formatted into the scale label.
     */
    private int mapLevel;

    /**
     * Written only by changeCenterLatlng and read right after it when the map type is switched.
     */
    private LatLng currentCenterLatLng;

    /**
     * Registered as a field initializer so that registration happens before the fragment is
     * created, as the activity result API requires. It handles what the search screen sends back:
     * with a uid the place is treated as a group and queried, without one the map zooms to 19 and
     * pans to the chosen point.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            int resultCode = result.getResultCode();
            // A result without an intent, such as a cancelled search, leaves the map as it is.
            if (data == null) {
                return;
            }
            // Only result code 1011 carries a chosen place; other codes are ignored.
            if (resultCode == 1011) {
                LatLng latlng = data.getParcelableExtra("latlng");
                String uid = data.getStringExtra("uid");
                if (!TextUtils.isEmpty(uid)) {
                    // Goes to mapGroupClickSuccess, which looks up the POI, draws the area and
                    // opens the group card.
                    presenter.mapGroupClick(latlng.latitude,latlng.longitude,uid,personType);
                } else {
                    // The zoom is applied at once and only the pan is animated, so the camera ends
                    // at zoom 19 over the chosen point.
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(19));
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latlng));
                }
                LogUtil.i("选择位置：" + latlng);
            }
        }
    });
    /**
     * Kept so that an open user sheet can be dismissed before a new one is shown, and closed when
     * a group is opened from it.
     */
    private MapUserClickSheetDialog userClickDialog;
    /**
     * Kept so that the previous group card can be dismissed, and so MAP_GROUP_ADD_SUCCESS can
     * close it and refresh the points.
     */
    private MapCardSheetDialog areaClickDialog;
    /**
     * Query radius in metres. It starts at 1000 and is replaced after every camera change by half
     * the diagonal of the visible area.
     */
    private int radius = 1000;

    /**
     * Periodic task started by initListener. It reports the position and refreshes the page only
     * when a user is logged in and a location is known, but it always posts itself again, so the
     * two-minute loop keeps running while logged out.
     */
    Runnable runnable = new Runnable() {

        public void run() {
            if (SPLoginMsg.getInstance().getUserLogin() != null) {
                if (myBDLocation != null) {
                    presenter.userPositionUpdate(myBDLocation);
                    presenter.updateMapPage();
                }
            }
            // 2 * 60 * 1000 = 120000 ms, so the task runs every two minutes after its first run.
            mainHandler.postDelayed(this, 2 * 60 * 1000);
        }
    };

    @Override
    protected FragmentHomeMapBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching; the base fragment decides where the root view goes.
        return FragmentHomeMapBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViewData() {
        // Hands this fragment and the default bus to a lifecycle observer; the @Subscribe method
        // onEvent only receives posts while this fragment is registered with that bus.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        binding.bmapView.showZoomControls(false);
        binding.bmapView.showScaleControl(false);
        binding.bmapView.setLogoPosition(LogoPosition.logoPostionleftBottom);
        //隐藏缩放控件
        View zoomView = binding.bmapView.getChildAt(1);
        // The map view's child at index 1 is hidden only when it is an ImageView or ZoomControls,
        // so a different layout of children is left alone.
        if (zoomView instanceof ImageView || zoomView instanceof ZoomControls) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        //获取百度地图
        binding.bmapView.setVisibility(View.VISIBLE);
        // Everything after this line needs mBaiduMap; initListener also relies on it.
        mBaiduMap = binding.bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Alpha 0 makes the background transparent while tiles are still loading.
        mBaiduMap.setMapBackgroundColor(Color.argb(0, 255, 255, 255));
        mBaiduMap.setCompassEnable(false);

        // MyOptionSetting.setUiSetting is applied before the location layer is turned on.
        MyOptionSetting.setUiSetting(mBaiduMap);
        mBaiduMap.setMyLocationEnabled(true);
        // Starting zoom 17, the same level that the relocate and marker-centering actions return
        // to.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17f));
        // Taps on the location layer are not handled as layer clicks; the user's own marker is
        // handled through loginerMarker in the marker click listener.
        mBaiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
        // Restores the last saved visibility choice so the hide button shows the right label
        // before the server answers.
        boolean myShow = SPCacheUtil.getInstance().getBoolean("show_my_location");
        showMineLocation(myShow);
        // Each callback below runs when the presenter delivers a response; errors are logged and
        // shown as a toast.
        presenter = new MainFragmentPresenter(this, new MainFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String tag, int errorCode, String msg) {
                LogUtil.e(tag + "   " + errorCode + "   " + msg);
                toast(msg);
            }

            @Override
            public void indexMapPointsSuccess(String data) {
                LogUtil.i("查询标点:" + data);
                // The response carries showStatus and a points array; showStatus 1 means the user
                // is visible, any other value means hidden, and the result is saved through
                // showMineLocation.
                JSONObject jsonObject = JSONObject.parseObject(data);
                int showStatus = jsonObject.getIntValue("showStatus");
                boolean myShow = showStatus == 1 ? true : false;
                showMineLocation(myShow);
                List<IndexMapPointBean> points = JSONObject.parseArray(jsonObject.getString("points"), IndexMapPointBean.class);
                // A missing points array becomes an empty list, so addMapUser still runs and
                // markers hidden before the query stay hidden.
                if (points == null) {
                    points = new ArrayList<>();
                }
                addMapUser(points);
            }

            @Override
            public void userPositionUpdateSuccess(String data) {
                LogUtil.i("更新用户位置：" + data);
            }

            @Override
            public void mapUserClickSuccess(String data) {
                LogUtil.i("用户点击："+data);
                // The result carries optional before and after pages of users; the dialog is shown
                // first and then both pages are turned into markers.
                MapUserClickResultBean mapUserClickBean = JSONObject.parseObject(data, MapUserClickResultBean.class);
                if (userClickDialog != null && userClickDialog.isShowing()) {
                    userClickDialog.dismiss();
                }
                // The host activity must be a BaseThemeActivity, since requireActivity() is cast
                // to it.
                userClickDialog = new MapUserClickSheetDialog((BaseThemeActivity) requireActivity(), mapUserClickBean,personType);
                userClickDialog.show();
                if (mapUserClickBean.getBefore() != null) {
                    List<MapUserClickBean> before = mapUserClickBean.getBefore().getRecords();
                    dealWithUserBean(before);
                }
                if (mapUserClickBean.getAfter() != null){
                    List<MapUserClickBean> after = mapUserClickBean.getAfter().getRecords();
                    dealWithUserBean(after);
                }
            }

            @Override
            public void mapGroupClickSuccess(String data,String uid) {
                LogUtil.writeTextToFile("群组点击：" + data);
                // Saved in a field because showGroupMarker and the card below read it later,
                // inside the asynchronous POI lookup.
                mapGroupClickResultBean = JSONObject.parseObject(data, MapGroupClickResultBean.class);

                // The loading indicator is closed only inside the POI lookup callback, after the
                // result comes back.
                showLoading("正在解析");
                // Members of the group are drawn as markers before the POI lookup, each null level
                // of the result being checked first.
                if (mapGroupClickResultBean != null
                        && mapGroupClickResultBean.getUsers() != null
                        && mapGroupClickResultBean.getUsers().getRecords() != null){
                    dealWithUserBean(mapGroupClickResultBean.getUsers().getRecords());
                }


                // Looks up the tapped place by uid; everything that needs its location or city
                // runs in the callback.
                MapUtil.getInstance().searchPOIDetailByUID(uid, new MapUtil.OnResultBackListener() {
                    @Override
                    public void onPOIDetailBack(PoiDetailSearchResult poiDetailSearchResult) {
                        LogUtil.i("群组点击：" + JSONObject.toJSONString(poiDetailSearchResult));
                        List<PoiDetailInfo> poiDetailInfos = poiDetailSearchResult.getPoiDetailInfoList();
                        // With no POI details, no area is drawn and the camera stays put, but the
                        // loading indicator is still closed and the card is still opened.
                        if (poiDetailInfos != null && poiDetailInfos.size() > 0) {
                            PoiDetailInfo detailResultBean = poiDetailInfos.get(0);
                            // An empty city is filled from the cached temporary search value, when
                            // that value is not empty, before the card reads it.
                            if (TextUtils.isEmpty(detailResultBean.getCity())) {
                                if (!TextUtils.isEmpty(SPCacheUtil.getInstance().getTempSearch())) {
                                    detailResultBean.setCity(SPCacheUtil.getInstance().getTempSearch());
                                }
                            }
                            showGroupMarker(detailResultBean);
                            // Zoom 17 is set at once and the camera then animates to the POI
                            // location, so the drawn area ends up centered.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(detailResultBean.getLocation()));
                        }
                        closeLoading();
                        if (areaClickDialog != null && areaClickDialog.isShowing()) {
                            areaClickDialog.dismiss();
                        }
                        // Any open card is replaced by one built from the saved group result and
                        // this POI lookup.
                        areaClickDialog = new MapCardSheetDialog((BaseThemeActivity) requireActivity(), mapGroupClickResultBean, poiDetailSearchResult);
                        areaClickDialog.show();
                    }
                });

            }

            @Override
            public void switchPositionShowSuccess(String data) {
                LogUtil.i("切换显示：" + data);
                //开关隐藏
                boolean isShow = SPCacheUtil.getInstance().getBoolean("show_my_location");
                showMineLocation(!isShow);
                // Without a known location nothing is re-queried, and the markers are left as they
                // were.
                if (myBDLocation != null){
                    //在此刷新
                    if (userMarkers.size() > 0) {
                        // Every user marker is hidden first; addMapUser shows again only those
                        // returned by the new query.
                        Set<String> set = userMarkers.keySet();
                        for (String uid: set) {
                            userMarkers.get(uid).setVisible(false);
                        }
                    }

                    presenter.indexMapPoints(myBDLocation.getLatitude(), myBDLocation.getLongitude(),radius,personType);
                }
            }

            @Override
            public void AgreementSuccess(String type, String content) {
                LogUtil.i("百度地图数据："+content);
                // Only the "bdMap" text is handled: empty content hides the logo label, other
                // content is shown in it.
                if ("bdMap".equals(type)){
                    if (TextUtils.isEmpty(content)){
                        binding.tvMapLogo.setVisibility(View.GONE);
                    }else {
                        binding.tvMapLogo.setVisibility(View.VISIBLE);
                        binding.tvMapLogo.setText(content);
                    }
                }
            }
        });
        // Asks for the map attribution text; the answer arrives in AgreementSuccess.
        presenter.getAgreement("bdMap");
    }

    /**
     * 设置为隐藏 还是显示
     */
    private void showMineLocation(boolean myShow) {
        // The flag is saved before the label changes because changeMyMarker and
        // switchPositionShowSuccess read it from the cache, not from the view; true shows "显示"
        // with the eye icon.
        SPCacheUtil.getInstance().saveBoolean("show_my_location", myShow);
        binding.tvMapHide.setText(myShow ? "显示" : "隐藏");
        binding.ivMapHide.setBackgroundResource(myShow ? R.drawable.login_watch_pwd : R.drawable.map_mine_hide);
    }

    /**
     * Projects the middle pixel of the map view to a coordinate. A 1080x1920 view gives the point
     * (540, 960), and whatever coordinate sits there becomes currentCenterLatLng. The map type
     * switch needs it because it builds a new camera with a fixed zoom and tilt, and using the
     * current centre keeps the map from jumping.
     */
    private void changeCenterLatlng() {
        Projection projection = mBaiduMap.getProjection();
        Point centerPoint = new Point();
        // Integer division: a width of 1081 gives x = 540.
        centerPoint.x = binding.bmapView.getWidth() / 2;
        centerPoint.y = binding.bmapView.getHeight() / 2;
        //定义地图中心点坐标
        currentCenterLatLng = projection.fromScreenLocation(centerPoint);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The search screen's result comes back through resultLauncher.
        if (id == R.id.iv_map_search) {
            intent = new Intent(mContext, MapSearchActivity.class);
            resultLauncher.launch(intent);
        } else if (id == R.id.ll_map_person) {
            // Pre-increment then wrap: 2 becomes 3, which is reset to 0.
            if (++personType > 2) {
                personType = 0;
            }
            // The label follows the same 0, 1, 2 order as personType.
            binding.tvPersonType.setText(personType == 0 ? "所有人" : personType == 1 ? "男人" : "女人");
            // Without a location the filter only changes the label; the next query made anywhere
            // will use the new value.
            if (myBDLocation != null) {
                //在此刷新
                if (userMarkers.size() > 0) {
                    // Hides rather than removes, so markers for users the new filter still returns
                    // can be shown again without reloading avatars.
                    Set<String> set = userMarkers.keySet();
                    for (String uid: set) {
                        userMarkers.get(uid).setVisible(false);
                    }
                }
                presenter.indexMapPoints(myBDLocation.getLatitude(), myBDLocation.getLongitude(),radius,personType);
            }
        } else if (id == R.id.ll_map_level) {
            // mapType starts at 1 (2D), so taps go 2 (3D), then 0 (satellite), then 1 again.
            if (++mapType > 2) {
                mapType = 0;
            }
            // Each case sets its label and base type, then rebuilds the camera around the current
            // screen centre.
            switch (mapType){
                case 0:
                    binding.tvMapLevel.setText("卫星");
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    MapStatus.Builder builder1 = new MapStatus.Builder();
                    // The centre is read before the new status is built, so the camera keeps its
                    // position while zoom and tilt are reset.
                    changeCenterLatlng();
                    builder1.target(currentCenterLatLng).zoom(17.0f).overlook(0.0f);
                    MapStatusUpdate msu2 = MapStatusUpdateFactory.newMapStatus(builder1.build());
                    mBaiduMap.setMapStatus(msu2);
                    break;
                case 1:
                    binding.tvMapLevel.setText("2D");
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    //改变俯仰角度
                    MapStatus.Builder builder = new MapStatus.Builder();
                    changeCenterLatlng();
                    builder.target(currentCenterLatLng).zoom(17.0f).overlook(0.0f);
                    MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(builder.build());
                    mBaiduMap.setMapStatus(msu);
                    break;
                case 2:
                    // 3D uses the normal base map with zoom 19, a -45 overlook and buildings
                    // enabled, so the buildings stand out.
                    binding.tvMapLevel.setText("3D");
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    MapStatus.Builder builder2 = new MapStatus.Builder();
                    changeCenterLatlng();
                    builder2.target(currentCenterLatLng).zoom(19.0f).overlook(-45.0f);
                    MapStatusUpdate msu3 = MapStatusUpdateFactory.newMapStatus(builder2.build());
                    mBaiduMap.setBuildingsEnabled(true);
                    mBaiduMap.setMapStatus(msu3);
                    break;
            }

        } else if (id == R.id.ll_map_hide) {
            // Only sends the request; the label, the cached flag and the refresh are handled in
            // switchPositionShowSuccess.
            presenter.switchPositionShow();
        } else if (id == R.id.ll_map_location_again) {
            // A known fix pans back to the device at zoom 17; without one, location permission is
            // requested so that location can start.
            if (myLocData != null) {
                //移动到我当前的位置
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(myLocData.latitude, myLocData.longitude));
                mBaiduMap.animateMapStatus(u);
            } else {
                // Asks for coarse and fine location through LocationPermissionInterceptor; only
                // the granted callback is handled here.
                XXPermissions.with(mActivity)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .interceptor(new LocationPermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Posts MAP_LOCATION_PERMISSIONS when at least one permission was
                                // granted, even if only coarse was allowed and all is false.
                                if (permissions.size() > 0) {
                                    EventBus.getDefault().post(new EventBusBean("位置权限", EventTypes.MAP_LOCATION_PERMISSIONS));
                                }
                            }
                        });
            }
        } else if (id == R.id.ll_map_refresh) {
            // Refresh needs a known location; without one it falls back to the same permission
            // request as the relocate button.
            if (myBDLocation != null) {
                //在此刷新
                if (userMarkers.size() > 0) {
                    Set<String> set = userMarkers.keySet();
                    for (String uid: set) {
                        userMarkers.get(uid).setVisible(false);
                    }
                }
                // Queries around the device location rather than the map centre, using the radius
                // from the last camera change.
                presenter.indexMapPoints(myBDLocation.getLatitude(), myBDLocation.getLongitude(),radius,personType);
            } else {
                XXPermissions.with(mActivity)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .interceptor(new LocationPermissionInterceptor())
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

    /**
     * Registers the click targets and the map listeners, then starts the periodic task; mBaiduMap
     * must already exist.
     */
    @Override
    protected void initListener() {
        binding.ivMapSearch.setOnClickListener(this);
        binding.llMapPerson.setOnClickListener(this);
        binding.llMapLevel.setOnClickListener(this);
        binding.llMapHide.setOnClickListener(this);
        binding.llMapLocationAgain.setOnClickListener(this);
        binding.llMapRefresh.setOnClickListener(this);
        binding.llMapScale.setOnClickListener(this);

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                // Last coordinates cached as doubles under these keys; both at 0 is treated as
                // nothing cached.
                double lastLatitude = SPCacheUtil.getInstance().getDoubleValue("lastLatitude");
                double lastLongitude = SPCacheUtil.getInstance().getDoubleValue("lastLongitude");
                if (lastLatitude != 0 || lastLongitude != 0){
                    // A fix that arrived before the map loaded takes priority, so the cached
                    // position is used only while myLocData is still null.
                    if (myLocData == null) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lastLatitude,lastLongitude)));
                    }
                }
            }
        });

        // Only onMapStatusChangeFinish does work; the other methods are empty overrides of the
        // listener interface.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            public void onMapStatusChangeStart(MapStatus status) {
            }

            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus status) {
                LogUtil.i("地图onMapStatusChangeFinish：" + JSONObject.toJSONString(status));
                // The corner-to-corner distance of the visible area, halved, becomes the query
                // radius. The cast applies before the division, so 3001.7 m becomes 3001 / 2 =
                // 1500 m.
                double distance = DistanceUtil.getDistance(status.bound.northeast, status.bound.southwest);

                //得到地图中心点经纬度 status.bound.getCenter()
                radius = (int) distance / 2;//半径

                // Logged-out users get no point query after panning; logged-in users query around
                // the centre of the visible bounds.
                if (SPLoginMsg.getInstance().getUserLogin() != null) {
                    presenter.indexMapPoints(status.bound.getCenter().latitude, status.bound.getCenter().longitude,radius,personType);
                }
                // The level comes from the view after the change, so the scale label matches what
                // is on screen.
                mapLevel = binding.bmapView.getMapLevel();
                //显示地图比例尺
                binding.tvMapScale.setText(NumberUtil.formatMapScale(mapLevel));

            }

            public void onMapStatusChange(MapStatus status) {

            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtil.i("地图 点击事件：" + latLng);
                // A tap on empty map area triggers the same location permission request as the
                // relocate button.
                XXPermissions.with(mActivity)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .interceptor(new LocationPermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (permissions.size() > 0) {
                                    EventBus.getDefault().post(new EventBusBean("位置权限", EventTypes.MAP_LOCATION_PERMISSIONS));
                                }
                            }
                        });
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                LogUtil.i("地图 点击事件：" + JSONObject.toJSONString(mapPoi));
                // A tapped map POI is treated as a group, using its position and uid with the
                // current filter.
                presenter.mapGroupClick(mapPoi.getPosition().latitude,mapPoi.getPosition().longitude,mapPoi.getUid(),personType);
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Every user marker carries a bundle with id, selected and point, set in
                // showPoints or changeMyMarker.
                Bundle extraInfo = marker.getExtraInfo();
                // The tapped marker is flagged selected before changeMarker runs, so the loop
                // there, which skips this id, leaves it marked.
                extraInfo.putBoolean("selected", true);
                String id = extraInfo.getString("id");
                LogUtil.i("地图点击：" + id);

                // The user's own marker is recognized either by identity or by its id matching the
                // logged-in id; the getUserLogin() null check comes before getId() is read.
                if (marker == loginerMarker || (SPLoginMsg.getInstance().getUserLogin() != null
                        && SPLoginMsg.getInstance().getUserLogin().getId().equals(id))) {
                    //点击自己
                    presenter.mapUserClick(id,personType);
                } else {
                    // The point was serialized into the bundle when the marker was built, so its
                    // coordinates are the ones drawn.
                    IndexMapPointBean indexMapPointBean = (IndexMapPointBean) extraInfo.getSerializable("point");

                    // Coordinates of exactly 0,0 are treated as missing, and the camera is not
                    // moved.
                    if (indexMapPointBean.getLat()!= 0 || indexMapPointBean.getLng()!= 0){
                        //中心居点
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                                new LatLng(indexMapPointBean.getLat(), indexMapPointBean.getLng())));
                    }
                    // Restores the previously selected markers and gives this one the selected
                    // icon; both happen when the avatar loads finish.
                    changeMarker(id, marker);
                    presenter.mapUserClick(indexMapPointBean.getId(),personType);
                }

                // Returns false from the click handler after all handling is done here.
                return false;
            }
        });

        // The first run happens at once on the main handler; after that the task posts itself
        // every two minutes.
        mainHandler.post(runnable);
    }

    /**
     * Runs on the main thread because the map and the views are touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean messageEvent) {
        // Branches on the event's type id; events of other types fall through and are ignored.
        int type = messageEvent.getId();
        if (type == EventTypes.MAP_LOCATION_REFRESH) {
            //定位消息
            myBDLocation = messageEvent.getBdLocation();
            if (myBDLocation != null && mBaiduMap != null) {
                LatLng point = new LatLng(myBDLocation.getLatitude(), myBDLocation.getLongitude());
                // A map view that was gone is made visible again once a location is known.
                if (binding.bmapView.getVisibility() == View.GONE) {
                    binding.bmapView.setVisibility(View.VISIBLE);
                }

                // Only the first fix centers the camera, reports the position and loads points;
                // later fixes just move the location dot and the user's own marker.
                if (myLocData == null) {
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
                    if (SPLoginMsg.getInstance().getUserLogin() != null) {
                        //上报位置
                        if (myBDLocation != null) {
                            presenter.userPositionUpdate(myBDLocation);
                            presenter.indexMapPoints(myBDLocation.getLatitude(), myBDLocation.getLongitude(),radius,personType);
                        }
                    }
                }
                // Built on every fix from the location's accuracy radius, direction and
                // coordinates, and stored so the relocate button and changeMyMarker use the newest
                // fix.
                myLocData = new MyLocationData.Builder()
                        .accuracy(myBDLocation.getRadius())
                        .direction(myBDLocation.getDirection())
                        .latitude(myBDLocation.getLatitude())
                        .longitude(myBDLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(myLocData);

                // The user's own marker exists only while user info is cached; logging out removes
                // it on the next location event.
                if (SPLoginMsg.getInstance().getUserInfo() != null) {
                    //添加标点
                    showMyMarker();
                } else {
                    if (loginerMarker != null) {
                        loginerMarker.remove();
                        loginerMarker = null;
                    }
                }
            }
        } else if (type == EventTypes.LOGIN_SUCCESS) {
            //更新用户位置
            if (myBDLocation != null) {
                // After login the current fix is reported and points are loaded at once, without
                // waiting for the next two-minute run.
                presenter.userPositionUpdate(myBDLocation);
                presenter.indexMapPoints(myBDLocation.getLatitude(), myBDLocation.getLongitude(),radius,personType);
            }
        } else if (type == EventTypes.MAP_GROUP_ADD_SUCCESS) {
            //刷新地图标点
            if (areaClickDialog != null && areaClickDialog.isShowing() && myBDLocation != null) {
                // Acts only while the group card is still open and a location is known: it closes
                // the card and reloads the points so the change shows.
                areaClickDialog.dismiss();
                presenter.indexMapPoints(myBDLocation.getLatitude(), myBDLocation.getLongitude(),radius,personType);
            }
        } else if (type == EventTypes.MAP_ADD_USER_SUCCESS) {
            //群组+个人信息处理
            List<MapUserClickBean> mapUserClickBeans = (List<MapUserClickBean>) messageEvent.getObject();
            // The event object is cast to a list of MapUserClickBean; a null list is skipped.
            if (mapUserClickBeans != null) {
                dealWithUserBean(mapUserClickBeans);
            }
        } else if (type == EventTypes.MAP_USER_SELECTED_SUCCESS) {
            //地图中心点居中
            MapUserClickBean obj1 = (MapUserClickBean) messageEvent.getObject();
            // Centers on the chosen user unless both coordinates are 0, using the same zoom 17 as
            // a marker tap.
            if (obj1 != null && (obj1.getLat() != 0 || obj1.getLng() != 0)) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17.0f));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                        new LatLng(obj1.getLat(), obj1.getLng())));
            }
        } else if (type == EventTypes.MAP_USER_CLICK_UID) {
            //群组点击
            MapUserClickBean obj1 = (MapUserClickBean) messageEvent.getObject();
            // The user sheet is closed before the group query, so the group card that follows
            // replaces it.
            if (obj1 != null && (obj1.getLat() != 0 || obj1.getLng() != 0)) {
                if (userClickDialog != null && userClickDialog.isShowing()) {
                    userClickDialog.dismiss();
                }
                presenter.mapGroupClick(obj1.getLat(), obj1.getLng(), obj1.getUid(),personType);
            }

        }
    }

    /**
     * Converts user records from dialogs or responses into individual map points; a null or empty
     * list does nothing.
     */
    private void dealWithUserBean(List<MapUserClickBean> mapUserClickBeans) {
        if (mapUserClickBeans != null && mapUserClickBeans.size() > 0) {
            List<IndexMapPointBean> indexMapPointBeans = new ArrayList<>();
            for (int i = 0; i < mapUserClickBeans.size(); i++) {
                MapUserClickBean mapUserClickBean = mapUserClickBeans.get(i);
                IndexMapPointBean indexMapPointBean = new IndexMapPointBean();
                indexMapPointBean.setId(mapUserClickBean.getId());
                indexMapPointBean.setAvatar(mapUserClickBean.getAvatar());
                indexMapPointBean.setNickname(mapUserClickBean.getNickname());
                // Always 1 here, since these records are individual users.
                indexMapPointBean.setType(1);//1个人 2群组
                indexMapPointBean.setLat(mapUserClickBean.getLat());
                indexMapPointBean.setLng(mapUserClickBean.getLng());
                // The address field holds the record's area id, not a street address.
                indexMapPointBean.setAddress(mapUserClickBean.getAreaId());
                indexMapPointBeans.add(indexMapPointBean);
            }
            addMapUser(indexMapPointBeans);
        }
    }

    /**
     * Splits incoming points into ones that need a new marker and ones already drawn. It expects
     * cached user info, since that id is read for every point to skip the current user. Ids are
     * compared as strings, and a duplicate id later in the list replaces the earlier one in
     * strangerMap.
     */
    private void addMapUser(List<IndexMapPointBean> data) {
        Map<String, IndexMapPointBean> strangerMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            IndexMapPointBean indexMapPointBean = data.get(i);
            if (SPLoginMsg.getInstance().getUserInfo().getId().equals(indexMapPointBean.getId())) {
                //过滤自己
                continue;
            }
            LogUtil.i("地图新增用户：" + indexMapPointBean.getNickname());
            // An unknown id is queued for drawing.
            if (userMarkers.get(indexMapPointBean.getId()) == null) {
                strangerMap.put(indexMapPointBean.getId(), indexMapPointBean);
            } else {
                // Distance between the new coordinates and the marker's current position decides
                // whether it is redrawn or simply shown again.
                double distance = DistanceUtil.getDistance(new LatLng(indexMapPointBean.getLat(),
                        indexMapPointBean.getLng()),userMarkers.get(indexMapPointBean.getId()).getPosition());
                // Example: an 8 m move keeps the old marker and position and makes it visible; a
                // 25 m move removes it and queues a fresh one.
                if (distance > 10) {
                    //大于10米更新
                    Marker marker = userMarkers.get(indexMapPointBean.getId());
                    marker.remove();
                    // The id and the marker map are handed to MapTool.deleteData after the overlay
                    // is removed, before the point is queued again.
                    MapTool.deleteData(indexMapPointBean.getId(), userMarkers);
                    strangerMap.put(indexMapPointBean.getId(), indexMapPointBean);
                } else {
                    Marker marker = userMarkers.get(indexMapPointBean.getId());
                    marker.setVisible(true);
                }
            }
        }
        // Only new or moved points are drawn, asynchronously, since each needs its avatar loaded
        // first.
        showPoints(strangerMap);
    }

    /**
     * Loads each queued point's avatar and adds its marker when the load finishes, so markers
     * appear one by one.
     */
    private void showPoints(Map<String, IndexMapPointBean> points) {
        LogUtil.i("加入群聊：" + points.size());
        for (Map.Entry<String, IndexMapPointBean> entry : points.entrySet()) {
            String key = entry.getKey();
            IndexMapPointBean indexMapPointBean = entry.getValue();
            //添加标点
            LatLng latLng = new LatLng(indexMapPointBean.getLat(), indexMapPointBean.getLng());
            // These bundle keys are read by the marker click listener and by changeMarker.
            Bundle bundle = new Bundle();
            bundle.putString("id", indexMapPointBean.getId());
            bundle.putBoolean("selected", false);
            bundle.putSerializable("point", indexMapPointBean);

            String head = indexMapPointBean.getAvatar();
            // Avatars without an http prefix are paths relative to NetApi.OSS_BASE.
            if (!head.startsWith("http")) {
                head = NetApi.OSS_BASE + head;
            }
            LogUtil.i("添加头像："+head);
            ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(mActivity)
                    .load(head)
                    .centerCrop())
                    .override(300))
                    .into(new CustomTarget<Drawable>() {
                        // A failed load still adds the marker, using the default head image.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            addMarks(indexMapPointBean.getId(), latLng, UIUtils.getDrawable(R.drawable.default_head), bundle);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            addMarks(indexMapPointBean.getId(), latLng, resource, bundle);
                        }

                        // Left empty: the marker already holds its own bitmap copy, so nothing
                        // needs to be released here.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Renders the normal marker layout with the avatar into a bitmap and adds it, or updates the
     * marker already stored under the id. The update path covers a second load for the same id
     * finishing after the first.
     */
    private void addMarks(String string, LatLng latLng, Drawable resource, Bundle bundle) {
        // Logs the id of any marker that does not belong to the logged-in user.
        if (!SPLoginMsg.getInstance().getUserInfo().getId().equals(string)){
            LogUtil.i("当前用户：" + string);
        }
        MapMarkUserBinding mapMarkUserViewBinding = MapMarkUserBinding.inflate(getLayoutInflater());
        mapMarkUserViewBinding.ivPoint.setImageDrawable(resource);
        // The icon is taken from the inflated view, so layout changes to MapMarkUserBinding change
        // every user marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(mapMarkUserViewBinding.getRoot());

        // Anchored at its centre, so the avatar sits over the coordinate.
        OverlayOptions options = new MarkerOptions().position(latLng).icon(bitmap)
                .draggable(false)
                .visible(true)
                .perspective(true).flat(false)
                .anchor(0.5f, 0.5f)
                .extraInfo(bundle)
                .alpha(1.0f);
        // Keyed by the same id that the bundle holds; changeMarker relies on the two being equal.
        Marker marker = userMarkers.get(string);
        if (marker == null) {
            marker = (Marker) mBaiduMap.addOverlay(options);
            userMarkers.put(string, marker);
        } else {
            marker.setIcon(bitmap);
            marker.setPosition(latLng);
        }
    }

    /**
     * Gives every other selected marker its normal icon again and the clicked one the selected
     * icon. Each swap waits for a fresh avatar load, and the selected flags of other markers are
     * cleared only in those callbacks.
     */
    private void changeMarker(String string, Marker marker) {
        //还原其他已选中用户的头像
        Set<String> ids = userMarkers.keySet();
        for (String id : ids) {
            // Every marker in userMarkers has a bundle from showPoints, so the id and selected
            // keys are present.
            Bundle tempBundle = userMarkers.get(id).getExtraInfo();
            boolean selected = tempBundle.getBoolean("selected");
            String s = tempBundle.getString("id");
            // The clicked id is skipped, so the flag that the click listener just set is kept.
            if (!s.equals(string)) {
                if (selected) {
                    Marker tempMarker = userMarkers.get(s);
                    // The point stored at creation supplies the avatar for the normal icon.
                    IndexMapPointBean indexMapPointBean = (IndexMapPointBean) tempBundle.getSerializable("point");
                    String head1 = indexMapPointBean.getAvatar();
                    if (!head1.startsWith("http")) {
                        head1 = NetApi.OSS_BASE + head1;
                    }
                    LogUtil.i(indexMapPointBean.getNickname() + "地图点击 修改头像："+head1);
                    ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(mActivity)
                            .load(head1)
                            .centerCrop())
                            .override(300))
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    LogUtil.e("加载失败：");
                                    MapMarkUserBinding mskNearbyViewBinding = MapMarkUserBinding.inflate(getLayoutInflater());
                                    mskNearbyViewBinding.ivPoint.setImageDrawable(UIUtils.getDrawable(R.drawable.default_head));
                                    BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromView(mskNearbyViewBinding.getRoot());
                                    // Cleared and written back together with the icon, so the flag
                                    // and the picture change together.
                                    tempBundle.putBoolean("selected", false);
                                    tempMarker.setExtraInfo(tempBundle);
                                    tempMarker.setIcon(descriptor1);
                                }

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    LogUtil.i("加载成功");
                                    MapMarkUserBinding mskNearbyViewBinding = MapMarkUserBinding.inflate(getLayoutInflater());
                                    mskNearbyViewBinding.ivPoint.setImageDrawable(resource);
                                    BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromView(mskNearbyViewBinding.getRoot());
                                    tempBundle.putBoolean("selected", false);
                                    tempMarker.setExtraInfo(tempBundle);
                                    tempMarker.setIcon(descriptor1);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    LogUtil.e("加载失败：");
                                }
                            });
                }
            }
        }

        //修改当前点击用户头像
        Bundle tempBundle1 = marker.getExtraInfo();
        // Looked up again by id; the clicked marker must be in userMarkers, which holds for every
        // user marker except the user's own.
        Marker tempMarker1 = userMarkers.get(string);
        IndexMapPointBean indexMapPointBean = (IndexMapPointBean) tempMarker1.getExtraInfo().getSerializable("point");
        LogUtil.i("显示头像："+userMarkers.size()+"   改变用户头像："+indexMapPointBean.getNickname());
        String head1 = indexMapPointBean.getAvatar();
        if (!head1.startsWith("http")) {
            head1 = NetApi.OSS_BASE + head1;
        }
        // Set before the load starts; the bundle is attached to the marker when the icon is
        // swapped.
        tempBundle1.putBoolean("selected", true);

        ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(mActivity)
                .load(head1)
                .centerCrop())
                .override(300))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtil.e("加载失败：");
                        // The selected layout is used even on failure, with the default head
                        // image.
                        MapMarkOtherSelectedBinding mskNearbyViewBinding = MapMarkOtherSelectedBinding.inflate(getLayoutInflater());
                        mskNearbyViewBinding.ivPoint.setImageDrawable(UIUtils.getDrawable(R.drawable.default_head));
                        BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromView(mskNearbyViewBinding.getRoot());
                        marker.setExtraInfo(tempBundle1);
                        marker.setIcon(descriptor1);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        LogUtil.i("加载成功");
                        MapMarkOtherSelectedBinding mskNearbyViewBinding = MapMarkOtherSelectedBinding.inflate(getLayoutInflater());
                        mskNearbyViewBinding.ivPoint.setImageDrawable(resource);
                        BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromView(mskNearbyViewBinding.getRoot());
                        marker.setExtraInfo(tempBundle1);
                        marker.setIcon(descriptor1);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        LogUtil.e("加载失败：");
                    }
                });
    }

    /**
     * Loads the user's avatar, falling back to the default head, then creates or updates
     * loginerMarker; needs cached user info and myLocData.
     */
    private void showMyMarker() {
        String avatar = SPLoginMsg.getInstance().getUserInfo().getAvatar();
        String head = avatar;
        // Same relative-path rule as the other avatars: without http the OSS base is prepended.
        if (!head.startsWith("http")) {
            head = NetApi.OSS_BASE + head;
        }

        ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(mActivity)
                .load(head)
                .centerCrop())
                .override(300))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        changeMyMarker(UIUtils.getDrawable(R.drawable.default_head));
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        changeMyMarker(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * The first call creates the marker with a bundle and point taken from user info and the
     * current fix; later calls change only its alpha, position and icon, so the bundle keeps the
     * first position.
     */
    private void changeMyMarker(Drawable resource) {
        if (loginerMarker == null) {
            MapMarkUserSelectedBinding mapMarkUserSelectedViewBinding = MapMarkUserSelectedBinding.inflate(getLayoutInflater());
            mapMarkUserSelectedViewBinding.ivPoint.setImageDrawable(resource);
            // Visible users get a solid colour status badge, hidden users get the hidden icon.
            mapMarkUserSelectedViewBinding.ivState.setImageResource(SPCacheUtil.getInstance().getBoolean("show_my_location") ?
                    R.color.color_00ECDC : R.drawable.map_yinshen);
            // Hidden users' markers are drawn half transparent: 1 when shown, 0.5 when hidden.
            float alpha = SPCacheUtil.getInstance().getBoolean("show_my_location") ? 1f : 0.5f;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(mapMarkUserSelectedViewBinding.getRoot());

            UserInfoBean userInfoBean = SPLoginMsg.getInstance().getUserInfo();
            Bundle bundle = new Bundle();
            bundle.putString("id", userInfoBean.getId());
            bundle.putBoolean("selected", false);
            IndexMapPointBean indexMapPointBean = new IndexMapPointBean();
            indexMapPointBean.setId(userInfoBean.getId());
            indexMapPointBean.setAvatar(userInfoBean.getAvatar());
            indexMapPointBean.setNickname(userInfoBean.getNickname());
            indexMapPointBean.setType(1);//1个人 2群组
            // Needs myLocData to be non-null, which onEvent ensures by building it before calling
            // showMyMarker.
            indexMapPointBean.setLat(myLocData.latitude);
            indexMapPointBean.setLng(myLocData.longitude);
            indexMapPointBean.setAddress(userInfoBean.getAreaId());
            bundle.putSerializable("point", indexMapPointBean);

            // Clickable, so tapping it reaches the own-marker branch of the click listener.
            OverlayOptions options = new MarkerOptions().position(new LatLng(myLocData.latitude, myLocData.longitude))
                    .icon(descriptor)
                    .draggable(false)
                    .clickable(true)
                    .perspective(true).flat(false)
                    .anchor(0.5f, 0.5f)
                    .extraInfo(bundle)
                    .alpha(alpha);
            loginerMarker = (Marker) mBaiduMap.addOverlay(options);
        } else {
            MapMarkUserSelectedBinding mapMarkUserSelectedViewBinding = MapMarkUserSelectedBinding.inflate(getLayoutInflater());
            mapMarkUserSelectedViewBinding.ivPoint.setImageDrawable(resource);
            mapMarkUserSelectedViewBinding.ivState.setImageResource(SPCacheUtil.getInstance().getBoolean("show_my_location") ?
                    R.color.color_00ECDC : R.drawable.map_yinshen);
            float alpha = SPCacheUtil.getInstance().getBoolean("show_my_location") ? 1f : 0.5f;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(mapMarkUserSelectedViewBinding.getRoot());

            // The alpha follows the saved visibility flag each time the marker is refreshed, and
            // the position follows the latest fix.
            loginerMarker.setAlpha(alpha);
            loginerMarker.setPosition(new LatLng(myLocData.latitude, myLocData.longitude));
            loginerMarker.setIcon(descriptor);
        }
    }

    /**
     * Centre marker of the group area now drawn; removed before another is drawn.
     */
    private Marker groupMarker;
    /**
     * The polygon or circle of the group area now drawn; at most one exists at a time.
     */
    private Overlay groupArea;
    /**
     * Written in mapGroupClickSuccess and read by showGroupMarker and the group card.
     */
    private MapGroupClickResultBean mapGroupClickResultBean;
    /**
     * Replaces the previous group overlays with a new area and a non-clickable centre marker at
     * the POI location.
     */
    private void showGroupMarker(PoiDetailInfo poiDetailInfo) {
        if (groupMarker != null) {
            groupMarker.remove();
            groupMarker = null;
        }
        if (groupArea != null) {
            groupArea.remove();
            groupArea = null;
        }
        // Area type 1 draws a polygon from the server geometry; any other type draws a circle with
        // the server's radius.
        if (mapGroupClickResultBean.getAreaType() == 1) {
            //范围
            LogUtil.i("区域内容 " + mapGroupClickResultBean.getIsIn());
            // Each entry is a coordinate pair with longitude at index 0 and latitude at index 1.
            List<List<Double>> fmtGeometry = mapGroupClickResultBean.getFmtGeometry();
            CoordinateConverter converter= new CoordinateConverter();
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < fmtGeometry.size(); i++) {
                LogUtil.i("区域内容："+JSONObject.toJSONString(fmtGeometry.get(i)));
                LatLng sourceLatLng = new LatLng(fmtGeometry.get(i).get(1), fmtGeometry.get(i).get(0));//换成纬经度
                // Each point is converted from GPS coordinates to the map's own coordinate system
                // before it is drawn.
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(sourceLatLng);
                points.add(converter.convert());
            }
            OverlayOptions ooPolygon = new PolygonOptions()
                    .points(points)
                    .fillColor(UIUtils.getColor(R.color.color_0F5057FF))
                    .dottedStroke(true)
                    .dottedStrokeType(PolylineDottedLineType.DOTTED_LINE_SQUARE)
                    .stroke(new Stroke(2, UIUtils.getColor(R.color.color_5057FF)));
            // Dotted 2 px outline over a translucent fill, the same style the circle branch uses.
            groupArea = mBaiduMap.addOverlay(ooPolygon);

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.map_mine_lication);
            // Anchored at 0.55, 0.55, a little off centre, unlike the circle branch.
            OverlayOptions options = new MarkerOptions().position(poiDetailInfo.getLocation()).icon(bitmap)
                    .draggable(false)
                    .perspective(true).flat(false)
                    .clickable(false)
                    .anchor(0.55f, 0.55f)
                    .extraInfo(null)
                    .alpha(1.0f);
            groupMarker = (Marker) mBaiduMap.addOverlay(options);
        } else {
            // The radius from the server is used as the circle radius in metres around the POI
            // location.
            OverlayOptions ooPolygon = new CircleOptions()
                    .center(poiDetailInfo.getLocation())
                    .radius(mapGroupClickResultBean.getRadius())
                    .fillColor(UIUtils.getColor(R.color.color_0F5057FF))
                    .dottedStroke(true)
                    .dottedStrokeType(CircleDottedStrokeType.DOTTED_LINE_SQUARE)
                    .stroke(new Stroke(2, UIUtils.getColor(R.color.color_5057FF)));
            groupArea = mBaiduMap.addOverlay(ooPolygon);

            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.map_mine_lication);
            // Same centre marker as the polygon branch, anchored exactly at its centre.
            OverlayOptions options = new MarkerOptions().position(poiDetailInfo.getLocation()).icon(bitmap)
                    .draggable(false)
                    .perspective(true).flat(false)
                    .clickable(false)
                    .anchor(0.5f, 0.5f)
                    .extraInfo(null)
                    .alpha(1.0f);
            groupMarker = (Marker) mBaiduMap.addOverlay(options);
        }
    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is resumed on every fragment resume.
        binding.bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view is paused only when the host activity is finishing, so it keeps rendering
        // while another screen is on top.
        if (mActivity.isFinishing()) {
            binding.bmapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // 退出时关闭定位图层
        if (mBaiduMap != null) {
            // The location layer is turned off before the fragment is destroyed.
            mBaiduMap.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }
}
