/*
 * Runs one-to-one chat end to end against the app server and the IM cloud. Users are made on the
 * server and logged in through login, which first ends the chats opened as the previous user.
 * Chats are opened by intent or from the app's own lists. Balances, cities, certification, VIP,
 * follows and blocks are changed straight on the server's rows, under the lock on server.db that
 * every direct read or write here takes. Checks read the screen through Screens, the chat's loaded
 * messages, the IM history as the peer loads it, and the server's balances and tables.
 */
package com.ixvera.popularitymap.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.PayCityNoVipNoNameNoFriendDialog;
import com.ixvera.popularitymap.ui.dialog.PayNoCityNoVipNoNameNoFriendDialog;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.ixvera.popularitymap.ui.mine.VIPEquityActivity;
import com.ixvera.popularitymap.ui.mine.fragment.MyFriendFragment;
import com.ixvera.popularitymap.ui.setting.RealNameAuthenticationActivity;
import com.ixvera.popularitymap.ui.user.UserComplaintUploadActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.Db;
import appserver.Users;
import appserver.Wallet;

/** One-to-one chat: the chat and its header, the charge gate, the extras panel, the cards and the settings. */
public class ChatTest extends AppTest {

    /** The chats opened as the user logged in now. */
    private final List<ActivityController<ChatC2CActivity>> mChats = new ArrayList<>();

    /**
     * Starts the app as a user who logged in before: the splash, then the main screen, where the
     * mine tab caches the user's profile (which the chat reads).
     */
    private MainActivity start(JSONObject user) {
        // The mine tab makes the app fetch the profile; waitFor keeps idling the main looper until
        // SPLoginMsg holds it, because the chat reads it from there.
        MainActivity main = launchLoggedIn(user);
        Screens.click(main, "我的");
        Screens.waitFor("my profile", () -> SPLoginMsg.getInstance().getUserInfo() != null);
        return main;
    }

    /**
     * Logs the user in as the log-in screens do: the chat kit set up (its custom messages), then
     * the log-in; the chats of a user before are closed.
     */
    private void login(JSONObject user) {
        // The chats opened as the previous user go through pause, stop and destroy, the order an
        // activity ends in. The list is then emptied, so each chat is ended only once.
        for (ActivityController<ChatC2CActivity> chat : mChats) {
            chat.pause().stop().destroy();
        }
        mChats.clear();
        // This must run before loginAs, and it takes the same number that loginAs passes to
        // TUILogin.
        TIMAppService.getInstance().initBeforeLogin(1400826391);
        loginAs(user);
    }

