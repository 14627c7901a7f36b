/*
 * Holds a place's name, uid, address, point, tag, province, city and district, with plain getters
 * and setters. writeToParcel writes these fields in a fixed order, and CREATOR reads them back in
 * that same order, so changing one order without the other mixes up the fields.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map search SDK (not served here): the details of a place. It travels in
 * Intents as a Parcelable.
 */
public class PoiDetailInfo implements Parcelable {

    private String mName;
    private String mUid;
    private String mAddress;
    private LatLng mLocation;
    private String mTag;
    private String mProvince;
    private String mCity;
    private String mArea;

    public PoiDetailInfo() {
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public void setLocation(LatLng location) {
        mLocation = location;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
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

    /** The district. */
    public String getArea() {
        return mArea;
    }

    public void setArea(String area) {
        mArea = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mUid);
        dest.writeString(mAddress);
        dest.writeParcelable(mLocation, flags);
        dest.writeString(mTag);
        dest.writeString(mProvince);
        dest.writeString(mCity);
        dest.writeString(mArea);
    }

    public static final Creator<PoiDetailInfo> CREATOR = new Creator<PoiDetailInfo>() {
        @Override
        public PoiDetailInfo createFromParcel(Parcel source) {
            PoiDetailInfo info = new PoiDetailInfo();
            info.mName = source.readString();
            info.mUid = source.readString();
            info.mAddress = source.readString();
            info.mLocation = source.readParcelable(LatLng.class.getClassLoader(), LatLng.class);
            info.mTag = source.readString();
            info.mProvince = source.readString();
            info.mCity = source.readString();
            info.mArea = source.readString();
            return info;
        }

        @Override
        public PoiDetailInfo[] newArray(int size) {
            return new PoiDetailInfo[size];
        }
    };
}
