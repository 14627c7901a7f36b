package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK (not served here): where the map draws its logo.
 */
public enum LogoPosition {
    logoPostionleftBottom
}
