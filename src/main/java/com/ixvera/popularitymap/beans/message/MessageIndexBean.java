/*
 * Carries unread message counts for each category plus a total, each as an int with a plain getter
 * and setter.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

public class MessageIndexBean extends BaseBean {
    /**
     * followMeMessageNum : 0
     * friendDynamicMessageNum : 0
     * giftMessageNum : 0
     * likeMeMessageNum : 0
     * sysMessageNum : 0
     * totalNum : 0
     */

    private int followMeMessageNum;
    private int friendDynamicMessageNum;
    private int giftMessageNum;
    private int likeMeMessageNum;
    private int sysMessageNum;
    /**
     * totalNum is stored, not summed. With followMeMessageNum at 2, giftMessageNum at 1 and the
     * rest at 0, totalNum stays 0 unless setTotalNum(3) is called separately.
     */
    private int totalNum;

    public int getFollowMeMessageNum() {
        return followMeMessageNum;
    }

    public void setFollowMeMessageNum(int followMeMessageNum) {
        this.followMeMessageNum = followMeMessageNum;
    }

    public int getFriendDynamicMessageNum() {
        return friendDynamicMessageNum;
    }

    public void setFriendDynamicMessageNum(int friendDynamicMessageNum) {
        this.friendDynamicMessageNum = friendDynamicMessageNum;
    }

    public int getGiftMessageNum() {
        return giftMessageNum;
    }

    public void setGiftMessageNum(int giftMessageNum) {
        this.giftMessageNum = giftMessageNum;
    }

    public int getLikeMeMessageNum() {
        return likeMeMessageNum;
    }

    public void setLikeMeMessageNum(int likeMeMessageNum) {
        this.likeMeMessageNum = likeMeMessageNum;
    }

    public int getSysMessageNum() {
        return sysMessageNum;
    }

    public void setSysMessageNum(int sysMessageNum) {
        this.sysMessageNum = sysMessageNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
