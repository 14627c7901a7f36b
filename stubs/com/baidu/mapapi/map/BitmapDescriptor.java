package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for the Baidu Map SDK (not served here): a marker icon. It keeps the view or drawable
 * resource it was made from; the stand-in draws no map, so it renders nothing.
 */
public class BitmapDescriptor {

    final View mView;
    final int mResourceId;

    BitmapDescriptor(View view, int resourceId) {
        mView = view;
        mResourceId = resourceId;
    }
}
