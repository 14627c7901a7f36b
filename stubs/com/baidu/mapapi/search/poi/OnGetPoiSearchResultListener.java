package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu Map search SDK (not served here): receives a PoiSearch's results.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
