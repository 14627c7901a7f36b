package com.ixvera.popularitymap.beans.login;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The WeChat user info reply; only the union id is used.
 */
public class WeChatLoginBean extends BaseBean {
    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
