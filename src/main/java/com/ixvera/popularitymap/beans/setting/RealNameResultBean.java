package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The state of the real name check.
 */
public class RealNameResultBean extends BaseBean {
    private int status; // 0 = under review, 1 = passed, 2 = rejected
    private String statusReason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }
}
