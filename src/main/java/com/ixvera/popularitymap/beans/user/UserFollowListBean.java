/*
 * Holds one user in a list of people: id, nickname, avatar, sex, certification, mutual-follow
 * flag, comma-joined tags, custom status tag and a time.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A user in the follow, fan, friend or visitor lists.
 */
public class UserFollowListBean extends BaseBean {
    /**
     * A String id; compare with equals.
     */
    private String id;
    private String nickname;
    private String avatar;
    private int sex;
    /**
     * An int here, as in UserDynamicsDetailBean, but a String in UserDynamicsGiftBean.
     */
    private int isCertification;
    private int isToo; // 1 = mutual follow
    /**
     * Splitting on commas gives the tags, for example "a,b" gives two; null until set.
     */
    private String tags; // comma-separated
    /**
     * A single free-text tag kept apart from the comma list, like UserTabDetailBean's
     * customStatusTag.
     */
    private String customStatusTag;
    /**
     * Kept as text, null until set.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getIsToo() {
        return isToo;
    }

    public void setIsToo(int isToo) {
        this.isToo = isToo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCustomStatusTag() {
        return customStatusTag;
    }

    public void setCustomStatusTag(String customStatusTag) {
        this.customStatusTag = customStatusTag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
