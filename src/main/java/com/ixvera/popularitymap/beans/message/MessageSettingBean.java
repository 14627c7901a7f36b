/*
 * Holds a user's notification switches as int fields, plus the record's own id and the owning
 * userId as Strings. The doc comment gives each field's meaning, and the class adds only getters
 * and setters. groupRecommendSwitch is described as the master switch for group recommendations,
 * yet the class never reads it when the four groupRecommendSwitch sub-switches are read or
 * written. Any gating by the master switch must therefore happen in calling code.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

public class MessageSettingBean extends BaseBean {
    /**
     * "comment"：//通知与消息评论 1开 0关,
     * "dynamic"： //通知与消息好友动态 1开 0关,
     * "followMe"： //通知与消息关注我的 1开 0关,
     * "gift"： //通知与消息礼物 1开 0关,
     * "groupRecommend"： //推荐相同位置群组 1开 0关,
     * "id"： //主键id,
     * "im"： //我的im 1开 0关,
     * "userId"： //用户id,
     * "groupRecommendSwitch": //1开/0关,群组推荐总开关
     * "groupRecommendSwitchComminicateArea":通知群组推荐交流区 1开 0关,
     * "groupRecommendSwitchComminicatePoint":通知群组推荐坐标群 1开 0关,
     * "groupRecommendSwitchPositionArea": 通知群组推荐同位置交流 1开 0关,
     * "groupRecommendSwitchPositionPoint": 通知群组推荐同位置坐标 1开 0关,
     */

    private int comment;
    private int dynamic;
    private int followMe;
    private int gift;
    /**
     * groupRecommend is a separate field from groupRecommendSwitch, and the two are read and
     * written independently.
     */
    private int groupRecommend;
    /**
     * Setting the master switch to 0 leaves the four sub-switch values untouched; a stored
     * groupRecommendSwitchPositionArea of 1 still reads back as 1.
     */
    private int groupRecommendSwitch;
    /**
     * The Comminicate spelling appears in the field, getter and setter names alike, so renaming
     * only one of them breaks the match between the three.
     */
    private int groupRecommendSwitchComminicateArea;
    private int groupRecommendSwitchComminicatePoint;
    private int groupRecommendSwitchPositionArea;
    private int groupRecommendSwitchPositionPoint;

    /**
     * id and userId stay null until set, while every switch field that is never assigned defaults
     * to 0, the off value.
     */
    private String id;
    private int im;
    private String userId;

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public int getFollowMe() {
        return followMe;
    }

    public void setFollowMe(int followMe) {
        this.followMe = followMe;
    }

    public int getGift() {
        return gift;
    }

    public void setGift(int gift) {
        this.gift = gift;
    }

    public int getGroupRecommend() {
        return groupRecommend;
    }

    public void setGroupRecommend(int groupRecommend) {
        this.groupRecommend = groupRecommend;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIm() {
        return im;
    }

    public void setIm(int im) {
        this.im = im;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGroupRecommendSwitch() {
        return groupRecommendSwitch;
    }

    public void setGroupRecommendSwitch(int groupRecommendSwitch) {
        this.groupRecommendSwitch = groupRecommendSwitch;
    }

    public int getGroupRecommendSwitchComminicateArea() {
        return groupRecommendSwitchComminicateArea;
    }

    public void setGroupRecommendSwitchComminicateArea(int groupRecommendSwitchComminicateArea) {
        this.groupRecommendSwitchComminicateArea = groupRecommendSwitchComminicateArea;
    }

    public int getGroupRecommendSwitchComminicatePoint() {
        return groupRecommendSwitchComminicatePoint;
    }

    public void setGroupRecommendSwitchComminicatePoint(int groupRecommendSwitchComminicatePoint) {
        this.groupRecommendSwitchComminicatePoint = groupRecommendSwitchComminicatePoint;
    }

    public int getGroupRecommendSwitchPositionArea() {
        return groupRecommendSwitchPositionArea;
    }

    public void setGroupRecommendSwitchPositionArea(int groupRecommendSwitchPositionArea) {
        this.groupRecommendSwitchPositionArea = groupRecommendSwitchPositionArea;
    }

    public int getGroupRecommendSwitchPositionPoint() {
        return groupRecommendSwitchPositionPoint;
    }

    public void setGroupRecommendSwitchPositionPoint(int groupRecommendSwitchPositionPoint) {
        this.groupRecommendSwitchPositionPoint = groupRecommendSwitchPositionPoint;
    }
}
