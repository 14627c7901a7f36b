package com.ixvera.popularitymap.manager.baiduMap;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.UiSettings;

/**
 * Static factories for location and map settings. Each call builds a new option object.
 */
public class MyOptionSetting {
    /*初始化定位客户端*/
    public static LocationClientOption myLocationClient() {
        // This requests bd09ll coordinates, so every latitude and longitude from this client,
        // including what MyLocationListener caches, is in that system. Polygons passed to
        // MapUtil.isPointInPolygon must use it too. A scan span of 1000 ms asks for a fix every second.
        // The WiFi cache timeout is 5*60*1000 = 300000 ms, which is five minutes.
        LocationClientOption option = new LocationClientOption();

        //optional，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置是否需要设备方向
        option.setNeedDeviceDirect(true);
        //可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");
        //可选，设置首次定位类型，优先保证精度
        option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        option.setScanSpan(1000);
        //可选，设置是否使用卫星定位
        option.setOpenGnss(true);
        //可选，设置是否当卫星定位有效时按照1S/1次频率输出结果
        option.setLocationNotify(true);
        //可选，设置是否在stop的时候杀死定位SDK的进程
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，参数为false即收集
        option.SetIgnoreCacheException(false);
        //可选，设置WiFi缓存的有效期，单位ms
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置是否需要过滤仿真结果，参数为false即需要
        option.setEnableSimulateGnss(false);
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        //可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要新版本rgc信息
        option.setNeedNewVersionRgc(true);
        //可选，设置是否需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        return option;
    }

    /**
     * 初始化百度地图设置
     *
     * @return
     */
    public static BaiduMapOptions mapOptions() {
        // The compass is off here but setUiSetting turns it on, so it shows once setUiSetting
        // runs. Rotation and overlooking are off in both places, keeping the map flat. Scroll and
        // zoom gestures are on in both.
        BaiduMapOptions bmo = new BaiduMapOptions();
        //设置指南针
        bmo.compassEnabled(false);
        //设置地图的类型
        bmo.mapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置是否允许旋转手势
        bmo.rotateGesturesEnabled(false);
        //设置是否允许拖拽手势
        bmo.scrollGesturesEnabled(true);
        //设置是否允许俯仰手势
        bmo.overlookingGesturesEnabled(false);
        //设置是否显示缩放控件
        bmo.zoomControlsEnabled(false);
        //设置是否允许缩放手势
        bmo.zoomGesturesEnabled(true);
        //设置是否显示比例尺
        bmo.scaleControlEnabled(false);
        //设置百度地图Logo的位置
        bmo.logoPosition(LogoPosition.logoPostionleftBottom);
        return bmo;
    }

    /**
     * Call this once the BaiduMap exists. It changes the live map's UiSettings, so its values win
     * over the matching ones from mapOptions().
     */
    public static void setUiSetting(BaiduMap mBaiduMap) {
        //# 获取交互设置对象
        UiSettings mUiSettings = mBaiduMap.getUiSettings();

        //设置是否支持拖拽手势
        mUiSettings.setScrollGesturesEnabled(true);

        //设置是否支持缩放手势
        mUiSettings.setZoomGesturesEnabled(true);

        //设置是否支持俯仰手势
        mUiSettings.setOverlookingGesturesEnabled(false);

        //设置是否支持旋转手势
        mUiSettings.setRotateGesturesEnabled(false);

        //设置是否显示指南针
        mUiSettings.setCompassEnabled(true);

        //设置是否允许双击放大地图
        mUiSettings.setDoubleClickZoomEnabled(true);

        //设置双击放大地图时，是否以手势作为中心点，否则以地图中心点为中心点
        mUiSettings.setEnlargeCenterWithDoubleClickEnable(false);
    }
}
