package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.KnownPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu Map SDK (not served here): the map of a MapView or TextureMapView. It
 * draws nothing; it keeps the overlays, map status and settings the app sets and hands them back.
 * Listeners run on the main thread: the map-loaded callback once after the view is first attached
 * to a window, and the status-change callbacks after each setMapStatus / animateMapStatus (changes
 * made before the callbacks ran are reported together, as one change, and not before the map view
 * has a size). The zoom stays within 4 to 21.
 *
 * The stand-in has no touch screen of its own, so taps come from the extras performMapClick,
 * performMapPoiClick and performMarkerClick, which call the listeners the app registered, as a
 * tap would; getOverlays lists what the app put on the map. These four are not part of the SDK.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 4;
    private static final float MAX_ZOOM = 21;

    /** Receives taps on the map and on the base map's points of interest. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    /** Called once the map has loaded. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Receives the start, progress and end of each change of the map status. */
    public interface OnMapStatusChangeListener {
        /** Reason of a change a gesture made. */
        int REASON_GESTURE = 1;
        /** Reason of a change the app made through setMapStatus or animateMapStatus. */
        int REASON_API_ANIMATION = 2;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Receives taps on clickable markers; returns whether it consumed the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final View mHost;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private final Map<MapLayer, Boolean> mLayerClickable = new EnumMap<>(MapLayer.class);

    private LatLng mTarget = new LatLng(39.915, 116.404);
    private float mZoom = 12;
    private float mOverlook;
    private float mRotate;

    private int mMapType = MAP_TYPE_NORMAL;
    private int mBackgroundColor;
    private boolean mCompassEnabled = true;
    private boolean mBuildingsEnabled = true;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;

    private OnMapClickListener mMapClickListener;
    private OnMapLoadedCallback mMapLoadedCallback;
    private OnMapStatusChangeListener mStatusChangeListener;
    private OnMarkerClickListener mMarkerClickListener;

    private boolean mLoadPosted;
    private boolean mStatusChangePending;
    private boolean mDestroyed;

    BaiduMap(View host) {
        mHost = host;
    }

    public MapStatus getMapStatus() {
        Projection projection = getProjection();
        LatLng northeast = projection.fromScreenLocation(new Point(mHost.getWidth(), 0));
        LatLng southwest = projection.fromScreenLocation(new Point(0, mHost.getHeight()));
        return new MapStatus(mTarget, mZoom, mOverlook, mRotate, new LatLngBounds(northeast, southwest));
    }

    public void setMapStatus(MapStatusUpdate update) {
        applyStatus(update);
    }

    /** Moves at once; the stand-in shows no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        applyStatus(update);
    }

    private void applyStatus(MapStatusUpdate update) {
        if (update.mTarget != null) {
            mTarget = update.mTarget;
        }
        if (!Float.isNaN(update.mZoom)) {
            mZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.mZoom));
        }
        if (!Float.isNaN(update.mOverlook)) {
            mOverlook = update.mOverlook;
        }
        if (!Float.isNaN(update.mRotate)) {
            mRotate = update.mRotate;
        }
        if (mStatusChangePending) {
            return;
        }
        mStatusChangePending = true;
        mHandler.post(this::reportStatusChange);
    }

    /**
     * Calls the status-change listener with the status now; while the map view has no size yet
     * (not laid out), the map shows no area, so the change is reported once it has one.
     */
    private void reportStatusChange() {
        if (mHost.getWidth() == 0 || mHost.getHeight() == 0) {
            mHost.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right > left && bottom > top) {
                        v.removeOnLayoutChangeListener(this);
                        mHandler.post(BaiduMap.this::reportStatusChange);
                    }
                }
            });
            return;
        }
        mStatusChangePending = false;
        OnMapStatusChangeListener listener = mStatusChangeListener;
        if (listener == null || mDestroyed) {
            return;
        }
        MapStatus status = getMapStatus();
        listener.onMapStatusChangeStart(status);
        listener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_API_ANIMATION);
        listener.onMapStatusChange(status);
        listener.onMapStatusChangeFinish(status);
    }

    public Projection getProjection() {
        return new Projection(mTarget, mZoom, mHost.getWidth(), mHost.getHeight());
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay from the map. */
    public void clear() {
        for (Overlay overlay : new ArrayList<>(mOverlays)) {
            overlay.remove();
        }
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    /** Stand-in extra: the overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(mOverlays));
    }

    /** Stand-in extra: a tap on the map at the given point. */
    public void performMapClick(LatLng point) {
        if (mMapClickListener != null && !mDestroyed) {
            mMapClickListener.onMapClick(point);
        }
    }

    /**
     * Stand-in extra: a tap on a point of interest of the base map. The map shows that place, so
     * the searches know it from then on (KnownPlaces).
     */
    public void performMapPoiClick(MapPoi poi) {
        KnownPlaces.shown(poi.getUid(), poi.getName(), poi.getPosition());
        if (mMapClickListener != null && !mDestroyed) {
            mMapClickListener.onMapPoiClick(poi);
        }
    }

    /**
     * Stand-in extra: a tap on the marker. As on the SDK's map, only a visible, clickable marker
     * that is still on this map reaches the listener. Returns what the listener returned, or false
     * when the tap reached none.
     */
    public boolean performMarkerClick(Marker marker) {
        if (mMarkerClickListener == null || mDestroyed || !mOverlays.contains(marker)
                || !marker.mVisible || !marker.mClickable) {
            return false;
        }
        return mMarkerClickListener.onMarkerClick(marker);
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMapBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setCompassEnable(boolean enabled) {
        mCompassEnabled = enabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        mBuildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return mBuildingsEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void setLayerClickable(MapLayer layer, boolean clickable) {
        mLayerClickable.put(layer, clickable);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** The map view was attached to a window: the map loads once, on the main thread. */
    void onHostAttached() {
        if (mLoadPosted) {
            return;
        }
        mLoadPosted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMapLoadedCallback != null && !mDestroyed) {
                    mMapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    /** The map view was destroyed: overlays go and no listener is called any more. */
    void onHostDestroyed() {
        mDestroyed = true;
        clear();
    }

    /**
     * Length in metres of the scale bar: about 100 pixels of ground at the centre, rounded down to
     * 1, 2 or 5 times a power of ten.
     */
    int getScaleMetres() {
        double metres = Math.max(1, getProjection().groundMetresPerPixel() * 100);
        double power = Math.pow(10, Math.floor(Math.log10(metres)));
        double first = metres / power;
        return (int) ((first >= 5 ? 5 : first >= 2 ? 2 : 1) * power);
    }
}
