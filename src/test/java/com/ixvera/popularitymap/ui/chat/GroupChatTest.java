/*
 * Robolectric tests that drive the group chat, its settings and its member list against the server
 * replacement that MapTestBase provides. Each test first calls park, which creates the owner, two
 * groups at one spot and the logged-in user. It then opens ChatGroupActivity with the extras the
 * place card sends and waits for the ChatGroupFragment's ChatView to exist. The settings screen is
 * reached only by tapping from an open chat, so openSettings needs openChat first. Every read of
 * server.db holds its monitor, as the other database reads in these tests do.
 */
package com.ixvera.popularitymap.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.dialog.MapCardSheetDialog;
import com.ixvera.popularitymap.ui.map.MapLocationActivity;
import com.ixvera.popularitymap.ui.map.MapTestBase;
import com.ixvera.popularitymap.ui.user.UserComplaintUploadActivity;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.Groups;
import appserver.Settings;

/**
 * The group chat jobs: the group chat, its settings and its member list, each opened
 * as the map's place card opens it; then the rules of position groups.
 */
public class GroupChatTest extends MapTestBase {

    /**
     * Set by park before a test reads them: me is the logged-in user, and communicate and position
     * are the owner's two groups at the same coordinates.
     */
    private JSONObject me;
    private JSONObject owner;
    private JSONObject communicate;
    private JSONObject position;

    /** The owner's two groups at the park, 222 m from me; both of us stand there. */
    private void park(double myLat) {
        // The owner and both groups sit 0.002 degrees of latitude north of LAT, so park(LAT) puts
        // me at that 222 m distance.
        owner = placed("13800000002", 1, LAT + 0.002, LNG);
        communicate = group(owner, "poi-park", "人民公园", LAT + 0.002, LNG, Groups.COMMUNICATE);
        position = group(owner, "poi-park", "人民公园", LAT + 0.002, LNG, Groups.POSITION);
        // myLat lets a test put me somewhere else: park(LAT + 0.02) places me 0.018 degrees,
        // roughly 2 km, north of the park.
        me = placed("13800000001", 2, myLat, LNG);
        // Logging in comes last, after every record the screens will load exists.
        loginAs(me);
    }

