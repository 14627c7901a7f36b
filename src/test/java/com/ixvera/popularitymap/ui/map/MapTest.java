/*
 * Drives the map screens through Robolectric against the test server, whose rows are JSONObjects
 * held in server.db. Each test seeds users, groups or places, opens the main screen's map tab
 * through openMap (or opens MapSearchActivity or MapLocationActivity directly), then works views
 * or calls the map's performMarkerClick and performMapPoiClick as a tap would. It then checks
 * markers, sheet dialogs, started intents, toasts and server rows. Every read or write of those
 * rows here holds the server.db lock. Distances in the texts follow from latitude offsets: 0.002
 * degrees is about 222 m and 0.004 about 444 m.
 */
package com.ixvera.popularitymap.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.chat.ChatGroupActivity;
import com.ixvera.popularitymap.ui.dialog.CreateGroupTipDialog;
import com.ixvera.popularitymap.ui.dialog.MapCardSheetDialog;
import com.ixvera.popularitymap.ui.dialog.MapUserClickSheetDialog;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.ixvera.popularitymap.ui.user.UserVideoActivity;
import com.tencent.imsdk.v2.IMCloud;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import appserver.Groups;
import appserver.Wallet;

/**
 * The map's jobs, each started as a user starts it: from the map tab of the main screen, with
 * taps on markers and places given to the app's own listeners on the Baidu stand-in; then the
 * rules they rest on.
 */
public class MapTest extends MapTestBase {

    /**
     * The logged-in user's own server row, set by openMap; tests read it directly to see what the
     * server wrote, such as latitude, areaId and positionShow.
     */
    private JSONObject me;

    /** Logs a user in at the stand-in's location and opens the map tab; returns its map. */
    private BaiduMap openMap(MainActivity[] main) {
        // Login and position reporting both act on this row, so it must exist before the main
        // screen opens.
        me = newUser("13800000001");
        loginAs(me);
        // The array slot hands the activity back to the caller, since the return value is already
        // the map.
        main[0] = openMain();
        BaiduMap map = baiduMap(mapTab(main[0]).getView());
        // The map reports my position after it loads, so tests that read me's latitude or rely on
        // my place must wait for this write first.
        Screens.waitFor("my position on the server", () -> {
            synchronized (server.db) {
                return me.get("latitude") != null;
            }
        });
        return map;
    }

