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
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.SplashActivity;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.PayCityNoVipNoNameNoFriendDialog;
import com.ixvera.popularitymap.ui.dialog.PayNoCityNoVipNoNameNoFriendDialog;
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.Users;
import appserver.Wallet;

/** One-to-one chat: the chat and its header, the charge gate, the extras panel, the cards and the settings. */
public class ChatTest extends AppTest {

    /** Starts the app as a user who logged in before: the splash, then the main screen. */
    private MainActivity start(JSONObject user) {
        JSONObject reply;
        synchronized (server.db) {
            reply = Users.loginReply(server.db, user);
        }
        SPLoginMsg.getInstance().setToken(reply.getString("token"));
        SPLoginMsg.getInstance().setUserLogin(reply.getString("userVo"));
        SPCacheUtil.getInstance().saveBoolean("isFirstInstall", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.waitFor("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Screens.next();
    }

    private final List<ActivityController<ChatC2CActivity>> mChats = new ArrayList<>();

    /**
     * Logs the user in as the log-in screens do: the chat kit set up (its custom messages), then
     * the log-in; the chats of a user before are closed.
     */
    private void login(JSONObject user) {
        for (ActivityController<ChatC2CActivity> chat : mChats) {
            chat.pause().stop().destroy();
        }
        mChats.clear();
        TIMAppService.getInstance().initBeforeLogin(1400826391);
        loginAs(user);
    }

    /** Opens the chat with the user as the app's entries do (profile, gifts, lists); waits for its header. */
    private ChatC2CActivity openChat(JSONObject user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class).putExtra("chatType", 1)
                .putExtra("chatId", user.getString("id")).putExtra("chatName", user.getString("nickname"));
        ActivityController<ChatC2CActivity> chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup();
        mChats.add(chat);
        return shown(chat.get());
    }

    private static ChatC2CActivity shown(ChatC2CActivity chat) {
        Screens.waitFor("the chat", () -> chatView(chat) != null && text(chat, R.id.tv_user_name).length() > 0);
        return chat;
    }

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
        ChatView view = chatView(chat);
        view.getInputLayout().getInputText().setText(text);
        view.getInputLayout().getSendButton().performClick();
    }

    /** Waits until the chat shows the text (a message or a card). */
    private static void waitShown(ChatC2CActivity chat, String text) {
        Screens.waitFor("\"" + text + "\"", () -> Screens.findText(chat.getWindow().getDecorView(), text) != null);
    }

    /** The shown dialog of this kind, once it shows the balance. */
    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T dialog(Class<T> type) {
        Dialog[] found = new Dialog[1];
        Screens.waitFor(type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing() && Screens.findText(d.getWindow().getDecorView(), "剩余0") == null
                        && ((TextView) d.findViewById(R.id.tv_money_pulse_number)).getText().length() > 0) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static void tap(Dialog dialog, String text) {
        View view = Screens.findText(dialog.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String startedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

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
        login(user);
        List<V2TIMMessage> result = new ArrayList<>();
        boolean[] done = {false};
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

    private static String describe(List<V2TIMMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            texts.add(m.getTextElem() != null ? m.getTextElem().getText()
                    : m.getCustomElem() != null ? JSONObject.parseObject(new String(m.getCustomElem().getData(),
                    StandardCharsets.UTF_8)).getString("businessID") : m.getImageElem() != null ? "[图片]" : "?");
        }
        return String.join(",", texts);
    }

    @Test
    public void aChatOpenedFromTheFriendsListShowsThePeerAndDeliversMessages() {
        JSONObject me = newUser("13800000001");
        JSONObject friend = newUser("13800000002");
        follow(me, friend);
        follow(friend, me);
        set(me, "areaCity", "杭州市");
        set(friend, "areaCity", "杭州市");
        MainActivity main = start(me);
        Screens.click(main, "我的");
        main.findViewById(R.id.ll_my_friend).performClick();
        MyFriendFollowFansVisitorActivity lists = Screens.next();
        RecyclerView[] list = new RecyclerView[1];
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
        ChatC2CActivity chat = shown(Screens.next());

        assertEquals("用户0002", text(chat, R.id.tv_page_name));
        assertEquals("杭州市", text(chat, R.id.tv_city));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_friend).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_bar_right).getVisibility());
        send(chat, "明天见");
        waitShown(chat, "明天见");
        assertFalse(Screens.text(chat).contains("[dialog]"));
        assertEquals(0.0, balance(me), 0);

        // the friend finds it in the chat with me
        login(friend);
        waitShown(openChat(me), "明天见");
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
        assertEquals("+关注", text(chat, R.id.tv_bar_right));
        Screens.click(chat, "+关注");
        Screens.waitFor("the follow", () -> "邀请关注".equals(text(chat, R.id.tv_bar_right)));
        waitShown(chat, "关注成功");
        Screens.click(chat, "邀请关注");
        waitShown(chat, "您已给对方发出关注邀请");
        synchronized (server.db) {
            assertEquals(1, Users.followStatus(server.db, me.getString("id"), other.getString("id")));
        }
        assertEquals("MESSAGE_GZ_SUCCESS,MESSAGE_GZ", describe(messages(other, me)));

        // the other user's chat drops the follow notice, and the invite's button follows back
        ChatC2CActivity theirs = openChat(me);
        waitShown(theirs, "对方邀请你加关注，互关好友更亲密");
        Screens.waitFor("the notice dropped", () -> describe(messagesShown(theirs)).equals("MESSAGE_GZ"));
        Screens.click(theirs, "关注");
        Screens.waitFor("friends", () -> theirs.findViewById(R.id.tv_friend).getVisibility() == View.VISIBLE);
        synchronized (server.db) {
            assertEquals(3, Users.followStatus(server.db, me.getString("id"), other.getString("id")));
        }
        Screens.click(theirs, "关注");
        assertEquals("已关注对方", ShadowToast.getTextOfLatestToast());
    }

    private static List<V2TIMMessage> messagesShown(ChatC2CActivity chat) {
        List<V2TIMMessage> shown = new ArrayList<>();
        chatView(chat).getPresenter().getLoadedMessageList().forEach(m -> shown.add(m.getV2TIMMessage()));
        return shown;
    }
}
