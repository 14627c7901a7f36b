/*
 * Builds groups around the logged-in user on the in-process server, logs that user in, and drives
 * the app from the message tab to the recommended-group list and its settings screens. around()
 * must run before loginAs, because it fills the me, park and library fields that both tests read.
 * openRecommended launches a new main screen on every call and takes the recommended list from the
 * next started activity. The tests check each screen against the server's view of the same user,
 * always under a lock on server.db because the app reaches the same data through the server while
 * the test runs.
 */
package com.ixvera.popularitymap.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.MessageFragment;
import com.ixvera.popularitymap.ui.chat.ChatGroupActivity;
import com.ixvera.popularitymap.ui.map.MapTestBase;
import com.ixvera.popularitymap.ui.setting.SettingMessageActivity;

import org.junit.Test;

import appserver.Groups;
import appserver.Settings;

/**
 * The recommended groups of the message tab: the list, joining and entering a group,
 * and the switches that decide what is recommended.
 */
public class GroupRecommendTest extends MapTestBase {

    /**
     * The viewer, placed at LAT, LNG by around(); null until around() runs.
     */
    private JSONObject me;
    /**
     * Groups made by around(); the tests match rows by their names and the chat by the park's id.
     */
    private JSONObject park;
    private JSONObject library;

    /** Groups around me made by others: a communicate group at the park, a position group at the library. */
    private void around() {
        // One owner makes both groups, so neither group belongs to or is followed by me.
        JSONObject owner = placed("13800000002", 1, LAT + 0.002, LNG);
        park = group(owner, "poi-park", "人民公园", LAT + 0.002, LNG, Groups.COMMUNICATE);
        library = group(owner, "poi-lib", "图书馆", LAT - 0.003, LNG, Groups.POSITION);
        me = placed("13800000001", 2, LAT, LNG);
    }

    /** The recommended groups as the message tab's entry opens them. */
    private GroupRecommendActivity openRecommended() {
        // openMain also grants the location permissions and stores the screen width before
        // launching.
        MainActivity main = openMain();
        Screens.click(main, "消息");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                // The tap on the tab's group entry starts the recommended list; started() below
                // fails if any other activity was started first.
                tap(f.getView().findViewById(R.id.rl_group_tui));
            }
        }
        GroupRecommendActivity list = Screens.launch(started(GroupRecommendActivity.class));
        // The list is filled asynchronously, so the rows are read only once the recycler holds a
        // child view.
        Screens.waitFor("the list", () -> ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return list;
    }

    /**
     * Reads the drawable resource an ImageView was set from, which is how the switches show on or
     * off.
     */
    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theRecommendedGroupsAroundMeAreReadJoinedAndEntered() {
        around();
        JSONObject owner = placed("13800000003", 1, LAT, LNG);
        group(owner, "poi-far", "远方广场", LAT + 0.1, LNG, Groups.COMMUNICATE);
        JSONObject mine = group(owner, "poi-cafe", "街角咖啡", LAT, LNG + 0.001, Groups.COMMUNICATE);
        synchronized (server.db) {
            Groups.follow(server.db, me.getString("id"), mine.getString("id"));
            // Only the park and the library count as unread recommendations: the far square is
            // about 11 km away (0.1 degree of latitude) and the café is already followed.
            assertEquals(2, Groups.unreadRecommended(server.db, me.getString("id")));
        }
        loginAs(me);
        GroupRecommendActivity list = openRecommended();
        View rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, ((RecyclerView) rows).getAdapter().getItemCount());
        assertNotNull(Screens.findText(rows, "图书馆附近定位群"));
        ((RecyclerView) rows).scrollToPosition(1);
        Screens.waitFor("the park below", () -> Screens.findText(rows, "人民公园附近交流群") != null);
        TextView park = Screens.findText(rows, "人民公园附近交流群");
        assertNull(Screens.findText(rows, "远方广场附近交流群"));
        assertNull(Screens.findText(rows, "街角咖啡附近交流群"));
        // The park is 0.002 degree of latitude north of me; at about 111 km per degree that is
        // about 222 m, which the row shows.
        assertEquals("距此 222m", ((TextView) ((View) park.getParent()).findViewById(R.id.tv_location_distance)).getText().toString());
        // Opening the list marks the recommendations read on the server, asynchronously, so the
        // count is polled until it reaches zero.
        Screens.waitFor("read", () -> {
            synchronized (server.db) {
                return Groups.unreadRecommended(server.db, me.getString("id")) == 0;
            }
        });

        tapText(rows, "人民公园附近交流群");
        Screens.waitFor("the chat", () -> shadowOf(list).peekNextStartedActivity() != null);
        // The chat opened by the park's row carries the park group's id as chatId.
        assertEquals(this.park.getString("id"), started(ChatGroupActivity.class).getStringExtra("chatId"));
    }

    @Test
    public void theSwitchesDecideWhatIsRecommended() {
        around();
        loginAs(me);
        GroupRecommendActivity list = openRecommended();
        // The bar's right button on the list opens the recommendation settings.
        tap(list, R.id.iv_bar_right);
        MessageSettingActivity settings = Screens.launch(started(MessageSettingActivity.class));
        assertEquals("推荐设置", ((TextView) settings.findViewById(R.id.tv_page_name)).getText().toString());
        // Reached from the list, the settings screen hides the row that leads to message notices.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_accept_new_messages).getVisibility());
        View point = settings.findViewById(R.id.iv_location_tui_jian);
        // The position-group switch starts on once the settings have loaded.
        Screens.waitFor("the switches", () -> icon(point) == R.drawable.slider_selected);

        tap(point);
        Screens.waitFor("position groups off", () -> icon(point) == R.drawable.slider_unselected);
        // Reopening the list after turning position groups off leaves only the park's communicate
        // group.
        GroupRecommendActivity again = openRecommended();
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertNotNull(Screens.findText(again.findViewById(R.id.recyclerView), "人民公园附近交流群"));

        tap(settings, R.id.iv_tui_jian);
        // The master switch hides the settings block and the server then recommends nothing at
        // all.
        Screens.waitFor("recommendations off", () -> settings.findViewById(R.id.ll_message_setting).getVisibility() == View.GONE);
        synchronized (server.db) {
            assertEquals(0, Groups.recommended(server.db, me.getString("id")).size());
        }

        // Launched with no extras, the same activity shows the message-settings title and the row
        // to the notice settings.
        MessageSettingActivity messages = Screens.launch(new Intent(list, MessageSettingActivity.class));
        assertEquals("消息设置", ((TextView) messages.findViewById(R.id.tv_page_name)).getText().toString());
        tap(messages, R.id.tv_accept_new_messages);
        SettingMessageActivity notices = Screens.launch(started(SettingMessageActivity.class));
        View tip = notices.findViewById(R.id.iv_group_tui_tip);
        // The group-recommendation notice switch starts on; turning it off stores 0 under
        // groupRecommend in the server's notify config.
        Screens.waitFor("the notices", () -> icon(tip) == R.drawable.slider_selected);
        tap(tip);
        Screens.waitFor("no recommendation notices", () -> icon(tip) == R.drawable.slider_unselected);
        synchronized (server.db) {
            assertEquals(0, Settings.notifyConfig(server.db, me.getString("id")).getIntValue("groupRecommend"));
        }
    }
}
