package com.ixvera.popularitymap.beans;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The signed-in user as the login reply gives it (userVo) and as it is kept between starts.
 */
public class UserLoginBean extends BaseBean {
    private String id; // IM user id as well
    private String userSig; // IM signature for this user
    private String mobile;
    private String nickname;
    private String avatar;
    private int sex; // 1 = male
    private int completeInformation; // 0 = profile not yet completed
    private int isCertification; // 0 = not certified

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public int getCompleteInformation() {
        return completeInformation;
    }

    public void setCompleteInformation(int completeInformation) {
        this.completeInformation = completeInformation;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }
}
