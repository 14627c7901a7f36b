/*
 * Tests the message tab end to end against the in-process server and the chat cloud: activity is
 * produced by another user through HTTP calls made with that user's token, then the main screen is
 * opened and the tab's badges, chat list, inboxes, more menu and scan flow are checked. users()
 * must run first in every test, since it makes both users and logs me in before any call to as()
 * or openTab(). openTab() sets the main field, which the badge checks, popup taps and scan() rely
 * on. Inboxes are opened through openInbox and their rows read with row(), which lays the list out
 * so its view holders exist. Badges are polled with waitBadge because counts arrive
 * asynchronously.
 */
package com.ixvera.popularitymap.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.MessageFragment;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.ixvera.popularitymap.ui.mine.UserHomeDynamicsDetailActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import appserver.AppServer;
import appserver.Db;
import appserver.MessageApi;
import appserver.Wallet;

/** The message tab's jobs: its entries and badges, the chats, the "more" menu, the inboxes and the scan. */
public class MessageTest extends AppTest {

    /**
     * The logged-in user; set by users().
     */
    private JSONObject me;
    /**
     * A second user who likes, follows, comments, sends gifts and chats toward me.
     */
    private JSONObject other;
    /**
     * The main screen opened by openTab(); null until then.
     */
    private MainActivity main;
    /**
     * The start-for-result request of the latest scan, kept so its result can be handed back to
     * the main screen.
     */
    private ShadowActivity.IntentForResult scanRequest;

    /** Me logged in, and another user who acts. */
    private void users() {
        // Both users exist on the server before me logs in, so the app's first requests already
        // see the other user.
        me = newUser("13800000001");
        other = newUser("13800000002");
        loginAs(me);
    }

