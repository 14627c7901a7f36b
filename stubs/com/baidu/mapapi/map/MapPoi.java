package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): a point of interest of the base map that the
 * user tapped. The stand-in draws no base map, so a tap on one comes only from
 * BaiduMap.performMapPoiClick, with a MapPoi made by the public constructor (a stand-in extra).
 */
public class MapPoi {

    private final String mName;
    private final LatLng mPosition;
    private final String mUid;

    public MapPoi(String name, LatLng position, String uid) {
        mName = name;
        mPosition = position;
        mUid = uid;
    }

    public String getName() {
        return mName;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getUid() {
        return mUid;
    }
}
