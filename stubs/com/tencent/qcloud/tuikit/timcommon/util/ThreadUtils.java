/** Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): runs work on the main thread. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /** Runs at once on the main thread, or posts there from any other thread. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
