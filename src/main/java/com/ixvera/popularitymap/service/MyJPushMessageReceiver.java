/*
 * Receives JPush callbacks for the app. Custom messages and the registration ID are rebroadcast
 * inside the app under one action. An opened notification launches MainActivity with its title and
 * text. Tag, alias and mobile-number results go to the TagAliasOperatorHelper singleton before the
 * base class sees them, and the remaining callbacks only log. Because custom messages and
 * registration IDs share one action, a listener tells them apart by the extra key, "msg" or "rid".
 */
package com.ixvera.popularitymap.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.MainActivity;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

        LogUtil.e("极光 [onMessage] " + customMessage);
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        // Limiting the broadcast to this app's package keeps the message text from reaching
        // receivers in other apps.
        msgIntent.setPackage(context.getPackageName());
        context.sendBroadcast(msgIntent);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtil.e("极光 [onNotifyMessageOpened] " + message);


        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // Title and content are stored under the JPush extra key names rather than keys of the
            // app's own.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is needed because a receiver context is not an Activity. CLEAR_TOP reuses a
            // MainActivity already in the task and drops the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {
            // Any failure to build or start the activity is only logged here, so it never
            // propagates out of the callback.
            LogUtil.e(throwable.getMessage());
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.e("极光 [onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtil.d("极光 ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known extra, my_extra1 to my_extra3, only logs which button was pressed. Any other
        // non-null value falls through to the undefined-button log.
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.e("极光 [onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.e("极光 [onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.e("极光 [onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtil.e("极光 [onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * @param context 上下文
     * @param message 通知消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.e("极光 [onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtil.e("极光 [onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtil.e("极光 [onRegister] " + registrationId);
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.putExtra("rid", registrationId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {

        LogUtil.e("极光 [onConnected] " + isConnected);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.e("极光 [onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees the result before the base class handler runs, and the other operator
        // callbacks below keep this order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the base handler runs first and the log follows, the reverse of the operator
        // callbacks above.
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtil.e("极光 [onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
