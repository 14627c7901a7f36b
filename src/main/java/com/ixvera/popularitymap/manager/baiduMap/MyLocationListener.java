/*
 * Takes each fix from the Baidu location SDK and ignores null results and error location types.
 * For a usable fix it stores the location on MyApp, writes the coordinates and the full location
 * to SPCacheUtil, and posts a MAP_LOCATION_REFRESH event on the default EventBus. Diagnostic
 * messages are logged as errors after the superclass has handled them.
 */
package com.ixvera.popularitymap.manager.baiduMap;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;

import org.greenrobot.eventbus.EventBus;

/**
 * 接受百度定位返回的数据
 */
public class MyLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation mBDLocation) {
        //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
        //以下只列举部分常用信息相关的get方法

        if (mBDLocation == null) {//获取定位失败的情况
            return;
        }
        int locType = mBDLocation.getLocType();
        // Only the four fix types GPS, network, offline and cache get past this check; any other
        // type returns before MyApp, the cache or the event bus is touched.
        if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
            // An error location type carries no usable coordinates, so the previous location is kept.
            return;
        }

        //Receive Location
        MyApp.getInstance().mBDLocation = mBDLocation;
        double latitude = mBDLocation.getLatitude();    //获取纬度信息
        double longitude = mBDLocation.getLongitude();    //获取经度信息
        double radius = mBDLocation.getRadius();    //获取定位精度
        String coorType = mBDLocation.getCoorType();
        //获取经纬度坐标类型
        int errorCode = mBDLocation.getLocType();

        LogUtil.d("我的当前位置：" + JSONObject.toJSONString(mBDLocation));

        //自己保存当前经纬度信息
        SPCacheUtil.getInstance().saveDouble("lastLatitude", latitude);
        // The coordinates and the full location are written to the cache before the event is
        // posted below.
        SPCacheUtil.getInstance().saveDouble("lastLongitude", longitude);
        SPCacheUtil.getInstance().setCurrentLocation(mBDLocation);
        // The event carries the BDLocation object itself as its payload, after MyApp and the cache
        // already hold it.
        EventBus.getDefault().post(new EventBusBean("定位信息", EventTypes.MAP_LOCATION_REFRESH, mBDLocation));

        //以下只列举部分获取地址相关的结果信息
        String addr = mBDLocation.getAddrStr();    //获取详细地址信息
        String country = mBDLocation.getCountry();    //获取国家
        String province = mBDLocation.getProvince();    //获取省份
        String city = mBDLocation.getCity();    //获取城市
        String district = mBDLocation.getDistrict();    //获取区县
        String street = mBDLocation.getStreet();    //获取街道信息
        String adcode = mBDLocation.getAdCode();    //获取adcode
        String town = mBDLocation.getTown();    //获取乡镇信息
        String locationDescribe = mBDLocation.getLocationDescribe();//获取位置描述信息
        if (mBDLocation.getPoiList() != null && !mBDLocation.getPoiList().isEmpty()) {
            Poi poi = mBDLocation.getPoiList().get(0);
        }
        PoiRegion poiRegion = mBDLocation.getPoiRegion();
    }

    @Override
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
        super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
        // Logs the type, the diagnostic type and the message together, so a failed fix can be
        // traced from the log.
        LogUtil.e("定位失败原因：" + locType + "   " + diagnosticType + "     " + diagnosticMessage);
    }
}
