package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush (cn.jiguang.sdk:jpush, not served here; a push service): there is no push
 * server to register with, so init() registers nothing, no registration id is handed out and no
 * message arrives.
 */
public class JPushInterface {
    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }
}
