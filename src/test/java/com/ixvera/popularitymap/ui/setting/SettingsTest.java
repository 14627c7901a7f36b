/*
 * Checks the settings hub and the screens it opens; each test starts from openHub, so a fresh user
 * is logged in and me is set. Results are read in three places: the started intents and toasts
 * that Robolectric records, the resource ids that switch images were built from (icon), and the
 * server's rows, touched under the server.db lock. setVersion changes the version row the update
 * check reads, so one hub can show all three update outcomes. The message settings test reaches a
 * private popup field through reflection and so depends on that field's name.
 */
package com.ixvera.popularitymap.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.login.OneClickLoginActivity;
import com.ixvera.popularitymap.ui.web.WebViewActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import appserver.Db;
import appserver.Settings;
import razerdp.basepopup.BasePopupWindow;

/** The settings jobs, each started from the settings hub that the mine tab opens. */
public class SettingsTest extends SettingTestBase {

    /**
     * Edits the row with type 1, which the hub's update check compares with the running V1.0.0.
     * The test pairs are: 0.9.9 with musted 1 still reports up to date, 1.0.1 with 0 gives a
     * toast, and 1.1.0 with 1 shows a dialog.
     */
    private void setVersion(String version, int musted) {
        synchronized (server.db) {
            JSONObject row = server.db.find("version", v -> v.getIntValue("type") == 1);
            row.put("version", version);
            row.put("musted", musted);
        }
    }

    @Test
    public void theHubShowsAgreementsClearsTheCacheAndChecksForUpdates() {
        SystemSettingActivity hub = openHub();
        // The version shown here is the base that the update checks compare against.
        assertEquals("V1.0.0", text(hub, R.id.tv_current_version));

        tap(hub, R.id.rl_user_registration_agreement);
        // The hub starts the web screen later, so the test waits for it before taking it off the
        // started list.
        Screens.waitFor("the agreement", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        // The agreement's name is carried in the url the web screen loads, so it is found there.
        assertTrue(web.getStringExtra("url").contains("用户注册协议"));

        tap(hub, R.id.rl_clear_cache);
        // Confirming by the dialog's button text clears the cache, after which the size reads 0M.
        Screens.click(hub, "确定");
        assertEquals("0M", text(hub, R.id.tv_cache));

        tap(hub, R.id.rl_check_update);
        waitForToast("已是最新版本");
    }

    @Test
    public void aNewerVersionIsOfferedAndAForcedOneAsksToDownload() {
        SystemSettingActivity hub = openHub();
        // 0.9.9 is below 1.0.0, so the forced flag alone brings no update and the check still
        // reports the app current.
        setVersion("0.9.9", 1);
        tap(hub, R.id.rl_check_update);
        waitForToast("已是最新版本");

        // 1.0.1 is newer but not forced, so only a toast comes up.
        setVersion("1.0.1", 0);
        tap(hub, R.id.rl_check_update);
        waitForToast("发现新版本请及时更新");

        // 1.1.0 is newer and forced, so a dialog is shown instead; it is found both as the latest
        // dialog and by its title text on the hub.
        setVersion("1.1.0", 1);
        tap(hub, R.id.rl_check_update);
        Screens.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && Screens.text(hub).contains("升级提示"));
    }

