package com.nirvana.tools.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the tools of Aliyun number auth (com.nirvana.tools, a vendor download not served
 * here): the app's version name from the package manager.
 */
public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
