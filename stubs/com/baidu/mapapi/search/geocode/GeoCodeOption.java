package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu Map search SDK (not served here): a request for the point of an address.
 */
public class GeoCodeOption {

    private String mCity;
    private String mAddress;

    public GeoCodeOption city(String city) {
        mCity = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        mAddress = address;
        return this;
    }

    public String getCity() {
        return mCity;
    }

    public String getAddress() {
        return mAddress;
    }
}
