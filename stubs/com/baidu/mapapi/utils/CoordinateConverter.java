package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK (not served here): converts a coordinate into the map's system.
 * The SDK's offsets between the GPS, national and Baidu systems are not public, so this stand-in
 * passes the coordinate through unchanged: convert() returns the point given to coord().
 */
public class CoordinateConverter {

    /** Source systems a coordinate can be converted from. */
    public enum CoordType {
        GPS,
        COMMON
    }

    private CoordType mFrom;
    private LatLng mCoord;

    public CoordinateConverter from(CoordType from) {
        mFrom = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        mCoord = coord;
        return this;
    }

    public LatLng convert() {
        return mCoord;
    }
}
