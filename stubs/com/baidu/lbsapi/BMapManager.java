package com.baidu.lbsapi;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu panorama SDK (not served here): the panorama's key check. The SDK checks
 * the key of the manifest's {@code com.baidu.lbsapi.API_KEY} meta-data with Baidu's licence server,
 * which cannot be had, so no key is ever accepted: init reports PERMISSION_KEY_MISSING when the
 * manifest has no key and PERMISSION_KEY_REFUSED otherwise, never 0. The state reaches the listener
 * on the main thread, after init returned. Before the privacy agreement init checks nothing and
 * returns false.
 */
public class BMapManager {

    /** The manifest names no key. */
    public static final int PERMISSION_KEY_MISSING = 101;
    /** The key was not accepted. */
    public static final int PERMISSION_KEY_REFUSED = 300;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAgreePrivacy;

    public BMapManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setAgreePrivacy(Context context, boolean agree) {
        mAgreePrivacy = agree;
    }

    public boolean init(MKGeneralListener listener) {
        if (!mAgreePrivacy) {
            return false;
        }
        String key = readKey();
        int state = key == null || key.trim().isEmpty() ? PERMISSION_KEY_MISSING : PERMISSION_KEY_REFUSED;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onGetPermissionState(state);
                }
            });
        }
        return true;
    }

    /** Releases the manager: a key state not yet told is not told. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private String readKey() {
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.baidu.lbsapi.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
