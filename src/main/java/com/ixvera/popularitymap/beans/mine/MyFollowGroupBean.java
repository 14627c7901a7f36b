/*
 * A group the user follows, with what a list row and a map position need: id and POI uid, name and
 * cover image, area type, coordinates, and like and member counts. id and uid are separate
 * identifiers and are never derived from each other.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A group the user follows.
 */
public class MyFollowGroupBean extends BaseBean {
    private String id;
    private String uid; // POI uid
    private String name;
    private String coverImg;
    private int areaType; // 1 = area
    /**
     * A reply that leaves the coordinates out gives 0.0, 0.0, which is a real point, so a missing
     * position cannot be told from one at that spot.
     */
    private double lat;
    private double lng;
    /**
     * Counts are ints that read 0 when absent.
     */
    private int likeCount;
    private int userCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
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

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
