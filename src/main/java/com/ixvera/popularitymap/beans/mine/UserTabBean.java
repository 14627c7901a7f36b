/*
 * Holds one status tag: its id, its parent's id, its name and an int pick flag, each with a plain
 * getter and setter.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A status tag the user can pick.
 */
public class UserTabBean extends BaseBean {
    private String id;
    private String pid; // id of the parent tag
    private String name;
    /**
     * Picking or unpicking a tag locally means setting this field; no other field changes with it.
     */
    private int isSelect; // 1 = picked

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
