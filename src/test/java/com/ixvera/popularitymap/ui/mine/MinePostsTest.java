/*
 * Robolectric tests drive the mine tab's post screens against an in-process server. Each test
 * seeds the server's tables and logs in. It then taps through the MineScreens helpers and waits
 * with Screens until asynchronous loads land, then reads the stored rows back. Every read or write
 * of server.db sits in a block synchronized on it, so the test's access never interleaves with
 * other code holding the same lock. The post helper returns the stored row itself, so later
 * changes to that row, by the test or by the app's actions, are visible through it.
 */
package com.ixvera.popularitymap.ui.mine;

import static com.ixvera.popularitymap.ui.mine.MineScreens.dragWheel;
import static com.ixvera.popularitymap.ui.mine.MineScreens.openMine;
import static com.ixvera.popularitymap.ui.mine.MineScreens.own;
import static com.ixvera.popularitymap.ui.mine.MineScreens.pickPicture;
import static com.ixvera.popularitymap.ui.mine.MineScreens.pictureFile;
import static com.ixvera.popularitymap.ui.mine.MineScreens.popup;
import static com.ixvera.popularitymap.ui.mine.MineScreens.row;
import static com.ixvera.popularitymap.ui.mine.MineScreens.tap;
import static com.ixvera.popularitymap.ui.mine.MineScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import appserver.Db;
import appserver.Users;

/** The mine tab's post jobs: publish, my home page, a post's detail, and the rules they rest on. */
public class MinePostsTest extends AppTest {

    /**
     * Runs MineScreens.freshPicker before every test; the picture picks in the publish test go
     * through that picker.
     */
    @Before
    public void freshPicker() throws Exception {
        MineScreens.freshPicker();
    }

