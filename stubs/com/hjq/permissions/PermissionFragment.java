/*
 * next() runs again on each returned result and unregisters the last launcher first, so a request
 * walks through the settings pages and then one system dialog before finish() reports to the
 * interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions (com.hjq:xxpermissions, not served here): runs one request through
 * the activity's result registry. Each ungranted special permission opens its settings page, then
 * the ungranted others go to the system's request dialog together. Then the interceptor hears the
 * outcome: denied ones (never is true when one of them is special or the system would no longer
 * show its dialog), granted ones (all when none is denied), and finish.
 */
public final class PermissionFragment {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions;
    private final IPermissionInterceptor mInterceptor;
    private final OnPermissionCallback mCallback;
    private final List<String> mAsked = new ArrayList<>();
    private ActivityResultLauncher<?> mLauncher;

    private PermissionFragment(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                               OnPermissionCallback callback) {
        mActivity = activity;
        mPermissions = permissions;
        mInterceptor = interceptor;
        mCallback = callback;
    }

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        new PermissionFragment(activity, permissions, interceptor, callback).next();
    }

    private String key() {
        return "com.hjq.permissions#" + sNextKey.incrementAndGet();
    }

    /** Asks for what is still missing and not yet asked for, or reports when nothing is left. */
    private void next() {
        if (mLauncher != null) {
            mLauncher.unregister();
            mLauncher = null;
        }
        // An activity that is not a ComponentActivity gets no dialog or settings page in this
        // stub, and the request ends at once with the current grants, while the library's own
        // request can ask from any Activity.
        if (!(mActivity instanceof ComponentActivity)) {
            finish();
            return;
        }
        ComponentActivity activity = (ComponentActivity) mActivity;
        List<String> ask = new ArrayList<>();
        for (String permission : XXPermissions.getDenied(mActivity, mPermissions)) {
            if (mAsked.contains(permission)) {
                continue;
            }
            if (XXPermissions.isSpecial(permission)) {
                mAsked.add(permission);
                ActivityResultLauncher<Intent> launcher = activity.getActivityResultRegistry().register(
                        key(), new ActivityResultContracts.StartActivityForResult(), result -> next());
                mLauncher = launcher;
                launcher.launch(XXPermissions.settingsIntent(mActivity, permission));
                return;
            }
            String platformName = XXPermissions.platformName(permission);
            if (!ask.contains(platformName)) {
                ask.add(platformName);
            }
        }
        if (ask.isEmpty()) {
            finish();
            return;
        }
        for (String permission : mPermissions) {
            if (!XXPermissions.isSpecial(permission)) {
                mAsked.add(permission);
            }
        }
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                key(), new ActivityResultContracts.RequestMultiplePermissions(), result -> next());
        mLauncher = launcher;
        launcher.launch(ask.toArray(new String[0]));
    }

    private void finish() {
        List<String> denied = XXPermissions.getDenied(mActivity, mPermissions);
        List<String> granted = new ArrayList<>(mPermissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            mInterceptor.grantedPermissionRequest(mActivity, mPermissions, granted, true, mCallback);
        } else {
            boolean never = false;
            for (String permission : denied) {
                never |= XXPermissions.isSpecial(permission)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, XXPermissions.platformName(permission));
            }
            mInterceptor.deniedPermissionRequest(mActivity, mPermissions, denied, never, mCallback);
            if (!granted.isEmpty()) {
                mInterceptor.grantedPermissionRequest(mActivity, mPermissions, granted, false, mCallback);
            }
        }
        mInterceptor.finishPermissionRequest(mActivity, mPermissions, false, mCallback);
    }
}
