/*
 * Wraps XXPermissions location requests in an explanation dialog and turns the outcome into
 * callbacks, toasts and a settings prompt. launchPermissionRequest shows the dialog. Accepting
 * hands the request to PermissionFragment with this interceptor, and the result comes back through
 * grantedPermissionRequest or deniedPermissionRequest. Declining reports the denied permissions at
 * once and clears mRequestFlag. On a permanent denial the settings dialog appears only while that
 * flag is still true; every other denial ends in a toast.
 */
package com.ixvera.popularitymap.manager.interceptors;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationPermissionInterceptor implements IPermissionInterceptor {
    /**
     * Starts true and is only ever set to false, when the user declines the explanation dialog;
     * after that, permanent denials on this instance no longer offer the settings page.
     */
    private boolean mRequestFlag = true;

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
        if (callback != null) {
            // The caller learns of the denial before any toast or dialog, so the settings dialog
            // below gets a null callback and its decline button reports nothing a second time.
            callback.onDenied(deniedPermissions, never);
        }
        if (never) {
            // 如果只被拒绝了媒体位置权限，就提示失败的原因
            if (deniedPermissions.size() == 1 && Manifest.permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                // A permanent denial of media location alone gets its own hint and returns before
                // the settings dialog can be shown.
                ToastLongUtils.getIntance().showToast(UIUtils.getString(R.string.common_permission_media_location_hint_fail));
                return;
            }

            // 用户未在弹窗中拒绝过时，引导前往设置页面
            if (mRequestFlag) {
                // Skipped once the user has declined the explanation dialog, so a user who already
                // said no is not sent on to settings.
                showPermissionSettingDialog(activity, allPermissions, deniedPermissions, null);
            }
            return;
        }

        // For a denial that is not permanent, only a single background permission gets a specific
        // toast; anything else falls through to the generic message at the end.
        if (deniedPermissions.size() == 1) {

            String permission = deniedPermissions.get(0);
            String hint = null;
            // From API 30 the label comes from the system, so the toast names the background
            // option as this device shows it; an empty label falls back to the string resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CharSequence optionLabel = activity.getPackageManager().getBackgroundPermissionOptionLabel();
                hint = String.valueOf(optionLabel);
            }
            if (TextUtils.isEmpty(hint)) {
                hint = activity.getString(R.string.common_permission_background_default_option_label);
            }
            // 之所以要动态计算出来，是因为不同厂商会有一些适配，这个文案可能会显示不一样
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                ToastLongUtils.getIntance().showToast(activity.getString(R.string.common_permission_background_location_fail_hint, hint));
                return;
            }
            if (Manifest.permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                ToastLongUtils.getIntance().showToast(activity.getString(R.string.common_permission_background_sensors_fail_hint, hint));
                return;
            }
        }
        ToastLongUtils.getIntance().showToast("人气地图需要您的定位权限，方便寻找其他用户，请授予定位相关权限");

    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "  权限状态：" + skipRequest + " 全部 " + JSONObject.toJSONString(allPermissions));

    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "  请求全部 " + JSONObject.toJSONString(allPermissions));
        // Read before the dialog is shown, so declining can report these permissions without
        // running a request.
        List<String> deniedPermissions = XXPermissions.getDenied(activity, allPermissions);
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity, "重要提示", "人气地图需要您的精准定位权限，方便寻找其他用户，请授予定位相关权限", "去授权", "拒绝");
        twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {

                // Passing this interceptor sends the fragment's result back through
                // grantedPermissionRequest or deniedPermissionRequest.
                PermissionFragment.launch(activity, new ArrayList<>(allPermissions), LocationPermissionInterceptor.this, callback);
            }

            @Override
            public void onNotAgree() {
                mRequestFlag = false;
                if (callback == null) {
                    return;
                }
                // Declining is reported with never set to false, so the caller treats it as a
                // denial that is not permanent.
                callback.onDenied(deniedPermissions, false);

            }
        });
        twoButtonDialog.show();
    }


    /**
     * 显示授权失败的弹窗
     */
    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        // A dialog cannot be shown on a finishing or destroyed activity, so the prompt is skipped
        // in that case.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        LogUtil.i(mRequestFlag + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));

        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity, "重要提示", "获取权限失败，请前往设置页面手动授予定位权限", "去设置", "拒绝");
        twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens the system details page for this app's package, where location can be
                // granted by hand.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);

            }

            @Override
            public void onNotAgree() {
                if (callback == null) {
                    return;
                }
                callback.onDenied(deniedPermissions, false);

            }
        });
        twoButtonDialog.show();

    }
}
