/*
 * Carries one user's profile and relationship data as private fields. Each field has a getter that
 * returns it as stored and a setter that overwrites it with no checks or side effects. No method
 * reads or changes any field but its own, so there is no call order to follow and no derived value
 * to keep in step. Numeric fields start at 0 and reference fields at null until a setter runs, so
 * callers must handle null strings and a null tag list.
 */
package com.ixvera.popularitymap.beans;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

public class UserInfoBean extends BaseBean {
    /**
     * Birthday is kept as raw text with no parsing or format check, so any string, including null,
     * is accepted and returned unchanged.
     */
    private String birthday;
    /**
     * followStatus, isBlack and the other is-prefixed fields are plain ints, so nothing limits
     * them to two values. A setter stores whatever integer it gets, and an unset one reads as 0.
     */
    private int followStatus;
    private int isBlack;

    /**
     * This getter reads areaCounty, which is declared much further down. Java lets a member refer
     * to a field declared later in the class, so moving declarations around changes nothing.
     */
    public String getAreaCounty() {
        return areaCounty;
    }

    public void setAreaCounty(String areaCounty) {
        this.areaCounty = areaCounty;
    }

    /**
     * isBlackMe is separate from isBlack: setting one never touches the other, so code that needs
     * both must set both.
     */
    private int isBlackMe;

    public int getIsBlackMe() {
        return isBlackMe;
    }

    public void setIsBlackMe(int isBlackMe) {
        this.isBlackMe = isBlackMe;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * isMe is only a stored value; nothing here derives it by comparing id with anything.
     */
    private int isMe;

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    /**
     * The vip-prefixed settings below are independent of isVip, and nothing clears or checks them
     * when isVip changes.
     */
    private int vipInvisibilityVisit;
    private int vipInvisibilityVisitDynamic;
    private int vipShowDistance;
    /**
     * likeCount sits among the vip fields but is unrelated to them and is read through
     * getLikeCount further down. It is also separate from isLike.
     */
    private int likeCount;

    public int getVipInvisibilityVisit() {
        return vipInvisibilityVisit;
    }

    public void setVipInvisibilityVisit(int vipInvisibilityVisit) {
        this.vipInvisibilityVisit = vipInvisibilityVisit;
    }

    public int getVipInvisibilityVisitDynamic() {
        return vipInvisibilityVisitDynamic;
    }

    public void setVipInvisibilityVisitDynamic(int vipInvisibilityVisitDynamic) {
        this.vipInvisibilityVisitDynamic = vipInvisibilityVisitDynamic;
    }

    public int getVipShowDistance() {
        return vipShowDistance;
    }

    public void setVipShowDistance(int vipShowDistance) {
        this.vipShowDistance = vipShowDistance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    /**
     * getIsToo and setIsToo come before the isToo declaration, which Java permits. The value is 0
     * until set.
     */
    public int getIsToo() {
        return isToo;
    }

    public void setIsToo(int isToo) {
        this.isToo = isToo;
    }

    private int isToo;
    private int isVip;
    /**
     * vipLoseTime is text, not a date type, so comparing it with a time needs parsing, which this
     * class does not do.
     */
    private String vipLoseTime;

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getVipLoseTime() {
        return vipLoseTime;
    }

    public void setVipLoseTime(String vipLoseTime) {
        this.vipLoseTime = vipLoseTime;
    }

    /**
     * The academic qualifications, emotional status, income and profession values each come as an
     * Id and Name string pair stored independently, so setting an id never updates its name.
     */
    private String academicQualificationsId;
    private String academicQualificationsName;
    private int age;
    /**
     * areaCity, areaCounty, areaProvince and areaId sit beside homeAreaCity and homeAreaProvince,
     * and no method links or cross-checks these location parts.
     */
    private String areaCity;
    private String areaCounty;
    private String areaId;
    private String areaProvince;
    private int attentionCount;
    private String avatar;
    private String constellation;
    private String customStatusTag;
    /**
     * distance is an int, so a fractional value has to be rounded before setDistance is called.
     */
    private int distance;
    private String emotionalStatusId;
    private String emotionalStatusName;
    private int fanCount;
    private int friendCount;
    /**
     * height and width are independent ints starting at 0, and nothing here rejects zero or
     * negative values.
     */
    private int height;
    private String homeAreaCity;
    private String homeAreaProvince;
    /**
     * id is a String, so equality checks on it need equals rather than ==.
     */
    private String id;
    /**
     * imgs is one String rather than a list, and this class does no splitting of it.
     */
    private String imgs;
    private String incomeId;
    private String incomeName;
    private String introduction;
    private String ipArea;
    private int isCertification;
    private int isLike;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    private String nickname;
    private String professionId;
    private String professionName;
    private int sex;
    private String sign;
    /**
     * statusTag is a List while customStatusTag is a single String, and the two are never merged
     * or kept in step.
     */
    private List<String> statusTag;
    private int visitorsCount;
    private int width;

    public String getAcademicQualificationsId() {
        return academicQualificationsId;
    }

    public void setAcademicQualificationsId(String academicQualificationsId) {
        this.academicQualificationsId = academicQualificationsId;
    }

    public String getAcademicQualificationsName() {
        return academicQualificationsName;
    }

    public void setAcademicQualificationsName(String academicQualificationsName) {
        this.academicQualificationsName = academicQualificationsName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAreaCity() {
        return areaCity;
    }

    public void setAreaCity(String areaCity) {
        this.areaCity = areaCity;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaProvince() {
        return areaProvince;
    }

    public void setAreaProvince(String areaProvince) {
        this.areaProvince = areaProvince;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCustomStatusTag() {
        return customStatusTag;
    }

    public void setCustomStatusTag(String customStatusTag) {
        this.customStatusTag = customStatusTag;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getEmotionalStatusId() {
        return emotionalStatusId;
    }

    public void setEmotionalStatusId(String emotionalStatusId) {
        this.emotionalStatusId = emotionalStatusId;
    }

    public String getEmotionalStatusName() {
        return emotionalStatusName;
    }

    public void setEmotionalStatusName(String emotionalStatusName) {
        this.emotionalStatusName = emotionalStatusName;
    }

    public int getFanCount() {
        return fanCount;
    }

    public void setFanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getHomeAreaCity() {
        return homeAreaCity;
    }

    public void setHomeAreaCity(String homeAreaCity) {
        this.homeAreaCity = homeAreaCity;
    }

    public String getHomeAreaProvince() {
        return homeAreaProvince;
    }

    public void setHomeAreaProvince(String homeAreaProvince) {
        this.homeAreaProvince = homeAreaProvince;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIpArea() {
        return ipArea;
    }

    public void setIpArea(String ipArea) {
        this.ipArea = ipArea;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * bean's tags. It is null until set.
     */
    public List<String> getStatusTag() {
        return statusTag;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getStatusTag.
     */
    public void setStatusTag(List<String> statusTag) {
        this.statusTag = statusTag;
    }

    public int getVisitorsCount() {
        return visitorsCount;
    }

    public void setVisitorsCount(int visitorsCount) {
        this.visitorsCount = visitorsCount;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
