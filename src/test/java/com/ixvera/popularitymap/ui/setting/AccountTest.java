/*
 * Drives the account part of the settings as a user would, starting from the hub that
 * SettingTestBase.openHub opens, and checks each job both on screen and in the in-process server's
 * rows. Most tests go from the hub to the account screen and then to a sub-screen, with open or
 * waitAndOpen launching the activity the previous tap started. The password and phone jobs prove
 * success through logsIn, which must let the new value in and refuse the old one. Codes come from
 * requestCode, which reads what the server recorded for a mobile and an event name, so the event
 * passed must match the screen's flow. Reads and writes of server rows, me included, mostly happen
 * inside synchronized (server.db).
 */
package com.ixvera.popularitymap.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import appserver.Db;
import appserver.Settings;

/** The account jobs: password, bound phone, real name and cancelling, from the account settings. */
public class AccountTest extends SettingTestBase {

    /**
     * Each call runs openHub again, so it creates and logs in a fresh user and resets me. open
     * then throws an AssertionError if the tap started no AccountSettingActivity.
     */
    private AccountSettingActivity openAccount() {
        tap(openHub(), R.id.rl_account_setting);
        return open(AccountSettingActivity.class);
    }

    /**
     * Goes through openAccount, so every password test has a fresh user behind it. The caller then
     * taps one of the two ways, by the old password or by a phone code.
     */
    private AccountChangePasswordActivity openChangePassword() {
        tap(openAccount(), R.id.rl_change_login_pwd);
        return open(AccountChangePasswordActivity.class);
    }

    /** Asks for a code on the screen, passes the slide check and returns the code the SMS brings. */
    private String requestCode(Activity screen, String mobile, String event) {
        tap(screen, R.id.tv_get_yan_code);
        // Must come after the tap, because passSlideCheck takes the latest shown dialog and calls
        // its page bridge directly, which is what lets the app go on to send the code.
        passSlideCheck();
        // The code is looked up by both mobile and event, so the event given here has to be the
        // one the screen's flow sends, for example changePwd or verifyPhone.
        Screens.waitFor("the code", () -> server.db.lastSmsCode(mobile, event) != null);
        return server.db.lastSmsCode(mobile, event);
    }

    private String password() {
        // Holds the server.db lock because me is a row the app's requests change; the tests
        // compare it with the typed text, so the row keeps the password as entered.
        synchronized (server.db) {
            return me.getString("password");
        }
    }

    /**
     * Both fields always get the same value, so no test here covers a mismatch; tapping save is
     * what sends the request.
     */
    private static void typeNewPassword(Activity screen, String password) {
        type(screen, R.id.et_new_pwd, password);
        type(screen, R.id.et_new_pwd_again, password);
        tap(screen, R.id.tv_save);
    }

