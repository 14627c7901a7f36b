/*
 * One VIP plan bought with money: its id, its length in months, its price, and the start and end
 * of the term it would give. Start and end arrive as text and are not computed from month here.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A VIP plan to buy with money, and the term it gives.
 */
public class MoneyBuyVIPConfirmBean extends BaseBean {
    private String id;
    private int month;
    /**
     * A double, unlike the int bean prices; a value such as 19.9 has no exact binary form, so it
     * needs formatting to a fixed number of decimals for display.
     */
    private double price;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
}
