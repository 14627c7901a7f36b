/** Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): result of a TUIKit call. Every method does nothing unless overridden. */
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public abstract class IUIKitCallback<T> {

    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }

    public void onProgress(Object data) {
    }
}
