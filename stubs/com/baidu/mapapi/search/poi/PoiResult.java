package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map search SDK (not served here): one page of places found by a search.
 */
public class PoiResult extends SearchResult {

    private final List<PoiInfo> mAllPoi;

    PoiResult(List<PoiInfo> allPoi) {
        mAllPoi = allPoi;
    }

    /** The places of this page, or null when none were found. */
    public List<PoiInfo> getAllPoi() {
        return mAllPoi;
    }
}
