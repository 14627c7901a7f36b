/*
 * Groups the clicked user with a page of users on each side, so the target sits between two lists
 * of neighbours. Any of the three parts stays null if the reply leaves it out.
 */
package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The user clicked on the map with the users before and after it.
 */
public class MapUserClickResultBean extends BaseBean {
    /**
     * Each side is a full page wrapper, so reaching its users takes getBefore().getRecords(), and
     * the records list can itself be null.
     */
    private MapUserPageResultBean before;
    private MapUserPageResultBean after;
    private MapUserClickBean target;

    public MapUserPageResultBean getBefore() {
        return before;
    }

    public void setBefore(MapUserPageResultBean before) {
        this.before = before;
    }

    public MapUserPageResultBean getAfter() {
        return after;
    }

    public void setAfter(MapUserPageResultBean after) {
        this.after = after;
    }

    public MapUserClickBean getTarget() {
        return target;
    }

    public void setTarget(MapUserClickBean target) {
        this.target = target;
    }
}
