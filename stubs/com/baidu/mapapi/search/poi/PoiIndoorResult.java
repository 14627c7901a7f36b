package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map search SDK (not served here): places found inside a building; the stand-in never sends one.
 */
public class PoiIndoorResult extends SearchResult {

    PoiIndoorResult() {
    }
}
