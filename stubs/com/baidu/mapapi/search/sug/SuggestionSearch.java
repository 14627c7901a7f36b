package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map search SDK (not served here): place suggestions while typing. Baidu's
 * suggestion servers cannot be had, so the suggestions are the places the stand-in knows
 * (KnownPlaces) whose name holds the keyword, each with its name as key, uid, point, city and
 * district, no tag, and city and district as its address; when none does: RESULT_NOT_FOUND with
 * getAllSuggestions() null. Results reach the listener on the main thread, after the call
 * returned, unless the search was destroyed in between.
 */
public class SuggestionSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;
    private boolean mDestroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (mDestroyed) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
        for (PoiDetailInfo place : KnownPlaces.named(option.getKeyword())) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.setKey(place.getName());
            info.setUid(place.getUid());
            info.setPt(place.getLocation());
            info.setCity(place.getCity());
            info.setDistrict(place.getArea());
            info.setTag("");
            info.setAddress(place.getCity() + place.getArea());
            suggestions.add(info);
        }
        SuggestionResult result = new SuggestionResult(suggestions.isEmpty() ? null : suggestions);
        if (suggestions.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
    }
}
