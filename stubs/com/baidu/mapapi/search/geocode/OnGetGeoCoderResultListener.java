package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu Map search SDK (not served here): receives a GeoCoder's results.
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
