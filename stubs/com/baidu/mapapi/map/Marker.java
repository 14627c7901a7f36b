package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): a point marker with an icon. It keeps the
 * values of its MarkerOptions and whatever the app sets later.
 */
public class Marker extends Overlay {

    LatLng mPosition;
    BitmapDescriptor mIcon;
    float mAlpha;
    boolean mClickable;

    Marker() {
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public boolean isClickable() {
        return mClickable;
    }
}
