package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the map's layers.
 */
public enum MapLayer {
    MAP_LAYER_LOCATION
}
