/*
 * One recommended group chat with its location text, age, distance and activity counts, as a row
 * of GroupRecommendResultBean. Times and distances arrive already formatted as strings, so this
 * class does no date or unit work. The counts and flags are plain ints that read 0 when missing.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A recommended group.
 */
public class GroupRecommendListBean extends BaseBean {
    private String groupId; // IM group id
    private String name;
    private String addressDetail;
    private int areaType; // 1 = area, else nearby
    /**
     * Display strings only; no raw time or distance is kept, so sorting rows by either cannot be
     * done without parsing this text.
     */
    private String fmtCreateTime;
    private String fmtDistance;
    private int isIn;
    private int likeCount;
    private int userCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getFmtCreateTime() {
        return fmtCreateTime;
    }

    public void setFmtCreateTime(String fmtCreateTime) {
        this.fmtCreateTime = fmtCreateTime;
    }

    public String getFmtDistance() {
        return fmtDistance;
    }

    public void setFmtDistance(String fmtDistance) {
        this.fmtDistance = fmtDistance;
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
}
