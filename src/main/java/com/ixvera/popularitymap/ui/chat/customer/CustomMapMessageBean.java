/*
 * Holds a shared-place message for the chat. onProcessMessage reads the place's name, address, uid
 * and coordinates from the message's JSON payload, and onGetDisplayString maps businessID to the
 * text that lists show. The getters and setters expose the parsed values.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

/**
 * Custom message for a shared place ("MESSAGE_MAP"): its name, address, map POI uid and
 * coordinates, read from the custom element's JSON payload.
 */
public class CustomMapMessageBean extends TUIMessageBean {

    private String businessID;
    private String title;
    private String address;
    private String uid;
    private double latitude;
    private double longitude;

    @Override
    public String onGetDisplayString() {
        // A null businessID becomes an empty string before the lookup, so customDataType never
        // receives null.
        return TUIKitUtils.customDataType(businessID == null ? "" : businessID);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The payload is the custom element's bytes read as UTF-8 JSON. When parsing gives null,
        // all fields, including the coordinates, keep their previous values.
        JSONObject data = JSONObject.parseObject(new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
        if (data != null) {
            businessID = data.getString("businessID");
            title = data.getString("title");
            address = data.getString("address");
            uid = data.getString("uid");
            // getDoubleValue turns a missing key into 0.0 instead of failing, so a payload without
            // coordinates points at 0,0. Text such as "39.9" is converted to the number 39.9.
            latitude = data.getDoubleValue("latitude");
            longitude = data.getDoubleValue("longitude");
        }
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
