/** Stand-in for TUIKit's offline push plugin (com.tencent.qcloud.tim.tuiofflinepush, not served here): its private keys, left as placeholders. */
package com.tencent.qcloud.tim.tuiofflinepush;

public class PrivateConstants {
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
}
