/*
 * Carries the identity, display data and coordinates of one point on the home map. lat and lng
 * place the point, while the other fields describe who or what it stands for. All fields are plain
 * mutable state with no checks, so a missing number reads as 0 and a missing text as null.
 */
package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A user point on the home map; kept in a marker's extra info.
 */
public class IndexMapPointBean extends BaseBean {
    private String id; // user id
    private String avatar;
    private String nickname;
    private int type; // 1 = person, 2 = group
    /**
     * A point left without coordinates keeps 0.0 for both, which is a real position, so an unset
     * point cannot be told from one at that spot.
     */
    private double lat;
    private double lng;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
