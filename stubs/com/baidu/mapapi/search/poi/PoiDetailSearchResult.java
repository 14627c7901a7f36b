package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map search SDK (not served here): the details of the places asked for.
 */
public class PoiDetailSearchResult extends SearchResult {

    private final List<PoiDetailInfo> mPoiDetailInfoList;

    PoiDetailSearchResult(List<PoiDetailInfo> poiDetailInfoList) {
        mPoiDetailInfoList = poiDetailInfoList;
    }

    /** The details found, or null when none were. */
    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return mPoiDetailInfoList;
    }
}
