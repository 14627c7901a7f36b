/*
 * Carries one page of received gifts as a row list and an int total, with only plain getters and
 * setters.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of gifts received.
 */
public class UserDynamicGiftResultBean extends BaseBean {
    /**
     * Null until set, so callers check before iterating.
     */
    private List<UserDynamicsGiftBean> rows;
    private int total;

    public List<UserDynamicsGiftBean> getRows() {
        return rows;
    }

    public void setRows(List<UserDynamicsGiftBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