    /** What another user does in another area, through the server's endpoint, as the app sends it. */
    private String as(JSONObject user, String path, String... params) throws Exception {
        // Me uses the token the app stored at login; any other user gets a fresh server token, so
        // each call acts as that user.
        String token = SPLoginMsg.getInstance().getToken();
        if (user != me) {
            synchronized (server.db) {
                token = server.db.login(user.getString("id"));
            }
        }
        StringBuilder form = new StringBuilder();
        // params alternate name and value; an odd count fails with an index error on the last
        // name. Each value is URL-encoded in UTF-8, e.g. content=a b becomes content=a+b.
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + AppServer.BASE_PATH + path))
                .header("token", token).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        JSONObject reply = JSON.parseObject(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body());
        // The server's reply must carry code 1; otherwise the assertion fails with the server's
        // msg as its message.
        assertEquals(reply.getString("msg"), 1, reply.getIntValue("code"));
        // The data field comes back as a string, such as the id of a new post or an invite link.
        return reply.getString("data");
    }

    private String post(JSONObject author, String content) throws Exception {
        // Returns the new post's id, which the like, comment and gift calls below refer to.
        return as(author, "/api/v1/userDynamic/add", "content", content, "publicFlag", "3");
    }

    /** The main screen on its message tab; returns the tab's view. */
    private View openTab() {
        // A fresh main screen is launched each time, replacing the main field.
        main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, "消息");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    private static void tap(View view) {
        view.performClick();
        // Runs main-looper tasks due within the next 20 ms of looper time, so short delays after a
        // click also take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The badge's count, "" when it is hidden. */
    private static String badge(View root, int id) {
        TextView badge = root.findViewById(id);
        // A badge that is GONE or INVISIBLE reads as "", so an empty expectation means hidden, not
        // blank text.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private void waitBadge(View root, int id, String count) {
        // Polls until the badge matches, since counts are fetched after the screen shows.
        Screens.waitFor("badge " + count, () -> count.equals(badge(root, id)));
    }

    /** The inbox the entry opens, once its list holds n rows. */
    private <T extends Activity> T openInbox(View tab, int entry, int n) {
        // The entry's tap starts the inbox, which Screens.next then launches.
        tap(tab.findViewById(entry));
        T inbox = Screens.next();
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // Waits for an adapter holding exactly n rows; with n of 0 it still waits for the adapter
        // to be set.
        Screens.waitFor(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return inbox;
    }

    private static View row(Activity inbox, int position) {
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // A fixed 1080 by 4000 pixel layout binds view holders for the first rows; without it
        // findViewHolderForAdapterPosition returns null and the call below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void sendChat(String from, String to, String text) {
        // Sends a text message from one id to another through the chat cloud, as if the sender had
        // typed it.
        IMCloud.getInstance().sendC2CMessage(from, to, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    @Test
    public void theTabShowsTheChatsAndTheEntriesWithTheirUnreadCounts() throws Exception {
        users();
        String postId = post(me, "周末去爬山");
        as(other, "/api/v1/userDynamic/like", "id", postId);
        as(other, "/api/v1/userFollow/isTooFollow", "followUserId", me.getString("id"));
        sendChat(other.getString("id"), me.getString("id"), "你好");
        // The customer-service id counts as its own chat and also fills the tab's customer-service
        // entry.
        sendChat(MessageFragment.CUSTOMER_SERVICE, me.getString("id"), "欢迎咨询");
        View tab = openTab();

        waitBadge(tab, R.id.tv_zan_ping_num, "1");
        // The follow-me and system-notice counts are read without waiting once the first badge has
        // arrived; the system notice is one the server holds for me without any test sending it.
        assertEquals("1", badge(tab, R.id.tv_follow_me_num));
        assertEquals("1", badge(tab, R.id.tv_system_notice_num));
        assertEquals("", badge(tab, R.id.tv_my_gifts_num));
        assertEquals("", badge(tab, R.id.tv_friend_dymanicas_num));
        waitBadge(tab, R.id.tv_customer_num, "1");
        assertEquals("欢迎咨询", text(tab, R.id.tv_customer_last_msg));
        // 3 in the inboxes and 2 chats with one unread message each.
        waitBadge(main.findViewById(android.R.id.content), R.id.tv_msg_num_other, "5");
        assertEquals(View.GONE, tab.findViewById(R.id.rl_open_notice).getVisibility());

        ConversationLayout chats = tab.findViewById(R.id.conversation_layout);
        Screens.waitFor("the chats", () -> chats.getConversations().size() == 2);
        RecyclerView list = chats.getConversationList();
        // Lays the conversation list out so both rows get view holders; position 1 is the other
        // user's chat, with its unread count in the row text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View otherRow = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Screens.findText(otherRow, "用户0002 (1)") != null);
        tap(otherRow);
        Intent chat = nextStarted();
        assertEquals(ChatC2CActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.getString("id"), chat.getStringExtra("chatId"));

        tap(tab.findViewById(R.id.rl_customer_service));
        assertEquals(MessageFragment.CUSTOMER_SERVICE, nextStarted().getStringExtra("chatId"));
        tap(tab.findViewById(R.id.rl_follow_me));
        Intent fans = nextStarted();
        assertEquals(MyFriendFollowFansVisitorActivity.class.getName(), fans.getComponent().getClassName());
        // getIntExtra's default of 0 makes a missing index fail against the expected 2.
        assertEquals(2, fans.getIntExtra("index", 0));
    }

    @Test
    public void theNotificationTipAndTheMoreMenu() {
        users();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled the tab shows the tip asking to turn them on.
        shadowOf(notifications).setNotificationsEnabled(false);
        sendChat(other.getString("id"), me.getString("id"), "一");
        sendChat(other.getString("id"), me.getString("id"), "二");
        View tab = openTab();
        View bottom = main.findViewById(android.R.id.content);
        // Two unread chat messages plus the one system notice make 3 on the bottom badge.
        waitBadge(bottom, R.id.tv_msg_num_other, "3");

        // Notifications are off: the tip opens the system's settings, or is closed.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_open_notice).getVisibility());
        tap(tab.findViewById(R.id.tv_open_msg));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        tap(tab.findViewById(R.id.iv_close_open_tip));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_open_notice).getVisibility());

        // Clear unread: the chat stays, its two messages read; the notice stays unread.
        tap(tab.findViewById(R.id.iv_add_friend));
        // Each menu action needs the menu opened again, since popup() reads the latest popup
        // window.
        tap(popup().findViewById(R.id.tv_clear_all_no_read));
        ConversationLayout chats = tab.findViewById(R.id.conversation_layout);
        Screens.waitFor("the chat read", () -> chats.getConversations().size() == 1 && chats.getConversations().get(0).getUnreadCount() == 0);
        // After clearing, only the system notice is left: 3 - 2 = 1.
        waitBadge(bottom, R.id.tv_msg_num_other, "1");

        tap(tab.findViewById(R.id.iv_add_friend));
        tap(popup().findViewById(R.id.tv_delete_all_chat));
        Screens.waitFor("no chats", () -> chats.getConversations().isEmpty());

        tap(tab.findViewById(R.id.iv_add_friend));
        tap(popup().findViewById(R.id.tv_message_setting));
        assertEquals(MessageSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static View popup() {
        // Robolectric records the latest popup window the app showed; its content view holds the
        // menu rows.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void likesAndCommentsOnMyPosts() throws Exception {
        users();
        String postId = post(me, "新开的咖啡馆");
        as(other, "/api/v1/userDynamic/like", "id", postId);
        as(other, "/api/v1/userDynamicComment/add", "dynamicId", postId, "content", "看起来不错");
        // My own reply is not counted: the badge shows 2 for the other user's like and comment.
        as(me, "/api/v1/userDynamicComment/add", "dynamicId", postId, "content", "谢谢");
        View tab = openTab();
        waitBadge(tab, R.id.tv_zan_ping_num, "2");

        MessageZanPingActivity inbox = openInbox(tab, R.id.rl_zan_ping, 2);
        // Row 0 is the comment with its text; row 1 is the like, which hides the comment text.
        assertEquals("评论了你的动态", text(row(inbox, 0), R.id.tv_come_from));
        assertEquals("看起来不错", text(row(inbox, 0), R.id.tv_ping_content));
        assertEquals("用户0002", text(row(inbox, 1), R.id.tv_user_name));
        assertEquals("赞了你的动态", text(row(inbox, 1), R.id.tv_come_from));
        assertEquals(View.GONE, row(inbox, 1).findViewById(R.id.tv_ping_content).getVisibility());
        tap(row(inbox, 1));
        Intent detail = nextStarted();
        assertEquals(UserHomeDynamicsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The like row opens the liked post's detail by the post id.
        assertEquals(postId, detail.getStringExtra("id"));
        // Read: the badge goes.
        waitBadge(tab, R.id.tv_zan_ping_num, "");
    }

    @Test
    public void giftsReceivedAndFollowingTheGiver() throws Exception {
        users();
        String postId = post(me, "生日快乐");
        String rose;
        synchronized (server.db) {
            // The giver needs a balance for the gifts; the gift id is looked up by name in the
            // server's catalog.
            Wallet.account(server.db, other.getString("id")).put("rechargeMoney", 100.0);
            rose = server.db.find("giftCatalog", g -> "玫瑰".equals(g.getString("name"))).getString("id");
        }
        // A gift of 2 on a post and a gift of 1 in chat give two inbox rows, so the badge counts
        // records, not gifts.
        as(other, "/api/v1/userDynamicGift/add", "dynamicId", postId, "targetUserId", me.getString("id"), "giftId", rose, "count", "2");
        as(other, "/api/v1/userDynamicGift/send", "targetUserId", me.getString("id"), "giftId", rose, "count", "1");
        View tab = openTab();
        waitBadge(tab, R.id.tv_my_gifts_num, "2");

        MessageMyGiftsActivity inbox = openInbox(tab, R.id.rl_my_gifts, 2);
        // Row 0 is the chat gift, labelled as from chat; row 1 is the post gift showing its count
        // and the post's content.
        assertEquals("聊天消息", text(row(inbox, 0), R.id.tv_from_chat));
        assertEquals(" x2", text(row(inbox, 1), R.id.tv_gift_number));
        assertEquals("生日快乐", text(row(inbox, 1), R.id.tv_dynamics_content));
        assertEquals("关注", text(row(inbox, 0), R.id.tv_follow_state));

        tap(row(inbox, 0).findViewById(R.id.tv_follow_state));
        // Both rows come from the same giver, so following from row 0 must also change row 1's
        // button; the server then records that me follows the other user.
        Screens.waitFor("the follow", () -> "已关注".equals(text(row(inbox, 1), R.id.tv_follow_state)));
        synchronized (server.db) {
            assertTrue(appserver.Users.follows(server.db, me.getString("id"), other.getString("id")));
        }
        tap(row(inbox, 1).findViewById(R.id.tv_follow_state));
        // Unfollowing from row 1 likewise resets row 0's button.
        Screens.waitFor("the unfollow", () -> "关注".equals(text(row(inbox, 0), R.id.tv_follow_state)));
        synchronized (server.db) {
            assertFalse(appserver.Users.follows(server.db, me.getString("id"), other.getString("id")));
        }
        tap(row(inbox, 0).findViewById(R.id.tv_private_chat));
        // The private-chat button opens a chat with the giver.
        assertEquals(other.getString("id"), nextStarted().getStringExtra("chatId"));
        waitBadge(tab, R.id.tv_my_gifts_num, "");
    }

    @Test
    public void newPostsOfFriends() throws Exception {
        users();
        JSONObject stranger = newUser("13800000003");
        // Me and the other user follow each other, while the stranger only follows me; only the
        // other user's post reaches the friends' inbox, giving a count of 1.
        as(me, "/api/v1/userFollow/isTooFollow", "followUserId", other.getString("id"));
        as(other, "/api/v1/userFollow/isTooFollow", "followUserId", me.getString("id"));
        as(stranger, "/api/v1/userFollow/isTooFollow", "followUserId", me.getString("id"));
        post(stranger, "路人的动态");
        post(other, "朋友的新动态");
        View tab = openTab();
        waitBadge(tab, R.id.tv_friend_dymanicas_num, "1");

        MessageFriendDynamicsActivity inbox = openInbox(tab, R.id.rl_friend_dymanicas, 1);
        assertEquals("朋友的新动态", text(row(inbox, 0), R.id.tv_ping_content));
        // Tapping the avatar opens that friend's user page by targetUserId.
        tap(row(inbox, 0).findViewById(R.id.iv_user_head));
        Intent page = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other.getString("id"), page.getStringExtra("targetUserId"));
        waitBadge(tab, R.id.tv_friend_dymanicas_num, "");
    }

    @Test
    public void systemNoticesAndTheirDetail() {
        users();
        synchronized (server.db) {
            MessageApi.notice(server.db, me.getString("id"), "实名认证通过", "<p>你的<b>实名认证</b>已通过审核</p>");
            // A notice sent to the other user must not reach my inbox: my count is my notice plus
            // the one already there.
            MessageApi.notice(server.db, other.getString("id"), "别人的通知", "不是给我的");
        }
        View tab = openTab();
        waitBadge(tab, R.id.tv_system_notice_num, "2");

        MessageSystemNoticeActivity inbox = openInbox(tab, R.id.rl_system_notice, 2);
        assertEquals("实名认证通过", text(row(inbox, 0), R.id.tv_title));
        // Row 1 holds the notice that my inbox starts with, below the one just sent.
        assertEquals("欢迎来到人气地图", text(row(inbox, 1), R.id.tv_title));
        // The one-click sign-in service the screen asks for cannot be had: an error, only logged.
        Screens.waitFor("the sign-in service's answer", () -> "融合认证服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        tap(row(inbox, 0));
        MessageSystemNoticeDetailActivity detail = Screens.next();
        assertEquals("实名认证通过", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        // The detail shows the notice's HTML as plain text, with the tags removed and surrounding
        // space trimmed.
        assertEquals("你的实名认证已通过审核", ((TextView) detail.findViewById(R.id.tv_msg_content)).getText().toString().trim());
        waitBadge(tab, R.id.tv_system_notice_num, "");
    }

    /** A PNG of the text's QR code, or of no code at all, as a gallery holds it. */
    private static File picture(String qrText) throws Exception {
        File file = File.createTempFile("scan", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        byte[] png;
        if (qrText == null) {
            // With no text the picture is a plain image holding no code at all.
            png = Db.png(0x3366CC);
        } else {
            BitMatrix code = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 240, 240);
            // Each set module of the 240 by 240 QR matrix becomes an opaque black pixel and every
            // other pixel opaque white.
            png = Db.png(240, 240, (x, y) -> code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        return file;
    }

    /** Scan from the tab's "more" menu, picking the picture from the gallery; returns the scan screen. */
    private ScanActivity scan(View tab, File picture) {
        // The gallery picker and the scanner need these permissions; they are granted up front so
        // no request dialog shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        tap(tab.findViewById(R.id.iv_add_friend));
        tap(popup().findViewById(R.id.tv_scan_code));
        // The main screen starts the scanner for a result; the request is kept to hand the result
        // back later.
        scanRequest = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanRequest.intent.getComponent().getClassName());
        // The same start is also on the application's list, and is taken off here so later
        // nextStarted calls see only later starts.
        nextStarted();
        ScanActivity scan = Screens.launch(scanRequest.intent);
        // The picker ignores an open within 600 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(scan.findViewById(R.id.tv_scan_album));
        // The album button starts the gallery picker, which is not run; its result callback is
        // invoked below with the picture as the only item.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextStarted().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        return scan;
    }

    @Test
    public void scanningAShareCardOpensTheInvitersPage() throws Exception {
        users();
        // The other user's invite link is the text the QR code carries.
        String link = as(other, "/api/v1/invite/inviteUrl");
        View tab = openTab();
        ScanActivity scan = scan(tab, picture(link));
        Screens.waitFor("the code read", scan::isFinishing);
        // The scanner finishes and returns the decoded text unchanged under "result".
        assertEquals(link, shadowOf(scan).getResultIntent().getStringExtra("result"));
        // The main screen receives the scanner's result, as the system would deliver it, and opens
        // the inviter's page from the link.
        shadowOf(main).receiveResult(scanRequest.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Screens.waitFor("the inviter's page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other.getString("id"), page.getStringExtra("targetUserId"));
    }

    @Test
    public void aPictureWithNoCodeOrAnUnknownCodeOpensNothing() throws Exception {
        users();
        View tab = openTab();
        ScanActivity scan = scan(tab, picture(null));
        // Real time passes and the main looper then runs whatever was posted to it; with no code
        // found the scanner stays open and sets no result.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getResultIntent());

        // A code in the invite form whose invite code the server does not know is still read and
        // returned.
        ScanActivity again = scan(tab, picture("popularitymap://invite?id=1&inviteCode=NOPE"));
        Screens.waitFor("the code read", again::isFinishing);
        shadowOf(main).receiveResult(scanRequest.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        Screens.waitFor("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The main screen only shows the server's refusal and starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void unreadCountsGoDownOnReadAndCountAgainAfter() throws Exception {
        users();
        String first = post(me, "第一条");
        String second = post(me, "第二条");
        as(other, "/api/v1/userDynamic/like", "id", first);
        as(other, "/api/v1/userDynamic/like", "id", second);
        as(other, "/api/v1/userFollow/isTooFollow", "followUserId", me.getString("id"));
        View tab = openTab();
        View bottom = main.findViewById(android.R.id.content);
        waitBadge(tab, R.id.tv_zan_ping_num, "2");
        // Two likes, one follow and the system notice make 2 + 1 + 1 = 4 on the bottom badge.
        waitBadge(bottom, R.id.tv_msg_num_other, "4");

        // Reading one inbox clears its count only.
        MessageZanPingActivity inbox = openInbox(tab, R.id.rl_zan_ping, 2);
        waitBadge(tab, R.id.tv_zan_ping_num, "");
        assertEquals("1", badge(tab, R.id.tv_follow_me_num));
        // Opening the likes inbox clears its 2, leaving 4 - 2 = 2.
        waitBadge(bottom, R.id.tv_msg_num_other, "2");
        inbox.finish();

        // What comes after the read is unread again, even within the same second.
        as(other, "/api/v1/userDynamicComment/add", "dynamicId", first, "content", "再来");
        // Switching to the map tab and back makes the tab fetch its counts again.
        Screens.click(main, "地图");
        Screens.click(main, "消息");
        waitBadge(tab, R.id.tv_zan_ping_num, "1");
        // The new comment brings the likes count to 1 and the bottom badge to 2 + 1 = 3.
        waitBadge(bottom, R.id.tv_msg_num_other, "3");
    }

    @Test
    public void anEmptyInbox() {
        users();
        View tab = openTab();
        // The notice count of 1 shows the counts have loaded, so the hidden gift badge is a real
        // zero.
        Screens.waitFor("the counts", () -> "1".equals(badge(tab, R.id.tv_system_notice_num)));
        assertEquals("", badge(tab, R.id.tv_my_gifts_num));
        // An inbox with no rows still opens, and the hidden badge stays hidden afterwards.
        openInbox(tab, R.id.rl_my_gifts, 0);
        assertEquals("", badge(tab, R.id.tv_my_gifts_num));
    }
}
