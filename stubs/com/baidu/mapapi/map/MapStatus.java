package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu Map SDK (not served here): where the map looks. The map fills in bound,
 * the visible area; a status made with the Builder has none.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float overlook;
    public final float rotate;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, float overlook, float rotate, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
        this.rotate = rotate;
        this.bound = bound;
    }

    /**
     * Builds a status to hand to MapStatusUpdateFactory.newMapStatus. A value left unset keeps the
     * map's current one when the status is applied.
     */
    public static final class Builder {

        private LatLng mTarget;
        private float mZoom = Float.NaN;
        private float mOverlook = Float.NaN;
        private float mRotate = Float.NaN;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            mOverlook = overlook;
            return this;
        }

        public Builder rotate(float rotate) {
            mRotate = rotate;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom, mOverlook, mRotate, null);
        }
    }
}
