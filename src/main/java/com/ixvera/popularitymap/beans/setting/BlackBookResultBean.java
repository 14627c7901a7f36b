/*
 * Carries one page of blacklist entries as a row list and an int total, with plain getters and
 * setters.
 */
package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of the blacklist.
 */
public class BlackBookResultBean extends BaseBean {
    /**
     * Null until set; check before iterating.
     */
    private List<BlackBookListBean> rows;
    private int total;

    public List<BlackBookListBean> getRows() {
        return rows;
    }

    public void setRows(List<BlackBookListBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
