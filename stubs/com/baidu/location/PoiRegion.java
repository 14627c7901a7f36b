package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK (not served here): the named area a fix lies in. The
 * stand-in's device reports none, so BDLocation.getPoiRegion() is null.
 */
public class PoiRegion {

    private final String mName;

    public PoiRegion(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
