package com.ixvera.popularitymap.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.BaseApplication;
import com.wd.libcommon.utils.CommonUtils;

/**
 * Facts about the installed app: version, package, notification permission.
 */
public class AppMsgUtil {

    private AppMsgUtil() {
    }

    private static Context context() {
        return BaseApplication.getMyAPP().getContext();
    }

    /**
     * The app's version name from its package info, "" when it cannot be read.
     */
    public static String getVersionName() {
        try {
            String name = context().getPackageManager().getPackageInfo(context().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The last part of the app's package name, e.g. "popularitymap". Read from the application
     * when it runs, else from the package of the app's R class, so it also works before the
     * application is created.
     */
    public static String getPackageName() {
        String name = BaseApplication.getMyAPP() != null && context() != null
                ? context().getPackageName() : R.class.getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * {@link CommonUtils#compareVersion(String, String)}: positive when v1 is newer, negative when
     * v2 is, 0 when equal or when either is missing.
     */
    public static int compareVersion(String v1, String v2) {
        try {
            return CommonUtils.compareVersion(v1, v2);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system's notification settings of this app.
     */
    public static void gotoSetNotice() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }
}
