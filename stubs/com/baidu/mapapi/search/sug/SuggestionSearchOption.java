package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu Map search SDK (not served here): a request for place suggestions for a
 * keyword, biased to a city (or limited to it with citylimit(true)).
 */
public class SuggestionSearchOption {

    private String mKeyword;
    private String mCity;
    private boolean mCityLimit;
    private boolean mExtendAdcode;

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public SuggestionSearchOption citylimit(boolean cityLimit) {
        mCityLimit = cityLimit;
        return this;
    }

    public SuggestionSearchOption extendAdcode(boolean extendAdcode) {
        mExtendAdcode = extendAdcode;
        return this;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public String getCity() {
        return mCity;
    }

    public boolean isCityLimit() {
        return mCityLimit;
    }

    public boolean isExtendAdcode() {
        return mExtendAdcode;
    }
}
