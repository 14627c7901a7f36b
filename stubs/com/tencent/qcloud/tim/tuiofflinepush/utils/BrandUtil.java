/** Stand-in for TUIKit's offline push plugin (com.tencent.qcloud.tim.tuiofflinepush, not served here): device brand checks. */
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getBuildModel() {
        return Build.MODEL;
    }
}
