/*
 * Holds one comment on a post: its writer, text, province and time, a like flag and count, pinned
 * and author flags, and its replies. Replies are this same class, so the tree can nest; every
 * level has only plain getters and setters.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * A comment on a post, with its replies.
 */
public class UserDynamicsPingItemBean extends BaseBean {
    /**
     * A String id, null until set; compare it with equals.
     */
    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private int sex;
    private String areaProvince;
    private String content;
    private String createTime;
    /**
     * isLike and likeCount are separate, so a local toggle must change both, for example isLike 1
     * to 0 with likeCount 3 to 2.
     */
    private int isLike; // 1 = liked
    private int likeCount;
    private int topFlag; // 1 = pinned
    private int authorFlag; // 1 = by the author
    /**
     * Replies of the same type, so one reply can hold its own childList; null until set, so check
     * before iterating. The setter keeps the given list itself, so later changes to that list show
     * through this bean.
     */
    private List<UserDynamicsPingItemBean> childList;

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

    public String getAreaProvince() {
        return areaProvince;
    }

    public void setAreaProvince(String areaProvince) {
        this.areaProvince = areaProvince;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public int getAuthorFlag() {
        return authorFlag;
    }

    public void setAuthorFlag(int authorFlag) {
        this.authorFlag = authorFlag;
    }

    public List<UserDynamicsPingItemBean> getChildList() {
        return childList;
    }

    public void setChildList(List<UserDynamicsPingItemBean> childList) {
        this.childList = childList;
    }
}
