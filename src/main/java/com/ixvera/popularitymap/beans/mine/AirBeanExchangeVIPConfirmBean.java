/*
 * Confirmation figures for exchanging air beans for VIP: the term granted, its price in beans, the
 * balance held, and the start and end times that would result. isExchange carries the server's
 * verdict on whether the balance suffices, so the client need not compare price with currentMoney
 * itself.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * What exchanging air beans for VIP would give and cost.
 */
public class AirBeanExchangeVIPConfirmBean extends BaseBean {
    private int type; // 1 = days, else months
    /**
     * Read with type: type 1 with count 7 means seven days, while any other type with count 3
     * means three months.
     */
    private int count;
    private int price; // air beans
    private double currentMoney; // air beans held
    private String startTime;
    private String endTime;
    private int isExchange; // 1 = enough beans to exchange

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public double getCurrentMoney() {
        return currentMoney;
    }

    public void setCurrentMoney(double currentMoney) {
        this.currentMoney = currentMoney;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }
}
