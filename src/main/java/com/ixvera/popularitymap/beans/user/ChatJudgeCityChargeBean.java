/*
 * Plain getter and setter holder for chat-check results: whether chatting costs popcorn, the
 * follow, same-city, verification, highlight, VIP and promoter flags, and a balance.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

public class ChatJudgeCityChargeBean extends BaseBean {

    /**
     * chargeGasValue : 0
     * followStatus : 2
     * intraCity : 2
     * isAuth : 1
     * isToo : 2
     * isVip : 2
     */

    private String chargeGasValue;//聊天是否需要增加爆米花（0：不要   1：要）
    private int followStatus;//关注状态（1：已关注   2：未关注）
    private int intraCity;//是否同城（1：是   2：否）
    private int isAuth;//（1：已认证   2：未认证）
    private int isToo;//是否是荧光贴（1:是  2:否)
    private int isVip;//是否VIP（1是  2否）
    /**
     * Not in the sample above; like every int flag here, it reads 0 when never set, which is
     * neither 1 nor 2.
     */
    private int isPromoter;//是否是推广员（1是  2否）
    private double fromUserMoney;//余额

    public double getFromUserMoney() {
        return fromUserMoney;
    }

    public void setFromUserMoney(double fromUserMoney) {
        this.fromUserMoney = fromUserMoney;
    }

    public int getIsPromoter() {
        return isPromoter;
    }

    public void setIsPromoter(int isPromoter) {
        this.isPromoter = isPromoter;
    }

    /**
     * Unlike the int flags, this is a String, so check it with "1".equals(value); == compares
     * references, and null means the value was never set.
     */
    public String getChargeGasValue() {
        return chargeGasValue;
    }

    public void setChargeGasValue(String chargeGasValue) {
        this.chargeGasValue = chargeGasValue;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public int getIntraCity() {
        return intraCity;
    }

    public void setIntraCity(int intraCity) {
        this.intraCity = intraCity;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsToo() {
        return isToo;
    }

    public void setIsToo(int isToo) {
        this.isToo = isToo;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }
}
