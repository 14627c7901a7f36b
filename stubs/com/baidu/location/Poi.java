package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK (not served here): a place near a fix. The stand-in's device
 * reports none, so BDLocation.getPoiList() is null.
 */
public class Poi {

    private final String mId;
    private final String mName;

    public Poi(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
