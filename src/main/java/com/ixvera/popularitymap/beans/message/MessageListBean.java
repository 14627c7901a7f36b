/*
 * One row shared by several message lists, so it carries the union of their fields and a given
 * list fills only some of them; unused fields stay null or 0. The sender fields describe who
 * acted, title, content and imgUrl describe the message itself, and resource with resourceId tells
 * which item the row points to.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A row of the message lists: system notices, friends' posts, gifts, likes and comments.
 */
public class MessageListBean extends BaseBean {
    /**
     * id names this row, while userId names the user behind it; the two are not interchangeable.
     */
    private String id;
    private String userId;
    private String nickname;
    private String avatar;
    private int sex;
    private int isCertification;
    private String title;
    private String content; // may be HTML
    private String imgUrl;
    /**
     * Because this pattern is fixed-width and runs from year down to second, rows sort correctly
     * by a plain string comparison of this value.
     */
    private String createTime; // yyyy-MM-dd HH:mm:ss
    private int followStatus;
    private int isToo; // 1 = mutual follow
    private String giftIcon;
    private int count;
    private int resource; // 1 = post, 2 = system, 3 = chat message
    /**
     * Read together with resource: with resource 1 it identifies a post, with 3 a chat message.
     * The id alone does not say which kind it is.
     */
    private String resourceId;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getIsToo() {
        return isToo;
    }

    public void setIsToo(int isToo) {
        this.isToo = isToo;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
