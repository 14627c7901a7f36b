package com.ixvera.popularitymap.ui.user;

import static com.ixvera.popularitymap.ui.mine.MineScreens.openMine;
import static com.ixvera.popularitymap.ui.mine.MineScreens.own;
import static com.ixvera.popularitymap.ui.mine.MineScreens.popup;
import static com.ixvera.popularitymap.ui.mine.MineScreens.row;
import static com.ixvera.popularitymap.ui.mine.MineScreens.tap;
import static com.ixvera.popularitymap.ui.mine.MineScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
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
import com.ixvera.popularitymap.ui.ShowReceiptImgActivity;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.dialog.ChoiceGiftBottomDialog;
import com.ixvera.popularitymap.ui.dialog.GiftGiveBalloonDialog;
import com.ixvera.popularitymap.ui.dialog.InputTextMsgDialog;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.dialog.UserPingBottomDialog;
import com.ixvera.popularitymap.ui.mine.MineScreens;
import com.ixvera.popularitymap.ui.mine.UserHomeDetailActivity;
import com.ixvera.popularitymap.ui.user.video.adapter.RecyclerItemNormalHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.ixvera.popularitymap.ui.mine.fragment.MyFansFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.Db;
import appserver.Users;
import appserver.Wallet;

/** The jobs on other users' pages: a profile, a post, video posts, block, report, photos, share. */
public class OtherUserTest extends AppTest {

    /** The screen size the start screen stores on every launch; the bottom sheets take their width from it. */
    @Before
    public void screenSize() {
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
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            post(fan, "晨跑打卡", "", "");
            Wallet.account(server.db, me.getString("id")).put("rechargeMoney", 100.0);
        }
        loginAs(me);
        UserDetailActivity profile = openFanProfile();
        Screens.waitFor("the profile", () -> "用户0002".equals(text(profile, R.id.tv_user_name)));
        assertEquals("爱跑步", text(profile, R.id.tv_user_marker));
        assertEquals("关注", text(profile, R.id.tv_follow));

        tap(profile.findViewById(R.id.ll_follow));
        Screens.waitFor("the follow", () -> "已关注".equals(text(profile, R.id.tv_follow)));
        assertEquals("1", text(profile, R.id.tv_user_follow_number));

        RecyclerView posts = openPosts(profile);
        assertEquals("晨跑打卡", text(row(posts, 0), R.id.tv_publish_content));
        tap(row(posts, 0).findViewById(R.id.ll_zan));
        Screens.waitFor("the like", () -> "1".equals(text(row(posts, 0), R.id.tv_zan_num)));

        giveRose(profile, row(posts, 0).findViewById(R.id.ll_gift));
        Screens.waitFor("the gift", () -> "1".equals(text(row(posts, 0), R.id.tv_gift_num)));
        synchronized (server.db) {
            assertEquals(90.0, Wallet.balance(server.db, me.getString("id")), 0);
            assertEquals(10.0, Wallet.balance(server.db, fan.getString("id")), 0);
        }

