/*
 * Handles a camera and storage permission request from start to finish. launchPermissionRequest
 * first explains why the permissions are needed; if the user agrees, PermissionFragment runs the
 * system request with this interceptor attached, and the result comes back to
 * grantedPermissionRequest or deniedPermissionRequest. Each hook informs the callback first and
 * then picks the user-facing feedback. A permanent denial can open a dialog that links to the
 * app's settings page, but only while mRequestFlag is still true, and refusing the first dialog
 * makes it false.
 */
package com.ixvera.popularitymap.manager.interceptors;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 请求拍照-自定义拦截器
 */
public class PhotoPermissionInterceptor implements IPermissionInterceptor {
    /**
     * Set to false only in onNotAgree of the explanation dialog and never set back, so it
     * suppresses the settings dialog for the rest of this instance's life.
     */
    private boolean mRequestFlag = true;

    /**
     * Forwards the granted list and the all-granted flag unchanged; a null callback means the
     * result is only logged.
     */
    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "   权限状态：" + all + " 获取到 " + JSONObject.toJSONString(grantedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));

        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, all);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "  权限状态：" + never + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        // The callback hears of the denial before any toast or dialog below.
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }

        if (never) {
            // A lone permanent denial of media location only gets a toast, because the other
            // features can still work without it.
            if (deniedPermissions.size() == 1 && Permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                ToastLongUtils.getIntance().showToast(UIUtils.getString(R.string.common_permission_media_location_hint_fail));
                return;
            }
            // After the user has declined the explanation, a refusal does not lead to a second
            // prompt about settings.
            if (mRequestFlag) {
                showPermissionSettingDialog(activity, allPermissions, deniedPermissions, null);
            }
            return;
        }

        // Example: denied = [BODY_SENSORS_BACKGROUND] with never false shows the
        // background-sensors toast and returns; any other single permission, or two or more, ends
        // at the general toast.
        if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);

            // 获取后台权限选项的标签名称
            String permissionName = null;
            // Below API 30 the label is left null, and the isEmpty check then falls back to the
            // string resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionName = String.valueOf(activity.getPackageManager().getBackgroundPermissionOptionLabel());
            }
            if (TextUtils.isEmpty(permissionName)) {
                permissionName = activity.getString(R.string.common_permission_background_default_option_label);
            }

            if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                // 如果当前拒绝的是后台定位权限
                ToastLongUtils.getIntance().showToast(activity.getString(R.string.common_permission_background_location_fail_hint, permissionName));
                return;
            } else if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                // 如果当前拒绝的是后台传感器权限
                ToastLongUtils.getIntance().showToast(activity.getString(R.string.common_permission_background_sensors_fail_hint, permissionName));
                return;
            }
        }
        ToastLongUtils.getIntance().showToast("人气地图需要您的相机、存储权限用于获取图片功能，请授予相关权限");
    }


    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "  请求全部 " + JSONObject.toJSONString(allPermissions));

        // Read before the dialog is shown, so declining reports the permissions that were missing
        // at that time, with never false.
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);
        TwoButtonDialog dialog = new TwoButtonDialog(activity, "重要提示", "人气地图需要您的相机、存储权限用于获取图片功能，请授予相关权限", "去授权", "拒绝");
        dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // Passing this interceptor routes the outcome back to the hooks above.
                PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PhotoPermissionInterceptor.this, callback);
            }

            @Override
            public void onNotAgree() {
                mRequestFlag = false;
                if (callback == null) {
                    return;
                }
                // 回调这个权限申请失败方法
                callback.onDenied(deniedPermissions, false);
            }
        });
        dialog.show();
    }

    /**
     * Left empty: no cleanup is needed after a request, and results travel only through the
     * callback.
     */
    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
    }

    /**
     * 显示权限设置页面
     */
    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        // 如果是被拒绝的，就弹出弹窗告诉用户去设置界面打开权限
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // Returns early because a dialog attached to a closing or destroyed activity cannot be
            // shown.
            return;
        }
        LogUtil.i(mRequestFlag + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));

        TwoButtonDialog dialog = new TwoButtonDialog(activity, "重要提示", "获取权限失败，请前往设置页面手动授予相机、存储权限", "去设置", "拒绝");
        dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // 跳转到应用权限设置页面，显示应程序情况权限
                Intent intent = new Intent();
                // The package: URI built from this app's package name makes settings open this
                // app's own details page.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }

            @Override
            public void onNotAgree() {
                // Always null here, since the only call passes null, so refusing just ends the
                // flow; the denial has already been reported.
                if (callback == null) {
                    return;
                }
                // 回调这个权限申请失败方法
                callback.onDenied(deniedPermissions, false);
            }
        });
        dialog.show();
    }
}