    /**
     * The new password must log in and the old one must not, so logsIn is asked both ways; each
     * logsIn call launches a fresh log-in screen.
     */
    @Test
    public void changingThePasswordByTheOldOneLetsTheNewOneLogIn() {
        tap(openChangePassword(), R.id.rl_change_by_old);
        AccountChangePasswordByOldActivity byOld = open(AccountChangePasswordByOldActivity.class);
        type(byOld, R.id.et_old_pwd, "abc123");
        typeNewPassword(byOld, "xyz789");
        waitForToast("修改成功");
        // A successful change closes the screen; the wrong-old-password test checks the opposite.
        assertTrue(byOld.isFinishing());

        assertTrue(logsIn("13800000001", "xyz789"));
        assertFalse(logsIn("13800000001", "abc123"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        tap(openChangePassword(), R.id.rl_change_by_old);
        AccountChangePasswordByOldActivity byOld = open(AccountChangePasswordByOldActivity.class);
        // abc124 differs from the starting abc123 only in its last digit, so the refusal comes
        // from the comparison itself, and the stored password must stay abc123.
        type(byOld, R.id.et_old_pwd, "abc124");
        typeNewPassword(byOld, "xyz789");
        waitForToast("旧密码错误");
        assertFalse(byOld.isFinishing());
        assertEquals("abc123", password());
    }

    @Test
    public void changingThePasswordByAPhoneCode() {
        tap(openChangePassword(), R.id.rl_change_by_phone_code);
        VerifyPhoneNumberActivity verify = open(VerifyPhoneNumberActivity.class);
        // Typing the code into this field is enough to submit it. requestCode runs first because
        // it is an argument, so the code is known before anything is typed.
        type(verify, R.id.piv_view, requestCode(verify, "13800000001", "changePwd"));

        // waitAndOpen rather than open, because the verify screen starts the next screen only
        // after the code has been checked.
        AccountChangePasswordByPhoneActivity byPhone = waitAndOpen(AccountChangePasswordByPhoneActivity.class);
        typeNewPassword(byPhone, "xyz789");
        waitForToast("修改成功");
        assertTrue(byPhone.isFinishing());
        assertTrue(verify.isFinishing());
        assertEquals("xyz789", password());
    }

    @Test
    public void aWrongOrUsedPhoneCodeIsRefused() {
        tap(openChangePassword(), R.id.rl_change_by_phone_code);
        VerifyPhoneNumberActivity verify = open(VerifyPhoneNumberActivity.class);
        String code = requestCode(verify, "13800000001", "changePwd");
        // Picks a code sure to differ from the real one: 111111, or 222222 when the real code
        // happens to be 111111.
        type(verify, R.id.piv_view, code.equals("111111") ? "222222" : "111111");
        waitForToast("验证码错误");

        // Starts the by-phone screen directly with the real code as the captcha extra, skipping
        // the verify screen, so one code can be used twice. The first save succeeds; the second,
        // with qwe456, is refused and the password stays xyz789, which shows that a code is spent
        // after one use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountChangePasswordByPhoneActivity.class);
        intent.putExtra("captcha", code);
        typeNewPassword(Screens.launch(intent), "xyz789");
        waitForToast("修改成功");
        // Screens.launch gets the same intent again, so this is a new screen carrying the already
        // used code.
        typeNewPassword(Screens.launch(intent), "qwe456");
        waitForToast("验证码错误");
        assertEquals("xyz789", password());
    }

    @Test
    public void changingTheBoundPhone() {
        tap(openAccount(), R.id.rl_change_bind_phone);
        VerifyPhoneNumberActivity verify = open(VerifyPhoneNumberActivity.class);
        // The first code goes to the old number under the verifyPhone event; the new number gets
        // its own code under changePhone below.
        type(verify, R.id.piv_view, requestCode(verify, "13800000001", "verifyPhone"));

        AccountBindNewPhoneActivity bind = waitAndOpen(AccountBindNewPhoneActivity.class);
        // The new number must be in its field before requestCode taps the code button, since the
        // code is then looked up under 13900000002.
        type(bind, R.id.et_new_phone, "13900000002");
        type(bind, R.id.edt_code, requestCode(bind, "13900000002", "changePhone"));
        tap(bind, R.id.tv_save);
        waitForToast("修改成功");
        assertTrue(bind.isFinishing());
        assertTrue(verify.isFinishing());

        // The password is untouched by the move, so abc123 now logs in with the new number and no
        // longer with the old one.
        assertTrue(logsIn("13900000002", "abc123"));
        assertFalse(logsIn("13800000001", "abc123"));
    }

    @Test
    public void realNameVerificationWaitsForTheReviewer() throws Exception {
        tap(openAccount(), R.id.rl_real_name_authentication);
        RealNameAuthenticationActivity realName = open(RealNameAuthenticationActivity.class);
        ViewPager pager = realName.findViewById(R.id.vp);
        // The pager stays hidden until the screen knows the user's state; an unverified user
        // starts on page 0, the name and ID step.
        Screens.waitFor("the first step", () -> pager.getVisibility() == View.VISIBLE);
        assertEquals(0, pager.getCurrentItem());
        type(realName, R.id.et_real_name, "张三");
        type(realName, R.id.et_id_card_number, "11010519491231002X");
        tap(realName, R.id.tv_next);
        Screens.waitFor("the photo step", () -> pager.getCurrentItem() == 1);

        // Granted up front so that tapping a photo slot goes on to the selector without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.CAMERA");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png");
        // One file serves all three slots; Db.png makes its image bytes.
        Files.write(photo.toPath(), Db.png(0x5057FF));
        for (int id : new int[]{R.id.iv_front_id_card, R.id.iv_back_id_card, R.id.iv_hold_id_card}) {
            // Before each slot is tapped, moves the main looper's clock a second on and runs
            // whatever falls due, so the three taps do not land at one instant of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tap(realName, id);
            // Hands the photo back through the selector's callback, so it must come after the tap
            // that opened the selector for this slot.
            takePhoto(photo);
            // A slot shows a drawable only once its photo is in place, so the next slot is not
            // tapped before the previous one is done.
            Screens.waitFor("the uploaded photo", () -> ((ImageView) realName.findViewById(id)).getDrawable() != null);
        }
        tap(realName, R.id.tv_upload);
        // Page 2 is the waiting page; the submission has left a verified row with status 0.
        Screens.waitFor("the waiting page", () -> pager.getCurrentItem() == 2);
        synchronized (server.db) {
            // find with v -> true takes a verified row without filtering, the one this submission
            // made. reviewRealName with true then sets the user's isCertification to 1, which the
            // test sees through me.
            assertEquals(0, server.db.find("verified", v -> true).getIntValue("status"));
            Settings.reviewRealName(server.db, me.getString("id"), true, null);
            assertEquals(1, me.getIntValue("isCertification"));
        }

        // A new screen reads the reviewed state; an approved user is shown page 3, the result
        // page.
        RealNameAuthenticationActivity again = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), RealNameAuthenticationActivity.class));
        ViewPager result = again.findViewById(R.id.vp);
        Screens.waitFor("the result page", () -> result.getCurrentItem() == 3);
        Screens.waitFor("the result", () -> Screens.text(again).contains("恭喜你已实名认证成功"));
    }

    /** What the camera hands back: one photo, the file. */
    private static void takePhoto(File photo) {
        // Path and real path both point at the file, and the one-item list goes to the
        // onResultCallListener in the selector's current config. No selector screen runs; the
        // listener is whichever one the preceding tap left there.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    @Test
    public void aRefusedVerificationShowsTheReason() {
        // This test does not go through openHub, so it makes the user and sets me itself before
        // logging in.
        me = newUser("13800000001");
        loginAs(me);
        synchronized (server.db) {
            JSONObject row = new JSONObject();
            row.put("userId", me.getString("id"));
            // A pending row with status 0 is put in place first because reviewRealName acts on the
            // user's verified row. Refusing it with a reason is what the screen then shows.
            row.put("status", 0);
            server.db.insert("verified", row);
            Settings.reviewRealName(server.db, me.getString("id"), false, "照片不清晰");
        }
        RealNameAuthenticationActivity realName = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), RealNameAuthenticationActivity.class));
        Screens.waitFor("the refusal", () -> Screens.text(realName).contains("未通过原因：照片不清晰"));
        // Trying again sends the pager back to page 0, the first step.
        tap(realName, R.id.tv_real_again);
        assertEquals(0, ((ViewPager) realName.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void cancellingTheAccountWaitsForReview() {
        // Kept for the whole test, since each later tap on the cancellation entry starts from this
        // same screen.
        AccountSettingActivity account = openAccount();
        assertEquals("未认证", text(account, R.id.tv_state));
        tap(account, R.id.tv_account_cancellation);
        // The first cancellation screen is started later, so waitAndOpen waits for it before
        // tapping on through to the reasons.
        tap(waitAndOpen(UnsubscribeActivity.class), R.id.tv_cancel);
        UnsubscribeCaseActivity reasons = open(UnsubscribeCaseActivity.class);
        // The chosen reason and the typed text are both stored; the state screen later shows them
        // joined by a line break.
        Screens.click(reasons, "不想用了");
        type(reasons, R.id.et_content, "换了别的应用");
        tap(reasons, R.id.tv_submit);
        UnsubscribeRiskWarningActivity warning = open(UnsubscribeRiskWarningActivity.class);
        tap(warning, R.id.tv_submit);
        Screens.click(warning, "确定");
        // The warning screen closes once the request has gone through, and only then is the state
        // screen found.
        Screens.waitFor("the request", warning::isFinishing);
        assertEquals("注销申请提交成功", text(open(UnsubscribeUploadStateActivity.class), R.id.tv_state_type));

        // With a request on record, the same entry now opens the state screen directly and shows
        // the request as being processed.
        tap(account, R.id.tv_account_cancellation);
        UnsubscribeUploadStateActivity state = waitAndOpen(UnsubscribeUploadStateActivity.class);
        assertEquals("处理中", text(state, R.id.tv_state_type));
        assertEquals("注销理由：不想用了\n换了别的应用", text(state, R.id.tv_notice));

        // the reviewer approves it
        synchronized (server.db) {
            // Status 2 is set straight on this user's cancelApply row, as a reviewer's approval
            // would set it, and the state screen shows the approved label for it.
            server.db.find("cancelApply", c -> me.getString("id").equals(c.getString("userId"))).put("status", 2);
        }
        tap(account, R.id.tv_account_cancellation);
        assertEquals("审核通过", text(waitAndOpen(UnsubscribeUploadStateActivity.class), R.id.tv_state_type));
    }
}
