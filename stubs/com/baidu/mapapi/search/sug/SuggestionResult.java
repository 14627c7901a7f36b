/*
 * Keeps the suggestion list it is built with, whether or not that list is null. SuggestionInfo
 * holds one suggested place's name, city, district, uid, point, tag and address, with plain
 * getters and setters.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map search SDK (not served here): the places suggested for a keyword.
 */
public class SuggestionResult extends SearchResult {

    private final List<SuggestionInfo> mSuggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        mSuggestions = suggestions;
    }

    /** The suggestions, or null when there are none. */
    public List<SuggestionInfo> getAllSuggestions() {
        return mSuggestions;
    }

    /** One suggested place. */
    public static class SuggestionInfo {

        private String mKey;
        private String mCity;
        private String mDistrict;
        private String mUid;
        private LatLng mPt;
        private String mTag;
        private String mAddress;

        public SuggestionInfo() {
        }

        /** The place's name. */
        public String getKey() {
            return mKey;
        }

        public void setKey(String key) {
            mKey = key;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public String getDistrict() {
            return mDistrict;
        }

        public void setDistrict(String district) {
            mDistrict = district;
        }

        public String getUid() {
            return mUid;
        }

        public void setUid(String uid) {
            mUid = uid;
        }

        public LatLng getPt() {
            return mPt;
        }

        public void setPt(LatLng pt) {
            mPt = pt;
        }

        public String getTag() {
            return mTag;
        }

        public void setTag(String tag) {
            mTag = tag;
        }

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            mAddress = address;
        }
    }
}
