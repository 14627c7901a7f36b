/*
 * Carries one page of posts as a row list and an int total, with only plain getters and setters.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of posts.
 */
public class UserDynamicsResultBean extends BaseBean {
    /**
     * Null until set; check before iterating.
     */
    private List<UserDynamicsDetailBean> rows;
    private int total;

    public List<UserDynamicsDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<UserDynamicsDetailBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
