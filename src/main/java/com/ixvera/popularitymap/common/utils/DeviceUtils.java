package com.ixvera.popularitymap.common.utils;

import android.content.pm.PackageManager;

import com.wd.libcommon.BaseApplication;

/**
 * Facts about the device.
 */
public class DeviceUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private DeviceUtils() {
    }

    /**
     * Whether WeChat is installed, asked of the package manager.
     */
    public static boolean isWeChatInstalled() {
        try {
            BaseApplication.getMyAPP().getContext().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
