/*
 * One page of recommended groups plus the total across all pages. Comparing total with the number
 * of rows loaded so far tells whether more pages remain.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of recommended groups.
 */
public class GroupRecommendResultBean extends BaseBean {
    private List<GroupRecommendListBean> records;
    /**
     * For example, with total 25 and two pages of 10 loaded, 20 rows are held and one more page is
     * still to come.
     */
    private int total;

    public List<GroupRecommendListBean> getRecords() {
        return records;
    }

    public void setRecords(List<GroupRecommendListBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