    /** Opens the chat with the user as the app's entries do (profile, gifts, lists); waits for its header. */
    private ChatC2CActivity openChat(JSONObject user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class).putExtra("chatType", 1)
                .putExtra("chatId", user.getString("id")).putExtra("chatName", user.getString("nickname"));
        // setup() creates, starts and resumes the chat; its controller is kept so that a later
        // login can end it.
        ActivityController<ChatC2CActivity> chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup();
        mChats.add(chat);
        return shown(chat.get());
    }

    /**
     * A chat counts as shown once its ChatC2CFragment has a view and the header's tv_user_name has
     * text; both can be missing right after setup.
     */
    private static ChatC2CActivity shown(ChatC2CActivity chat) {
        Screens.waitFor("the chat", () -> chatView(chat) != null && text(chat, R.id.tv_user_name).length() > 0);
        return chat;
    }

    /**
     * Returns the ChatView of the first ChatC2CFragment that has a view, or null before one
     * exists, which lets waitFor poll it.
     */
    private static ChatView chatView(ChatC2CActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatC2CFragment && f.getView() != null) {
                return ((ChatC2CFragment) f).getChatView();
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text and taps send. */
    private static void send(ChatC2CActivity chat, String text) {
        // Filling the input and clicking send runs the app's own send path, charge gate included,
        // as a typed message would.
        ChatView view = chatView(chat);
        view.getInputLayout().getInputText().setText(text);
        view.getInputLayout().getSendButton().performClick();
    }

    /** The shown dialog of this kind, once it shows the balance. */
    private static <T extends Dialog> T dialogWithBalance(Class<T> type) {
        // The dialog can be found before its balance field tv_money_pulse_number has text, so the
        // wait is on that field not being empty.
        Dialog shown = dialog(type);
        Screens.waitFor("the balance", () -> ((TextView) shown.findViewById(R.id.tv_money_pulse_number)).getText().length() > 0);
        return type.cast(shown);
    }

    /** Waits until the chat shows the text (a message or a card). */
    private static void waitShown(ChatC2CActivity chat, String text) {
        Screens.waitFor("\"" + text + "\"", () -> Screens.findText(chat.getWindow().getDecorView(), text) != null);
    }


    /**
     * Climbs from the matched text to the nearest ancestor with a click listener, as Screens.click
     * does. It searches only this dialog, never the activity under it, and then idles the main
     * looper so the click's effects run.
     */
    private static void tap(Dialog dialog, String text) {
        View view = Screens.findText(dialog.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Dialog dialog, String text) {
        return Screens.findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Consumes the next started activity, so each call sees the one after; null when nothing was
     * started.
     */
    private String startedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Zeroes money and puts all beans in rechargeMoney. The tests read the balance back from these
     * two fields: for example, setBalance 5, then one paid message, reads 3.
     */
    private void setBalance(JSONObject user, double beans) {
        synchronized (server.db) {
            JSONObject account = Wallet.account(server.db, user.getString("id"));
            account.put("money", 0.0);
            account.put("rechargeMoney", beans);
        }
    }

    private double balance(JSONObject user) {
        synchronized (server.db) {
            return Wallet.balance(server.db, user.getString("id"));
        }
    }

    /**
     * Changes the user's row object that newUser returned; later server replies see the changed
     * field.
     */
    private void set(JSONObject user, String key, Object value) {
        synchronized (server.db) {
            user.put(key, value);
        }
    }

    private void follow(JSONObject user, JSONObject target) {
        synchronized (server.db) {
            Users.follow(server.db, user.getString("id"), target.getString("id"));
        }
    }

    /** The messages the user has with the peer in the IM cloud, oldest first, as the user's client loads them. */
    private List<V2TIMMessage> messages(JSONObject user, JSONObject peer) {
        // Logs in as user first, which ends every open chat, so a test opens chats again after
        // calling this.
        login(user);
        List<V2TIMMessage> result = new ArrayList<>();
        boolean[] done = {false};
        // Each message is inserted at the front, which reverses the callback's list: [c, b, a]
        // becomes [a, b, c], oldest first.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer.getString("id"), 0, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage m : messages) {
                            result.add(0, m);
                        }
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        Screens.waitFor("the history", () -> done[0]);
        return result;
    }

    /**
     * Gives each message one word: a text message its text, a custom message the businessID from
     * its JSON bytes, an image [图片], anything else "?". A first-chat card followed by a text gives
     * "MESSAGE_FIRST_CHAT,在吗".
     */
    private static String describe(List<V2TIMMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            texts.add(m.getTextElem() != null ? m.getTextElem().getText()
                    : m.getCustomElem() != null ? JSONObject.parseObject(new String(m.getCustomElem().getData(),
                    StandardCharsets.UTF_8)).getString("businessID") : m.getImageElem() != null ? "[图片]" : "?");
        }
        return String.join(",", texts);
    }

    /** The messages the chat lists. */
    private static List<V2TIMMessage> messagesShown(ChatC2CActivity chat) {
        List<V2TIMMessage> shown = new ArrayList<>();
        // Reads the presenter's loaded list, so custom cards and pictures can be named through
        // describe, which the screen's text alone would not show.
        chatView(chat).getPresenter().getLoadedMessageList().forEach(m -> shown.add(m.getV2TIMMessage()));
        return shown;
    }

    @Test
    public void aChatOpenedFromTheFriendsListShowsThePeerAndDeliversMessages() {
        JSONObject me = newUser("13800000001");
        JSONObject friend = newUser("13800000002");
        // Mutual follows make the two users friends, and the shared areaCity is what the header's
        // city shows.
        follow(me, friend);
        follow(friend, me);
        set(me, "areaCity", "杭州市");
        set(friend, "areaCity", "杭州市");
        MainActivity main = start(me);
        main.findViewById(R.id.ll_my_friend).performClick();
        MyFriendFollowFansVisitorActivity lists = Screens.next();
        RecyclerView[] list = new RecyclerView[1];
        // The list is ready when MyFriendFragment's recyclerView has an adapter with two items and
        // position 1 has been bound; the friend's private-chat button is in the row at position 1.
        Screens.waitFor("the friends", () -> {
            for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFriendFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2
                    && list[0].findViewHolderForAdapterPosition(1) != null;
        });
        list[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_private_chat).performClick();
        // Being friends shows tv_friend and hides tv_bar_right, the follow button the next test
        // taps.
        ChatC2CActivity chat = shown(Screens.next());

        assertEquals("用户0002", text(chat, R.id.tv_page_name));
        assertEquals("杭州市", text(chat, R.id.tv_city));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_friend).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_bar_right).getVisibility());
        send(chat, "明天见");
        waitShown(chat, "明天见");

        // the friend finds it in the chat with me, after the card of my profile that the first message brought
        login(friend);
        ChatC2CActivity theirs = openChat(me);
        waitShown(theirs, "明天见");
        waitShown(theirs, "TA第一次给你发消息，先看看TA的资料吧");
        // Climbs from the card's text to the first ancestor that contains ll_user_msg. Clicking
        // that opens UserDetailActivity with the sender's id as targetUserId.
        View card = Screens.findText(theirs.getWindow().getDecorView(), "TA第一次给你发消息，先看看TA的资料吧");
        while (card.findViewById(R.id.ll_user_msg) == null) {
            card = (View) card.getParent();
        }
        assertTrue(Screens.findText(card, "用户0001") != null && Screens.findText(card, "杭州市") != null);
        card.findViewById(R.id.ll_user_msg).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(me.getString("id"), detail.getStringExtra("targetUserId"));
    }

    @Test
    public void followAndInviteToFollowFromTheHeaderAndTheirCards() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        set(me, "isCertification", 1);
        set(me, "areaCity", "杭州市");
        set(other, "areaCity", "杭州市");
        login(me);
        ChatC2CActivity chat = openChat(other);
        // Before following, the header button reads +关注. After the follow it reads 邀请关注, and a
        // 关注成功 card is shown.
        assertEquals("+关注", text(chat, R.id.tv_bar_right));
        Screens.click(chat, "+关注");
        Screens.waitFor("the follow", () -> "邀请关注".equals(text(chat, R.id.tv_bar_right)));
        waitShown(chat, "关注成功");
        Screens.click(chat, "邀请关注");
        waitShown(chat, "您已给对方发出关注邀请");
        // followStatus is 1 once only one side follows; after the other follows back through the
        // invite card it is 3.
        synchronized (server.db) {
            assertEquals(1, Users.followStatus(server.db, me.getString("id"), other.getString("id")));
        }
        // The peer's history holds the first-chat card, the follow-success notice and the invite,
        // in that order.
        assertEquals("MESSAGE_FIRST_CHAT,MESSAGE_GZ_SUCCESS,MESSAGE_GZ", describe(messages(other, me)));

        // the other user's chat drops the follow notice, and the invite's button follows back
        ChatC2CActivity theirs = openChat(me);
        waitShown(theirs, "对方邀请你加关注，互关好友更亲密");
        // The notice stays in the IM history while the other user's chat does not list it, so the
        // wait compares the loaded list, not the history.
        Screens.waitFor("the notice dropped", () -> describe(messagesShown(theirs)).equals("MESSAGE_FIRST_CHAT,MESSAGE_GZ"));
        Screens.click(theirs, "关注");
        Screens.waitFor("friends", () -> theirs.findViewById(R.id.tv_friend).getVisibility() == View.VISIBLE);
        synchronized (server.db) {
            assertEquals(3, Users.followStatus(server.db, me.getString("id"), other.getString("id")));
        }
        // A second tap on the invite's 关注 toasts 已关注对方, because the follow already exists.
        Screens.click(theirs, "关注");
        assertEquals("已关注对方", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChargeGateOutsideTheCity() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        login(me);
        ChatC2CActivity chat = openChat(other);

        // no beans: the dialog offers a recharge or VIP, and nothing is sent
        send(chat, "在吗");
        // Without a shared city the PayNoCity dialog opens; a new user has no beans, so it reads
        // 剩余0.
        PayNoCityNoVipNoNameNoFriendDialog pay = dialogWithBalance(PayNoCityNoVipNoNameNoFriendDialog.class);
        assertTrue(shows(pay, "如果继续向TA发送消息，将花费你2气豆/条"));
        assertEquals("剩余0", ((TextView) pay.findViewById(R.id.tv_money_pulse_number)).getText().toString());
        // Each button starts its activity, which startedActivity consumes. Neither button sends
        // the message, as the empty loaded list shows.
        tap(pay, "去充值");
        assertEquals(RechargeActivity.class.getName(), startedActivity());
        send(chat, "在吗");
        tap(dialogWithBalance(PayNoCityNoVipNoNameNoFriendDialog.class), "开通会员");
        assertEquals(VIPEquityActivity.class.getName(), startedActivity());
        assertTrue(messagesShown(chat).isEmpty());

        // with beans, paying sends the message and takes them
        setBalance(me, 5);
        send(chat, "在吗");
        tap(dialogWithBalance(PayNoCityNoVipNoNameNoFriendDialog.class), "付费发送");
        waitShown(chat, "在吗");
        // One paid message costs 2 beans: 5 - 2 = 3.
        assertEquals(3, balance(me), 0);

        // "don't ask again" pays without asking while the beans last
        send(chat, "还在吗");
        pay = dialogWithBalance(PayNoCityNoVipNoNameNoFriendDialog.class);
        // 不再提示 is tapped before paying, so later sends skip the dialog while beans last. With 2
        // beans 人呢 goes straight through and leaves 0; with 0 beans 喂 brings the dialog back, and
        // 去充值 opens the recharge screen.
        tap(pay, "不再提示");
        tap(pay, "付费发送");
        waitShown(chat, "还在吗");
        setBalance(me, 2);
        send(chat, "人呢");
        waitShown(chat, "人呢");
        assertFalse(pay.isShowing());
        assertEquals(0, balance(me), 0);
        send(chat, "喂");
        tap(dialogWithBalance(PayNoCityNoVipNoNameNoFriendDialog.class), "去充值");
        assertEquals(RechargeActivity.class.getName(), startedActivity());
        // Three messages were paid (在吗, 还在吗 and 人呢), so the server holds three bills titled 聊天消息.
        synchronized (server.db) {
            assertEquals(3, server.db.select("bill", b -> "聊天消息".equals(b.getString("title"))).size());
        }

        // a VIP chats for free
        set(me, "isVip", 1);
        set(me, "vipLoseTime", "2999-01-01 00:00:00");
        // With isVip and a far vipLoseTime the send goes out while the balance is 0, and it stays
        // 0.
        send(chat, "会员来了");
        waitShown(chat, "会员来了");
        assertEquals(0, balance(me), 0);
        // The peer's history has the first-chat card and then only the messages that went out; the
        // refused sends are absent.
        assertEquals("MESSAGE_FIRST_CHAT,在吗,还在吗,人呢,会员来了", describe(messages(other, me)));
    }

    @Test
    public void theChargeGateInTheCityAndForWhoAnswers() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        set(me, "areaCity", "杭州市");
        set(other, "areaCity", "杭州市");
        login(me);
        ChatC2CActivity chat = openChat(other);

        // neither verified nor friends: the same-city dialog
        send(chat, "你好");
        // With both users in 杭州市 the PayCity dialog opens instead; closing it with iv_close sends
        // nothing.
        PayCityNoVipNoNameNoFriendDialog pay = dialogWithBalance(PayCityNoVipNoNameNoFriendDialog.class);
        assertTrue(shows(pay, "如果继续向TA发送消息，将花费你2气豆/条"));
        pay.findViewById(R.id.iv_close).performClick();
        assertTrue(messagesShown(chat).isEmpty());

        // friends, or a verified sender, chat for free
        follow(me, other);
        // After mutual follows 朋友你好 is free. Then me unfollows and is certified instead, so 认证过了
        // is free on certification alone, and the balance stays 0.
        follow(other, me);
        send(chat, "朋友你好");
        waitShown(chat, "朋友你好");
        synchronized (server.db) {
            Users.unfollow(server.db, me.getString("id"), other.getString("id"));
        }
        set(me, "isCertification", 1);
        send(chat, "认证过了");
        waitShown(chat, "认证过了");
        assertEquals(0, balance(me), 0);

        // who did not start the chat answers for free, from anywhere
        set(other, "areaCity", "上海市");
        // The reply goes out although the other user is now in 上海市 with no beans or VIP, since me
        // started the chat.
        login(other);
        ChatC2CActivity theirs = openChat(me);
        send(theirs, "收到");
        waitShown(theirs, "收到");
        assertEquals("朋友你好,认证过了,收到", describe(messages(me, other)));
    }

    /** Sends as the logged-in user without the app's gate, as a changed client could; the error, or null. */
    private String sendDirectly(JSONObject to, String text) {
        String[] error = {null};
        boolean[] done = {false};
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text),
                to.getString("id"), null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        error[0] = desc;
                        done[0] = true;
                    }
                });
        Screens.waitFor("the send", () -> done[0]);
        return error[0];
    }

    @Test
    public void theServerTakesTheChargeAndRefusesBlockedSenders() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        login(me);
        // With 0 beans the server refuses. With 3 it takes 2 and leaves 1, and the third send is
        // refused again because 1 is less than 2.
        assertEquals("气豆余额不足，请充值", sendDirectly(other, "不问就发"));
        setBalance(me, 3);
        assertNull(sendDirectly(other, "付了再发"));
        assertEquals(1, balance(me), 0);
        assertEquals("气豆余额不足，请充值", sendDirectly(other, "又不问就发"));

        // customer service is never charged
        Intent service = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class).putExtra("chatType", 1)
                .putExtra("chatId", "customer_service").putExtra("chatName", "客服");
        // The customer_service chat shows 客服 in its header; the message goes out and the balance
        // stays 1.
        ChatC2CActivity chat = Screens.launch(service);
        Screens.waitFor("the chat", () -> chatView(chat) != null);
        assertEquals("客服", text(chat, R.id.tv_page_name));
        send(chat, "我要投诉");
        waitShown(chat, "我要投诉");
        assertEquals(1, balance(me), 0);

        // a user who blocked me: no chat, and no message gets through
        synchronized (server.db) {
            // A black row with userId other and targetId me means other has blocked me. The server
            // then refuses the send without charging, so 10 stays 10.
            JSONObject black = new JSONObject();
            black.put("userId", other.getString("id"));
            black.put("targetId", me.getString("id"));
            black.put("type", 1);
            server.db.insert("black", black);
        }
        setBalance(me, 10);
        assertEquals("对方已将你拉黑，消息发送失败", sendDirectly(other, "别拉黑我"));
        assertEquals(10, balance(me), 0);
        // Opening the chat with the blocking user, with no chatName extra, ends with the activity
        // finishing and the toast 暂无用户数据.
        ChatC2CActivity blocked = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("chatType", 1).putExtra("chatId", other.getString("id")));
        Screens.waitFor("the chat closing", blocked::isFinishing);
        assertEquals("暂无用户数据", ShadowToast.getTextOfLatestToast());
        // Only the first-chat card and the one paid message reached the peer; the refused and
        // blocked sends are absent.
        assertEquals("MESSAGE_FIRST_CHAT,付了再发", describe(messages(other, me)));
    }

    /** Lets the screens draw a few frames. */
    private static void frames() {
        // Five steps of 50 ms move the looper's clock 250 ms in all, so delayed layout and
        // animation work can run, which a plain idle() would leave waiting.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens the gift dialog from the chat's "+" panel and taps the first gift of the catalogue. */
    private static ChoiceGiftBottomDialog chooseFirstGift(ChatC2CActivity chat) {
        // The + button opens the extras panel, where 礼物 is a text. The gift dialog's banner wraps
        // a ViewPager2 whose first child is its RecyclerView of pages, each page a RecyclerView of
        // gifts. The wait draws frames until the first page holds 4 gifts, then the first gift's
        // ll_body is clicked.
        chatView(chat).getInputLayout().getMoreButton().performClick();
        Screens.click(chat, "礼物");
        ChoiceGiftBottomDialog gifts = dialogWithBalance(ChoiceGiftBottomDialog.class);
        RecyclerView pages = (RecyclerView) ((Banner) gifts.findViewById(R.id.banner_gift)).getViewPager2().getChildAt(0);
        Screens.waitFor("the gifts", () -> {
            frames();
            return pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() == 4;
        });
        ((RecyclerView) pages.getChildAt(0)).getChildAt(0).findViewById(R.id.ll_body).performClick();
        return gifts;
    }

    @Test
    public void theExtrasPanelSendsAPictureAGiftAndAVerificationInvite() throws Exception {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        setBalance(me, 10);
        start(me);
        ChatC2CActivity chat = openChat(other);

        // a gift takes its price even when the beans then run out; its card still goes
        ChoiceGiftBottomDialog gifts = chooseFirstGift(chat);
        tap(gifts, "送Ta");
        // The confirm dialog asks 消耗10个气豆, exactly the 10 beans set above. Giving moves them
        // across: me goes from 10 to 0 and other from 0 to 10.
        GiftGiveBalloonDialog confirm = dialogWithBalance(GiftGiveBalloonDialog.class);
        assertTrue(shows(confirm, "消耗10个气豆"));
        confirm.findViewById(R.id.tv_give_ta).performClick();
        waitShown(chat, "玫瑰x1");
        // The sender's card reads 送给Ta, while the receiver's, checked later, reads 送给你.
        assertTrue(Screens.text(chat).contains("玫瑰x1\n送给Ta"));
        assertFalse(gifts.isShowing());
        assertEquals(0, balance(me), 0);
        assertEquals(10, balance(other), 0);

        // a picture from the gallery and an invite to verify, both free to a verified user in the city
        set(me, "isCertification", 1);
        set(me, "areaCity", "杭州市");
        set(other, "areaCity", "杭州市");
        // The permissions are granted so that 相册 opens the picker with no prompt. The picked image
        // is then handed straight to the picker's result listener, as if it had been chosen there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA");
        Screens.click(chat, "相册");
        Screens.waitFor("the picker", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.png");
        // The picture is written with the bytes Db.png returns, under the app's cache directory,
        // and its path is used as both path and real path.
        Files.write(picture.toPath(), Db.png(0x3366CC));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Screens.waitFor("the picture", () -> describe(messagesShown(chat)).contains("[图片]"));
        Screens.click(chat, "邀请认证");
        waitShown(chat, "您已给对方发出实名认证邀请");
        // The peer's history: first-chat card, the gift, the picture and the verification invite.
        assertEquals("MESSAGE_FIRST_CHAT,MESSAGE_GIFT,[图片],MESSAGE_RZ", describe(messages(other, me)));

        // the other user sees the gift and the invite, which leads to verifying
        ChatC2CActivity theirs = openChat(me);
        waitShown(theirs, "对方邀请你实名认证，真实社交更容易获得对方好感哦");
        assertTrue(Screens.text(theirs).contains("玫瑰x1\n送给你"));
        Screens.click(theirs, "去认证");
        assertEquals(RealNameAuthenticationActivity.class.getName(), startedActivity());
    }

    @Test
    public void aGiftTheBalanceCannotPayLeadsToRecharging() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        // With 5 beans, less than the first gift's 10, the dialog offers 余额不足去充值. That button and
        // 充值 both open RechargeActivity, no gift row is stored and the balance stays 5.
        setBalance(me, 5);
        start(me);
        ChatC2CActivity chat = openChat(other);
        ChoiceGiftBottomDialog gifts = chooseFirstGift(chat);
        assertTrue(shows(gifts, "剩余5"));
        tap(gifts, "余额不足去充值");
        assertEquals(RechargeActivity.class.getName(), startedActivity());
        tap(gifts, "充值");
        assertEquals(RechargeActivity.class.getName(), startedActivity());
        synchronized (server.db) {
            assertTrue(server.db.table("gift").isEmpty());
        }
        assertEquals(5, balance(me), 0);
    }

    @Test
    public void theChatSettingsPinMuteFollowRemarkUnblockAndLeadOn() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        String otherId = other.getString("id");
        // me has blocked other before the chat opens, so the 拉黑 tap in settings is the unblock
        // that the wait checks for.
        synchronized (server.db) {
            JSONObject black = new JSONObject();
            black.put("userId", me.getString("id"));
            black.put("targetId", otherId);
            black.put("type", 1);
            server.db.insert("black", black);
        }
        login(me);
        ChatC2CActivity chat = openChat(other);
        chat.findViewById(R.id.iv_bar_right).performClick();
        ChatUserSettingActivity settings = Screens.next();
        assertEquals("Ta的备注", text(settings, R.id.tv_he_remark));

        Screens.click(settings, "置顶聊天");
        Screens.click(settings, "消息免打扰");
        // Pinning and muting are kept on the IM's local conversation, whose id is c2c_ plus the
        // peer's id; muted means V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE.
        V2TIMConversation conversation = V2TIMManager.getConversationManager().getLocalConversation("c2c_" + otherId);
        assertTrue(conversation.isPinned());
        assertEquals(V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, conversation.getRecvOpt());

        Screens.click(settings, "取消关注");
        // After the 取消关注 tap, the wait holds until the server has me following other.
        Screens.waitFor("the follow", () -> {
            synchronized (server.db) {
                return Users.follows(server.db, me.getString("id"), otherId);
            }
        });
        Screens.click(settings, "拉黑");
        Screens.waitFor("the unblock", () -> {
            synchronized (server.db) {
                return server.db.table("black").isEmpty();
            }
        });

        // the remark comes back from its page and names the user in the chat
        Screens.click(settings, "备注");
        // The remark page is started for a result. The test launches its intent and, once the page
        // finishes, hands its result code and intent back to settings with receiveResult, as the
        // system would.
        ShadowActivity.IntentForResult forResult = shadowOf(settings).getNextStartedActivityForResult();
        ChatEditRemarkActivity edit = Screens.launch(forResult.intent);
        TextView field = edit.findViewById(R.id.et_search);
        // the field the user types in has the focus (Robolectric tracks none for the activity)
        field.requestFocusFromTouch();
        shadowOf(edit).setCurrentFocus(field);
        field.setText("老王");
        edit.findViewById(R.id.tv_bar_right).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(settings).receiveResult(forResult.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The remark 老王 shows in settings and also becomes the name in the still-open chat's
        // header.
        Screens.waitFor("the remark", () -> "老王".equals(text(settings, R.id.tv_he_remark)));
        Screens.waitFor("the chat's name", () -> "老王".equals(text(chat, R.id.tv_page_name)));

        Screens.click(settings, "投诉");
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserComplaintUploadActivity.class.getName(), report.getComponent().getClassName());
        // Both the complaint page and the home page get the peer's id, under userId and
        // targetUserId respectively.
        assertEquals(otherId, report.getStringExtra("userId"));
        Screens.click(settings, "Ta的主页");
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(otherId, home.getStringExtra("targetUserId"));
    }

    @Test
    public void aLocationGoesAsAMapCardThatOpensTheMap() {
        JSONObject me = newUser("13800000001");
        JSONObject other = newUser("13800000002");
        set(me, "isCertification", 1);
        set(me, "areaCity", "杭州市");
        set(other, "areaCity", "杭州市");
        // With location granted, 位置 opens a popup window; frames lets it lay out before its 发送位置
        // text is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        start(me);
        ChatC2CActivity chat = openChat(other);
        chatView(chat).getInputLayout().getMoreButton().performClick();
        Screens.click(chat, "位置");
        frames();
        Screens.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "发送位置").performClick();
        // The sender's chat lists only the MESSAGE_MAP card, while the peer's history also holds
        // the first-chat card.
        Screens.waitFor("the card", () -> describe(messagesShown(chat)).equals("MESSAGE_MAP"));
        assertEquals("MESSAGE_FIRST_CHAT,MESSAGE_MAP", describe(messages(other, me)));

        ChatC2CActivity theirs = openChat(me);
        // In the peer's chat the map card's ll_root is clicked, which starts MapLocationActivity.
        Screens.waitFor("the card", () -> theirs.findViewById(R.id.ll_root) != null);
        theirs.findViewById(R.id.ll_root).performClick();
        assertEquals(MapLocationActivity.class.getName(), startedActivity());
    }
}
