/*
 * One recharge package: what it costs in money and how many air beans it credits. For example,
 * payMoney 6.0 with rechargeMoney 60 means six yuan buy sixty beans.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * An air bean recharge package.
 */
public class RechargePackageBean extends BaseBean {
    private String id;
    private double payMoney; // yuan
    private int rechargeMoney; // air beans

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(int rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }
}
