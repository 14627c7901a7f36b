/*
 * Posts chat notifications for incoming messages through one shared instance. Its constructor gets
 * the system NotificationManager and, on Android 8 and later, registers the high-importance
 * channel that notify posts to. notify does nothing when the manager is missing, during the quiet
 * period reported by TUIKitUtils.isFreeTimePeriod, or when the message belongs to the chat whose
 * id is stored in SPCacheUtil. Otherwise it builds an intent for the one-to-one chat, the group
 * chat or the main screen and posts under a tag and id derived from the message id. Both notify
 * and cancelTimeout clear the Handler's pending callbacks.
 */
package com.ixvera.popularitymap.ui.chat.config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.chat.MessageNotificationBean;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.chat.ChatGroupActivity;
import com.wd.libcommon.activitys.AppManageHelper;

public class MessageNotification {
    /**
     * Serves as channel id, visible channel name and notification tag in cancel and notify, so
     * changing it leaves existing notifications and the old channel behind.
     */
    public static final String NOTIFICATION_CHANNEL_COMMON = "普通聊天消息";

    /**
     * Created eagerly when the class loads, so MyApp.getMyAPP() must already return the
     * application before getInstance is first called.
     */
    private static MessageNotification sNotification = new MessageNotification();


    /**
     * A no-argument Handler binds to the Looper of the thread that creates it, so this class must
     * first be loaded on a thread that has one.
     */
    private Handler mHandler = new Handler();

    public NotificationManager mManager;

    public static MessageNotification getInstance() {
        return sNotification;
    }

    private MessageNotification() {
        mManager = (NotificationManager) MyApp.getMyAPP().getSystemService(Context.NOTIFICATION_SERVICE);
        // With no manager the channel is never created and notify returns at once.
        if (mManager == null) {
            LogUtil.e("get NotificationManager failed");
            return;
        }
        createNormalChannel(NOTIFICATION_CHANNEL_COMMON);
    }

    private void createNormalChannel(String notificationChannel) {
        if (mManager == null) {
            return;
        }
        // Notification channels exist only from Android 8, so older devices rely on the priority
        // and defaults set on the notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(notificationChannel, notificationChannel, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(MyApp.getMyAPP().getString(R.string.im_background_tip));
            // 开启指示灯，如果设备有的话。
            channel.enableLights(true);
            // 设置指示灯颜色
            channel.setLightColor(Color.RED);
            // 是否允许震动
            channel.enableVibration(true);
            // The pattern is 0 ms delay, 1000 ms vibration and 1000 ms pause. The system keeps a
            // channel's vibration settings once it is created, so changing this preference later
            // does not affect an existing channel.
            if (SPCacheUtil.getInstance().getBoolean("noticeVibration")){
                channel.setVibrationPattern(new long[]{0, 1000, 1000});
            }
            // 锁屏显示通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mManager.createNotificationChannel(channel);
        }
    }

    /**
     * 发送通知
     */
    public void notify(MessageNotificationBean bean) {
        if (null == mManager) {
            return;
        }
        if (TUIKitUtils.isFreeTimePeriod()){
            return;
        }
        //清除待处理的回调
        mHandler.removeCallbacksAndMessages(null);
        Notification notification;
        // Hashing the chat id gives each chat a single notification slot that its next message
        // replaces. Two different ids can still hash to the same slot.
        int id = bean.getMessageId().hashCode();
        // Cancelling first makes the replacement alert again despite FLAG_ONLY_ALERT_ONCE. It also
        // runs before the open-chat check, so a message for the open chat still clears that chat's
        // older notification.
        getInstance().mManager.cancel(NOTIFICATION_CHANNEL_COMMON, id);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(MyApp.getMyAPP(), NOTIFICATION_CHANNEL_COMMON);
        } else {
            builder = new NotificationCompat.Builder(MyApp.getMyAPP());
        }
        String title = bean.getTitle();
        String content = bean.getContent();
        builder.setTicker(MyApp.getMyAPP().getString(R.string.new_msg));
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent intent = null;
        // Type 1 opens a one-to-one chat and type 2 a group chat; any other type opens the main
        // screen without chat extras.
        if (bean.getType() == 1) {
            //忽略当前正在聊天的账号的通知
            String id1 = SPCacheUtil.getInstance().getStringPres("currentC2CId");
            // currentC2CId holds the id of the one-to-one chat on screen, so its own messages are
            // not shown in the notification bar.
            if (bean.getMessageId().equals(id1)){
                return;
            }
            intent = new Intent(AppManageHelper.getInstance().getTopActivity(), ChatC2CActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // 传递 chatid
            intent.putExtra("chatType", 1);
            intent.putExtra("chatId", bean.getMessageId());
            intent.putExtra("chatName", bean.getTitle());
        } else if (bean.getType() == 2) {
            //忽略当前正在聊天的群的通知
            String id1 = SPCacheUtil.getInstance().getStringPres("currentGroupId");
            if (bean.getMessageId().equals(id1)){
                return;
            }
            intent = new Intent(AppManageHelper.getInstance().getTopActivity(), ChatGroupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("chatType", 2);
            intent.putExtra("chatId", bean.getMessageId());
            intent.putExtra("chatName", bean.getTitle());
        }else {
            intent = new Intent(AppManageHelper.getInstance().getTopActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // 构造 PendingIntent: each chat its own request code (the notification id), so that one
        // notification does not overwrite the extras of another
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R){
            // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT
            // replaces the extras of an earlier PendingIntent that has the same request code.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyApp.getMyAPP().getContext(), id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }else {
            PendingIntent pendingIntent = PendingIntent.getActivity(MyApp.getMyAPP().getContext(), id, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        // These calls override the earlier title, text and icon, so R.drawable.logo is the small
        // icon actually shown, not ic_launcher.
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.logo);

        notification = builder.build();
        //指定通知的行为
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        // 支持 Android 8 以下手机的铃声震动设置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notification.defaults = NotificationCompat.DEFAULT_ALL;
        }

        LogUtil.i( "通知栏ID："+ id);
        // Tag and id together identify the notification and match the earlier cancel call.
        mManager.notify(NOTIFICATION_CHANNEL_COMMON, id, notification);
    }

    /**
     * 清除待处理的回调
     */
    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }

}
