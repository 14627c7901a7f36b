/** Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served here): global settings and the application context. */
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static int sTUIHostType;
    private static Context sAppContext;

    public static void setTUIHostType(int type) {
        sTUIHostType = type;
    }

    public static int getTUIHostType() {
        return sTUIHostType;
    }

    public static void setAppContext(Context context) {
        sAppContext = context == null ? null : context.getApplicationContext();
    }

    /** The context given at log-in, or else the application of this process. */
    public static Context getAppContext() {
        if (sAppContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sAppContext = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sAppContext;
    }
}
