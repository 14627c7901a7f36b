package cn.jpush.android.api;

/**
 * Stand-in for JPush (cn.jiguang.sdk:jpush, not served here; a push service): a custom (in-app)
 * message handed to JPushMessageReceiver. No push arrives here, so none is made.
 */
public class CustomMessage {
    public String message;
}
