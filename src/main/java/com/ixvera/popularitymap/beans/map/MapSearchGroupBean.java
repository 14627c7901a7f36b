/*
 * Pairs a place suggestion from the Baidu map search SDK with the server's counts and distance for
 * that place's group, so the place and its figures travel as one object. Unlike the server beans
 * around it, this class does not extend BaseBean. The SDK object and the server figures are set
 * separately.
 */
package com.ixvera.popularitymap.beans.map;

import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * A place suggested by the map search, with its group's counts from the server.
 */
public class MapSearchGroupBean {
    private SuggestionResult.SuggestionInfo info; // the suggested place
    /**
     * Kept apart from info; setting one never updates the other, so a caller that changes the
     * suggestion must set uid to match.
     */
    private String uid;
    private int areaType; // 1 = area
    private int isIn;
    private int likeCount;
    private int userCount;
    private int positionGroupIsLike;
    /**
     * distance and fmtDistance are stored independently; changing distance does not reformat
     * fmtDistance, so both must be set together to stay in step.
     */
    private double distance; // metres
    private String fmtDistance;

    public SuggestionResult.SuggestionInfo getInfo() {
        return info;
    }

    public void setInfo(SuggestionResult.SuggestionInfo info) {
        this.info = info;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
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

    public int getPositionGroupIsLike() {
        return positionGroupIsLike;
    }

    public void setPositionGroupIsLike(int positionGroupIsLike) {
        this.positionGroupIsLike = positionGroupIsLike;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getFmtDistance() {
        return fmtDistance;
    }

    public void setFmtDistance(String fmtDistance) {
        this.fmtDistance = fmtDistance;
    }
}
