package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The group chat created on the map.
 */
public class CreateGroupChatBean extends BaseBean {
    private String imGroupId; // IM group id
    private String name;

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
