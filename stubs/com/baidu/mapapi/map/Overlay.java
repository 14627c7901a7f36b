package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the Baidu Map SDK (not served here): something drawn on the map. It stays in its
 * map's overlay list until remove() is called.
 */
public class Overlay {

    BaiduMap mMap;
    boolean mVisible = true;
    Bundle mExtraInfo;

    Overlay() {
    }

    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
            mMap = null;
        }
    }

    /** Whether the overlay is still on a map. */
    public boolean isRemoved() {
        return mMap == null;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
