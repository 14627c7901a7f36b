/*
 * Holds shared constants for preference names and the upgrade notification channel, plus
 * LoginOutClear, which blanks the stored user info, login flag and token.
 */
package com.ixvera.popularitymap.manager;

import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;

public class CommonData {

    public static final String SP_LOGIN = "cache_login";//登录信息数据
    public static final String SP_COMMON = "sp_secured";//公用加密SP

    /**
     * Not final; it is set when the class is first loaded.
     */
    public static String PACKAGE_LAST_NAME = AppMsgUtil.getPackageName();//包后缀

    public static final String NOTICE_CHANNEL_NAME_UPGRADE = "下载通知"; //应用更新的通知
    public static final String NOTICE_CHANNEL_ID_UPGRADE = "1";

    //清除登录信息
    public static void LoginOutClear() {
        SPLoginMsg.getInstance().setUserInfo("");
        SPLoginMsg.getInstance().setUserLogin("");
        SPLoginMsg.getInstance().setToken("");
    }
}
