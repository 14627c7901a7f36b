/*
 * Carries one page of air bean bill entries as a records list and an int total.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of the air bean bill.
 */
public class AirBeanAccountBillBean extends BaseBean {
    /**
     * Named records rather than rows, unlike most page beans here; null until set.
     */
    private List<AirBeanBillRecordBean> records;
    private int total;

    public List<AirBeanBillRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<AirBeanBillRecordBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
