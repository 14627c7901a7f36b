/*
 * One invited user as a list row: display name, avatar url and the join time as text. That time
 * sorts correctly as a string because its fields run from year down to second.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A user who joined by invitation.
 */
public class InviteGiftListBean extends BaseBean {
    private String nickname;
    private String avatar;
    private String createTime; // yyyy-MM-dd HH:mm:ss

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
