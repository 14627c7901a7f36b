package com.ixvera.popularitymap.ui.chat.config;

/**
 * 配置类
 */
public class AppConfig {
    //腾讯云通信（IM）应用的 SDKAppID
    public static int DEMO_SDK_APPID;

    //UI框架风格
    public static int DEMO_UI_STYLE;

}
