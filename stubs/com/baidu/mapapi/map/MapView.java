package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu Map SDK (not served here): the map view, a plain empty view that holds a
 * BaiduMap. It draws no map, zoom controls, scale bar or logo, so the calls that show or place
 * those only keep their values.
 */
public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);
    private boolean mZoomControlsShown = true;
    private boolean mScaleControlShown = true;
    private LogoPosition mLogoPosition = LogoPosition.logoPostionleftBottom;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        mZoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        mScaleControlShown = show;
    }

    public void setLogoPosition(LogoPosition position) {
        mLogoPosition = position;
    }

    /** The length in metres that the scale bar stands for at the current zoom. */
    public int getMapLevel() {
        return mMap.getScaleMetres();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.onHostDestroyed();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mMap.onHostAttached();
    }
}
