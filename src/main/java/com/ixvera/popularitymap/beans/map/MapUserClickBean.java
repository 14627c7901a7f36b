/*
 * Describes one user as shown on a map card: profile fields, where they are, how far away,
 * popularity counts, and a summary of their latest post. The same type serves as the clicked
 * target and as each row of the neighbouring pages in MapUserClickResultBean and
 * MapUserPageResultBean. All values are plain mutable fields with no derivation, and several
 * arrive as formatted strings that the reader has to parse.
 */
package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * A user shown on a map card, with the latest post.
 */
public class MapUserClickBean extends BaseBean {
    private String id; // user id
    private String uid; // POI uid of the place
    private String nickname;
    private String avatar;
    private int sex; // 1 = male
    private int isCertification;
    private String sign;
    /**
     * customStatusTag is a single free-text tag, while statusTag below holds a list of tags;
     * either stays null when the reply leaves it out.
     */
    private String customStatusTag;
    private List<String> statusTag;
    private String areaId;
    /**
     * Coordinates read 0.0 when missing, which is a real position rather than an empty one.
     */
    private double lat;
    private double lng;
    /**
     * An int here, while MapSearchGroupBean keeps distance as a double. fmtDistance is separate
     * display text and is not recomputed when this changes.
     */
    private int distance;
    private String fmtDistance;
    private int attentionCount;
    private int likeCount;
    private String dynamicId;
    private String dynamicImg;
    /**
     * Kept as text, so any comparison or age calculation has to parse it with this pattern first.
     */
    private String dynamicTime; // yyyy-MM-dd HH:mm:ss
    private int dynamicType; // 2 = video
    /**
     * Splitting on commas gives the single urls; for example, two urls joined by one comma give a
     * list of two. In Java an empty string split this way gives one empty element rather than
     * none, and a null value throws on split, so both cases need checking first.
     */
    private String imgs; // comma-separated image urls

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCustomStatusTag() {
        return customStatusTag;
    }

    public void setCustomStatusTag(String customStatusTag) {
        this.customStatusTag = customStatusTag;
    }

    public List<String> getStatusTag() {
        return statusTag;
    }

    public void setStatusTag(List<String> statusTag) {
        this.statusTag = statusTag;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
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

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public void setDynamicImg(String dynamicImg) {
        this.dynamicImg = dynamicImg;
    }

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
