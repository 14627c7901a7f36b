/*
 * Robolectric tests drive the mine tab's profile screens against the in-process server. They cover
 * the header counts, the profile edit and its pickers, status tags, and the friend, follow, fan
 * and visitor lists, plus the share card and the invite screen. Each test seeds users, follows or
 * visits under the server.db lock and logs in. It then taps through the MineScreens helpers and
 * waits with Screens for loads. The list and find helpers locate a tab's list in the tabbed
 * friends screen by walking nested fragment managers until the expected row count shows, and
 * qrText reads the server's QR picture with ZXing.
 */
package com.ixvera.popularitymap.ui.mine;

import static com.ixvera.popularitymap.ui.mine.MineScreens.dragWheel;
import static com.ixvera.popularitymap.ui.mine.MineScreens.openMine;
import static com.ixvera.popularitymap.ui.mine.MineScreens.pickPicture;
import static com.ixvera.popularitymap.ui.mine.MineScreens.pictureFile;
import static com.ixvera.popularitymap.ui.mine.MineScreens.popup;
import static com.ixvera.popularitymap.ui.mine.MineScreens.row;
import static com.ixvera.popularitymap.ui.mine.MineScreens.tap;
import static com.ixvera.popularitymap.ui.mine.MineScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.dialog.ShareAppToOtherDialog;
import com.ixvera.popularitymap.ui.mine.fragment.MyFansFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyFollowFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyFollowGroupFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyFollowUserFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyFriendFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyVisitorFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;

import appserver.Users;

/** The mine tab's profile jobs: the dashboard, the profile edit, status tags, follows, the share card and invites. */
public class MineProfileTest extends AppTest {

