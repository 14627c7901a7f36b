/*
 * Carries one page of users as a row list and an int total, with plain getters and setters.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of users.
 */
public class UserFollowListResultBean extends BaseBean {
    /**
     * Null until set; check before iterating.
     */
    private List<UserFollowListBean> rows;
    private int total;

    public List<UserFollowListBean> getRows() {
        return rows;
    }

    public void setRows(List<UserFollowListBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
