package com.baidu.mapapi;

/**
 * Stand-in for the Baidu Map SDK (not served here): the coordinate systems the map can take.
 */
public enum CoordType {
    BD09LL,
    GCJ02
}
