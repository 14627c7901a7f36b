/*
 * Chained setters store marker settings, and newOverlay copies part of them into the Marker that a
 * map adds.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): the options of a marker. A marker is visible
 * and clickable unless told otherwise, opaque, and anchored at the middle of its icon's bottom.
 */
public class MarkerOptions extends OverlayOptions {

    private LatLng mPosition;
    private BitmapDescriptor mIcon;
    private boolean mDraggable;
    private boolean mVisible = true;
    private boolean mClickable = true;
    private boolean mPerspective;
    private boolean mFlat;
    private float mAnchorX = 0.5f;
    private float mAnchorY = 1.0f;
    private Bundle mExtraInfo;
    private float mAlpha = 1.0f;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        mVisible = visible;
        return this;
    }

    public MarkerOptions clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        mPerspective = perspective;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        mFlat = flat;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        mAnchorX = anchorX;
        mAnchorY = anchorY;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        mAlpha = alpha;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public boolean isDraggable() {
        return mDraggable;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public boolean isPerspective() {
        return mPerspective;
    }

    public boolean isFlat() {
        return mFlat;
    }

    public float getAnchorX() {
        return mAnchorX;
    }

    public float getAnchorY() {
        return mAnchorY;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    Overlay newOverlay() {
        // Draggable, perspective, flat and anchor are not passed on here, unlike the SDK's Marker,
        // which has accessors for them.
        Marker marker = new Marker();
        marker.mPosition = mPosition;
        marker.mIcon = mIcon;
        marker.mVisible = mVisible;
        marker.mClickable = mClickable;
        marker.mExtraInfo = mExtraInfo;
        marker.mAlpha = mAlpha;
        return marker;
    }
}
