/*
 * The data for the user's invitation card: who is inviting, the invite code, a QR code image url
 * and the url to share. All are plain strings from the reply. Nothing here ties qrCode to shareUrl
 * or inviteCode, so each is read as given.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The invitation card of the user.
 */
public class MineShareBean extends BaseBean {
    private String nickname;
    private String avatar;
    private String inviteCode;
    private String qrCode; // image url
    private String shareUrl;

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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
