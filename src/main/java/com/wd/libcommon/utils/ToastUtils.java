package com.wd.libcommon.utils;

/**
 * ToastMakeUtils under the name the base screens call: ToastUtils.getIntance() is the one
 * short, centred toast of ToastMakeUtils, so a toast shown under either name is closed by both.
 */
public class ToastUtils extends ToastMakeUtils {
    private ToastUtils() {
    }
}
