/*
 * Carries the figures from a completed withdrawal as doubles plus an int type, each with a plain
 * getter and setter.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

public class WithdrawSuccessBean extends BaseBean {

    /**
     * exchangeRatio : 0
     * gasBeansMoney : 0
     * realMoney : 0
     * serviceChargeNum : 0
     * type : 0
     * withdrawMoney : 0
     */

    private double exchangeRatio;
    private double gasBeansMoney;
    /**
     * serviceChargeNum is a double here, unlike the int maxServiceChargeNum in
     * WithdrawApplyBeforeBean, so it can hold a fractional charge.
     */
    private double serviceChargeNum;
    /**
     * realMoney is stored as given and not derived from withdrawMoney or serviceChargeNum; setting
     * those two leaves realMoney at 0 until setRealMoney is called.
     */
    private double realMoney;
    /**
     * type is an int whose values the class does not restrict.
     */
    private int type;
    private double withdrawMoney;

    public double getExchangeRatio() {
        return exchangeRatio;
    }

    public void setExchangeRatio(double exchangeRatio) {
        this.exchangeRatio = exchangeRatio;
    }

    public double getGasBeansMoney() {
        return gasBeansMoney;
    }

    public void setGasBeansMoney(double gasBeansMoney) {
        this.gasBeansMoney = gasBeansMoney;
    }

    public double getServiceChargeNum() {
        return serviceChargeNum;
    }

    public void setServiceChargeNum(double serviceChargeNum) {
        this.serviceChargeNum = serviceChargeNum;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
