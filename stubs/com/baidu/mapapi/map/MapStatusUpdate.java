package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): a change of the map status. Fields left null
 * or NaN keep the map's current values.
 */
public final class MapStatusUpdate {

    final LatLng mTarget;
    final float mZoom;
    final float mOverlook;
    final float mRotate;

    MapStatusUpdate(LatLng target, float zoom, float overlook, float rotate) {
        mTarget = target;
        mZoom = zoom;
        mOverlook = overlook;
        mRotate = rotate;
    }
}
