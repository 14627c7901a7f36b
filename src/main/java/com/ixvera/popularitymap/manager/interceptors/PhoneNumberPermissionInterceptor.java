/*
 * Runs a phone-state permission request and reports how it ends. The permission library calls
 * launchPermissionRequest first, which shows an explanation dialog; agreeing hands the request to
 * PermissionFragment with this same interceptor, so the result comes back through
 * grantedPermissionRequest or deniedPermissionRequest. Both hooks pass the result to the caller's
 * callback before any UI follows. A denial then ends in a toast or, when it is permanent, in a
 * dialog that leads to the app's system settings page. Declining the first dialog clears
 * mRequestFlag, which later stops that settings dialog from appearing.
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
 * @des 请求电话状态-自定义拦截器
 */
public class PhoneNumberPermissionInterceptor implements IPermissionInterceptor {
    /**
     * Starts true and is only ever set to false, by declining the explanation dialog; from then
     * on, permanent denials on this instance no longer open the settings dialog.
     */
    private boolean mRequestFlag = true;

    /**
     * Passes on the granted subset and whether every requested permission was granted; without a
     * callback there is no one to notify, so it only logs.
     */
    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                         boolean all, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "   权限状态：" + all + " 获取到 " + JSONObject.toJSONString(grantedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, all);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean never, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "  权限状态：" + never + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }

        // never means the system will not ask again, so the user can only grant the permission
        // from settings.
        if (never) {
            // 权限被永久拒绝，需要检测具体是哪些权限
            if (deniedPermissions.size() == 1 && Permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                // 如果当前只是拒绝了媒体位置权限
                ToastLongUtils.getIntance().showToast(UIUtils.getString(R.string.common_permission_media_location_hint_fail));
                return;
            }

            if (mRequestFlag) {
                showPermissionSettingDialog(activity, allPermissions, deniedPermissions, null);
            }
            return;
        }

        // Only a single denied permission gets a specific hint; for example
        // [ACCESS_BACKGROUND_LOCATION] shows the background-location toast, while two denied
        // permissions fall through to the general toast at the end.
        if (deniedPermissions.size() == 1) {

            String permission = deniedPermissions.get(0);

            // 获取后台权限选项的标签名称
            String permissionName = null;
            // getBackgroundPermissionOptionLabel exists from API 30 on; on older systems, or when
            // the label is empty, the string resource is used.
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
        ToastLongUtils.getIntance().showToast("人气地图需要您的通话状态权限用于一键登录功能，请授予相关权限");
    }

    /**
     * The missing permissions are read before the dialog shows, so declining reports exactly
     * those, with never set to false.
     */
    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "  请求全部 " + JSONObject.toJSONString(allPermissions));
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);

        TwoButtonDialog dialog = new TwoButtonDialog(activity, "重要提示", "人气地图需要您的通话状态权限用于一键登录功能，请授予相关权限", "去授权", "拒绝");
        dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // This interceptor is passed back in, so the outcome returns to the granted and
                // denied hooks above.
                PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PhoneNumberPermissionInterceptor.this, callback);
            }

            @Override
            public void onNotAgree() {
                // Cleared before the null check, so the flag changes even when no callback was
                // given.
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
     * Nothing runs when the request ends; the caller gets the outcome only through the hooks
     * above.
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
            // A dialog cannot be shown on a finishing or destroyed activity, so the prompt is
            // skipped.
            return;
        }
        LogUtil.i(mRequestFlag + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        TwoButtonDialog dialog = new TwoButtonDialog(activity, "重要提示", "获取权限失败，请前往设置页面手动授予通话状态权限", "去设置", "拒绝");
        dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // 跳转到应用权限设置页面，显示应程序情况权限
                Intent intent = new Intent();
                // Opens this app's details page in system settings, chosen by a package: URI built
                // from the app's own package name.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }

            @Override
            public void onNotAgree() {
                // The only caller passes a null callback, so declining here reports nothing more;
                // deniedPermissionRequest has already forwarded the denial.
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
