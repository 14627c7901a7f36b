/*
 * Checks what the application does once the app starts logged in: the map SDK holds this
 * application's context and the IM is logged in as the launched user, incoming IM messages become
 * notifications kept one per chat, and being kicked off or having an expired signature ends the
 * session. Each test makes users on the app server with newUser and starts through launchLoggedIn.
 * It then pushes messages or events through IMCloud and polls with Screens.waitFor, which idles
 * the main looper, before asserting.
 */
package com.ixvera.popularitymap.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.chat.config.MessageNotification;
import com.ixvera.popularitymap.ui.login.OneClickLoginActivity;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;


/** MyApp: the SDKs it starts once the app starts, and its IM listeners. */
public class MyAppTest extends AppTest {

    /**
     * Read when the test instance is built; the first test compares it with the context the map
     * SDK kept.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Looks a notification up the way the app posts it: tagged with the common channel name, with
     * the chat id's hashCode as the id. A one-to-one chat is found by the peer's user id and a
     * group by its group id; the result is null while nothing is posted for that chat.
     */
    private static Notification notification(String chatId) {
        ShadowNotificationManager manager = shadowOf(MessageNotification.getInstance().mManager);
        return manager.getNotification(MessageNotification.NOTIFICATION_CHANNEL_COMMON, chatId.hashCode());
    }

    /**
     * Joins title and text as "title: text", the form the assertions compare; a missing extra
     * would read as "null".
     */
    private static String shown(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /**
     * The friend's nickname is 用户 plus the last four digits of 13800000042, so the title is 用户0042
     * and the line shown is "用户0042: 晚上见".
     */
    @Test
    public void theStartInitialisesTheSdksAndAMessageShowsANotificationThatOpensTheChat() {
        JSONObject me = newUser("13800000041");
        String friend = newUser("13800000042").getString("id");
        launchLoggedIn(me);
        // The launch alone must have initialised the map SDK with this application and logged the
        // IM in as the launched user.
        assertEquals(app, SDKInitializer.getApplicationContext());
        assertEquals(me.getString("id"), TUILogin.getLoginUser());

        IMCloud.getInstance().sendC2CMessage(friend, me.getString("id"),
                V2TIMManager.getMessageManager().createTextMessage("晚上见"));
        Screens.waitFor("the notification", () -> notification(friend) != null);
        assertEquals("用户0042: 晚上见", shown(notification(friend)));
        // another chat's notification leaves this one opening its own chat
        String other = newUser("13800000046").getString("id");
        IMCloud.getInstance().sendC2CMessage(other, me.getString("id"),
                V2TIMManager.getMessageManager().createTextMessage("在吗"));
        Screens.waitFor("the other notification", () -> notification(other) != null);
        // The friend's notification still carries the friend's id as chatId after the other chat's
        // notification arrives, so a second chat neither replaces nor redirects the first.
        assertEquals(friend, shadowOf(notification(friend).contentIntent).getSavedIntent().getStringExtra("chatId"));

        // A tap is simulated by launching the intent the pending intent saved. The chat it opens
        // shows the message, the friend's nickname in its header, and has cancelled the friend's
        // notification.
        Intent tap = shadowOf(notification(friend).contentIntent).getSavedIntent();
        ChatC2CActivity chat = Screens.launch(tap);
        Screens.waitFor("the chat", () -> Screens.findText(chat.getWindow().getDecorView(), "晚上见") != null);
        assertEquals("用户0042", ((TextView) chat.findViewById(R.id.tv_page_name)).getText().toString());
        assertNull(notification(friend));
    }

    /**
     * Custom messages carry JSON bytes with a businessID. MESSAGE_GZ_SUCCESS and bytes that are
     * not JSON post nothing, MESSAGE_GIFT shows as [礼物], and a group message is titled with the
     * group name.
     */
    @Test
    public void messageNotificationRules() {
        JSONObject me = newUser("13800000043");
        String friend = newUser("13800000044").getString("id");
        launchLoggedIn(me);

        // a follow that succeeded shows nothing; another custom message shows its kind
        IMCloud.getInstance().sendC2CMessage(friend, me.getString("id"), V2TIMManager.getMessageManager()
                .createCustomMessage("{\"businessID\":\"MESSAGE_GZ_SUCCESS\"}".getBytes(StandardCharsets.UTF_8), null, null));
        // A single idle runs whatever the message posts now; waitFor cannot be used when the
        // expected result is that nothing appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification(friend));
        // a custom message that is not JSON is dropped
        IMCloud.getInstance().sendC2CMessage(friend, me.getString("id"), V2TIMManager.getMessageManager()
                .createCustomMessage("不是JSON".getBytes(StandardCharsets.UTF_8), null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notification(friend));
        IMCloud.getInstance().sendC2CMessage(friend, me.getString("id"), V2TIMManager.getMessageManager()
                .createCustomMessage("{\"businessID\":\"MESSAGE_GIFT\"}".getBytes(StandardCharsets.UTF_8), null, null));
        Screens.waitFor("the notification", () -> notification(friend) != null);
        // Only the third message posts a notification for this chat, so the two before it were
        // dropped rather than replaced.
        assertEquals("用户0044: [礼物]", shown(notification(friend)));

        // a group message is shown under the group's name, with its sender
        IMCloud.getInstance().createGroup("g1", "Public", "周末爬山", friend);
        IMCloud.getInstance().addGroupMember("g1", me.getString("id"));
        IMCloud.getInstance().sendGroupMessage(friend, "g1", V2TIMManager.getMessageManager().createTextMessage("几点出发"));
        // The group's notification is found by the group id g1. Its text prefixes the sender's
        // nickname with a colon and no space: 用户0044:几点出发.
        Screens.waitFor("the group notification", () -> notification("g1") != null);
        assertEquals("周末爬山: 用户0044:几点出发", shown(notification("g1")));
    }

    /**
     * Both events must end the session the same way: the next started activity is the one-click
     * log-in screen, a toast names the cause, the stored token is the empty string and the IM is
     * logged out.
     */
    @Test
    public void beingKickedOffOrAnExpiredSignatureAsksToLogInAgain() {
        JSONObject me = newUser("13800000045");
        MainActivity main = launchLoggedIn(me);

        IMCloud.getInstance().kickOffline(me.getString("id"));
        // peek waits without consuming the start; get then consumes it, so the second half of the
        // test sees only the second start.
        Screens.waitFor("the log-in screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账户被其他设备登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPLoginMsg.getInstance().getToken());
        assertFalse(TUILogin.isUserLogined());

        // loginAs stores the token again and logs the IM back in, so the expired signature ends a
        // full session just as the kick did.
        loginAs(me);
        IMCloud.getInstance().expireUserSig(me.getString("id"));
        Screens.waitFor("the log-in screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OneClickLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPLoginMsg.getInstance().getToken());
        assertFalse(TUILogin.isUserLogined());
    }
}
