/*
 * Groups a list of gift items under one tab, with a flag for whether that group is selected.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

public class GiveGiftBean extends BaseBean {

    private boolean selected; // 是否选中
    private int tab;
    private List<GiftItemBean> giftBeans;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    /**
     * Returns the same list object that was set, or null before any setter call, so changes to it
     * show up in this bean.
     */
    public List<GiftItemBean> getGiftBeans() {
        return giftBeans;
    }

    public void setGiftBeans(List<GiftItemBean> giftBeans) {
        this.giftBeans = giftBeans;
    }
}
