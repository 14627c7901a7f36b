package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): which gestures and controls the map allows.
 * The stand-in has no gestures of its own; it keeps the values the app sets.
 */
public class UiSettings {

    private boolean mScrollGestures = true;
    private boolean mZoomGestures = true;
    private boolean mOverlookingGestures = true;
    private boolean mRotateGestures = true;
    private boolean mCompass = true;
    private boolean mDoubleClickZoom = true;
    private boolean mEnlargeCenterWithDoubleClick;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        mOverlookingGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }

    public void setDoubleClickZoomEnabled(boolean enabled) {
        mDoubleClickZoom = enabled;
    }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) {
        mEnlargeCenterWithDoubleClick = enabled;
    }

    /** Sets the scroll, zoom, overlooking and rotate gestures at once. */
    public void setAllGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
        mZoomGestures = enabled;
        mOverlookingGestures = enabled;
        mRotateGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return mScrollGestures;
    }

    public boolean isZoomGesturesEnabled() {
        return mZoomGestures;
    }

    public boolean isOverlookingGesturesEnabled() {
        return mOverlookingGestures;
    }

    public boolean isRotateGesturesEnabled() {
        return mRotateGestures;
    }

    public boolean isCompassEnabled() {
        return mCompass;
    }

    public boolean isDoubleClickZoomEnabled() {
        return mDoubleClickZoom;
    }

    public boolean isEnlargeCenterWithDoubleClickEnable() {
        return mEnlargeCenterWithDoubleClick;
    }
}
