/*
 * Customises permission requests made through XXPermissions: it explains the request before the
 * system prompt and, after a denial, shows a hint or sends the user to the app's system settings.
 * launchPermissionRequest sets mRequestFlag and then takes one of two paths. In portrait with no
 * ungranted special permission, it starts the request and shows a description popup at the top of
 * the window. Otherwise it first asks through a two-button dialog. finishPermissionRequest clears
 * the flag and dismisses the popup, which stops a delayed popup from appearing after the request
 * ends. Denied results reach the caller's callback before any toast or dialog appears.
 */
package com.ixvera.popularitymap.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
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

import me.jessyan.autosize.AutoSizeCompat;

public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * Bound to the main looper, so the delayed popup runs on the UI thread wherever this class is
     * used.
     */
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Built on the first show and reused afterwards, along with the content view inflated at that
     * time.
     */
    private PopupWindow mPermissionPopup ;
    /**
     * True from launch until finish; the delayed popup checks it so that it never appears after
     * the request has ended.
     */
    private boolean mRequestFlag;

    /**
     * Wraps the context with its own Resources, built from the same assets, metrics and
     * configuration. On every getResources call it re-applies AutoSize width-based density
     * conversion with a 375 design width, so the popup is scaled to that base.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                // Built once when the wrapper is created, so every getResources call converts and
                // returns the same object.
                mResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375.0F);
                return mResources;
            }
        };
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        LogUtil.i(mRequestFlag + "   权限状态：" + allGranted + " 获取到 " + JSONObject.toJSONString(grantedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        // With no callback, the grant is only logged.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, doNotAskAgain);
        }
        LogUtil.i(mRequestFlag + "  权限状态：" + doNotAskAgain + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        if (doNotAskAgain) {
            // If media location is the only permanently denied permission, a toast replaces the
            // settings dialog. Any other permanent denial, or media location together with other
            // permissions, opens the settings dialog. That dialog gets a null callback, so
            // cancelling it reports nothing more, since the denial was already reported above.
            if (deniedPermissions.size() == 1 && Permission.ACCESS_MEDIA_LOCATION.equals(deniedPermissions.get(0))) {
                ToastLongUtils.getIntance().showToast(UIUtils.getString(R.string.common_permission_media_location_hint_fail));
                return;
            }
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, null); // 如果是被永久拒绝就跳转到应用权限系统设置页面
            return;
        }
        // Background location or background body sensors denied on its own gets a toast naming the
        // settings option label. On Android R and later that label comes from the package manager.
        // If it is empty, and always on older versions, it falls back to a string resource.
        if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);
            String backgroundPermissionOptionLabel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                backgroundPermissionOptionLabel = String.valueOf(activity.getPackageManager().getBackgroundPermissionOptionLabel());
            }
            if (TextUtils.isEmpty(backgroundPermissionOptionLabel)) {
                backgroundPermissionOptionLabel = activity.getString(R.string.common_permission_background_default_option_label);
            }
            if (Permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                ToastLongUtils.getIntance().showToast( activity.getString(R.string.common_permission_background_location_fail_hint, backgroundPermissionOptionLabel));
                return;
            }
            if (Permission.BODY_SENSORS_BACKGROUND.equals(permission)) {
                ToastLongUtils.getIntance().showToast( activity.getString(R.string.common_permission_background_sensors_fail_hint, backgroundPermissionOptionLabel));
                return;
            }
        }
        // All other denials end in a toast that lists permission names when PermissionNameConvert
        // yields any and uses a generic message when it yields none.
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        String message;
        if (!permissionNames.isEmpty()) {
            message = activity.getString(R.string.common_permission_fail_assign_hint, PermissionNameConvert.listToString(activity, permissionNames));
        } else {
            message = activity.getString(R.string.common_permission_fail_hint);
        }
        ToastLongUtils.getIntance().showToast(message);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        mRequestFlag = false;
        dismissPopupWindow();
        LogUtil.i(mRequestFlag + "  权限状态：" + skipRequest + " 全部 " + JSONObject.toJSONString(allPermissions));
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        mRequestFlag = true;
        // Only permissions that are still denied are named in the message, so permissions already
        // granted in the same request are left out.
        List<String> denyList = XXPermissions.getDenied(activity, allPermissions);
        String permissions = PermissionNameConvert.getPermissionString(activity, denyList);
        String message = activity.getString(R.string.common_permission_message, permissions);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        LogUtil.i(mRequestFlag + "  请求全部 " + JSONObject.toJSONString(allPermissions));
        // Landscape always takes the dialog path, whatever the permissions are.
        boolean isShowPop = portrait;// 如果是竖屏就拉起来
        // Any special permission not yet granted forces the dialog path, except
        // MANAGE_EXTERNAL_STORAGE below Android R. Example: an ungranted MANAGE_EXTERNAL_STORAGE
        // in portrait shows the dialog on Android R, but on Android Q it does not count and the
        // popup path remains.
        for (String permission : allPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !TextUtils.equals(Permission.MANAGE_EXTERNAL_STORAGE, permission)) {
                    isShowPop = false;// 只要包含任意一个特殊权限就不显示弹窗提示
                    break;
                }
            }
        }
        if (isShowPop) {
            // The request starts first and the popup follows 300 ms later. If
            // finishPermissionRequest has already cleared mRequestFlag, or the activity is
            // finishing or destroyed, no popup is shown.
            PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
            HANDLER.postDelayed(() -> {
                if (!mRequestFlag) {
                    return;
                }
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    showPopupWindow(activity, decorView, message);// 显示弹窗提示
                }
            }, 300);
        }else{
            // Agreeing launches the permission request; cancelling reports denyList with
            // doNotAskAgain false.
            TwoButtonDialog dialog = new TwoButtonDialog(activity,"重要提示",message,"去授权","取消");
            dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                @Override
                public void onAgree() {
                    PermissionFragment.launch(activity, new ArrayList<>(allPermissions), PermissionInterceptor.this, callback);
                }

                @Override
                public void onNotAgree() {
                    if (callback == null) {
                        return;
                    }
                    callback.onDenied(denyList, false);
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds the popup once, and on each call only replaces the message text before showing it at
     * the top of the decor view. The view lookup needs permission_description_popup to contain
     * tv_permission_description_message.
     */
    private void showPopupWindow(Activity activity, ViewGroup decorView, String message) {
        if (mPermissionPopup == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, decorView, false);
            // Uses the AutoSize-adjusted wrapper rather than the activity itself, so the popup's
            // scaling follows the 375 base.
            mPermissionPopup = new PopupWindow(adjustAutoSize(activity));
            mPermissionPopup.setContentView(contentView);
            // The width comes from the cached "WindowWidth" preference rather than from the
            // current window.
            mPermissionPopup.setWidth(SPCacheUtil.getInstance().getIntPres("WindowWidth"));
            mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            mPermissionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPermissionPopup.setTouchable(true);// 设置可触摸
            mPermissionPopup.setOutsideTouchable(true);// 设置外部可点击
        }
        View popupView = mPermissionPopup.getContentView();
        TextView messageView = popupView.findViewById(R.id.tv_permission_description_message);
        messageView.setText(message);
        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    /**
     * Does nothing when no popup has been built or the popup is not showing, so
     * finishPermissionRequest can call it every time.
     */
    private void dismissPopupWindow() {
        if (mPermissionPopup == null) {
            return;
        }
        if (!mPermissionPopup.isShowing()) {
            return;
        }
        mPermissionPopup.dismiss();
    }

    /**
     * Returns without a dialog when the activity is null, finishing or destroyed. Agreeing opens
     * the system details page for this package, where permissions can be granted by hand.
     * Cancelling reports the denied list with doNotAskAgain false, but only when a callback was
     * given.
     */
    private void showPermissionSettingDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        LogUtil.i(mRequestFlag + " 未获取到 " + JSONObject.toJSONString(deniedPermissions) + " 全部 " + JSONObject.toJSONString(allPermissions));
        List<String> permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions);
        String permissionsHint;
        if (!permissionNames.isEmpty()) {
            permissionsHint = activity.getString(R.string.common_permission_manual_assign_fail_hint,PermissionNameConvert.listToString(activity, permissionNames));
        } else {
            permissionsHint = activity.getString(R.string.common_permission_manual_fail_hint);
        }
        TwoButtonDialog dialog = new TwoButtonDialog(activity,"重要提示",permissionsHint,"去授权","取消");
        dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
        dialog.show();

    }
}
