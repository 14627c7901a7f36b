package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the options an overlay is built from.
 */
public abstract class OverlayOptions {

    /** Builds the overlay that BaiduMap.addOverlay puts on the map. */
    abstract Overlay newOverlay();
}
