/** Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): process helpers. */
package com.tencent.qcloud.tuikit.timcommon.util;

import android.app.Application;
import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class TUIUtil {

    /** The name of the current process. */
    public static String getProcessName() {
        String name = Application.getProcessName();
        if (name == null || name.isEmpty()) {
            Context context = TUIConfig.getAppContext();
            name = context == null ? null : context.getApplicationInfo().processName;
        }
        return name;
    }
}
