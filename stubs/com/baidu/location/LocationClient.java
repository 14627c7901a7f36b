package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK (not served here): the location device. Once started it
 * reports a fix to the registered listeners on the main thread, at once and then every scan span
 * (when the option's span is 1000 ms or more) until stopped. The coordinates come from the system
 * properties {@code baidu.location.latitude} and {@code baidu.location.longitude} (degrees, read
 * at each fix), by default 39.915, 116.404; they are reported as they are, in the option's
 * coordinate type, with the point's region (see {@link #region()}). Without the location
 * permission the device gives no fix: the listeners get
 * onLocDiagnosticMessage(TypeCriteriaException, DIAGNOSTIC_NO_PERMISSION, ...) instead.
 */
public class LocationClient {

    /** Diagnostic type sent when the app holds no location permission. */
    public static final int DIAGNOSTIC_NO_PERMISSION = 1;

    private static final double DEFAULT_LATITUDE = 39.915;
    private static final double DEFAULT_LONGITUDE = 116.404;
    /** The default point's region: province, city, district. */
    private static final String[] DEFAULT_REGION = {"北京市", "北京市", "东城区"};

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            deliverFix();
            if (mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mFix);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** Asks a started client for one more fix. */
    public void requestLocation() {
        if (mStarted) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mStarted) {
                        deliverFix();
                    }
                }
            });
        }
    }

    private void deliverFix() {
        List<BDAbstractLocationListener> listeners = new ArrayList<>(mListeners);
        if (!hasPermission()) {
            for (BDAbstractLocationListener listener : listeners) {
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, DIAGNOSTIC_NO_PERMISSION,
                        "no location permission");
            }
            return;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(readDegrees("baidu.location.latitude", DEFAULT_LATITUDE));
        location.setLongitude(readDegrees("baidu.location.longitude", DEFAULT_LONGITUDE));
        location.setCoorType(mOption.getCoorType());
        location.setLocType(BDLocation.TypeGpsLocation);
        String[] region = region();
        location.setProvince(region[0]);
        location.setCity(region[1]);
        location.setDistrict(region[2]);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private boolean hasPermission() {
        return mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stand-in extra (not in the SDK): the region the device's point lies in, as Baidu's servers
     * would name it: province, city and district, from the system properties
     * {@code baidu.location.province}, {@code baidu.location.city} and
     * {@code baidu.location.district} (read at each call), by default the default point's region.
     */
    public static String[] region() {
        String[] keys = {"province", "city", "district"};
        String[] region = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            region[i] = System.getProperty("baidu.location." + keys[i], DEFAULT_REGION[i]);
        }
        return region;
    }

    private static double readDegrees(String key, double defaultValue) {
        String value = System.getProperty(key);
        return value == null ? defaultValue : Double.parseDouble(value.trim());
    }
}
