/*
 * Carries one page of withdrawals as a records list and an int total, with plain getters and
 * setters.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of withdrawals.
 */
public class WithdrawalDetailResultBean extends BaseBean {
    /**
     * Named records, not rows; null until set.
     */
    private List<WithdrawalRecordBean> records;
    private int total;

    public List<WithdrawalRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<WithdrawalRecordBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
