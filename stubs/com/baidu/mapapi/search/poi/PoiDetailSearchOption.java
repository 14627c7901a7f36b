package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu Map search SDK (not served here): a request for the details of places,
 * given by their uids (comma separated).
 */
public class PoiDetailSearchOption {

    private String mUids;

    public PoiDetailSearchOption poiUids(String uids) {
        mUids = uids;
        return this;
    }

    public String getUids() {
        return mUids;
    }
}
