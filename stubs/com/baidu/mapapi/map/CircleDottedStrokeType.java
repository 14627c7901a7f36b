package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the dash styles of a circle's outline.
 */
public enum CircleDottedStrokeType {
    DOTTED_LINE_SQUARE
}
