/*
 * Chained setters store circle settings that the getters return unchanged, and newOverlay turns
 * them into the overlay a map adds.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): the options of a circle, radius in metres.
 */
public class CircleOptions extends OverlayOptions {

    private LatLng mCenter;
    private int mRadius;
    private int mFillColor;
    private boolean mDottedStroke;
    private CircleDottedStrokeType mDottedStrokeType;
    private Stroke mStroke;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        mFillColor = fillColor;
        return this;
    }

    public CircleOptions dottedStroke(boolean dottedStroke) {
        mDottedStroke = dottedStroke;
        return this;
    }

    public CircleOptions dottedStrokeType(CircleDottedStrokeType type) {
        mDottedStrokeType = type;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        mStroke = stroke;
        return this;
    }

    public LatLng getCenter() {
        return mCenter;
    }

    public int getRadius() {
        return mRadius;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public boolean isDottedStroke() {
        return mDottedStroke;
    }

    public CircleDottedStrokeType getDottedStrokeType() {
        return mDottedStrokeType;
    }

    public Stroke getStroke() {
        return mStroke;
    }

    @Override
    Overlay newOverlay() {
        // The SDK builds a Circle carrying these settings; this stub returns a bare Overlay that
        // keeps none of them.
        return new Overlay();
    }
}
