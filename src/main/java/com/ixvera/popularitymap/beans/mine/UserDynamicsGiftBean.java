/*
 * Holds one gift given on a post: the giver's id, name, avatar, sex and certification, the gift's
 * icon, how many were given, the time and an isFollow flag, each with a plain getter and setter.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A gift received on a post.
 */
public class UserDynamicsGiftBean extends BaseBean {
    private String userId;
    private String userName;
    private String avatar;
    private int sex;
    /**
     * A String here, unlike the int in UserDynamicsDetailBean, so test it with "1".equals(...),
     * which also treats null as not certified.
     */
    private String isCertification; // "1" = certified
    private String giftIcon;
    /**
     * An int, so 0 when the field is absent.
     */
    private int count;
    private String createTime;
    /**
     * isFollow is a plain int; nothing here updates it when a follow changes.
     */
    private int isFollow;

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

    public String getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(String isCertification) {
        this.isCertification = isCertification;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
