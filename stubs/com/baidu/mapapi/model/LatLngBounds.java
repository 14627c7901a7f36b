package com.baidu.mapapi.model;

/**
 * Stand-in for the Baidu Map SDK (not served here): a rectangle of the map, given by its north-east
 * and south-west corners.
 */
public class LatLngBounds {

    public final LatLng northeast;
    public final LatLng southwest;

    public LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    /** The midpoint of the two corners. */
    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
    }
}
