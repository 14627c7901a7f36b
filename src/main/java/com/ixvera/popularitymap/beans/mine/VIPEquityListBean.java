/*
 * Holds one paid VIP plan: its id, a month count, the total price, a price per month and a
 * discount.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A VIP plan paid with money.
 */
public class VIPEquityListBean extends BaseBean {
    private String id;
    private int month;
    /**
     * Prices are doubles, so display needs formatting to fixed decimals.
     */
    private double price;
    /**
     * monthPrice and discount are stored as given; nothing here derives them from price and month,
     * so each must be set on its own.
     */
    private double monthPrice;
    private double discount;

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

    public double getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(double monthPrice) {
        this.monthPrice = monthPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
