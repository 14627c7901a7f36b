/*
 * Wraps the list of map users from a paged reply; only the records are kept, with no total or page
 * number.
 */
package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * One page of map users.
 */
public class MapUserPageResultBean extends BaseBean {
    private List<MapUserClickBean> records;

    public List<MapUserClickBean> getRecords() {
        return records;
    }

    public void setRecords(List<MapUserClickBean> records) {
        this.records = records;
    }
}
