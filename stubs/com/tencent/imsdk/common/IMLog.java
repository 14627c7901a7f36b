/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): its log helper, over android.util.Log. */
package com.tencent.imsdk.common;

import android.util.Log;

public class IMLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
