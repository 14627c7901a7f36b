package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map search SDK (not served here): a request for places matching a keyword
 * around a point, radius in metres, one page at a time.
 */
public class PoiNearbySearchOption {

    private String mKeyword;
    private LatLng mLocation;
    private int mRadius;
    private int mPageNum;
    private int mPageCapacity = 10;
    private boolean mRadiusLimit;
    private int mScope = 1;

    public PoiNearbySearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        mLocation = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        mRadius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        mPageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        mPageCapacity = pageCapacity;
        return this;
    }

    public PoiNearbySearchOption radiusLimit(boolean radiusLimit) {
        mRadiusLimit = radiusLimit;
        return this;
    }

    /** 1 for basic results, 2 for detailed ones. */
    public PoiNearbySearchOption scope(int scope) {
        mScope = scope;
        return this;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public int getRadius() {
        return mRadius;
    }

    public int getPageNum() {
        return mPageNum;
    }

    public int getPageCapacity() {
        return mPageCapacity;
    }

    public boolean isRadiusLimit() {
        return mRadiusLimit;
    }

    public int getScope() {
        return mScope;
    }
}
