package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map search SDK (not served here): the details of one place (the older form of PoiDetailSearchResult); the stand-in never sends one.
 */
public class PoiDetailResult extends SearchResult {

    PoiDetailResult() {
    }
}
