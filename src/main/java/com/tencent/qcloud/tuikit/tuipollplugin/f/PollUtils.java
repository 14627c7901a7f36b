/*
 * Static helpers for the poll plugin: tagged error logging, null-tolerant callback dispatch, HTML
 * colour wrapping, a commercial-feature check and an info dialog. Error dispatch converts the IM
 * error code into display text before calling the UI callback. checkCommercialAbility hands its
 * callback to CommercialAbilityCallback, which later reports back either through callOnError or
 * with a Boolean onSuccess.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.f;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.R;

public class PollUtils {
    public static void logError(String tag, String message) {
        // The fixed prefix gives all poll log lines a shared tag; for example, tag "Vote" logs
        // under "TUIPollLog-Vote".
        IMLog.e("TUIPollLog-" + tag, message);
    }

    public static <T> void callOnError(IUIKitCallback<T> callback, int code, String errorMessage) {
        if (callback != null) {
            // The first onError argument is passed as null, and the user-facing description comes
            // from ErrorMessageConverter instead of the raw SDK text.
            callback.onError(null, code,
                ErrorMessageConverter.convertIMError(code, errorMessage));
        }
    }

    public static <T> void callOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static String colorText(String text, int color) {
        // For an opaque ARGB colour, toHexString gives eight digits, and dropping the first two
        // removes the alpha byte: 0xFFFF0000 becomes "ffff0000", then "ff0000".
        String colorString = Integer.toHexString(color).substring(2);
        return "<font color=\"#" + colorString + "\">" + text + "</font>";
    }

    // 查询指定商业化能力是否已开通
    public static void checkCommercialAbility(long featureNumber, IUIKitCallback<Boolean> callback) {
        // The SDK answers asynchronously, so the Boolean reaches the callback later, not when this
        // method returns.
        V2TIMManager.getInstance().callExperimentalAPI("isCommercialAbilityEnabled", featureNumber,
            new CommercialAbilityCallback(callback));
    }

    public static void showPollTestDialog(Context context) {
        String approveContent = context.getResources().getString(R.string.poll_test_tips);
        TUIKitDialog.TUIIMUpdateDialog.getInstance()
            .createDialog(context)
            .setShowOnlyDebug(true)
            .setMovementMethod(LinkMovementMethod.getInstance())
            .setHighlightColor(Color.TRANSPARENT)
            .setCancelable(true)
            .setCancelOutside(true)
            .setTitle(approveContent)
            .setDialogWidth(0.75f)
            .setDialogFeatureName("buying_chat_message_read_receipt")
            .setPositiveButton(context.getResources().getString(R.string.poll_i_know), new c())
            .show();
    }
}
