/*
 * Chained setters record the settings a map view is created with, each returning the same object;
 * every toggle starts enabled and the logo position starts unset.
 */
package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the settings a map view can be created with.
 * It keeps the values it is given.
 */
public class BaiduMapOptions {

    private boolean mCompassEnabled = true;
    private int mMapType = BaiduMap.MAP_TYPE_NORMAL;
    private boolean mRotateGestures = true;
    private boolean mScrollGestures = true;
    private boolean mOverlookingGestures = true;
    private boolean mZoomControls = true;
    private boolean mZoomGestures = true;
    private boolean mScaleControl = true;
    private LogoPosition mLogoPosition;

    public BaiduMapOptions compassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
        return this;
    }

    public BaiduMapOptions mapType(int mapType) {
        mMapType = mapType;
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        mRotateGestures = enabled;
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        mOverlookingGestures = enabled;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
        return this;
    }

    public BaiduMapOptions zoomGesturesEnabled(boolean enabled) {
        mZoomGestures = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        mScaleControl = enabled;
        return this;
    }

    public BaiduMapOptions logoPosition(LogoPosition position) {
        mLogoPosition = position;
        return this;
    }
}
