/*
 * Covers what the logged-in user does on other users' pages (profile, post detail, video player,
 * more page, report form, photo viewer, share sheet) and the rules behind them: blocking, hidden
 * VIP distance, report checks and gift balance. Each test makes its users with newUser, seeds rows
 * under the server.db lock through post, block, Users.follow or Wallet, then logs in and walks the
 * screens. Many reach the other user through openFanProfile, openPosts and openFansPost, which
 * take the first of my fans, so those tests first make the other user follow me. Results are read
 * both from views and from server rows, and the gift tests check both wallets.
 */
package com.ixvera.popularitymap.ui.user;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.ComplaintNoticeDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.InputTextMsgDialog;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.dialog.SuccessUploadDialog;
import com.ixvera.popularitymap.ui.dialog.UserPingBottomDialog;
import com.ixvera.popularitymap.ui.mine.MineScreens;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.ixvera.popularitymap.ui.mine.UserHomeDetailActivity;
import com.ixvera.popularitymap.ui.mine.fragment.MyFansFragment;
import com.ixvera.popularitymap.ui.user.video.adapter.RecyclerItemNormalHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.Db;
import appserver.Settings;
import appserver.Users;
import appserver.Wallet;

/** The jobs on other users' pages: a profile, a post, video posts, block, report, photos, share. */
public class OtherUserTest extends AppTest {

    /** The screen size the start screen stores on every launch; the bottom sheets take their width from it. */
    @Before
    public void screenSize() {
        // Runs before each test, storing Robolectric's display size in pixels under WindowWidth
        // and WindowHeight.
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        SPCacheUtil.getInstance().putIntPres("WindowWidth", metrics.widthPixels);
        SPCacheUtil.getInstance().putIntPres("WindowHeight", metrics.heightPixels);
    }