    /** The group chat as the place card opens it; waits for the group's detail. */
    private ChatGroupActivity openChat(JSONObject group, boolean inner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class);
        // isInner below is passed false only in the position-group test, and there the chat hides
        // its input bar.
        intent.putExtra("chatType", 2);
        intent.putExtra("chatName", "人民公园交流群");
        intent.putExtra("chatId", group.getString("id"));
        intent.putExtra("isInner", inner);
        ChatGroupActivity chat = Screens.launch(intent);
        // chatView returns null until the fragment has a view, so this wait also covers the
        // fragment transaction.
        Screens.waitFor("the chat", () -> chatView(chat) != null);
        return chat;
    }

    /**
     * Scans the activity's fragments for a ChatGroupFragment whose view is already created;
     * returns null otherwise, which waitFor keeps polling.
     */
    private static ChatView chatView(Activity chat) {
        for (Fragment f : ((ChatGroupActivity) chat).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatGroupFragment && f.getView() != null) {
                return ((ChatGroupFragment) f).getChatView();
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id that Robolectric recorded for the ImageView's drawable, so sliders
     * can be compared with R.drawable ids.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Asks the server's Groups store whether me follows the group; this is the server's truth, not
     * what the screen shows.
     */
    private boolean follows(JSONObject group) {
        synchronized (server.db) {
            return Groups.follows(server.db, me.getString("id"), group.getString("id"));
        }
    }

    private ChatGroupSettingActivity openSettings(ChatGroupActivity chat) {
        // The bar's right icon asks for the settings screen; started(...) returns that request,
        // and Screens.launch actually starts it.
        tap(chat, R.id.iv_bar_right);
        ChatGroupSettingActivity settings = Screens.launch(started(ChatGroupSettingActivity.class));
        // The pin slider gets a drawable only after the IM group has loaded, so a nonzero id marks
        // the screen as ready.
        Screens.waitFor("the IM group", () -> icon(settings, R.id.iv_chat_to_top_state) != 0);
        return settings;
    }

    @Test
    public void theGroupChatFollowsTheGroupSendsAndSwitchesToTheLinkedGroup() {
        park(LAT);
        ChatGroupActivity chat = openChat(communicate, true);
        // Opening the chat is enough to follow the group; no tap is involved.
        assertTrue("following on the first visit", follows(communicate));
        assertEquals("人民公园附近交流群", text(chat, R.id.tv_page_name));
        // Two users are nearby, the owner and me, since both stand at the park.
        assertEquals("附近2人", text(chat, R.id.tv_area_number));
        assertEquals("2人关注", text(chat, R.id.tv_follow_number));
        assertEquals("已关注", text(chat, R.id.tv_follow_state));

        ChatView view = chatView(chat);
        EditText input = view.getInputLayout().getInputText();
        input.setText("大家好");
        tap(view.getInputLayout().getSendButton());
        // The send path is checked by finding the text in the message list, not by reading the
        // server.
        Screens.waitFor("my message", () -> Screens.findText(view.getMessageLayout(), "大家好") != null);

        // Unfollowing goes through a confirmation dialog; following again (two steps below) needs
        // none.
        tap(chat, R.id.tv_follow_state);
        Screens.click(chat, "确定");
        Screens.waitFor("unfollowed", () -> "关注".equals(text(chat, R.id.tv_follow_state)));
        assertFalse(follows(communicate));
        // A false result from removing me shows that me had already left the IM group when
        // unfollowing.
        assertFalse("out of the IM group", IMCloud.getInstance().deleteGroupMember(communicate.getString("id"), me.getString("id")));
        tap(chat, R.id.tv_follow_state);
        Screens.waitFor("followed again", () -> "已关注".equals(text(chat, R.id.tv_follow_state)));

        // the group's notification, tapped while its chat is open, reloads the chat in place
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(chat, new Intent(chat.getIntent()));
        // The reload runs asynchronously; settle lets it finish before the next tap.
        Screens.settle();

        // This switch changes both the title and the ChatView's chat id to the position group, so
        // both are awaited.
        tap(chat, R.id.tv_can_change);
        Screens.waitFor("the linked group", () -> "人民公园附近定位群".equals(text(chat, R.id.tv_page_name)));
        Screens.waitFor("its chat", () -> position.getString("id").equals(chatView(chat).getChatInfo().getId()));
    }

    @Test
    public void offlineTheChatsButtonsWaitForTheGroup() {
        park(LAT);
        // Offline before launch, so the group's detail never arrives; this intent also carries no
        // chatName or isInner.
        goOffline();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("chatId", communicate.getString("id"));
        ChatGroupActivity chat = Screens.launch(intent);
        Screens.settle();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());

        // Both taps are ignored without the group: nothing is started and no follow reaches the
        // server.
        tap(chat, R.id.tv_follow_state);
        tap(chat, R.id.iv_bar_right);
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertFalse(follows(communicate));
    }

    @Test
    public void theGroupSettingsPinMuteRemarkReportLocateAndBlockTheGroup() {
        park(LAT);
        ChatGroupActivity chat = openChat(communicate, true);
        ChatGroupSettingActivity settings = openSettings(chat);
        // A new group starts unpinned.
        assertEquals(R.drawable.slider_unselected, icon(settings, R.id.iv_chat_to_top_state));

        tap(settings, R.id.ll_chat_to_top);
        Screens.waitFor("pinned", () -> icon(settings, R.id.iv_chat_to_top_state) == R.drawable.slider_selected);
        tap(settings, R.id.ll_chat_not_disturb);
        Screens.waitFor("muted", () -> icon(settings, R.id.iv_chat_not_disturb_state) == R.drawable.slider_selected);
        // Muting is stored on the local IM conversation, whose id is "group_" plus the group id.
        assertEquals(V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, V2TIMManager.getConversationManager()
                .getLocalConversation("group_" + communicate.getString("id")).getRecvOpt());

        tap(settings, R.id.ll_remark);
        Intent request = started(ChatEditRemarkActivity.class);
        ChatEditRemarkActivity edit = Screens.launch(request);
        EditText field = edit.findViewById(R.id.et_search);
        // Gives the edit screen a focused view, as if a user had typed into the field.
        shadowOf(edit).setCurrentFocus(field);
        field.setText("遛弯群");
        tap(edit, R.id.tv_bar_right);
        // Robolectric does not pass results between activities, so the edit screen's result is
        // handed to settings by hand, matched by the original request.
        shadowOf(settings).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.waitFor("the remark", () -> "遛弯群".equals(text(settings, R.id.tv_group_remark)));
        synchronized (server.db) {
            assertEquals("遛弯群", Groups.remark(server.db, me.getString("id"), communicate.getString("id")));
        }
        // The remark replaces the group name in the chat's title as well.
        assertEquals("遛弯群", text(chat, R.id.tv_page_name));

        tap(settings, R.id.tv_chat_complaint);
        Intent report = started(UserComplaintUploadActivity.class);
        // The report screen gets type 2 and the group's id under the "userId" key.
        assertEquals(2, report.getIntExtra("type", 0));
        assertEquals(communicate.getString("id"), report.getStringExtra("userId"));

        tap(settings, R.id.tv_group_map_location);
        // The map screen is started only after asynchronous work, so the test waits for the
        // application's started queue.
        Screens.waitFor("the map", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent map = started(MapLocationActivity.class);
        assertEquals("poi-park", map.getStringExtra("uid"));
        assertEquals(LAT + 0.002, ((LatLng) map.getParcelableExtra("latlng")).latitude, 1e-9);

        // Blocking also ends the follow, which the check after the block confirms.
        tap(settings, R.id.ll_chat_black);
        Screens.waitFor("blocked", () -> icon(settings, R.id.iv_chat_black_state) == R.drawable.slider_selected);
        synchronized (server.db) {
            assertTrue(Settings.blocked(server.db, me.getString("id"), communicate.getString("id"), 2));
        }
        assertFalse("the group is left", follows(communicate));
        // While the group is blocked, the follow button answers with a toast instead of a follow.
        tap(settings, R.id.ll_chat_cancel_follow);
        Screens.click(settings, "确定");
        Screens.waitFor("no following while blocked", () -> "您已屏蔽此群，请先移出黑名单".equals(ShadowToast.getTextOfLatestToast()));
        tap(settings, R.id.ll_chat_black);
        Screens.waitFor("unblocked", () -> icon(settings, R.id.iv_chat_black_state) == R.drawable.slider_unselected);
        synchronized (server.db) {
            assertFalse(Settings.blocked(server.db, me.getString("id"), communicate.getString("id"), 2));
        }
    }

    @Test
    public void theMemberListShowsTheFollowersAndTheUsersInTheArea() {
        park(LAT);
        // A third user 0.0005 degrees (about 55 m) from the park, who is nearby but does not
        // follow the group.
        JSONObject passer = placed("13800000003", 1, LAT + 0.0025, LNG);
        ChatGroupActivity chat = openChat(communicate, true);
        tap(openSettings(chat), R.id.tv_group_member_list);
        GroupMemberListActivity members = Screens.launch(started(GroupMemberListActivity.class));
        // The title counts followers (owner and me); the nearby count below also includes the
        // passer, giving 3.
        Screens.waitFor("the members", () -> "群成员(2)".equals(text(members, R.id.tv_page_name)));
        assertEquals("关注(2)", text(members, R.id.tv_follow_number));
        assertEquals("附近(3)", text(members, R.id.tv_area_number));
        Screens.waitFor("the faces", () -> Screens.findText(members.findViewById(R.id.recyclerView_area), passer.getString("nickname")) != null);
        assertNotNull(Screens.findText(members.findViewById(R.id.recyclerView_follow), me.getString("nickname")));
    }

    @Test
    public void aPositionGroupIsForTheUsersInItsAreaAndItsFollowers() {
        park(LAT + 0.02);
        JSONObject far = group(owner, "poi-far", "远方广场", LAT + 0.02, LNG, Groups.POSITION);
        BaiduMap map = baiduMap(mapTab(openMain()).getView());
        // Opening the main screen reports the device's location, which moves my server record from
        // LAT + 0.02 back to LAT, about 2.2 km from poi-far.
        Screens.waitFor("my position here", () -> {
            synchronized (server.db) {
                return me.getDoubleValue("latitude") == LAT;
            }
        });
        map.performMapPoiClick(new MapPoi("远方广场", new LatLng(LAT + 0.02, LNG), "poi-far"));
        tap(page(dialog(MapCardSheetDialog.class), "远方广场").findViewById(R.id.tv_location_group_chat));
        // From the map, a position group outside my area refuses entry with a toast.
        assertEquals("不在此区域范围，不能进入群聊", ShadowToast.getTextOfLatestToast());

        // Opened directly with isInner false, the chat still follows the group but is read-only.
        ChatGroupActivity chat = openChat(far, false);
        assertTrue(follows(far));
        ChatView view = chatView(chat);
        assertEquals(View.GONE, view.getInputLayout().getVisibility());
        assertEquals("您当前不在此地点附近，暂无法接收此群消息", view.getNoticeLayout().getContent().getText().toString());
        // Unfollowing here shows the same notice as a toast and removes the follow.
        tap(chat, R.id.tv_follow_state);
        Screens.click(chat, "确定");
        Screens.waitFor("the notice", () -> "您当前不在此地点附近，暂无法接收此群消息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(follows(far));
    }
}
