/*
 * Holds one group's detail as plain fields, each with a getter and a setter, and does no parsing,
 * checking or deriving of its own. Flags such as isIn, isLike, isBlack and positionGroupCanJoin
 * are ints rather than booleans, so their meaning lies in the number the caller sets. Three
 * identifiers sit side by side: id, group2Id and positionGroupId. Nothing in the class ties any
 * one of them to another.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

public class GroupDetailBean extends BaseBean {

    private int radius;
    /**
     * An int field that is never set reads as 0, so a caller cannot tell an unset flag from one
     * set to 0.
     */
    private int isIn;
    private int isLike2;
    private String positionGroupId;
    private int positionGroupIsLike;
    private int positionGroupCanJoin;
    private int isBlack;
    private int areaType;
    /**
     * distance and fmtDistance are stored separately, and setDistance does not update fmtDistance;
     * a caller that changes one must set the other itself to keep them in step.
     */
    private int distance;
    private String fmtDistance;
    private String group2Id;
    private String id;
    /**
     * isGroup2 and group2Id are not checked against each other, so a nonzero isGroup2 can sit
     * beside a null group2Id.
     */
    private int isGroup2;
    private int isLike;
    /**
     * likeCount is not recomputed when isLike changes; a call to setIsLike leaves the count as it
     * was.
     */
    private int likeCount;
    private String name;
    private String remark;
    private int type;
    private int userCount;
    /**
     * uid, like the other String identifiers, stays null until setUid is called.
     */
    private String uid;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }

    public int getIsLike2() {
        return isLike2;
    }

    public void setIsLike2(int isLike2) {
        this.isLike2 = isLike2;
    }

    public String getPositionGroupId() {
        return positionGroupId;
    }

    public void setPositionGroupId(String positionGroupId) {
        this.positionGroupId = positionGroupId;
    }

    public int getPositionGroupIsLike() {
        return positionGroupIsLike;
    }

    public void setPositionGroupIsLike(int positionGroupIsLike) {
        this.positionGroupIsLike = positionGroupIsLike;
    }

    public int getPositionGroupCanJoin() {
        return positionGroupCanJoin;
    }

    public void setPositionGroupCanJoin(int positionGroupCanJoin) {
        this.positionGroupCanJoin = positionGroupCanJoin;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getFmtDistance() {
        return fmtDistance;
    }

    public void setFmtDistance(String fmtDistance) {
        this.fmtDistance = fmtDistance;
    }

    public String getGroup2Id() {
        return group2Id;
    }

    public void setGroup2Id(String group2Id) {
        this.group2Id = group2Id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsGroup2() {
        return isGroup2;
    }

    public void setIsGroup2(int isGroup2) {
        this.isGroup2 = isGroup2;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
