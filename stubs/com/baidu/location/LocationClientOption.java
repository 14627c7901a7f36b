package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK (not served here): how a LocationClient locates. The
 * stand-in's client uses the coordinate type and the scan span; it keeps the other values.
 */
public class LocationClientOption {

    /** Which sources the SDK may use. */
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    /** What the first fix favours. */
    public enum FirstLocType {
        SPEED_IN_FIRST_LOC,
        ACCURACY_IN_FIRST_LOC
    }

    private String mCoorType = "gcj02";
    private int mScanSpan;
    private LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    private FirstLocType mFirstLocType = FirstLocType.SPEED_IN_FIRST_LOC;
    private boolean mNeedDeviceDirect;
    private boolean mOpenGnss;
    private boolean mLocationNotify;
    private boolean mIgnoreKillProcess = true;
    private boolean mIgnoreCacheException = true;
    private long mWifiCacheTimeOut;
    private boolean mEnableSimulateGnss;
    private boolean mIsNeedAddress;
    private boolean mIsNeedLocationDescribe;
    private boolean mNeedNewVersionRgc;
    private boolean mIsNeedLocationPoiList;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public void setNeedDeviceDirect(boolean need) {
        mNeedDeviceDirect = need;
    }

    /** "gcj02", "bd09" or "bd09ll". */
    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setFirstLocType(FirstLocType type) {
        mFirstLocType = type;
    }

    /** Milliseconds between fixes; below 1000 the client gives a single fix. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setOpenGnss(boolean open) {
        mOpenGnss = open;
    }

    public void setLocationNotify(boolean notify) {
        mLocationNotify = notify;
    }

    public void setIgnoreKillProcess(boolean ignore) {
        mIgnoreKillProcess = ignore;
    }

    public void SetIgnoreCacheException(boolean ignore) {
        mIgnoreCacheException = ignore;
    }

    public void setWifiCacheTimeOut(int timeOut) {
        mWifiCacheTimeOut = timeOut;
    }

    public void setEnableSimulateGnss(boolean enable) {
        mEnableSimulateGnss = enable;
    }

    public void setIsNeedAddress(boolean need) {
        mIsNeedAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        mIsNeedLocationDescribe = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
        mNeedNewVersionRgc = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        mIsNeedLocationPoiList = need;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public int getScanSpan() {
        return mScanSpan;
    }
}
