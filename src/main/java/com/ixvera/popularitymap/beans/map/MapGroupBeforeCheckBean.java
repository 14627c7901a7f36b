/*
 * Holds four values behind plain getters and setters: a class id string, plus ints for current
 * count, an is-enough value and a price.
 */
package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

public class MapGroupBeforeCheckBean extends BaseBean {
    private String classId;
    private int currentCount;
    /**
     * isEnough is stored as given and is never computed by comparing currentCount with price. All
     * three ints default to 0.
     */
    private int isEnough;
    private int price;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getIsEnough() {
        return isEnough;
    }

    public void setIsEnough(int isEnough) {
        this.isEnough = isEnough;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