    /**
     * Same picker setup as the posts tests; the avatar pick below goes through it.
     */
    @Before
    public void freshPicker() throws Exception {
        MineScreens.freshPicker();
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
            // The nickname changes after loginAs, so 小明 appears only if opening the tab fetches
            // the profile again rather than using the copy cached at log-in.
            me.put("nickname", "小明");
        }
        View mine = openMine();
        Screens.waitFor("the refreshed header", () -> "小明".equals(text(mine, R.id.tv_user_name)));
        assertEquals("1", text(mine, R.id.tv_my_friend_num));
        assertEquals("1", text(mine, R.id.tv_my_follow_num));
        assertEquals("2", text(mine, R.id.tv_my_fans_num));
        assertEquals("0", text(mine, R.id.tv_my_visitor_num));
    }

    /**
     * Edits each kind of field, saves, then checks the stored user row and the tab's refreshed
     * signature.
     */
    @Test
    public void editTheProfileWithANewAvatarAndPickers() throws Exception {
        JSONObject me = newUser("13800000001");
        loginAs(me);
        View mine = openMine();
        tap(mine.findViewById(R.id.tv_my_remark));
        UserEditDataActivity edit = Screens.next();
        // The age text begins with Users.age of 2000-01-01 and a dash once the profile has loaded,
        // so no field is touched before that.
        Screens.waitFor("the profile", () -> text(edit, R.id.tv_user_age).startsWith(Users.age("2000-01-01") + "-"));

        tap(edit.findViewById(R.id.rl_user_head));
        tap(popup().findViewById(R.id.tv_select_picture));
        pickPicture(edit, pictureFile(0xCC6633));
        Screens.waitFor("the avatar upload", () -> {
            synchronized (server.db) {
                // The upload is done once any stored object key begins with And/. The scan runs
                // under the lock because other code adds keys to the same map.
                return !server.db.objects.keySet().stream().noneMatch(k -> k.startsWith("And/"));
            }
        });

        tap(edit.findViewById(R.id.tv_user_emotion));
        // The emotion choices must load before the popup has a wheel, so the wait comes before the
        // drag.
        Screens.waitFor("the emotions", () -> popup().findViewById(R.id.wheel_view) != null);
        // Dragging with false lands on 已婚, which both the field and the saved emotionalStatusName
        // show.
        dragWheel(popup().findViewById(R.id.wheel_view), false);
        tap(popup().findViewById(R.id.tv_confirm));
        assertEquals("已婚", text(edit, R.id.tv_user_emotion));
        tap(edit.findViewById(R.id.tv_user_height));
        // Confirming the height picker without moving it keeps its starting value, saved as 180.
        tap(popup().findViewById(R.id.tv_confirm));
        ((EditText) edit.findViewById(R.id.et_user_signature)).setText("热爱生活");
        // the place of residence and the home town come from the city pickers
        tap(edit.findViewById(R.id.tv_user_location));
        // Confirming the city picker untouched keeps its first entries, 北京市 北京市.
        Screens.click(edit, "确定");
        assertEquals("北京市 北京市", text(edit, R.id.tv_user_location));
        tap(edit.findViewById(R.id.tv_user_hometown));
        // The hometown picker has several wheels. Dragging only the first one, the province's,
        // with false gives 澳门特别行政区 for both parts shown.
        dragWheel(firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()), false);
        Screens.click(edit, "确定");
        assertEquals("澳门特别行政区 澳门特别行政区", text(edit, R.id.tv_user_hometown));

        tap(edit.findViewById(R.id.tv_save));
        Screens.waitFor("the save", edit::isFinishing);
        synchronized (server.db) {
            // After the save, the avatar key on my row must name a stored object.
            assertTrue(server.db.objects.containsKey(me.getString("avatar")));
            assertEquals("已婚", me.getString("emotionalStatusName"));
            assertEquals(180, me.getIntValue("height"));
            assertEquals("北京市", me.getString("areaCity"));
            assertEquals("澳门特别行政区", me.getString("homeAreaProvince"));
        }
        // The signature reaches the tab only after it refreshes on return, so it is waited for.
        Screens.waitFor("the dashboard refreshed", () -> "热爱生活".equals(text(mine, R.id.tv_my_remark)));
    }

    /** The first wheel of a picker, the province's. */
    private static View firstWheel(View view) {
        // Searches depth-first with children in order, so the first WheelView met is returned;
        // null comes back when the tree has none. A view that is not a ViewGroup ends the loop at
        // once.
        if (view instanceof WheelView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /**
     * Picks the first tag of the first two groups. Then it checks that a failed load keeps the
     * saved tags, and finally replaces them with a custom tag.
     */
    @Test
    public void pickStatusTagsThenACustomOne() {
        JSONObject me = newUser("13800000001");
        loginAs(me);
        View mine = openMine();
        tap(mine.findViewById(R.id.tv_my_likes));
        MyStateActivity state = Screens.next();
        RecyclerView groups = state.findViewById(R.id.recyclerView);
        Screens.waitFor("the tags", () -> groups.getAdapter() != null);
        tap(row(row(groups, 0).findViewById(R.id.recyclerView), 0));
        tap(row(row(groups, 1).findViewById(R.id.recyclerView), 0));
        // Two tags have been chosen, shown over 5.
        assertEquals("2/5", text(state, R.id.tv_selected_state));
        tap(state.findViewById(R.id.tv_finish));
        Screens.waitFor("the save", state::isFinishing);
        // The tab shows the chosen tag names joined with " | ".
        Screens.waitFor("the dashboard", () -> "开心 | 追剧".equals(text(mine, R.id.tv_my_likes)));

        // offline the tags do not load, and done keeps the saved ones
        Runnable online = goOffline();
        tap(mine.findViewById(R.id.tv_my_likes));
        MyStateActivity offline = Screens.next();
        Screens.settle();
        online.run();
        tap(offline.findViewById(R.id.tv_finish));
        Screens.settle();
        // With no tags loaded, done neither closes the screen nor changes the two saved tag ids.
        assertFalse(offline.isFinishing());
        synchronized (server.db) {
            assertEquals(2, me.getJSONArray("statusTagIds").size());
        }
        // The screen is finished by hand so that the next tap's Screens.next gets the new screen.
        offline.finish();

        tap(mine.findViewById(R.id.tv_my_likes));
        MyStateActivity again = Screens.next();
        tap(again.findViewById(R.id.ll_create_state));
        // The custom-tag dialog; saving it closes the screen, and the tab then shows that tag
        // alone.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.cet_content)).setText("想出去走走");
        tap(input.findViewById(R.id.tv_agree));
        Screens.waitFor("the save", again::isFinishing);
        Screens.waitFor("the dashboard", () -> "想出去走走".equals(text(mine, R.id.tv_my_likes)));
    }

    /**
     * Blank input is refused on the screens. An empty nickname blocks the save with 请输入昵称, and a
     * tag of only spaces blocks with 请输入, so whitespace counts as empty.
     */
    @Test
    public void theScreensRefuseAnEmptyNicknameOrTag() {
        JSONObject me = newUser("13800000001");
        synchronized (server.db) {
            me.put("nickname", "");
            me.put("avatar", "avatar/default0.png");
        }
        loginAs(me);
        View mine = openMine();
        tap(mine.findViewById(R.id.tv_my_remark));
        UserEditDataActivity edit = Screens.next();
        // Waits for the age text so save is tapped on a loaded profile.
        Screens.waitFor("the profile", () -> text(edit, R.id.tv_user_age).length() > 0);
        tap(edit.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());

        tap(mine.findViewById(R.id.tv_my_likes));
        MyStateActivity state = Screens.next();
        tap(state.findViewById(R.id.ll_create_state));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.cet_content)).setText("  ");
        tap(input.findViewById(R.id.tv_agree));
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        synchronized (server.db) {
            // My row still has no customStatusTag, so the refused tag never reached the server.
            assertEquals(null, me.get("customStatusTag"));
        }
    }

    @Test
    public void friendsFollowsFansAndVisitors() {
        JSONObject me = newUser("13800000001");
        JSONObject friend = newUser("13800000002");
        JSONObject fan = newUser("13800000003");
        JSONObject followed = newUser("13800000004");
        JSONObject visitor = newUser("13800000005");
        synchronized (server.db) {
            Users.follow(server.db, me.getString("id"), friend.getString("id"));
            Users.follow(server.db, friend.getString("id"), me.getString("id"));
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
            Users.follow(server.db, me.getString("id"), followed.getString("id"));
            JSONObject visit = new JSONObject();
            visit.put("userId", visitor.getString("id"));
            visit.put("targetId", me.getString("id"));
            server.db.insert("visit", visit);
            // A group of the map area's, which I follow.
            JSONObject group = new JSONObject();
            group.put("name", "滨江跑团");
            group.put("userCount", 12);
            JSONObject follow = new JSONObject();
            follow.put("userId", me.getString("id"));
            // insert returns the stored group, whose id links the groupFollow row to it.
            follow.put("groupId", server.db.insert("group", group).getString("id"));
            server.db.insert("groupFollow", follow);
        }
        loginAs(me);
        View mine = openMine();
        tap(mine.findViewById(R.id.ll_my_friend));
        MyFriendFollowFansVisitorActivity lists = Screens.next();
        // The official account's row comes first in the friends and follows lists.
        assertEquals("用户0002", text(row(list(lists, MyFriendFragment.class, 2), 1), R.id.tv_user_name));

        // Tab 1 is follows. Its users page holds 3 rows: the official account, then 用户0004, then
        // 用户0002.
        tab(lists, 1);
        RecyclerView following = list(lists, MyFollowUserFragment.class, 3);
        assertEquals("用户0004", text(row(following, 1), R.id.tv_user_name));
        assertEquals("用户0002", text(row(following, 2), R.id.tv_user_name));
        // Each MyFollowFragment holds its own TabLayout; selecting its tab 1 switches it to the
        // groups list.
        for (Fragment f : lists.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFollowFragment) {
                ((TabLayout) f.getView().findViewById(R.id.tab)).getTabAt(1).select();
            }
        }
        assertEquals("滨江跑团", text(row(list(lists, MyFollowGroupFragment.class, 1), 0), R.id.tv_user_name));

        // Tab 3 is visitors. The one visit row gives 用户0005, and the open-VIP prompt is visible.
        tab(lists, 3);
        assertEquals("用户0005", text(row(list(lists, MyVisitorFragment.class, 1), 0), R.id.tv_user_name));
        assertEquals(View.VISIBLE, lists.findViewById(R.id.tv_open_vip).getVisibility());
    }

    /**
     * Following a fan back makes a friend; tapping the same button again cancels the follow and
     * ends the friendship.
     */
    @Test
    public void followingAFanBackMakesAFriendAndCancellingEndsIt() {
        JSONObject me = newUser("13800000001");
        JSONObject fan = newUser("13800000002");
        synchronized (server.db) {
            Users.follow(server.db, fan.getString("id"), me.getString("id"));
        }
        loginAs(me);
        View mine = openMine();
        tap(mine.findViewById(R.id.ll_my_fans));
        MyFriendFollowFansVisitorActivity lists = Screens.next();
        RecyclerView fans = list(lists, MyFansFragment.class, 1);
        assertEquals("回关", text(row(fans, 0), R.id.tv_private_chat));
        tap(row(fans, 0).findViewById(R.id.tv_private_chat));
        Screens.waitFor("the follow back", () -> "互关".equals(text(row(fans, 0), R.id.tv_private_chat)));
        assertEquals("你们已成为好友，赶紧去聊吧", ShadowToast.getTextOfLatestToast());
        synchronized (server.db) {
            // After the follow back, there is one messageRead row of type 4, my friendCount is 1,
            // and the follow status from me to the fan reads 3.
            assertEquals(1, server.db.select("messageRead", m -> m.getIntValue("type") == 4).size());
            assertEquals(1, Users.info(server.db, me, me.getString("id")).getIntValue("friendCount"));
            assertEquals(3, Users.followStatus(server.db, me.getString("id"), fan.getString("id")));
        }
        tap(row(fans, 0).findViewById(R.id.tv_private_chat));
        // After the cancel the button reads 回关 again and friendCount is back to 0.
        Screens.waitFor("the cancel", () -> "回关".equals(text(row(fans, 0), R.id.tv_private_chat)));
        synchronized (server.db) {
            assertEquals(0, Users.info(server.db, me, me.getString("id")).getIntValue("friendCount"));
        }
    }

    @Test
    public void theShareCardShowsMyCodeSavesAndShares() throws Exception {
        JSONObject me = newUser("13800000001");
        loginAs(me);
        // Media and camera permissions are granted up front, before the card screen opens and
        // before the save and share steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA");
        View mine = openMine();
        tap(mine.findViewById(R.id.iv_share));
        MyShareActivity card = Screens.next();
        // The code line is 邀请码, two spaces, then my inviteCode; its appearance marks the card as
        // loaded.
        Screens.waitFor("the card", () -> ("邀请码  " + me.getString("inviteCode")).equals(text(card, R.id.tv_code)));
        synchronized (server.db) {
            // The server's QR picture for me, stored under qrcode/ plus my id and .png, must
            // decode to the invite link carrying my id and inviteCode.
            assertEquals("popularitymap://invite?id=" + me.getString("id") + "&inviteCode=" + me.getString("inviteCode"),
                    qrText(server.db.objects.get("qrcode/" + me.getString("id") + ".png")));
        }
        tap(card.findViewById(R.id.iv_copy));
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getString("inviteCode"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(card.findViewById(R.id.tv_save_local));
        String saved = ShadowToast.getTextOfLatestToast();
        // The save toast carries the written file's path after its prefix, and a file must exist
        // at that path.
        assertTrue(saved, saved.startsWith("图片下载地址：") && new File(saved.substring("图片下载地址：".length())).isFile());
        tap(card.findViewById(R.id.tv_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_type1));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** What a scanner reads from the QR code picture. */
    private static String qrText(byte[] png) throws Exception {
        // ImageIO decodes the PNG, and getRGB fills a row-major array whose scan width equals the
        // image width, as RGBLuminanceSource expects. HybridBinarizer turns it into black and
        // white for QRCodeReader, whose decode throws if it finds no code.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * Only a user created with my inviteCode counts. Of the two new users, the one with a null
     * code is left out, so the count is 1 and the list shows 小红.
     */
    @Test
    public void inviteFriendsCountsWhoRegisteredWithMyCode() {
        JSONObject me = newUser("13800000001");
        synchronized (server.db) {
            Users.create(server.db, "13800000002", "abc123", me.getString("inviteCode")).put("nickname", "小红");
            Users.create(server.db, "13800000003", "abc123", null);
        }
        loginAs(me);
        View mine = openMine();
        tap(mine.findViewById(R.id.ll_invite_gift));
        InviteGiftActivity invite = Screens.next();
        Screens.waitFor("the count", () -> "1".equals(text(invite, R.id.tv_invite_number)));
        assertEquals("0", text(invite, R.id.tv_vip_number));
        RecyclerView invited = invite.findViewById(R.id.recyclerView);
        Screens.waitFor("the invited", () -> invited.getAdapter().getItemCount() == 1);
        assertEquals("小红", text(row(invited, 0), R.id.tv_name));

        ImageView code = invite.findViewById(R.id.iv_code);
        // The QR image is waited for before sharing. ll_type3 on the sheet copies the invite link
        // and toasts 已复制.
        Screens.waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        tap(invite.findViewById(R.id.tv_invite_friend));
        Screens.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() instanceof ShareAppToOtherDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_type3));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("popularitymap://invite?id=" + me.getString("id") + "&inviteCode=" + me.getString("inviteCode"),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Taps the screen's tab, the one over its pager: the follow tab's page holds a tab of the same id. */
    private static void tab(MyFriendFollowFansVisitorActivity screen, int index) {
        // The activity's TabLayout is taken as child 1 of the pager's parent rather than found by
        // id.
        ViewGroup lists = (ViewGroup) screen.findViewById(R.id.viewPager).getParent();
        ((TabLayout) lists.getChildAt(1)).getTabAt(index).select();
        MineScreens.frame();
    }

    /** The list of the screen's tab of that kind, once it holds n rows. */
    private static RecyclerView list(MyFriendFollowFansVisitorActivity screen, Class<? extends Fragment> tab, int n) {
        // A one-slot array lets the lambda hand the found list out, since a lambda cannot assign a
        // local variable.
        RecyclerView[] list = new RecyclerView[1];
        // Retried until the fragment exists, has its view and adapter, and holds exactly n rows.
        Screens.waitFor(tab.getSimpleName(), () -> {
            list[0] = find(screen.getSupportFragmentManager().getFragments(), tab);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == n;
        });
        return list[0];
    }

    private static RecyclerView find(java.util.List<Fragment> fragments, Class<? extends Fragment> tab) {
        for (Fragment f : fragments) {
            // A matching fragment counts only once it has a view; otherwise the search continues.
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
            // Child fragments are searched only in added fragments, since getChildFragmentManager
            // throws on a fragment that is not attached.
            RecyclerView inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), tab) : null;
            if (inner != null) {
                return inner;
            }
        }
        // Returns null when no fragment of that class has a view yet, which keeps the wait in list
        // retrying.
        return null;
    }
}
