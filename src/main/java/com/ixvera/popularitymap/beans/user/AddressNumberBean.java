/*
 * Holds a place and its post count, both as Strings.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * How many posts were made at a place.
 */
public class AddressNumberBean extends BaseBean {
    private String area;
    /**
     * A String, not an int, so arithmetic needs parsing first, for example "12" to 12.
     */
    private String num;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
