/*
 * request() works on a copy of the list built by permission(), which skips duplicates. granted()
 * tests overlay and all-files access through their own platform calls, and tests every other name
 * through ContextCompat under the name that platformName gives for this Android version.
 * PermissionFragment reuses isSpecial, platformName and settingsIntent.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (com.hjq:xxpermissions, not served here): permission requests over
 * the platform's permission calls. A request whose permissions are all granted goes straight to
 * the interceptor's granted and finish steps; otherwise the interceptor's launch step starts it
 * (see PermissionFragment). Without an interceptor the default steps of IPermissionInterceptor run.
 */
public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        Activity activity = findActivity(mContext);
        List<String> all = new ArrayList<>(mPermissions);
        if (getDenied(mContext, all).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
            interceptor.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, all, callback);
    }

    /** Special permissions are granted on a settings page, not by the system's request dialog. */
    public static boolean isSpecial(String permission) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(permission) || Permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean granted(Context context, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return sdk < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return sdk >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                    : granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, platformName(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission that the system asks for in place of permission on this Android version. */
    static String platformName(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.READ_MEDIA_IMAGES:
            case Permission.READ_MEDIA_VIDEO:
            case Permission.READ_MEDIA_AUDIO:
                return sdk < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE : permission;
            case Permission.BODY_SENSORS_BACKGROUND:
                return sdk < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.BODY_SENSORS : permission;
            case Permission.ACCESS_MEDIA_LOCATION:
                return sdk < Build.VERSION_CODES.Q ? Manifest.permission.READ_EXTERNAL_STORAGE : permission;
            case Permission.ACCESS_BACKGROUND_LOCATION:
                return sdk < Build.VERSION_CODES.Q ? Manifest.permission.ACCESS_FINE_LOCATION : permission;
            default:
                return permission;
        }
    }

    /** Opens the settings page of a lone special permission, else the app's details page. */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        activity.startActivity(settingsIntent(activity, permissions.length == 1 ? permissions[0] : null));
    }

    static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        }
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
