/*
 * Holds one gift to give: id, name, icon, price and a selected flag, with plain getters and
 * setters.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A gift that can be given.
 */
public class GiftItemBean extends BaseBean {
    private String id;
    private String name;
    private String icon;
    private int price; // air beans
    /**
     * False by default; setting it on one gift does not clear the others, so keeping a single pick
     * is up to the caller.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
