/*
 * Plain getter and setter holder for a user's balance figures and for whether Alipay and WeChat
 * are bound.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * 获取爆米花记录
 */
public class AirBeanIndexBean  extends BaseBean {
    /**
     * aliIsBind : 2
     * money : 1000.0
     * rechargeMoney : 2000.0
     * sumMoney : 3000.0
     * wxIsBind : 1
     */

    private int aliIsBind;//是否绑定支付宝（1是  2否）
    private double money;//可提现金额
    private double rechargeMoney;//充值金额
    private double sumMoney;//累计金额
    private int wxIsBind;//是否绑定微信（1是  2否）

    /**
     * Returns the raw flag, 1 for bound and 2 for not bound; a value never set stays 0, which is
     * neither, so test for 1 rather than against 2.
     */
    public int getAliIsBind() {
        return aliIsBind;
    }

    public void setAliIsBind(int aliIsBind) {
        this.aliIsBind = aliIsBind;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    /**
     * In the sample above, 3000 equals 1000 plus 2000, but sumMoney is stored as given and never
     * computed from money and rechargeMoney.
     */
    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getWxIsBind() {
        return wxIsBind;
    }

    public void setWxIsBind(int wxIsBind) {
        this.wxIsBind = wxIsBind;
    }
}
