package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the dash styles of a polygon's or polyline's outline.
 */
public enum PolylineDottedLineType {
    DOTTED_LINE_SQUARE
}
