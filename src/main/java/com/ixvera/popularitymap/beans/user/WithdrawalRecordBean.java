/*
 * Holds one withdrawal: its time, the bean amount, the real money amount and a status code.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A withdrawal.
 */
public class WithdrawalRecordBean extends BaseBean {
    private String createTime;
    /**
     * Two separate doubles; nothing here converts one into the other, so both are kept as given.
     */
    private double gasBeansMoney;
    private double realMoney;
    /**
     * A String, so compare with equals, for example "1".equals(status); the code values are not
     * described here.
     */
    private String status; // "0", "1" or "2"

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getGasBeansMoney() {
        return gasBeansMoney;
    }

    public void setGasBeansMoney(double gasBeansMoney) {
        this.gasBeansMoney = gasBeansMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
