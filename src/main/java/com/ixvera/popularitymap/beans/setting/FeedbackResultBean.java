/*
 * Carries one page of feedback as a row list and an int total, with plain getters and setters.
 */
package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of feedback.
 */
public class FeedbackResultBean extends BaseBean {
    /**
     * Null until set; check before iterating.
     */
    private List<FeedbackListBean> rows;
    private int total;

    public List<FeedbackListBean> getRows() {
        return rows;
    }

    public void setRows(List<FeedbackListBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
