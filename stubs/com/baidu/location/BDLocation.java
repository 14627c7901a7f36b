package com.baidu.location;

import java.util.List;

/**
 * Stand-in for the Baidu Location SDK (not served here): one location fix. The stand-in's
 * LocationClient fills in the coordinates, coordinate type, location type and the point's region
 * (province, city, district); the address and the nearby places come from Baidu's servers in the
 * SDK, which cannot be had, so they stay null.
 */
public class BDLocation {

    /** Location type of a satellite fix. */
    public static final int TypeGpsLocation = 61;
    /** Location type of a fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** Location type of an offline fix. */
    public static final int TypeOffLineLocation = 66;
    /** Location type of a cached fix. */
    public static final int TypeCacheLocation = 65;
    /** Location type when no fix could be had (for instance without location permission). */
    public static final int TypeCriteriaException = 62;

    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private float mDirection;
    private String mCoorType;
    private int mLocType;
    private String mProvince;
    private String mCity;
    private String mDistrict;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return mRadius;
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }

    /** Heading of the device in degrees. */
    public float getDirection() {
        return mDirection;
    }

    public void setDirection(float direction) {
        mDirection = direction;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public int getLocType() {
        return mLocType;
    }

    public void setLocType(int locType) {
        mLocType = locType;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getStreet() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public PoiRegion getPoiRegion() {
        return null;
    }
}