    /**
     * Publishes one post end to end, then checks the stored row and my home page. The other user's
     * post in 滨江公园 is what makes that place's row read 1人使用过 in the place list.
     */
    @Test
    public void publishAPostWithAPhotoAPlaceAndAVisibility() throws Exception {
        JSONObject me = newUser("13800000001");
        // The returned object is the stored row, so putting area on it sets the place of the
        // seeded post.
        post(newUser("13800000002"), "公园跑步", 3).put("area", "滨江公园");
        loginAs(me);
        // Three places the map has shown, two of them by the river; the location allowed.
        KnownPlaces.shown("uid-1", "星光广场", new LatLng(39.915, 116.405));
        KnownPlaces.shown("uid-2", "滨江公园", new LatLng(39.916, 116.404));
        KnownPlaces.shown("uid-3", "滨江广场", new LatLng(39.917, 116.404));
        // Both location permissions are granted before any screen opens; the region asserted on my
        // home page at the end comes from the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        View mine = openMine();
        tap(mine.findViewById(R.id.iv_publish));
        UserPublishDynamicsActivity publish = Screens.next();
        ((EditText) publish.findViewById(R.id.et_content)).setText("今天天气不错");

        // A photo: the add tile, "select picture", the picker's answer, the upload to OSS.
        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        // In an empty photo list, child 0 is the add tile; tapping it opens the popup that holds
        // the select-picture choice.
        tap(photos.getChildAt(0).findViewById(R.id.rl_image));
        tap(popup().findViewById(R.id.tv_select_picture));
        pickPicture(publish, pictureFile(0x3366CC));
        // The count reaches 2 once the uploaded picture sits beside the add tile. Waiting here
        // keeps the publish tap from going out before the image is in.
        Screens.waitFor("the upload", () -> photos.getAdapter().getItemCount() == 2);

        // The place: the places nearby named by the keyword, tagged with how many posts each has.
        tap(publish.findViewById(R.id.rl_location));
        // The place screen was started for a result, so the test launches it from the recorded
        // intent and later hands its result back by hand with receiveResult.
        ShadowActivity.IntentForResult placeRequest = shadowOf(publish).getNextStartedActivityForResult();
        UserDynamicsLocationActivity places = Screens.launch(placeRequest.intent);
        EditText keyword = places.findViewById(R.id.et_search);
        // Focus is put on the keyword field before the search action fires, as it would be while
        // typing.
        shadowOf(places).setCurrentFocus(keyword);
        keyword.setText("滨江");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = places.findViewById(R.id.recyclerView);
        // Of the three known places, only 滨江公园 and 滨江广场 contain the keyword 滨江, hence 2 rows; 星光广场
        // is left out.
        Screens.waitFor("the places", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("滨江广场", text(row(list, 1), R.id.tv_location_name));
        // Row 0 is 滨江公园: the one seeded post with that area gives it 1人使用过.
        assertEquals("1人使用过", text(row(list, 0), R.id.tv_number));
        tap(row(list, 0));
        // Row 0 is chosen, then the bar's right button confirms it and sets the screen's result.
        tap(places.findViewById(R.id.tv_bar_right));
        // The same request intent goes back with the result, so the publish screen matches it to
        // its request and shows the picked place.
        shadowOf(publish).receiveResult(placeRequest.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("滨江公园", text(publish, R.id.tv_location_address));

        // Friends only.
        tap(publish.findViewById(R.id.rl_person_limit));
        // Dragging the visibility wheel with true and confirming lands on 好友可见, stored below as
        // publicFlag 2.
        dragWheel(popup().findViewById(R.id.wheel_view), true);
        tap(popup().findViewById(R.id.tv_confirm));
        assertEquals("好友可见", ((TextView) publish.findViewById(R.id.tv_limit_state)).getText().toString());

        tap(publish.findViewById(R.id.tv_upload));
        // Waiting for the publish screen to finish places the database checks after the publish.
        Screens.waitFor("the publish", publish::isFinishing);
        JSONObject post;
        synchronized (server.db) {
            // The other user's seeded post is entry 0 of the dynamic table, so the new post is
            // entry 1.
            post = server.db.table("dynamic").get(1);
            // imgs holds the object key of the upload; the stored bytes must equal Db.png for the
            // picked colour.
            assertArrayEquals(Db.png(0x3366CC), server.db.objects.get(post.getString("imgs")));
        }
        assertEquals("今天天气不错", post.getString("content"));
        assertEquals("滨江公园", post.getString("area"));
        // areaUid carries the map uid of the chosen place, uid-2 for 滨江公园.
        assertEquals("uid-2", post.getString("areaUid"));
        assertEquals(2, post.getIntValue("publicFlag"));
        // The wait expects exactly 1 row: my new post shows on my page, the other user's does not.
        RecyclerView myPosts = openMyPosts(1);
        assertEquals("今天天气不错", text(row(myPosts, 0), R.id.tv_publish_content));
        assertEquals("滨江公园", text(row(myPosts, 0), R.id.tv_user_location_address));
        // My home page's place: the region the location reports.
        assertEquals("北京市  东城区", text(myPosts.getRootView(), R.id.tv_user_location_address));
    }

    /** A post of the user, as publishing stores it. */
    private JSONObject post(JSONObject author, String content, int publicFlag) {
        // The insert runs under the db lock. The returned object is the live row, which the area
        // put in the publish test and the publicFlag check in the home-page test rely on.
        synchronized (server.db) {
            JSONObject post = new JSONObject();
            post.put("userId", author.getString("id"));
            post.put("content", content);
            post.put("publicFlag", publicFlag);
            // imgs, video and area are set to empty strings rather than left out.
            post.put("imgs", "");
            post.put("video", "");
            post.put("area", "");
            post.put("shareCount", 0);
            return server.db.insert("dynamic", post);
        }
    }

    /** My home page on its posts tab, opened from the mine tab; its list once it holds n posts. */
    private RecyclerView openMyPosts(int n) {
        tap(openMine().findViewById(R.id.ll_my_dynamics));
        UserHomeDetailActivity home = Screens.next();
        // The list is looked up inside the included dynamics section, so the search is limited to
        // that section.
        RecyclerView list = home.findViewById(R.id.include_user_detail_dynamics).findViewById(R.id.recyclerView);
        // The adapter is checked for null first because it may not be set yet when the home page
        // opens.
        Screens.waitFor("my posts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        return list;
    }

    /**
     * Two posts, newest first: 第二条 was inserted last and sits in row 0, and every action below
     * works on that row.
     */
    @Test
    public void myHomePageListsMyPostsToLikeLimitAndShare() {
        JSONObject me = newUser("13800000001");
        post(me, "第一条", 3);
        JSONObject second = post(me, "第二条", 3);
        loginAs(me);
        RecyclerView list = openMyPosts(2);
        assertEquals("第二条", text(row(list, 0), R.id.tv_publish_content));

        // The like toggles: one tap gives 1, and a second tap takes it back to 0. Each wait reads
        // the count the row redraws.
        tap(row(list, 0).findViewById(R.id.ll_zan));
        Screens.waitFor("the like", () -> "1".equals(text(row(list, 0), R.id.tv_zan_num)));
        tap(row(list, 0).findViewById(R.id.ll_zan));
        Screens.waitFor("the like taken back", () -> "0".equals(text(row(list, 0), R.id.tv_zan_num)));

        tap(row(list, 0).findViewById(R.id.ll_limits_level));
        // Choosing friends-visible from the row's popup changes the stored post. The live row
        // second then reads publicFlag 2 while the row shows 好友公开.
        tap(popup().findViewById(R.id.tv_friends_visible));
        Screens.waitFor("friends only", () -> "好友公开".equals(text(row(list, 0), R.id.tv_limit_level)));
        synchronized (server.db) {
            assertEquals(2, second.getIntValue("publicFlag"));
        }

        // Sharing: the link, the share sheet, WeChat (not installed here); closing counts the share.
        tap(row(list, 0).findViewById(R.id.ll_share));
        // The wait checks both the type and the showing state, so an earlier dialog cannot satisfy
        // it.
        Screens.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() instanceof ShareAppToOtherDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.ll_type1));
        // The first share target is not installed on the test device, so tapping it only raises
        // the toast 请先安装微信.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(sheet.findViewById(R.id.iv_close));
        // The share count reads 1 only after iv_close, so closing the sheet is what counts the
        // share, not picking a target.
        Screens.waitFor("the share counted", () -> "1".equals(text(row(list, 0), R.id.tv_share_num)));
    }

    /**
     * Seeds the fan's comment and a gift of count 3, and gives my avatar key stored bytes so the
     * detail and the viewer have a picture.
     */
    @Test
    public void myPostsDetailTakesCommentsAndLikesShowsGiftsAndDeletes() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        JSONObject post = post(me, "周末去爬山", 3);
        synchronized (server.db) {
            JSONObject comment = new JSONObject();
            comment.put("dynamicId", post.getString("id"));
            comment.put("userId", fan.getString("id"));
            comment.put("content", "好看");
            comment.put("parentId", "");
            server.db.insert("comment", comment);
            JSONObject gift = new JSONObject();
            gift.put("dynamicId", post.getString("id"));
            gift.put("userId", fan.getString("id"));
            gift.put("giftIcon", "gift/rose.png");
            gift.put("count", 3);
            server.db.insert("dynamicGift", gift);
            // Putting avatar on me changes my stored user row, the same way the profile tests
            // change the nickname after log-in.
            me.put("avatar", "avatar/me.png");
            server.db.objects.put("avatar/me.png", Db.png(0x44BB88));
        }
        loginAs(me);
        RecyclerView posts = openMyPosts(1);
        tap(row(posts, 0).findViewById(R.id.tv_publish_content));
        UserHomeDynamicsDetailActivity detail = Screens.next();
        // The author name arriving marks the detail as loaded; 用户0001 is the name the first seeded
        // user shows.
        Screens.waitFor("the post", () -> "用户0001".equals(text(detail, R.id.tv_user_name)));
        assertEquals("周末去爬山", text(detail, R.id.tv_publish_content));
        // The single gift row has count 3, and that count is the number shown.
        assertEquals("3", text(detail, R.id.tv_gift_num));
        RecyclerView comments = detail.findViewById(R.id.recyclerView_ping);

        // My avatar opens full screen.
        tap(detail.findViewById(R.id.iv_user_header));
        ShowReceiptImgActivity viewer = Screens.next();
        // The viewer receives a one-item list: NetApi.OSS_BASE joined with my avatar key.
        assertEquals(Collections.singletonList(NetApi.OSS_BASE + "avatar/me.png"), viewer.getIntent().getStringArrayListExtra("photoUrls"));

        // A comment of mine, then a reply to the fan's comment, then a like of it.
        tap(detail.findViewById(R.id.tv_edit_ping));
        // send types into the latest dialog, which the tap on tv_edit_ping has just opened.
        send("谢谢");
        // My comment joins the fan's for 2 rows, with the newest in row 0.
        Screens.waitFor("my comment", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("谢谢", text(row(comments, 0), R.id.tv_publish_content));
        // Row 1 is the fan's comment; the reply sent to it lands in that row's nested
        // recyclerView, which should then hold 1 item.
        tap(own(row(comments, 1), R.id.tv_reply));
        send("不客气");
        Screens.waitFor("my reply", () -> ((RecyclerView) row(comments, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // The comment's like count is read from tv_ping_num on the same row, and reads 1 after the
        // tap.
        tap(own(row(comments, 1), R.id.ll_zan));
        Screens.waitFor("the comment like", () -> "1".equals(text(row(comments, 1), R.id.tv_ping_num)));

        // The gifts received, and following a giver from there.
        tap(detail.findViewById(R.id.ll_gift));
        UserHomeHarvestGiftsActivity gifts = Screens.next();
        RecyclerView givers = gifts.findViewById(R.id.recyclerView);
        Screens.waitFor("the gifts", () -> givers.getAdapter() != null && givers.getAdapter().getItemCount() == 1);
        // The giver row shows the count after a space and an x: " x3" for a count of 3.
        assertEquals(" x3", text(row(givers, 0), R.id.tv_gift_number));
        tap(row(givers, 0).findViewById(R.id.tv_follow_state));
        // Following from the gift list switches the button text to 已关注.
        Screens.waitFor("the follow", () -> "已关注".equals(text(row(givers, 0), R.id.tv_follow_state)));

        // Deleting closes the detail and takes the post from my home page and from the server.
        tap(detail.findViewById(R.id.iv_bar_right));
        // Delete is confirmed from the bar's popup. The detail closes, the home page list behind
        // it drops to 0 rows, and the server loses both the post and its comment.
        tap(popup().findViewById(R.id.tv_delete));
        Screens.waitFor("the delete", detail::isFinishing);
        assertEquals(0, posts.getAdapter().getItemCount());
        synchronized (server.db) {
            assertEquals(0, server.db.table("dynamic").size());
            assertEquals(0, server.db.table("comment").size());
        }
    }

    /** Types the text into the comment box shown and sends it. */
    private static void send(String text) {
        // The comment box is the latest dialog, so send must run right after the tap that opens
        // it, or another dialog would be typed into.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_input_message)).setText(text);
        tap(box.findViewById(R.id.tv_submit));
    }

    /**
     * A viewer who is not the author sees flag 3 at once, flag 2 only after the two follow each
     * other, and flag 1 never. Refused posts raise the toast 动态不存在或已删除.
     */
    @Test
    public void othersSeeAPostByItsVisibility() {
        JSONObject author = newUser("13800000001");
        JSONObject viewer = newUser("13800000002");
        String open = post(author, "大家好", 3).getString("id");
        String friends = post(author, "朋友们好", 2).getString("id");
        String secret = post(author, "自己看", 1).getString("id");
        loginAs(viewer);
        assertEquals("大家好", openPost(open));
        assertEquals("动态不存在或已删除", openPost(friends));
        assertEquals("动态不存在或已删除", openPost(secret));
        synchronized (server.db) {
            // Follows in both directions make the pair friends, which opens the flag 2 post.
            Users.follow(server.db, author.getString("id"), viewer.getString("id"));
            Users.follow(server.db, viewer.getString("id"), author.getString("id"));
        }
        assertEquals("朋友们好", openPost(friends));
        assertEquals("动态不存在或已删除", openPost(secret));
    }

    /** Opens the post's detail: its content, or the refusal shown. */
    private static String openPost(String id) {
        // The previous call's toast is cleared, so a null toast now means this post was not
        // refused.
        ShadowToast.reset();
        UserHomeDynamicsDetailActivity detail = Screens.launch(new Intent(RuntimeEnvironment.getApplication(),
                UserHomeDynamicsDetailActivity.class).putExtra("id", id));
        // Waits for whichever comes first: a refusal toast or non-empty content.
        Screens.waitFor("the post", () -> ShadowToast.getTextOfLatestToast() != null || text(detail, R.id.tv_publish_content).length() > 0);
        // When both a toast and content exist, the toast wins.
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : text(detail, R.id.tv_publish_content);
    }
}
