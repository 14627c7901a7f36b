package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map search SDK (not served here): place search. Baidu's place servers
 * cannot be had: a detail search answers the details of the places the stand-in knows
 * (KnownPlaces: their uid, name, point and region), and a nearby search the known places within
 * the option's radius of its point whose name holds the keyword, nearest first, page pageNum (from
 * 0) of pageCapacity. What is not found gives RESULT_NOT_FOUND with a null list. Results reach the
 * listener on the main thread, after the call returned, unless the search was destroyed in between.
 */
public class PoiSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener mListener;
    private boolean mDestroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (mDestroyed) {
            return false;
        }
        List<PoiInfo> near = KnownPlaces.within(option.getLocation(), option.getRadius(), option.getKeyword());
        int from = Math.min(near.size(), option.getPageNum() * option.getPageCapacity());
        List<PoiInfo> page = new ArrayList<>(near.subList(from, Math.min(near.size(), from + option.getPageCapacity())));
        PoiResult result = new PoiResult(page.isEmpty() ? null : page);
        if (page.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    mListener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (mDestroyed) {
            return false;
        }
        List<PoiDetailInfo> found = new ArrayList<>();
        for (String uid : String.valueOf(option.getUids()).split(",")) {
            PoiDetailInfo place = KnownPlaces.detail(uid.trim());
            if (place != null) {
                found.add(place);
            }
        }
        PoiDetailSearchResult result = new PoiDetailSearchResult(found.isEmpty() ? null : found);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    mListener.onGetPoiDetailResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
    }
}
