package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu Map search SDK (not served here): receives a SuggestionSearch's results.
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
