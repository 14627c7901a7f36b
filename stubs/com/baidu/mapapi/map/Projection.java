package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): turns screen pixels of the map view into
 * coordinates for the map status it was taken at. It uses a flat Mercator projection in which one
 * pixel spans 2^(18 - zoom) Mercator metres, with the status target at the view's centre; overlook
 * and rotation are ignored.
 */
public class Projection {

    private static final double EARTH_RADIUS = 6378137;

    private final double mCenterX;
    private final double mCenterY;
    private final double mMetresPerPixel;
    private final int mWidth;
    private final int mHeight;

    Projection(LatLng target, float zoom, int width, int height) {
        mCenterX = EARTH_RADIUS * Math.toRadians(target.longitude);
        mCenterY = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(target.latitude) / 2));
        mMetresPerPixel = Math.pow(2, 18 - zoom);
        mWidth = width;
        mHeight = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double x = mCenterX + (point.x - mWidth / 2.0) * mMetresPerPixel;
        double y = mCenterY - (point.y - mHeight / 2.0) * mMetresPerPixel;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, Math.toDegrees(x / EARTH_RADIUS));
    }

    /** Ground metres spanned by one pixel at the centre of the view. */
    double groundMetresPerPixel() {
        double latitude = fromScreenLocation(new Point(mWidth / 2, mHeight / 2)).latitude;
        return mMetresPerPixel * Math.cos(Math.toRadians(latitude));
    }
}
