package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the outline of a polygon or circle, width in
 * pixels and ARGB colour.
 */
public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
