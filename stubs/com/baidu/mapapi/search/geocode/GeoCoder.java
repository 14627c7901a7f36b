package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map search SDK (not served here): geocoding. Baidu's geocoding servers
 * cannot be had, so the stand-in answers what it can compute: a reverse geocode gives back the point
 * asked for, with NO_ERROR, no address, and as its places the known places around it, nearest first,
 * or else the point itself as a place named by its coordinates (KnownPlaces.around); a geocode of an
 * address finds nothing (RESULT_NOT_FOUND, no location), and so does a reverse geocode without a
 * point.
 * Results reach the listener on the main thread, after the call returned, unless the coder was
 * destroyed in between.
 */
public class GeoCoder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (mDestroyed) {
            return false;
        }
        GeoCodeResult result = new GeoCodeResult(option.getAddress(), null);
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    mListener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (mDestroyed) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.getLocation(), null,
                option.getLocation() == null ? null : KnownPlaces.around(option.getLocation()));
        if (option.getLocation() == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null && !mDestroyed) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
    }
}