        tap(profile.findViewById(R.id.ll_chat));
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
        assertEquals("1", text(detail, R.id.tv_ping_num));
        RecyclerView comments = detail.findViewById(R.id.recyclerView_ping);
        Screens.waitFor("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        tap(detail.findViewById(R.id.tv_edit_ping));
        send("我也想去");
        Screens.waitFor("my comment", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("我也想去", text(row(comments, 0), R.id.tv_publish_content));
        assertEquals("2", text(detail, R.id.tv_ping_num));
        tap(own(row(comments, 1), R.id.tv_reply));
        send("在哪座山");
        Screens.waitFor("my reply", () -> ((RecyclerView) row(comments, 1).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        tap(own(row(comments, 1), R.id.ll_zan));
        Screens.waitFor("the comment like", () -> "1".equals(text(row(comments, 1), R.id.tv_ping_num)));

        tap(detail.findViewById(R.id.ll_zan));
        Screens.waitFor("the like", () -> "1".equals(text(detail, R.id.tv_zan_num)));
        tap(detail.findViewById(R.id.ll_follow));
        Screens.waitFor("the follow", () -> "已互关".equals(text(detail, R.id.tv_follow)));
        synchronized (server.db) {
            assertEquals(3, Users.followStatus(server.db, me.getString("id"), fan.getString("id")));
            assertEquals("在哪座山", server.db.find("comment", c -> me.getString("id").equals(c.getString("userId"))
                    && !c.getString("parentId").isEmpty()).getString("content"));
        }
        tap(detail.findViewById(R.id.ll_chat));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatC2CActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(fan.getString("id"), chat.getStringExtra("chatId"));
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
        tap(row(photos, 1));
        ShowReceiptImgActivity viewer = Screens.next();
        assertEquals("2/2", text(viewer, R.id.photoOrderTv));
        ((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.photoOrderTv));
        Screens.waitFor("the photo", () -> ((ImageView) ((ViewPager) viewer.findViewById(R.id.pager)).getChildAt(0)).getDrawable() != null);
        tap(((ViewPager) viewer.findViewById(R.id.pager)).getChildAt(0));
        assertTrue(viewer.isFinishing());

        // Sharing: WeChat is not installed here; the link is copied, and the share counted.
        tap(detail.findViewById(R.id.ll_share));
        Dialog sheet = dialog(ShareAppToOtherDialog.class);
        tap(sheet.findViewById(R.id.ll_type1));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(sheet.findViewById(R.id.ll_type2));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(sheet.findViewById(R.id.ll_type3));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("popularitymap://dynamic?id=" + fan.getString("id") + "&dynamicId=" + postId,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Screens.waitFor("the share counted", () -> "1".equals(text(detail, R.id.tv_share_num)));
    }

    @Test
    public void aVideoPostPlaysFullScreenTakesALikeACommentAndAGift() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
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
        assertEquals(RecyclerItemNormalHolder.TAG, GSYVideoManager.instance().getPlayTag());

        tap(page.findViewById(R.id.ll_video_zan));
        Screens.waitFor("the like", () -> "1".equals(text(page, R.id.tv_video_zan_number)));

        // The comments sheet: a comment there counts on the page.
        tap(page.findViewById(R.id.ll_video_ping));
        Dialog sheet = dialog(UserPingBottomDialog.class);
        Screens.waitFor("the comments", () -> "评论列表(0)".equals(text(sheet.getWindow().getDecorView(), R.id.tv_title)));
        tap(sheet.findViewById(R.id.tv_comment));
        send("浪好大");
        RecyclerView comments = sheet.findViewById(R.id.recyclerView);
        Screens.waitFor("the comment", () -> comments.getAdapter().getItemCount() == 1);
        assertEquals("浪好大", text(row(comments, 0), R.id.tv_publish_content));
        Screens.waitFor("the count", () -> "1".equals(text(page, R.id.tv_video_ping_number)));
        tap(sheet.findViewById(R.id.iv_close));

        giveRose(video, page.findViewById(R.id.iv_video_gift));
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
        tap(video.findViewById(R.id.iv_bar_right));
        tap(popup().findViewById(R.id.tv_delete));
        Screens.waitFor("the delete", video::isFinishing);
        synchronized (server.db) {
            assertTrue(server.db.table("dynamic").isEmpty());
        }
        Screens.waitFor("my posts without it", () -> posts.getAdapter().getItemCount() == 0);
    }

    /** The page the video screen shows, once it is bound. */
    private static View videoPage(UserVideoActivity video) {
        ViewPager2 pager = video.findViewById(R.id.view_pager2);
        View[] page = new View[1];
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
    private static void giveRose(Activity screen, View giftButton) {
        tap(giftButton);
        Dialog gifts = dialog(ChoiceGiftBottomDialog.class);
        Screens.waitFor("the gifts", () -> Screens.findText(gifts.getWindow().getDecorView(), "玫瑰") != null);
        press(gifts.getWindow().getDecorView(), "玫瑰");
        assertEquals("送Ta", text(gifts.getWindow().getDecorView(), R.id.tv_give_ta));
        tap(gifts.findViewById(R.id.tv_give_ta));
        tap(dialog(GiftGiveBalloonDialog.class).findViewById(R.id.tv_give_ta));
    }

    /** Types the text into the comment box shown and sends it. */
    static void send(String text) {
        Dialog box = dialog(InputTextMsgDialog.class);
        ((EditText) box.findViewById(R.id.et_input_message)).setText(text);
        tap(box.findViewById(R.id.tv_submit));
    }

    /** Opens the first fan's profile, its posts tab and the first post. */
    private static UserDynamicsDetailActivity openFansPost() {
        RecyclerView posts = openPosts(openFanProfile());
        tap(row(posts, 0).findViewById(R.id.tv_publish_content));
        return Screens.next();
    }

    /** Taps the profile's posts tab; its list once the posts arrived. */
    static RecyclerView openPosts(UserDetailActivity profile) {
        Screens.waitFor("the profile", () -> text(profile, R.id.tv_user_name).length() > 0);
        tap(profile.findViewById(R.id.ll_user_dynamics_tab));
        RecyclerView posts = profile.findViewById(R.id.include_user_detail_dynamics).findViewById(R.id.recyclerView);
        Screens.waitFor("the posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        return posts;
    }

    /** A post of the user, as publishing stores it. */
    private JSONObject post(JSONObject author, String content, String imgs, String video) {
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

    /** Taps the shown text under the view, or the nearest view around it that takes taps, as a finger would. */
    static void press(View root, String text) {
        View target = Screens.findText(root, text);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        tap(target);
    }

    /** The dialog of the type shown last, once it shows. */
    static Dialog dialog(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        Screens.waitFor(type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the mine tab, its fans list and the first fan's profile. */
    private static UserDetailActivity openFanProfile() {
        tap(openMine().findViewById(R.id.ll_my_fans));
        MyFriendFollowFansVisitorActivity lists = Screens.next();
        RecyclerView[] fans = new RecyclerView[1];
        Screens.waitFor("the fans", () -> {
            for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyFansFragment && f.getView() != null) {
                    fans[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return fans[0] != null && fans[0].getAdapter() != null && fans[0].getAdapter().getItemCount() > 0;
        });
        tap(row(fans[0], 0));
        return Screens.next();
    }
}