    @Test
    public void loggingOutEndsTheSessionAndTheIMLoginAndOpensTheLogin() {
        SystemSettingActivity hub = openHub();
        // Taken before logging out so the server can be asked later whether this token still
        // resolves.
        String token = SPLoginMsg.getInstance().getToken();
        synchronized (server.db) {
            // A push id is put on the user so that its removal proves the server ran the log-out.
            me.put("registrationId", "push-1");
        }
        tap(hub, R.id.tv_login_out);
        Screens.click(hub, "确定");
        Screens.waitFor("the log-out", hub::isFinishing);

        // On the device side the IM login is gone and the stored token is emptied at once; the
        // server side is checked last, with a wait.
        assertNull(TUILogin.getLoginUser());
        assertEquals("", SPLoginMsg.getInstance().getToken());
        List<String> started = new ArrayList<>();
        // Drains every activity the hub started, in order: the log-in screen must come before the
        // main screen, and nothing else may be started.
        for (Intent next; (next = shadowOf(hub).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertEquals(List.of(OneClickLoginActivity.class.getName(), MainActivity.class.getName()), started);
        // The server's part may land after the hub has closed, so this waits until the push id is
        // removed and the token no longer resolves.
        Screens.waitFor("the server ends the session", () -> {
            synchronized (server.db) {
                return !me.containsKey("registrationId") && sessionEnded(token);
            }
        });
    }

    private static int icon(Activity screen, int id) {
        // Gives the resource id that an ImageView's drawable came from, through its Robolectric
        // shadow. The switches are told apart this way: slider_selected for on, slider_unselected
        // for off.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void notificationSwitchesQuietHoursAndTheBackgroundGuide() throws Exception {
        tap(openHub(), R.id.rl_msg_setting);
        SettingMessageActivity settings = open(SettingMessageActivity.class);
        // This switch showing on is the sign that the server's settings have reached the screen.
        Screens.waitFor("the server's switches", () -> icon(settings, R.id.iv_ping_reply_me) == R.drawable.slider_selected);
        // Turning follow-me off shows slider_unselected and stores followMe 0 in the server's
        // notify config.
        tap(settings, R.id.iv_follow_me);
        Screens.waitFor("the switch", () -> icon(settings, R.id.iv_follow_me) == R.drawable.slider_unselected);
        synchronized (server.db) {
            assertEquals(0, Settings.notifyConfig(server.db, me.getString("id")).getIntValue("followMe"));
        }

        tap(settings, R.id.iv_message_free_time_period);
        // The quiet-hours popup is reached through a private field by reflection, so renaming that
        // field breaks this test.
        Field field = SettingMessageActivity.class.getDeclaredField("popWindow");
        field.setAccessible(true);
        ((BasePopupWindow) field.get(settings)).getContentView().findViewById(R.id.tv_confirm).performClick();
        // Confirming without picking keeps the picker's defaults, which here give the same start
        // and end, 12:30-12:30; the start is also kept in the local preferences under periodStart.
        assertEquals("12:30-12:30", text(settings, R.id.tv_time_value));
        assertEquals(R.drawable.slider_selected, icon(settings, R.id.iv_message_free_time_period));
        assertEquals("12:30", SPCacheUtil.getInstance().getStringPres("periodStart"));

        tap(settings, R.id.tv_back_running_setting);
        SettingBackRunningActivity guide = open(SettingBackRunningActivity.class);
        tap(guide, R.id.tv_go_setting);
        Intent intent = shadowOf(guide).getNextStartedActivity();
        // The guide's button asks the system to exempt this app from battery optimisation, with
        // package: followed by the app's package name as the intent's data.
        assertEquals(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.getAction());
        assertEquals("package:" + guide.getPackageName(), intent.getDataString());
    }

    @Test
    public void aVipSwitchesARightAndTheServerKeepsIt() {
        SystemSettingActivity hub = openHub();
        // The user becomes a VIP after openHub but before the privacy screen opens, so that screen
        // reads the VIP state; the far-off expiry keeps it valid.
        synchronized (server.db) {
            me.put("isVip", 1);
            me.put("vipLoseTime", "2099-01-01 00:00:00");
        }
        tap(hub, R.id.rl_privacy_setting);
        PrivacySettingsActivity privacy = open(PrivacySettingsActivity.class);
        assertEquals(R.drawable.slider_unselected, icon(privacy, R.id.iv_stealth_access_home));
        tap(privacy, R.id.iv_stealth_access_home);
        Screens.waitFor("the right switched on", () -> icon(privacy, R.id.iv_stealth_access_home) == R.drawable.slider_selected);
        tap(privacy, R.id.iv_not_show_distance);
        Screens.waitFor("the distance hidden", () -> icon(privacy, R.id.iv_not_show_distance) == R.drawable.slider_selected);
        synchronized (server.db) {
            assertEquals(1, me.getIntValue("vipInvisibilityVisit"));
            // Hiding the distance stores vipShowDistance as 0, the opposite of its switch, while
            // vipInvisibilityVisit follows its switch.
            assertEquals(0, me.getIntValue("vipShowDistance"));
        }
    }

    @Test
    public void aVipSwitchIsRefusedToANonVip() {
        tap(openHub(), R.id.rl_privacy_setting);
        PrivacySettingsActivity privacy = open(PrivacySettingsActivity.class);
        // The dynamics-stealth switch is VIP-only, so a plain user gets a refusal toast, the
        // switch stays off and the server field stays 0.
        tap(privacy, R.id.iv_stealth_access_dynamics);
        waitForToast("开通会员后才能使用该权益");
        assertEquals(R.drawable.slider_unselected, icon(privacy, R.id.iv_stealth_access_dynamics));
        synchronized (server.db) {
            assertEquals(0, me.getIntValue("vipInvisibilityVisitDynamic"));
        }
    }

    @Test
    public void theBlackListShowsUsersAndGroupsAndRemovesThem() {
        SystemSettingActivity hub = openHub();
        // A second user and a group are put on me's list, the user as type 1 and the group as type
        // 2.
        JSONObject other = newUser("13800000002");
        synchronized (server.db) {
            JSONObject group = new JSONObject();
            group.put("name", "湖边夜跑群");
            server.db.insert("group", group);
            block(other.getString("id"), 1);
            block(group.getString("id"), 2);
        }
        tap(hub, R.id.rl_black_name_list);
        BlackBookActivity black = open(BlackBookActivity.class);
        Screens.waitFor("the blocked user", () -> Screens.findText(black.getWindow().getDecorView(), "用户0002") != null);
        // The parent of the name is the list row, whose remove button takes that entry off.
        View row = (View) Screens.findText(black.getWindow().getDecorView(), "用户0002").getParent();
        row.findViewById(R.id.tv_remove).performClick();
        Screens.waitFor("the removal", () -> Screens.findText(black.getWindow().getDecorView(), "用户0002") == null);
        synchronized (server.db) {
            // One row is left, the group's, so removing the user did not touch the other entry.
            assertEquals(1, server.db.table("black").size());
        }

        TabLayout tabs = black.findViewById(R.id.tab);
        // Tab 1 lists the blocked groups; selecting it loads them.
        assertEquals("群组", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        Screens.waitFor("the blocked group", () -> Screens.findText(black.getWindow().getDecorView(), "湖边夜跑群") != null);
    }

    /**
     * Adds a black-list row owned by me. It takes no lock itself, so callers hold server.db, as
     * the black-list test does.
     */
    private void block(String targetId, int type) {
        JSONObject row = new JSONObject();
        row.put("userId", me.getString("id"));
        row.put("targetId", targetId);
        row.put("type", type);
        server.db.insert("black", row);
    }

    @Test
    public void feedbackWithAPhotoThenItsHistory() throws Exception {
        SystemSettingActivity hub = openHub();
        tap(hub, R.id.rl_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The feedback types arrive from the server, so the test waits before choosing one.
        Screens.waitFor("the types", () -> Screens.findText(feedback.getWindow().getDecorView(), "产品故障") != null);
        Screens.click(feedback, "产品故障");
        type(feedback, R.id.edt_content, "地图打不开");

        RecyclerView photos = feedback.findViewById(R.id.recyclerView_photo);
        // The photo list starts with only its add cell at position 0, and tapping it opens the
        // picker.
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker;
        // Takes started-for-result requests off the list until one has request code 210, skipping
        // anything started before it.
        do {
            picker = shadowOf(feedback).getNextStartedActivityForResult();
        } while (picker.requestCode != 210);
        File photo = new File(feedback.getCacheDir(), "shot.png");
        Files.write(photo.toPath(), Db.png(0xFF9A36));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers what the picker would return, the picked list under
        // PictureConfig.EXTRA_RESULT_SELECTION with RESULT_OK, so no picker screen has to run.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Two items: the uploaded photo plus the add cell.
        Screens.waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);

        tap(feedback, R.id.tv_submit);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        synchronized (server.db) {
            String image = server.db.find("feedback", f -> true).getString("image");
            // The feedback row's image names a key in the server's object store, which shows the
            // photo was uploaded before the form was sent.
            assertTrue(server.db.objects.containsKey(image));
        }

        tap(hub, R.id.rl_feedback);
        // The form's bar button opens the history of past feedback.
        tap(open(FeedbackActivity.class), R.id.tv_bar_right);
        FeedbackRecordActivity records = open(FeedbackRecordActivity.class);
        Screens.waitFor("the history", () -> Screens.text(records).contains("地图打不开"));
        assertTrue(Screens.text(records).contains("反馈类型：产品故障"));
    }

    @Test
    public void anEmptyFeedbackIsNotSent() {
        tap(openHub(), R.id.rl_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        Screens.waitFor("the types", () -> Screens.findText(feedback.getWindow().getDecorView(), "其他") != null);
        // Without a chosen type the form is refused first; the content check comes only once a
        // type is picked.
        tap(feedback, R.id.tv_submit);
        waitForToast("请选择反馈类型");
        Screens.click(feedback, "其他");
        // Three spaces count as no content, so the text is checked without its blanks.
        type(feedback, R.id.edt_content, "   ");
        tap(feedback, R.id.tv_submit);
        waitForToast("请输入内容");
        assertFalse(feedback.isFinishing());
        synchronized (server.db) {
            // Neither refusal reached the server; the feedback table stays empty.
            assertTrue(server.db.table("feedback").isEmpty());
        }
    }

    @Test
    public void theHelpCentreOpensAndRefreshesArticlesAndAboutShowsTheVersion() {
        SystemSettingActivity hub = openHub();
        tap(hub, R.id.rl_help_center);
        HelpCenterActivity help = open(HelpCenterActivity.class);
        // The articles come from the server's help table, so the test waits for one to appear.
        Screens.waitFor("the articles", () -> Screens.findText(help.getWindow().getDecorView(), "如何实名认证？") != null);
        Screens.click(help, "如何实名认证？");
        Intent web = shadowOf(help).getNextStartedActivity();
        assertEquals("如何实名认证？", web.getStringExtra("title"));
        // The article opens in a web screen with its title, and its content carried in the url.
        assertTrue(web.getStringExtra("url").contains("上传身份证照片"));

        // An article added after the first load appears only once the list is refreshed.
        synchronized (server.db) {
            JSONObject article = new JSONObject();
            article.put("title", "如何联系客服？");
            article.put("content", "<p>在意见反馈中留言。</p>");
            server.db.insert("help", article);
        }
        SmartRefreshLayout refresh = help.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        Screens.waitFor("the new article", () -> Screens.findText(help.getWindow().getDecorView(), "如何联系客服？") != null);
        // The refresh must also finish, not just show the new row.
        Screens.waitFor("the refresh ends", () -> !refresh.isRefreshing());

        tap(hub, R.id.rl_about_us);
        // About shows the same version as the hub.
        assertEquals("V1.0.0", text(open(AboutUSActivity.class), R.id.tv_current_version));
    }

    private boolean sessionEnded(String token) {
        // Any RuntimeException from userIdForToken counts as an ended session, while a normal
        // return means the token still resolves. Its one caller runs it inside the server.db lock.
        try {
            server.db.userIdForToken(token);
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
