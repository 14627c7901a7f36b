package com.wd.libcommon.utils;

import com.wd.libcommon.uiSetting.UIUtils;

/**
 * UIUtils under the name the toast helpers call: Utils.getColor(int) is UIUtils.getColor(int).
 */
public class Utils extends UIUtils {
    private Utils() {
    }
}
