/** Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served here): result of a call without a value. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {

    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
