/*
 * Carries one page of comments as a row list and an int total, with only plain getters and
 * setters.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of comments.
 */
public class UserDynamicsPingResultBean extends BaseBean {
    /**
     * Null until set, so callers check before iterating.
     */
    private List<UserDynamicsPingItemBean> rows;
    private int total;

    public List<UserDynamicsPingItemBean> getRows() {
        return rows;
    }

    public void setRows(List<UserDynamicsPingItemBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
