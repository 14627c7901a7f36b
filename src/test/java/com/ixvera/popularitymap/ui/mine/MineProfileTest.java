package com.ixvera.popularitymap.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import appserver.Users;

/** The mine tab's profile jobs: the dashboard, the profile edit, status tags, follows, the share card and invites. */
public class MineProfileTest extends AppTest {

    /** Opens the mine tab of the main screen; returns the tab's view. */
    private View openMine() {
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, "我的");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardShowsTheRefreshedProfileAndCounts() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        JSONObject friend = newUser("13800000003");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            Users.follow(server.db, me.getString("id"), friend.getString("id"));
            Users.follow(server.db, friend.getString("id"), me.getString("id"));
        }
        loginAs(me);
        // The profile changed on the server after the log-in cached it: the tab shows the new one.
        synchronized (server.db) {
            me.put("nickname", "小明");
        }
        View mine = openMine();
        Screens.waitFor("the refreshed header", () -> "小明".equals(text(mine, R.id.tv_user_name)));
        assertEquals("1", text(mine, R.id.tv_my_friend_num));
        assertEquals("1", text(mine, R.id.tv_my_follow_num));
        assertEquals("2", text(mine, R.id.tv_my_fans_num));
        assertEquals("0", text(mine, R.id.tv_my_visitor_num));
    }
}
