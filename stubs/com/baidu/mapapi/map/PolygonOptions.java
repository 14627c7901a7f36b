/*
 * Chained setters store the polygon's vertices and outline, and newOverlay makes the overlay a map
 * adds.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK (not served here): the options of a polygon given by its vertices.
 */
public class PolygonOptions extends OverlayOptions {

    private List<LatLng> mPoints;
    private int mFillColor;
    private boolean mDottedStroke;
    private PolylineDottedLineType mDottedStrokeType;
    private Stroke mStroke;

    public PolygonOptions points(List<LatLng> points) {
        mPoints = points;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        mFillColor = fillColor;
        return this;
    }

    public PolygonOptions dottedStroke(boolean dottedStroke) {
        mDottedStroke = dottedStroke;
        return this;
    }

    public PolygonOptions dottedStrokeType(PolylineDottedLineType type) {
        mDottedStrokeType = type;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        mStroke = stroke;
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public boolean isDottedStroke() {
        return mDottedStroke;
    }

    public PolylineDottedLineType getDottedStrokeType() {
        return mDottedStrokeType;
    }

    public Stroke getStroke() {
        return mStroke;
    }

    @Override
    Overlay newOverlay() {
        // The SDK builds a Polygon carrying these settings; this stub returns a bare Overlay that
        // keeps none of them.
        return new Overlay();
    }
}
