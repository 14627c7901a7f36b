/*
 * Holds one post: its author (id, name, avatar, sex, certification), its content (text,
 * comma-joined images, video, place and POI uid), its time, a like flag, and the like, comment,
 * gift and share counts. Each field has only a plain getter and setter with no checks, so any
 * value set is kept as given.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A post (dynamic) with its author and counts.
 */
public class UserDynamicsDetailBean extends BaseBean {
    /**
     * A String id, so compare it with equals; null until set.
     */
    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private int sex;
    /**
     * An int here, while UserDynamicsGiftBean keeps certification as a String, so code reading
     * both must compare each its own way.
     */
    private int isCertification;
    private String content;
    private String imgs; // comma-separated image urls
    private String video;
    private String area;
    private String areaUid; // POI uid
    /**
     * Kept as text, so ordering posts by time needs parsing with that pattern first.
     */
    private String createTime; // yyyy-MM-dd HH:mm:ss
    /**
     * Nothing ties isLike to likeCount, so a local like toggle must set both, for example isLike 0
     * to 1 with likeCount 4 to 5.
     */
    private int isLike; // 1 = liked
    /**
     * The counts are ints, so a missing field leaves 0; no setter checks for negative values.
     */
    private int likeCount;
    private int commentCount;
    private int giftCount;
    private int shareCount;
    /**
     * An int code whose values this class does not define.
     */
    private int publicFlag; // who may see it
    /**
     * Kept as given; like every String field here it is null until set.
     */
    private String shareUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaUid() {
        return areaUid;
    }

    public void setAreaUid(String areaUid) {
        this.areaUid = areaUid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPublicFlag() {
        return publicFlag;
    }

    public void setPublicFlag(int publicFlag) {
        this.publicFlag = publicFlag;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
