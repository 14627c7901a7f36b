/*
 * Adapts the IM SDK's value callback to a UI callback. It turns the returned integer into a yes/no
 * flag and sends errors through the shared null-checking helper in PollUtils.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.f;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

public final class CommercialAbilityCallback implements V2TIMValueCallback<Object> {
    public final IUIKitCallback callback;

    public CommercialAbilityCallback(IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int code, String desc) {
        PollUtils.callOnError(this.callback, code, desc);
    }

    @Override
    public void onSuccess(Object obj) {
        // Any positive result counts as enabled: 1 gives true, while 0 or a negative value gives
        // false. With a null callback the result is dropped.
        int result = (int) obj;
        boolean enabled = result > 0;
        if (callback != null) {
            callback.onSuccess(enabled);
        }
    }
}