    @Test
    public void theMapReportsMyPositionShowsTheUsersAroundAndFiltersThem() {
        // Sex 2 is the woman and 1 the man, as the filter checks below confirm; both sit within a
        // few hundred metres north of me.
        JSONObject woman = placed("13800000002", 2, LAT + 0.001, LNG);
        JSONObject man = placed("13800000003", 1, LAT + 0.003, LNG + 0.001);
        MainActivity[] main = new MainActivity[1];
        BaiduMap map = openMap(main);
        View tab = mapTab(main[0]).getView();
        assertEquals(LAT, me.getDoubleValue("latitude"), 1e-9);
        // The server keys my area by the position's coordinates to six decimals, so LAT and LNG
        // give their two values joined by a comma.
        assertEquals(String.format("%.6f,%.6f", LAT, LNG), me.getString("areaId"));
        Screens.waitFor("both markers", () -> markers(map).containsAll(List.of(woman.getString("id"), man.getString("id"))));
        assertEquals("地图数据 ©百度", ((TextView) tab.findViewById(R.id.tv_map_logo)).getText().toString());
        assertEquals("显示", ((TextView) tab.findViewById(R.id.tv_map_hide)).getText().toString());

        // Lets pending main-thread work run before the filter is tapped, so the tap acts on a
        // settled tab.
        Screens.settle();
        // The first tap on the person filter switches to men only and the markers reload to match.
        tap(tab.findViewById(R.id.ll_map_person));
        assertEquals("男人", ((TextView) tab.findViewById(R.id.tv_person_type)).getText().toString());
        Screens.waitFor("the men", () -> markers(map).equals(List.of(man.getString("id"))));

        // The second tap switches to women; the newcomer is placed after that, so only the
        // explicit refresh can bring it onto the map.
        tap(tab.findViewById(R.id.ll_map_person));
        JSONObject newcomer = placed("13800000004", 2, LAT - 0.001, LNG);
        tap(tab.findViewById(R.id.ll_map_refresh));
        // Exactly two markers proves the man has gone and both women, old and new, are shown.
        Screens.waitFor("the women, the newcomer too", () -> markers(map).size() == 2
                && markers(map).containsAll(List.of(woman.getString("id"), newcomer.getString("id"))));

        // Moves the camera a whole degree away so the recentre below is a real change and not the
        // map's starting view.
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(LAT + 1, LNG + 1)));
        tap(tab.findViewById(R.id.ll_map_location_again));
        assertEquals(LAT, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(LNG, map.getMapStatus().target.longitude, 1e-9);
    }

    @Test
    public void hidingMyPositionTakesMeOffOthersMaps() {
        MainActivity[] main = new MainActivity[1];
        openMap(main);
        View tab = mapTab(main[0]).getView();
        TextView state = tab.findViewById(R.id.tv_map_hide);
        Screens.waitFor("shown", () -> "显示".contentEquals(state.getText()));
        Screens.settle();

        // Each tap flips positionShow on the server, 1 while shown and 0 while hidden, and the
        // label follows the server's state.
        tap(tab.findViewById(R.id.ll_map_hide));
        Screens.waitFor("hidden", () -> "隐藏".contentEquals(state.getText()));
        synchronized (server.db) {
            assertEquals(0, me.getIntValue("positionShow"));
        }
        tap(tab.findViewById(R.id.ll_map_hide));
        Screens.waitFor("shown again", () -> "显示".contentEquals(state.getText()));
        synchronized (server.db) {
            assertEquals(1, me.getIntValue("positionShow"));
        }
    }

    @Test
    public void aTappedUserOpensTheCardsOfTheUsersAroundWithTheirProfilesAndVideos() {
        JSONObject near = placed("13800000002", 2, LAT + 0.001, LNG);
        JSONObject far = placed("13800000003", 1, LAT + 0.004, LNG);
        JSONObject tapped = placed("13800000004", 2, LAT + 0.002, LNG);
        String postId;
        // The tapped user gets a name, a sign and one post with a cover and a video, which the
        // card's last-post row and the video screen must show.
        synchronized (server.db) {
            tapped.put("nickname", "小鹿");
            tapped.put("sign", "在公园跑步");
            JSONObject post = new JSONObject();
            post.put("userId", tapped.getString("id"));
            post.put("content", "晨跑");
            post.put("imgs", "And/cover.jpg");
            post.put("video", "And/run.mp4");
            // Sets the post's publicFlag to 3; the video screen must still list it as the tapped
            // user's post.
            post.put("publicFlag", 3);
            postId = server.db.insert("dynamic", post).getString("id");
        }
        MainActivity[] main = new MainActivity[1];
        BaiduMap map = openMap(main);
        // Three markers, one for each placed user, must be shown before one of them can be tapped.
        Screens.waitFor("the markers", () -> markers(map).size() == 3);

        // Calls the app's marker listener as a tap on the marker would.
        map.performMarkerClick(marker(map, tapped.getString("id")));
        Dialog sheet = dialog(MapUserClickSheetDialog.class);
        View card = page(sheet, "小鹿");
        assertNotNull(Screens.findText(card, "在公园跑步"));
        // The tapped user is 0.002 degrees of latitude north of me, about 222 m, which the card
        // prints as a whole number of metres.
        assertNotNull(Screens.findText(card, "距你 222m"));
        // The sheet pages through the other users around, not only the tapped one, so near and far
        // each get a page.
        assertNotNull(page(sheet, near.getString("nickname")));
        assertNotNull(page(sheet, far.getString("nickname")));
        // Placed after the sheet opened, farther than everyone else, so only a later page load can
        // bring it in.
        JSONObject newcomer = placed("13800000005", 1, LAT + 0.006, LNG);
        Banner<?, ?> banner = sheet.findViewById(R.id.banner);
        // Moving the banner to its third page, then idling a second for the scroll, leads the
        // sheet to load more users; the real count grows from three to four.
        banner.setCurrentItem(2, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.waitFor("the next page of farther users", () -> banner.getRealCount() == 4);
        // Users loaded into the sheet also get markers on the map.
        Screens.waitFor("their markers", () -> markers(map).contains(newcomer.getString("id")));

        tap(card.findViewById(R.id.iv_user_head));
        assertEquals(tapped.getString("id"), started(UserDetailActivity.class).getStringExtra("targetUserId"));

        // The last-post row opens the video screen with the user's posts, passed as a Serializable
        // list.
        tap(card.findViewById(R.id.rl_last_dynamic));
        // The video screen starts only after a load finishes, so the test waits for a started
        // activity before reading it.
        Screens.waitFor("the video", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent video = started(UserVideoActivity.class);
        @SuppressWarnings("unchecked")
        List<UserDynamicsDetailBean> posts = (List<UserDynamicsDetailBean>) video.getSerializableExtra("allDataContent");
        assertEquals(postId, posts.get(0).getId());
        assertEquals("And/run.mp4", posts.get(0).getVideo());
        assertEquals("小鹿", posts.get(0).getUserName());
    }

    @Test
    public void aTappedPlaceOpensItsCardAndItsGroupChat() {
        JSONObject owner = placed("13800000002", 1, LAT + 0.002, LNG);
        // A communicate group tied to the map place poi-park at the owner's position.
        JSONObject group = group(owner, "poi-park", "人民公园", LAT + 0.002, LNG, Groups.COMMUNICATE);
        // A group at the owner's own spot, a place the map never showed, so Baidu finds no details.
        JSONObject spot;
        synchronized (server.db) {
            // Gives the owner 100 beans before creating the group, the price the creation tests
            // below show.
            Wallet.account(server.db, owner.getString("id")).put("rechargeMoney", 100.0);
            spot = Groups.create(server.db, owner.getString("id"), owner.getString("positionUid"), LAT + 0.002, LNG,
                    Groups.COMMUNICATE, "街边交流群", new JSONObject());
        }
        MainActivity[] main = new MainActivity[1];
        BaiduMap map = openMap(main);

        // Calls the app's place listener as a tap on the park's label would.
        map.performMapPoiClick(new MapPoi("人民公园", new LatLng(LAT + 0.002, LNG), "poi-park"));
        Dialog card = dialog(MapCardSheetDialog.class);
        View area = page(card, "人民公园");
        // One user is near the place, the owner, and the group has one member.
        assertNotNull(Screens.findText(area, "附近1人"));
        assertNotNull(Screens.findText(area, "距你 222m"));
        assertNotNull(Screens.findText(area, "群成员  1人"));

        tap(area.findViewById(R.id.tv_exchange_group_chat));
        Intent chat = started(ChatGroupActivity.class);
        assertEquals(group.getString("id"), chat.getStringExtra("chatId"));
        // The chat is named after the place, so the park's group chat opens as 人民公园交流群 and marked
        // as inner.
        assertEquals("人民公园交流群", chat.getStringExtra("chatName"));
        assertTrue(chat.getBooleanExtra("isInner", false));

        Screens.waitFor("the owner's marker", () -> markers(map).contains(owner.getString("id")));
        map.performMarkerClick(marker(map, owner.getString("id")));
        View user = page(dialog(MapUserClickSheetDialog.class), owner.getString("nickname"));
        // Tapping the user's address on the user card closes the park card and opens the card for
        // the owner's own spot.
        tap(user.findViewById(R.id.tv_user_location_address));
        Screens.waitFor("the spot's card", () -> !card.isShowing());
        // The spot's card page carries 附近交流群, and its chat button opens the spot's group, not the
        // park's.
        tap(page(dialog(MapCardSheetDialog.class), "附近交流群").findViewById(R.id.tv_exchange_group_chat));
        assertEquals(spot.getString("id"), started(ChatGroupActivity.class).getStringExtra("chatId"));
    }

    /** Opens the card of a place without groups and asks to make its communicate group. */
    private Dialog askToCreate(double beans) {
        MainActivity[] main = new MainActivity[1];
        BaiduMap map = openMap(main);
        synchronized (server.db) {
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", beans);
        }
        // The café is a place with no group, 0.001 degrees east of me; its card says only 在此附近 and
        // its chat button asks to create a group.
        map.performMapPoiClick(new MapPoi("街角咖啡", new LatLng(LAT, LNG + 0.001), "poi-cafe"));
        Dialog card = dialog(MapCardSheetDialog.class);
        View area = page(card, "街角咖啡");
        assertNotNull(Screens.findText(area, "在此附近"));
        tap(area.findViewById(R.id.tv_exchange_group_chat));
        return dialog(CreateGroupTipDialog.class);
    }

    @Test
    public void aPlaceGetsItsGroupForItsPriceInBeans() {
        // With 150 beans the tip shows the price of 100 and the name the group will get.
        Dialog tip = askToCreate(150);
        assertNotNull(Screens.findText(tip.getWindow().getDecorView(), "-100"));
        assertNotNull(Screens.findText(tip.getWindow().getDecorView(), "街角咖啡附近交流群"));
        tap(tip.findViewById(R.id.tv_go_create));
        MapCreateGroupActivity create = Screens.launch(started(MapCreateGroupActivity.class));
        // Confirming on the create screen makes the group on the server and opens its chat; the
        // create screen then finishes.
        tap(create, R.id.tv_sure);

        Screens.waitFor("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = started(ChatGroupActivity.class);
        synchronized (server.db) {
            JSONObject group = Groups.atPlace(server.db, "poi-cafe", Groups.COMMUNICATE);
            assertEquals(group.getString("id"), chat.getStringExtra("chatId"));
            assertEquals("街角咖啡附近交流群", group.getString("name"));
            // 150 beans less the price of 100 leaves 50.
            assertEquals(50, Wallet.balance(server.db, me.getString("id")), 0);
            assertTrue(Groups.follows(server.db, me.getString("id"), group.getString("id")));
            // Removing me from the IM group succeeds only if creating the group added me there.
            assertTrue(IMCloud.getInstance().deleteGroupMember(group.getString("id"), me.getString("id")));
        }
        assertTrue(create.isFinishing());
    }

    @Test
    public void thePriceGateSendsAShortUserToRechargeAndTheServerTakesOnlyWhatIsThere() {
        // With 30 beans, short of the 100 price, the tip asks to recharge and its button opens the
        // recharge screen.
        Dialog tip = askToCreate(30);
        assertNotNull(Screens.findText(tip.getWindow().getDecorView(), "余额不足，请充值"));
        tap(tip.findViewById(R.id.tv_go_create));
        started(RechargeActivity.class);

        synchronized (server.db) {
            // Raising the balance to exactly 100 lets the tip pass its check this time.
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", 100.0);
        }
        MapCardSheetDialog card = (MapCardSheetDialog) dialog(MapCardSheetDialog.class);
        tap(page(card, "街角咖啡").findViewById(R.id.tv_exchange_group_chat));
        tap(dialog(CreateGroupTipDialog.class).findViewById(R.id.tv_go_create));
        MapCreateGroupActivity create = Screens.launch(started(MapCreateGroupActivity.class));
        synchronized (server.db) {
            // Spending one bean after the create screen opens leaves 99, so the server must refuse
            // even though the app's check passed.
            Wallet.spend(server.db, me.getString("id"), 1, "礼物");
        }
        tap(create, R.id.tv_sure);
        Screens.waitFor("the refusal", () -> "气豆余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.db) {
            // The refusal makes no group and takes no beans.
            assertNull(Groups.atPlace(server.db, "poi-cafe", Groups.COMMUNICATE));
            assertEquals(99, Wallet.balance(server.db, me.getString("id")), 0);
        }
    }

    @Test
    public void aSearchedPlaceOrMyOwnPlaceIsHandedBackToTheMap() {
        JSONObject owner = placed("13800000002", 1, LAT + 0.002, LNG);
        // A position group ties the library place to the owner; the search screen names my place
        // from it.
        group(owner, "poi-lib", "图书馆", LAT + 0.002, LNG, Groups.POSITION);
        // Two more places the map has shown.
        KnownPlaces.shown("poi-kids", "儿童图书馆", new LatLng(LAT + 0.004, LNG));
        KnownPlaces.shown("poi-park", "人民公园", new LatLng(LAT + 0.003, LNG));
        MainActivity[] main = new MainActivity[1];
        openMap(main);
        tap(mapTab(main[0]).getView().findViewById(R.id.iv_map_search));
        Intent request = started(MapSearchActivity.class);
        MapSearchActivity search = Screens.launch(request);
        Screens.waitFor("my place", () -> "图书馆".contentEquals(((TextView) search.findViewById(R.id.tv_current_address)).getText()));

        EditText keyword = search.findViewById(R.id.et_search);
        keyword.requestFocus();
        // The search reads the focused field, so focus is set on the keyword field before each
        // search.
        shadowOf(search).setCurrentFocus(keyword);
        tap(search, R.id.tv_search);
        // An empty keyword gives a toast and no search.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        keyword.setText("博物馆");
        tap(search, R.id.tv_search);
        assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());

        keyword.setText("图书馆");
        tap(search, R.id.tv_search);
        View results = search.findViewById(R.id.recyclerView);
        Screens.waitFor("the two places", () -> Screens.findText(results, "儿童图书馆") != null);
        // The library is 0.002 degrees north, about 222 m, and the children's library 0.004, about
        // 444 m.
        assertNotNull(Screens.findText(results, "距此 222m"));
        assertNotNull(Screens.findText(results, "距此 444m"));
        assertNull(Screens.findText(results, "人民公园"));
        // Tapping a result sets the search screen's result and finishes it.
        tapText(results, "儿童图书馆");
        assertTrue(search.isFinishing());

        // Robolectric does not deliver activity results by itself, so the search's result is
        // handed to the main screen by hand; the map then opens the chosen place's card.
        shadowOf(main[0]).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertNotNull(Screens.findText(page(dialog(MapCardSheetDialog.class), "儿童图书馆"), "儿童图书馆"));
    }

    @Test
    public void myOwnPlaceWhereNoPlaceIsKnownIsShownOnTheMap() {
        MainActivity[] main = new MainActivity[1];
        openMap(main);
        tap(mapTab(main[0]).getView().findViewById(R.id.iv_map_search));
        Intent request = started(MapSearchActivity.class);
        MapSearchActivity search = Screens.launch(request);
        // With no known place near me, the search screen names my place by its coordinates to six
        // decimals.
        String here = String.format(Locale.ROOT, "%.6f,%.6f", LAT, LNG);
        Screens.waitFor("my place", () -> here.contentEquals(((TextView) search.findViewById(R.id.tv_current_address)).getText()));
        // Choosing my own place returns those coordinates, and the map's card is titled with them.
        tap(search, R.id.ll_change_my_location);

        shadowOf(main[0]).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertNotNull(Screens.findText(page(dialog(MapCardSheetDialog.class), here), here));
    }

    @Test
    public void theStandAloneMapShowsTheGivenPlaceWithItsGroupAndUsers() {
        JSONObject owner = placed("13800000002", 2, LAT + 0.002, LNG);
        JSONObject man = placed("13800000003", 1, LAT + 0.003, LNG);
        group(owner, "poi-park", "人民公园", LAT + 0.002, LNG, Groups.COMMUNICATE);
        MainActivity[] main = new MainActivity[1];
        openMap(main);
        Intent intent = new Intent(main[0], MapLocationActivity.class);
        // The screen takes the place's position and its uid, and opens centred there with that
        // place's card.
        intent.putExtra("latlng", new LatLng(LAT + 0.002, LNG));
        intent.putExtra("uid", "poi-park");
        MapLocationActivity activity = Screens.launch(intent);
        BaiduMap map = baiduMap(activity.getWindow().getDecorView());

        assertNotNull(page(dialog(MapCardSheetDialog.class), "人民公园"));
        Screens.waitFor("the markers", () -> markers(map).containsAll(List.of(owner.getString("id"), man.getString("id"))));
        assertEquals(LAT + 0.002, map.getMapStatus().target.latitude, 1e-9);

        // Idles and settles before the filter tap, as on the main map, so pending loads do not
        // undo the filtered markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.settle();
        tap(activity, R.id.ll_map_person);
        assertEquals("男人", ((TextView) activity.findViewById(R.id.tv_person_type)).getText().toString());
        Screens.waitFor("the men", () -> markers(map).equals(List.of(man.getString("id"))));
    }

    @Test
    public void hiddenUsersOtherSexesAndBlockedUsersStayOffTheMap() {
        // Four users, all close by: one woman hidden, one shown, one man, and one woman who has
        // blocked me.
        JSONObject hidden = placed("13800000002", 2, LAT + 0.001, LNG);
        JSONObject shown = placed("13800000003", 2, LAT + 0.002, LNG);
        JSONObject man = placed("13800000004", 1, LAT + 0.002, LNG);
        JSONObject blocked = placed("13800000005", 2, LAT + 0.002, LNG);
        synchronized (server.db) {
            // positionShow 0 hides this user from other users' maps.
            hidden.put("positionShow", 0);
        }
        MainActivity[] main = new MainActivity[1];
        BaiduMap map = openMap(main);
        synchronized (server.db) {
            // A black row with the blocked user as userId and me as targetId, of type 1, keeps
            // that user off my map even though she is placed near me.
            JSONObject row = new JSONObject();
            row.put("userId", blocked.getString("id"));
            row.put("targetId", me.getString("id"));
            row.put("type", 1);
            server.db.insert("black", row);
        }
        View tab = mapTab(main[0]).getView();
        Screens.settle();
        tap(tab.findViewById(R.id.ll_map_person));
        Screens.waitFor("the men", () -> markers(map).equals(List.of(man.getString("id"))));
        tap(tab.findViewById(R.id.ll_map_person));
        // Of the three women only the shown one may be seen, so the marker list is exactly hers.
        Screens.waitFor("the women I may see", () -> markers(map).equals(List.of(shown.getString("id"))));
    }

    @Test
    public void loggedOutTheMapShowsWhereIAmButNoUsers() {
        // A user is placed nearby, yet with no login no markers may appear.
        placed("13800000002", 2, LAT + 0.001, LNG);
        MainActivity main = openMain();
        BaiduMap map = baiduMap(mapTab(main).getView());
        // The map still gets a location fix and centres on it without a login.
        Screens.waitFor("the fix", () -> map.getLocationData() != null);
        Screens.waitFor("the credit", () -> Screens.text(main).contains("地图数据 ©百度"));
        assertEquals(LAT, map.getMapStatus().target.latitude, 1e-9);
        assertTrue(markers(map).isEmpty());
        // The map tab shows no login prompt while logged out.
        assertFalse(Screens.text(main).contains("登录"));
    }
}
