/*
 * Holds a search result's name, uid, address, point and tag. writeToParcel and CREATOR must keep
 * the same field order, because each read takes the next value written.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map search SDK (not served here): a place in a search result. It travels
 * in Intents as a Parcelable.
 */
public class PoiInfo implements Parcelable {

    private String mName;
    private String mUid;
    private String mAddress;
    private LatLng mLocation;
    private String mTag;

    public PoiInfo() {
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
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel source) {
            PoiInfo info = new PoiInfo();
            info.mName = source.readString();
            info.mUid = source.readString();
            info.mAddress = source.readString();
            info.mLocation = source.readParcelable(LatLng.class.getClassLoader(), LatLng.class);
            info.mTag = source.readString();
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
