package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map search SDK (not served here): what lies at a point: the point itself,
 * its address and the places around it.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng mLocation;
    private final String mAddress;
    private final List<PoiInfo> mPoiList;

    ReverseGeoCodeResult(LatLng location, String address, List<PoiInfo> poiList) {
        mLocation = location;
        mAddress = address;
        mPoiList = poiList;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getAddress() {
        return mAddress;
    }

    /** The places around the point, or null when there are none. */
    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }
}
