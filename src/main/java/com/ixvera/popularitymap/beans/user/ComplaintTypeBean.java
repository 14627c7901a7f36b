/*
 * Holds one complaint kind as a display title and a value, both Strings.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A kind of complaint.
 */
public class ComplaintTypeBean extends BaseBean {
    private String title;
    /**
     * A String code, null until set.
     */
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