    @Test
    public void aFansProfileFollowsLikesGiftsAndChats() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            fan.put("sign", "爱跑步");
            server.db.objects.put("And/p1.png", Db.png(0xFF8800));
            server.db.objects.put("And/p2.png", Db.png(0x0088FF));
            fan.put("imgs", "And/p1.png,And/p2.png");
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            post(fan, "晨跑打卡", "", "");
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", 100.0);
        }
        loginAs(me);
        UserDetailActivity profile = openFanProfile();
        Screens.waitFor("the profile", () -> "用户0002".equals(text(profile, R.id.tv_user_name)));
        assertEquals("爱跑步", text(profile, R.id.tv_user_marker));
        assertEquals("关注", text(profile, R.id.tv_follow));
        // The left edges are taken before following, because the follow reloads the profile and
        // the comparison below needs the first layout.
        List<Integer> photos = stackedPhotos(profile);
        assertEquals(2, photos.size());

        tap(profile.findViewById(R.id.ll_follow));
        // Following changes the button text and makes the follow number read 1.
        Screens.waitFor("the follow", () -> "已关注".equals(text(profile, R.id.tv_follow)));
        assertEquals("1", text(profile, R.id.tv_user_follow_number));
        // The reloaded profile stacks its two photos once, where the first load put them.
        assertEquals(photos, stackedPhotos(profile));

        RecyclerView posts = openPosts(profile);
        assertEquals("晨跑打卡", text(row(posts, 0), R.id.tv_publish_content));
        // A like on the first post raises its count to 1 on the same row.
        tap(row(posts, 0).findViewById(R.id.ll_zan));
        Screens.waitFor("the like", () -> "1".equals(text(row(posts, 0), R.id.tv_zan_num)));

        giveRose(row(posts, 0).findViewById(R.id.ll_gift));
        Screens.waitFor("the gift", () -> "1".equals(text(row(posts, 0), R.id.tv_gift_num)));
        synchronized (server.db) {
            // The balances show a rose costs 10: 100 - 10 leaves me 90, and the fan, who starts at
            // 0, gets the whole 10.
            assertEquals(90.0, Wallet.balance(server.db, me.getString("id")), 0);
            assertEquals(10.0, Wallet.balance(server.db, fan.getString("id")), 0);
        }

        tap(profile.findViewById(R.id.ll_chat));
        // The chat is started through the application, so it is taken from the application's
        // started list, with the fan's id as chatId.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatC2CActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(fan.getString("id"), chat.getStringExtra("chatId"));
    }

    @Test
    public void anotherUsersPostTakesCommentsRepliesLikesAndAFollow() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        JSONObject other = newUser("13800000003");
        synchronized (server.db) {
            // The third user's comment has an empty parentId, which marks it as top-level; a reply
            // later gets a non-empty one.
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            server.db.objects.put("And/peak.png", Db.png(0x33AA66));
            String postId = post(fan, "周末爬山", "And/peak.png", "").getString("id");
            JSONObject comment = new JSONObject();
            comment.put("dynamicId", postId);
            comment.put("userId", other.getString("id"));
            comment.put("content", "好看");
            comment.put("parentId", "");
            server.db.insert("comment", comment);
        }
        loginAs(me);
        UserDynamicsDetailActivity detail = openFansPost();
        Screens.waitFor("the post", () -> "用户0002".equals(text(detail, R.id.tv_user_name)));
        assertEquals("周末爬山", text(detail, R.id.tv_publish_content));
        // The post's comment count includes that one existing comment.
        assertEquals("1", text(detail, R.id.tv_ping_num));
        RecyclerView comments = detail.findViewById(R.id.recyclerView_ping);
        Screens.waitFor("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        tap(detail.findViewById(R.id.tv_edit_ping));
        // send fills the input dialog that the tap just opened and submits it.
        send("我也想去");
        Screens.waitFor("my comment", () -> comments.getAdapter().getItemCount() == 2);
        // The new comment is listed first, which moves the other user's comment to row 1; the
        // post's count goes to 2.
        assertEquals("我也想去", text(row(comments, 0), R.id.tv_publish_content));
        assertEquals("2", text(detail, R.id.tv_ping_num));
        tap(own(row(comments, 1), R.id.tv_reply));
        send("在哪座山");
        // The reply shows in the nested list inside the comment it answers, not as a new top-level
        // row.
        Screens.waitFor("my reply", () -> ((RecyclerView) row(comments, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        tap(own(row(comments, 1), R.id.ll_zan));
        // In a comment row, tv_ping_num holds that comment's like count.
        Screens.waitFor("the comment like", () -> "1".equals(text(row(comments, 1), R.id.tv_ping_num)));

        tap(detail.findViewById(R.id.ll_zan));
        Screens.waitFor("the like", () -> "1".equals(text(detail, R.id.tv_zan_num)));
        tap(detail.findViewById(R.id.ll_follow));
        // Following back someone who follows me gives the mutual label, and followStatus returns 3
        // for the pair.
        Screens.waitFor("the follow", () -> "已互关".equals(text(detail, R.id.tv_follow)));
        synchronized (server.db) {
            assertEquals(3, Users.followStatus(server.db, me.getString("id"), fan.getString("id")));
            // My reply is the one comment by me with a non-empty parentId.
            assertEquals("在哪座山", server.db.find("comment", c -> me.getString("id").equals(c.getString("userId"))
                    && !c.getString("parentId").isEmpty()).getString("content"));
        }
        tap(detail.findViewById(R.id.ll_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatC2CActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(fan.getString("id"), chat.getStringExtra("chatId"));
    }

    @Test
    public void aVideoPostPlaysFullScreenTakesALikeACommentAndAGift() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            // A video key and a cover image are stored so that the post is shown as a video post
            // and its row has a video area.
            server.db.objects.put("And/sea.mp4", new byte[]{0, 0, 0, 24});
            server.db.objects.put("And/sea.png", Db.png(0x2288FF));
            post(fan, "海边", "And/sea.png", "And/sea.mp4");
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", 100.0);
        }
        loginAs(me);
        RecyclerView posts = openPosts(openFanProfile());
        tap(row(posts, 0).findViewById(R.id.rl_video));
        UserVideoActivity video = Screens.next();
        View page = videoPage(video);
        assertEquals("用户0002", text(page, R.id.tv_user_name));
        assertEquals("海边", text(page, R.id.tv_video_msg));
        // The player runs under the tag of the page holder class, so playback was started by the
        // page itself.
        assertEquals(RecyclerItemNormalHolder.TAG, GSYVideoManager.instance().getPlayTag());

        tap(page.findViewById(R.id.ll_video_zan));
        Screens.waitFor("the like", () -> "1".equals(text(page, R.id.tv_video_zan_number)));

        // The comments sheet: a comment there counts on the page.
        tap(page.findViewById(R.id.ll_video_ping));
        Dialog sheet = dialog(UserPingBottomDialog.class);
        // The sheet's title carries the comment count, 0 before anything is sent.
        Screens.waitFor("the comments", () -> "评论列表(0)".equals(text(sheet.getWindow().getDecorView(), R.id.tv_title)));
        tap(sheet.findViewById(R.id.tv_comment));
        send("浪好大");
        RecyclerView comments = sheet.findViewById(R.id.recyclerView);
        Screens.waitFor("the comment", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals("浪好大", text(row(comments, 0), R.id.tv_publish_content));
        // The page's own count follows the comment made in the sheet without reopening anything.
        Screens.waitFor("the count", () -> "1".equals(text(page, R.id.tv_video_ping_number)));
        // The sheet is closed before the gift button on the page is used.
        tap(sheet.findViewById(R.id.iv_close));

        giveRose(page.findViewById(R.id.iv_video_gift));
        // A gift on a post lands in the dynamicGift table, so the wait is on that table; 10 out of
        // 100 leaves me 90.
        Screens.waitFor("the gift", () -> {
            synchronized (server.db) {
                return server.db.table("dynamicGift").size() == 1;
            }
        });
        synchronized (server.db) {
            assertEquals(90.0, Wallet.balance(server.db, me.getString("id")), 0);
        }
    }

    @Test
    public void myOwnVideoPostIsDeletedFromItsPlayer() {
        JSONObject me = newUser("13800000001");
        synchronized (server.db) {
            server.db.objects.put("And/mine.mp4", new byte[]{0, 0, 0, 24});
            // My own post with only a video key, reached from my own posts list rather than from a
            // fan's profile.
            post(me, "我的视频", "", "And/mine.mp4");
        }
        loginAs(me);
        tap(openMine().findViewById(R.id.ll_my_dynamics));
        UserHomeDetailActivity home = Screens.next();
        RecyclerView posts = home.findViewById(R.id.include_user_detail_dynamics).findViewById(R.id.recyclerView);
        Screens.waitFor("my posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        tap(row(posts, 0).findViewById(R.id.rl_video));
        UserVideoActivity video = Screens.next();
        assertEquals("我的视频", text(videoPage(video), R.id.tv_video_msg));
        // On my own video the bar button opens a popup whose delete removes the post and closes
        // the player.
        tap(video.findViewById(R.id.iv_bar_right));
        tap(popup().findViewById(R.id.tv_delete));
        Screens.waitFor("the delete", video::isFinishing);
        synchronized (server.db) {
            assertTrue(server.db.table("dynamic").isEmpty());
        }
        // My posts list, still open underneath, updates to empty after the delete.
        Screens.waitFor("my posts without it", () -> posts.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aUserIsBlockedAndUnblockedFromTheirMorePage() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
        }
        loginAs(me);
        UserMoreActivity more = openMore(openFanProfile());
        tap(more.findViewById(R.id.iv_question));
        assertTrue(Screens.text(more).contains("拉黑说明"));
        // The notice dialog is dismissed before the switch is used.
        dialog(ComplaintNoticeDialog.class).dismiss();

        ImageView toggle = more.findViewById(R.id.iv_black_state);
        // The switch starts off because nothing blocks the fan yet; its state is read from the
        // drawable's resource id.
        Screens.waitFor("the switch", () -> shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.slider_unselected);
        tap(toggle);
        Screens.waitFor("the switch on", () -> shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.slider_selected);
        assertTrue(blocks(me, fan));
        // While the fan is blocked, the IM refuses the fan's message to me with 20007; after
        // unblocking, the same send returns 0.
        assertEquals(20007, messageFrom(fan, me));
        tap(toggle);
        Screens.waitFor("the switch off", () -> shadowOf(toggle.getDrawable()).getCreatedFromResId() == R.drawable.slider_unselected);
        assertFalse(blocks(me, fan));
        assertEquals(0, messageFrom(fan, me));
    }

    @Test
    public void aUserIsReportedWithAReasonATextAndAPhoto() throws Exception {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
        }
        loginAs(me);
        tap(openMore(openFanProfile()).findViewById(R.id.tv_complaint));
        UserComplaintUploadActivity form = Screens.next();
        assertEquals("用户0002", text(form, R.id.tv_user_name));
        // The bar button shows the reporting notice first.
        tap(form.findViewById(R.id.tv_bar_right));
        Screens.waitFor("the notice", () -> Screens.text(form).contains("请如实填写举报内容并提供证据。"));
        dialog(ComplaintNoticeDialog.class).dismiss();

        // The reason is chosen on its own screen and handed back; the row later stores it as the
        // code 2, not as its text.
        chooseReason(form, "广告骚扰");
        assertEquals("广告骚扰", text(form, R.id.tv_type_name));
        ((EditText) form.findViewById(R.id.et_reason_content)).setText("一直发广告");
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        tap(row(photos, 0).findViewById(R.id.rl_image));
        // The first row of the photo list is the add cell.
        pickPicture(form, pictureFile(0xCC3300));
        // Two items once the photo is uploaded: the photo and the add cell.
        Screens.waitFor("the upload", () -> photos.getAdapter().getItemCount() == 2);

        tap(form.findViewById(R.id.tv_upload));
        Screens.waitFor("the success", () -> Screens.text(form).contains("提交成功"));
        // Closed with back before its second is up, the success note still closes the form.
        dialog(SuccessUploadDialog.class).onBackPressed();
        // Two seconds of looper time go past the note's one-second close, which finishes the form
        // even though the note went away by back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        synchronized (server.db) {
            JSONObject report = server.db.find("report", x -> true);
            assertEquals(me.getString("id"), report.getString("userId"));
            assertEquals(fan.getString("id"), report.getString("targetId"));
            // type 1 is a user report; the group test below sees 2.
            assertEquals(1, report.getIntValue("type"));
            assertEquals("2", report.getString("reason"));
            assertEquals("一直发广告", report.getString("content"));
            // The stored image bytes equal the picked picture's, so the upload carried the file
            // unchanged.
            assertArrayEquals(Db.png(0xCC3300), server.db.objects.get(report.getString("image")));
        }
    }

    @Test
    public void aPostIsSharedByItsLinkAndItsPhotosOpenFullScreen() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        String postId;
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            server.db.objects.put("And/a.png", Db.png(0xFF0000));
            server.db.objects.put("And/b.png", Db.png(0x0000FF));
            postId = post(fan, "两张照片", "And/a.png,And/b.png", "").getString("id");
        }
        loginAs(me);
        UserDynamicsDetailActivity detail = openFansPost();
        Screens.waitFor("the post", () -> "两张照片".equals(text(detail, R.id.tv_publish_content)));

        // The photos: the second one tapped opens the viewer on it; a swipe goes to the first.
        RecyclerView photos = detail.findViewById(R.id.recyclerView_photo);
        // Tapping the second photo opens the viewer on it; the counter reads position over total,
        // counted from 1.
        tap(row(photos, 1));
        ShowReceiptImgActivity viewer = Screens.next();
        assertEquals("2/2", text(viewer, R.id.photoOrderTv));
        ((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.photoOrderTv));
        Screens.waitFor("the photo", () -> ((ImageView) ((ViewPager) viewer.findViewById(R.id.pager)).getChildAt(0)).getDrawable() != null);
        // A tap on the photo closes the viewer.
        tap(((ViewPager) viewer.findViewById(R.id.pager)).getChildAt(0));
        assertTrue(viewer.isFinishing());

        // Sharing: WeChat is not installed here; the link is copied, and the share counted.
        tap(detail.findViewById(R.id.ll_share));
        Dialog sheet = dialog(ShareAppToOtherDialog.class);
        tap(sheet.findViewById(R.id.ll_type1));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared so the next check cannot pass on the earlier toast.
        ShadowToast.reset();
        tap(sheet.findViewById(R.id.ll_type2));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(sheet.findViewById(R.id.ll_type3));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the author's id and the post's id in the app's own scheme.
        assertEquals("popularitymap://dynamic?id=" + fan.getString("id") + "&dynamicId=" + postId,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying the link counts as a share and raises the post's count to 1.
        Screens.waitFor("the share counted", () -> "1".equals(text(detail, R.id.tv_share_num)));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void aBlockedUsersProfileStaysHiddenUntilUnblocked() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        // post and block take the server.db lock themselves, so no outer lock is needed here.
        post(fan, "公开的动态", "", "");
        block(fan, me);
        loginAs(me);
        // Blocked by them: nothing to see.
        UserDetailActivity profile = openProfileAtPosts(fan);
        // A user who blocked me gives a refusal toast, and the profile closes.
        Screens.waitFor("the refusal", () -> "暂无用户数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(profile.isFinishing());

        // Blocked by me: neither the profile nor the posts until I take them off my list.
        synchronized (server.db) {
            // Clears every black-list row so that the only block left is the one below, mine on
            // the fan.
            server.db.table("black").clear();
        }
        block(me, fan);
        UserDetailActivity declined = openProfileAtPosts(fan);
        Screens.waitFor("the question", () -> Screens.text(declined).contains("无法访问，因您已拉黑了ta，是否要移除"));
        RecyclerView none = declined.findViewById(R.id.include_user_detail_dynamics).findViewById(R.id.recyclerView);
        Screens.waitFor("no posts", () -> none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getItemCount());
        // Declining the question closes the profile.
        Screens.click(declined, "取消");
        assertTrue(declined.isFinishing());

        UserDetailActivity unblocked = openProfileAtPosts(fan);
        Screens.waitFor("the question", () -> Screens.text(unblocked).contains("无法访问，因您已拉黑了ta，是否要移除"));
        // Removing unblocks through the server, and the profile stays open.
        Screens.click(unblocked, "移除");
        Screens.waitFor("the unblock", () -> !blocks(me, fan));
        assertFalse(unblocked.isFinishing());
        // A fresh profile now shows the one post.
        RecyclerView posts = openProfileAtPosts(fan).findViewById(R.id.include_user_detail_dynamics).findViewById(R.id.recyclerView);
        Screens.waitFor("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aVipsHiddenDistanceStaysHidden() {
        JSONObject me = newUser("13800000001");
        JSONObject vip = newUser("13800000002");
        synchronized (server.db) {
            // The two points differ by 0.01 degree of longitude at latitude 30, about 0.96 km, so
            // there is a real distance to show when it is allowed.
            me.put("latitude", 30.0);
            me.put("longitude", 120.0);
            vip.put("latitude", 30.0);
            vip.put("longitude", 120.01);
            vip.put("isVip", 1);
            vip.put("vipLoseTime", "2999-01-01 00:00:00");
            // vipShowDistance 0 hides the distance, the same sense the privacy switch stores.
            vip.put("vipShowDistance", 0);
        }
        loginAs(me);
        // A hidden distance shows a placeholder instead of a number.
        assertEquals("未知", distanceShown(vip));
        synchronized (server.db) {
            vip.put("vipShowDistance", 1);
        }
        // With the flag at 1, the distance text starts with its usual prefix.
        assertTrue(distanceShown(vip).startsWith("距你 "));
        // A VIP whose time ran out has no hidden distance any more.
        synchronized (server.db) {
            vip.put("vipShowDistance", 0);
            // An expiry in the past ends VIP status, so the 0 flag no longer hides anything and
            // the distance shows again.
            vip.put("vipLoseTime", "2000-01-01 00:00:00");
        }
        assertTrue(distanceShown(vip).startsWith("距你 "));
    }

    @Test
    public void aReportNeedsATextAndAReasonAndAGroupIsReportedAsAGroup() {
        JSONObject me = newUser("13800000001");
        String groupId;
        synchronized (server.db) {
            JSONObject group = new JSONObject();
            group.put("name", "滨江跑团");
            groupId = server.db.insert("group", group).getString("id");
        }
        loginAs(me);
        // What the group settings page hands the form.
        Bundle extras = new Bundle();
        extras.putString("nickName", "滨江跑团");
        extras.putInt("type", 2);
        extras.putString("userId", groupId);
        UserComplaintUploadActivity form = Screens.launch(new Intent(RuntimeEnvironment.getApplication(),
                UserComplaintUploadActivity.class).putExtras(extras));
        tap(form.findViewById(R.id.tv_upload));
        // The text is checked before the reason, so with neither filled in the toast asks for the
        // text.
        assertEquals("请填写具体原因", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_reason_content)).setText("群里有人诈骗");
        tap(form.findViewById(R.id.tv_upload));
        // With text but no reason the toast asks for the type, and nothing has reached the server.
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());
        synchronized (server.db) {
            assertTrue(server.db.table("report").isEmpty());
        }

        chooseReason(form, "诈骗");
        tap(form.findViewById(R.id.tv_upload));
        Screens.waitFor("the success", () -> Screens.text(form).contains("提交成功"));
        // One second lets the success note's timed close finish the form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(form.isFinishing());
        synchronized (server.db) {
            JSONObject report = server.db.find("report", x -> true);
            assertEquals(2, report.getIntValue("type"));
            assertEquals(groupId, report.getString("targetId"));
            // 3 is the code stored for this reason; with no photo, image is an empty string.
            assertEquals("3", report.getString("reason"));
            assertEquals("", report.getString("image"));
        }
    }

    @Test
    public void aGiftNeedsEnoughBeans() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            post(fan, "求礼物", "", "");
            // 5 is below the rose's price of 10 that the first gift test shows.
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", 5.0);
        }
        loginAs(me);
        UserDynamicsDetailActivity detail = openFansPost();
        Screens.waitFor("the author", () -> "用户0002".equals(text(detail, R.id.tv_user_name)));
        tap(detail.findViewById(R.id.ll_gift));
        Dialog gifts = dialog(ChoiceGiftBottomDialog.class);
        Screens.waitFor("the gifts", () -> Screens.findText(gifts.getWindow().getDecorView(), "玫瑰") != null);
        press(gifts.getWindow().getDecorView(), "玫瑰");
        // A balance below the price changes the give button's label, and tapping it opens the
        // recharge screen instead of giving.
        assertEquals("余额不足去充值", text(gifts.getWindow().getDecorView(), R.id.tv_give_ta));
        tap(gifts.findViewById(R.id.tv_give_ta));
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        gifts.dismiss();

        // Enough beans when picked, spent elsewhere before the gift is confirmed: the server refuses.
        synchronized (server.db) {
            // Exactly one rose's worth, so the choice sheet accepts it; then 5 is spent elsewhere
            // before the balloon dialog is confirmed.
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", 10.0);
        }
        tap(detail.findViewById(R.id.ll_gift));
        Dialog again = dialog(ChoiceGiftBottomDialog.class);
        Screens.waitFor("the gifts", () -> Screens.findText(again.getWindow().getDecorView(), "玫瑰") != null);
        press(again.getWindow().getDecorView(), "玫瑰");
        tap(again.findViewById(R.id.tv_give_ta));
        synchronized (server.db) {
            Wallet.spend(server.db, me.getString("id"), 5, "别处消费");
        }
        tap(dialog(GiftGiveBalloonDialog.class).findViewById(R.id.tv_give_ta));
        // The server refuses at confirmation: no gift row, my balance stays at 10 - 5 = 5, the
        // fan's at 0, and the post's gift count at 0.
        Screens.waitFor("the refusal", () -> "气豆余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.db) {
            assertTrue(server.db.table("gift").isEmpty());
            assertEquals(5.0, Wallet.balance(server.db, me.getString("id")), 0);
            assertEquals(0.0, Wallet.balance(server.db, fan.getString("id")), 0);
        }
        assertEquals("0", text(detail, R.id.tv_gift_num));
    }

    // ---- what a user does ----

    /** A post of the user, as publishing stores it. */
    private JSONObject post(JSONObject author, String content, String imgs, String video) {
        // Stores a post row with publicFlag 3, no area and a zero share count; imgs holds
        // comma-separated object keys and video holds one key or is empty. Java locks are
        // reentrant, so callers already holding server.db may call it, and the returned row gives
        // the post's id.
        synchronized (server.db) {
            JSONObject post = new JSONObject();
            post.put("userId", author.getString("id"));
            post.put("content", content);
            post.put("publicFlag", 3);
            post.put("imgs", imgs);
            post.put("video", video);
            post.put("area", "");
            post.put("shareCount", 0);
            return server.db.insert("dynamic", post);
        }
    }

    /** Opens the mine tab, its fans list and the first fan's profile. */
    private static UserDetailActivity openFanProfile() {
        tap(openMine().findViewById(R.id.ll_my_fans));
        MyFriendFollowFansVisitorActivity lists = Screens.next();
        // A one-slot array, because the lambda cannot assign a local. The loop keeps the list of a
        // MyFansFragment whose view exists, skipping the page's other fragments.
        RecyclerView[] fans = new RecyclerView[1];
        Screens.waitFor("the fans", () -> {
            for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFansFragment && f.getView() != null) {
                    fans[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            // Waits until that list has at least one row, since the fans arrive from the server.
            return fans[0] != null && fans[0].getAdapter() != null && fans[0].getAdapter().getItemCount() > 0;
        });
        // The first fan; the tests that come here set up only one.
        tap(row(fans[0], 0));
        return Screens.next();
    }

    /** Opens the first fan's profile, its posts tab and the first post. */
    private static UserDynamicsDetailActivity openFansPost() {
        RecyclerView posts = openPosts(openFanProfile());
        // Tapping the text opens the post's detail, whereas a video post is opened through its
        // video area.
        tap(row(posts, 0).findViewById(R.id.tv_publish_content));
        return Screens.next();
    }

    /** Taps the profile's posts tab; its list once the posts arrived. */
    private static RecyclerView openPosts(UserDetailActivity profile) {
        // The tab is tapped only once the profile has loaded, shown by a non-empty name.
        Screens.waitFor("the profile", () -> text(profile, R.id.tv_user_name).length() > 0);
        tap(profile.findViewById(R.id.ll_user_dynamics_tab));
        RecyclerView posts = profile.findViewById(R.id.include_user_detail_dynamics).findViewById(R.id.recyclerView);
        Screens.waitFor("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        return posts;
    }

    /** Opens the user's profile on its posts tab, as a shared link does through the main screen. */
    private static UserDetailActivity openProfileAtPosts(JSONObject user) {
        // Old toasts are dropped so that a refusal check sees only this visit's toasts.
        ShadowToast.reset();
        // The id and the type 1 extras are what a shared link hands the main screen, which then
        // starts the user's profile.
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("id", user.getString("id")).putExtra("type", 1));
        Intent next;
        // Takes started activities off the list until the profile appears, skipping whatever the
        // main screen started first.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!UserDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        return Screens.launch(next);
    }

    /** Taps the profile's more button; the more page once it knows the user. */
    private static UserMoreActivity openMore(UserDetailActivity profile) {
        Screens.waitFor("the profile", () -> text(profile, R.id.tv_user_name).length() > 0);
        tap(profile.findViewById(R.id.iv_bar_right));
        return Screens.next();
    }

    /** The page the video screen shows, once it is bound. */
    private static View videoPage(UserVideoActivity video) {
        ViewPager2 pager = video.findViewById(R.id.view_pager2);
        View[] page = new View[1];
        // Polls until the pager's inner RecyclerView has bound position 0, calling
        // MineScreens.frame on each try; a one-slot array carries the found view out of the
        // lambda.
        Screens.waitFor("the video page", () -> {
            MineScreens.frame();
            RecyclerView.ViewHolder holder = pager.getAdapter() == null ? null
                    : ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
            page[0] = holder == null ? null : holder.itemView;
            return page[0] != null;
        });
        return page[0];
    }

    /** Taps the gift button, picks the rose, gives it and confirms, as a user with enough beans does. */
    private static void giveRose(View giftButton) {
        tap(giftButton);
        Dialog gifts = dialog(ChoiceGiftBottomDialog.class);
        Screens.waitFor("the gifts", () -> Screens.findText(gifts.getWindow().getDecorView(), "玫瑰") != null);
        press(gifts.getWindow().getDecorView(), "玫瑰");
        // This label shows only when the balance covers the rose; aGiftNeedsEnoughBeans sees the
        // other label.
        assertEquals("送Ta", text(gifts.getWindow().getDecorView(), R.id.tv_give_ta));
        // The first give button opens the balloon dialog, and the balloon's own give button sends
        // the gift.
        tap(gifts.findViewById(R.id.tv_give_ta));
        tap(dialog(GiftGiveBalloonDialog.class).findViewById(R.id.tv_give_ta));
    }

    /** Types the text into the comment box shown and sends it. */
    private static void send(String text) {
        Dialog box = dialog(InputTextMsgDialog.class);
        ((EditText) box.findViewById(R.id.et_input_message)).setText(text);
        tap(box.findViewById(R.id.tv_submit));
    }

    /** Picks the reason on the reasons screen the form opens, and hands it back to the form. */
    private static void chooseReason(UserComplaintUploadActivity form, String reason) {
        tap(form.findViewById(R.id.ll_type_name));
        // The form starts the reasons screen for a result. The test launches that screen itself,
        // picks the reason, then feeds its result code and intent back to the form by hand.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        UserComplaintTypeActivity reasons = Screens.launch(request.intent);
        Screens.waitFor("the reasons", () -> Screens.findText(reasons.getWindow().getDecorView(), reason) != null);
        Screens.click(reasons, reason);
        assertTrue(reasons.isFinishing());
        shadowOf(form).receiveResult(request.intent, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
    }

    /** The distance the user's profile shows. */
    private static String distanceShown(JSONObject user) {
        // A new profile is launched on each call, so it reads the server's current settings.
        UserDetailActivity profile = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("targetUserId", user.getString("id")));
        Screens.waitFor("the profile", () -> text(profile, R.id.tv_user_name).length() > 0);
        return text(profile, R.id.tv_user_distance);
    }

    /** The left edges of the photos the profile's album stacks, bottom one first. */
    private static List<Integer> stackedPhotos(UserDetailActivity profile) {
        // MineScreens.frame runs before the positions are read; each child's left edge is its
        // offset in the album.
        MineScreens.frame();
        ViewGroup album = profile.findViewById(R.id.rl_user_photo);
        List<Integer> lefts = new ArrayList<>();
        for (int i = 0; i < album.getChildCount(); i++) {
            lefts.add(album.getChildAt(i).getLeft());
        }
        return lefts;
    }

    /** Puts the target on the user's black list, as blocking from the more page stores it. */
    private void block(JSONObject user, JSONObject target) {
        synchronized (server.db) {
            JSONObject row = new JSONObject();
            row.put("userId", user.getString("id"));
            row.put("targetId", target.getString("id"));
            // Type 1 marks a user as the target, the same type that blocks checks.
            row.put("type", 1);
            server.db.insert("black", row);
        }
    }

    /** Whether the user has the target on their black list. */
    private boolean blocks(JSONObject user, JSONObject target) {
        synchronized (server.db) {
            // Uses the server's own rule with type 1, a user.
            return Settings.blocked(server.db, user.getString("id"), target.getString("id"), 1);
        }
    }

    /** What the IM answers when the sender sends the receiver a text: 0, or the error code. */
    private static int messageFrom(JSONObject sender, JSONObject receiver) {
        // Returns the code from sendC2CMessage directly: 0 when the message is sent, and 20007
        // while the receiver blocks the sender, as the block test shows.
        return IMCloud.getInstance().sendC2CMessage(sender.getString("id"), receiver.getString("id"),
                V2TIMManager.getMessageManager().createTextMessage("在吗"));
    }

    /** Taps the shown text under the view, or the nearest view around it that takes taps, as a finger would. */
    private static void press(View root, String text) {
        View target = Screens.findText(root, text);
        // The text view itself may not take taps, so the loop climbs to the first ancestor with a
        // click listener, where a finger on the text would land.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        tap(target);
    }
}
