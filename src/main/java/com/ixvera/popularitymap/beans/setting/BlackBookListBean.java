/*
 * Holds one blacklist entry: an id, an int type, a name and an avatar, each with a plain getter
 * and setter.
 */
package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A blocked user or group.
 */
public class BlackBookListBean extends BaseBean {
    private String id;
    /**
     * An int code whose values this class does not define; 0 when absent.
     */
    private int type;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
