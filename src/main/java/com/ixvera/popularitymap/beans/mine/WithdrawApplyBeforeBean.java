/*
 * Holds the figures shown before a withdrawal request: the balance, the exchange and
 * service-charge ratios, a lowest amount, a maximum charge, a rule text and two binding flags. It
 * only stores and returns them. No amount, fee or limit is computed here, so any use of
 * exchangeRatio or serviceChargeRatio in a calculation happens in the caller.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

public class WithdrawApplyBeforeBean extends BaseBean {

    /**
     * aliIsBind : 0
     * balance : 0
     * exchangeRatio : 0
     * lowestWithdrawalAmountNum : 0
     * maxServiceChargeNum : 0
     * serviceChargeRatio : 0
     * withdrawRule :
     * wxIsBind : 0
     */

    private int aliIsBind;
    private double balance;
    private double exchangeRatio;
    /**
     * lowestWithdrawalAmountNum and maxServiceChargeNum are ints while balance and the ratios are
     * doubles, so neither limit can hold a fractional value here.
     */
    private int lowestWithdrawalAmountNum;
    private int maxServiceChargeNum;
    private double serviceChargeRatio;
    /**
     * withdrawRule is free text and stays null until setWithdrawRule is called.
     */
    private String withdrawRule;
    private int wxIsBind;

    public int getAliIsBind() {
        return aliIsBind;
    }

    public void setAliIsBind(int aliIsBind) {
        this.aliIsBind = aliIsBind;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getExchangeRatio() {
        return exchangeRatio;
    }

    public void setExchangeRatio(double exchangeRatio) {
        this.exchangeRatio = exchangeRatio;
    }

    public int getLowestWithdrawalAmountNum() {
        return lowestWithdrawalAmountNum;
    }

    public void setLowestWithdrawalAmountNum(int lowestWithdrawalAmountNum) {
        this.lowestWithdrawalAmountNum = lowestWithdrawalAmountNum;
    }

    public int getMaxServiceChargeNum() {
        return maxServiceChargeNum;
    }

    public void setMaxServiceChargeNum(int maxServiceChargeNum) {
        this.maxServiceChargeNum = maxServiceChargeNum;
    }

    public double getServiceChargeRatio() {
        return serviceChargeRatio;
    }

    public void setServiceChargeRatio(double serviceChargeRatio) {
        this.serviceChargeRatio = serviceChargeRatio;
    }

    public String getWithdrawRule() {
        return withdrawRule;
    }

    public void setWithdrawRule(String withdrawRule) {
        this.withdrawRule = withdrawRule;
    }

    public int getWxIsBind() {
        return wxIsBind;
    }

    public void setWxIsBind(int wxIsBind) {
        this.wxIsBind = wxIsBind;
    }
}
