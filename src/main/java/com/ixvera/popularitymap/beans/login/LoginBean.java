/*
 * Pairs a token string with a UserLoginBean user object. Each getter returns the stored value and
 * each setter overwrites it; both start as null.
 */
package com.ixvera.popularitymap.beans.login;

import com.ixvera.popularitymap.beans.UserLoginBean;
import com.wd.libcommon.BaseBean.BaseBean;

public class LoginBean extends BaseBean {

    private String token;
    private UserLoginBean userVo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserLoginBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserLoginBean userVo) {
        this.userVo = userVo;
    }

}
