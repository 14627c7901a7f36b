/*
 * Robolectric tests of the start and log-in screens against the server replacement that AppTest
 * provides. Each test builds its screen with Robolectric, types into fields and taps through local
 * helpers that run the main looper, so a click's immediate effects can be read right after the
 * tap. Server and IM answers arrive later and are awaited with Screens.waitFor. Outcomes are read
 * three ways: the activity a screen asked to start, the IM and stored login user, and records in
 * server.db read under its monitor. SMS codes are read from the server's store only after
 * requestCode has passed the slide check, so it must run before a code is typed.
 */
package com.ixvera.popularitymap.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.SplashActivity;
import com.ixvera.popularitymap.ui.web.WebViewActivity;
import com.ixvera.popularitymap.wxapi.WXEntryActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.qcloud.tuicore.TUILogin;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import appserver.Db;
import appserver.Users;

/** The start and log-in jobs, each from the screen a user starts it on, against the server replacement. */
public class LoginTest extends AppTest {

    /**
     * The application context used to build intents and to grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The tests pass true before typing a password and false before asking for an SMS code.
     */
    private OtherLoginActivity openLogin(boolean byPassword) {
        Intent intent = new Intent(app, OtherLoginActivity.class);
        intent.putExtra("loginPwd", byPassword);
        // setup() runs the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(OtherLoginActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the main-thread work that the click posted, so toasts and view changes are visible
        // as soon as tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app opens, once the server and the IM have answered. */
    private static String nextScreen(Activity activity) {
        // The peek waits without taking the intent; getNextStartedActivity then removes it, so a
        // later call sees only newer starts.
        Screens.waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void waitForToast(String text) {
        Screens.waitFor("\"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Slides the check of the open slide dialog to the end, as its page then tells the app. */
    private static void passSlideCheck() throws Exception {
        // The dialog must have loaded the bundled asset page; the bridge object that page talks to
        // is found under the name "jsBridge".
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertEquals("file:///android_asset/code.html", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("jsBridge");
        // The bridge's getData is called by reflection with 0, standing in for the page's own
        // script call.
        bridge.getClass().getMethod("getData", int.class).invoke(bridge, 0);
        // The bridge's answer is posted to the main thread, so the looper runs it before the code
        // request is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for a code on the screen (behind the slide check) and returns what the SMS would say. */
    private String requestCode(Activity activity, String mobile, String event) throws Exception {
        // The code from before the request is kept so that the wait only accepts a newly issued
        // one; a repeat request for the same number would otherwise match the stale code at once.
        String before = code(mobile, event);
        type(activity, R.id.et_phone, mobile);
        tap(activity, R.id.tv_get_yan_code);
        passSlideCheck();
        Screens.waitFor("the code", () -> code(mobile, event) != null && !code(mobile, event).equals(before));
        // The button disables itself for the countdown, showing that the screen accepted the
        // request.
        Screens.waitFor("the countdown", () -> !activity.findViewById(R.id.tv_get_yan_code).isEnabled());
        return code(mobile, event);
    }

    /**
     * Null once no code is stored for that number and event; smsCodeRules relies on this after a
     * code is used.
     */
    private String code(String mobile, String event) {
        synchronized (server.db) {
            return server.db.lastSmsCode(mobile, event);
        }
    }

    @Test
    public void logInByPassword() {
        // The account newUser creates accepts the password typed below, "abc123".
        String userId = newUser("13800000001").getString("id");
        OtherLoginActivity login = openLogin(true);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        // The agreement must be ticked; passwordLoginRules shows the refusal without it.
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);

        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals(userId, TUILogin.getLoginUser());
        assertEquals(userId, SPLoginMsg.getInstance().getUserLogin().getId());
        // A successful login also closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginRules() {
        newUser("13800000001");
        OtherLoginActivity login = openLogin(true);
        type(login, R.id.et_phone, "13800000001");
        // The checks come in this order: agreement first, then the password's format ("abcdef" has
        // no digit), and only then the server.
        type(login, R.id.et_pwd, "abc124");
        tap(login, R.id.tv_login);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.iv_agree);
        type(login, R.id.et_pwd, "abcdef");
        tap(login, R.id.tv_login);
        assertEquals("密码应包含字母+数字", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_pwd, "abc124");
        tap(login, R.id.tv_login);
        waitForToast("账号或密码错误");
        // A refused login starts no screen and leaves the IM logged out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(TUILogin.getLoginUser());
    }

    @Test
    public void logInBySmsCodeRegistersANewNumber() throws Exception {
        OtherLoginActivity login = openLogin(false);
        tap(login, R.id.iv_agree);
        String code = requestCode(login, "13800000002", "login");
        type(login, R.id.et_yan_code, code);
        tap(login, R.id.tv_login);

        // a number the server did not know becomes an account whose profile is still to fill in
        assertEquals(ImproveInformationActivity.class.getName(), nextScreen(login));
        synchronized (server.db) {
            JSONObject user = Users.byMobile(server.db, "13800000002");
            assertEquals(user.getString("id"), TUILogin.getLoginUser());
            // 0 marks a profile that is still incomplete, which is why the profile screen comes
            // next.
            assertEquals(0, user.getIntValue("completeInformation"));
        }
    }

    @Test
    public void smsCodeRules() throws Exception {
        OtherLoginActivity login = openLogin(false);
        tap(login, R.id.iv_agree);
        String code = requestCode(login, "13800000003", "login");
        // Picks a code that cannot equal the real one: if the real code is 111111 it types 222222,
        // and otherwise 111111.
        type(login, R.id.et_yan_code, code.equals("111111") ? "222222" : "111111");
        tap(login, R.id.tv_login);
        waitForToast("验证码错误");

        synchronized (server.db) {
            // Expires every stored code, so the correct code typed next is refused as expired
            // rather than wrong.
            server.db.expireSmsCodes();
        }
        type(login, R.id.et_yan_code, code);
        tap(login, R.id.tv_login);
        waitForToast("验证码已过期");
        assertNull(shadowOf(login).getNextStartedActivity());

        // a new code works once, and not a second time
        String fresh = requestCode(login, "13800000003", "login");
        type(login, R.id.et_yan_code, fresh);
        tap(login, R.id.tv_login);
        assertEquals(ImproveInformationActivity.class.getName(), nextScreen(login));
        synchronized (server.db) {
            // A used code is removed from the store, so it cannot log in a second time.
            assertNull(server.db.lastSmsCode("13800000003", "login"));
        }
    }

    @Test
    public void oneClickLoginFallsBackWithoutACarrier() {
        // Granted so that the screen tries the carrier's one-click login; with no carrier it moves
        // on to OtherLoginActivity and closes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        OneClickLoginActivity oneClick = Robolectric.buildActivity(OneClickLoginActivity.class).setup().get();
        assertEquals(OtherLoginActivity.class.getName(), nextScreen(oneClick));
        assertTrue(oneClick.isFinishing());
    }

    @Test
    public void weChatLoginEndsInTheErrorPathWithoutWeChat() {
        // Opened first so the test can check that it starts nothing afterwards.
        OtherLoginActivity login = openLogin(false);
        // WeChat answers the authorisation through its entry activity
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        // A successful response carrying a code is handed to the entry activity, which finishes at
        // once.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        // the code is redeemed at WeChat's own server, which cannot be had: no log-in follows
        Screens.waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(TUILogin.getLoginUser());
    }

    @Test
    public void bindPhoneToAWeChatAccount() throws Exception {
        Intent intent = new Intent(app, BindPhoneActivity.class);
        // The WeChat union id carried by the bind screen becomes the new account's unionId.
        intent.putExtra("unionID", "union-1");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        // The bind screen asks for codes under the "bindThird" event and has no agreement tick.
        String code = requestCode(bind, "13800000004", "bindThird");
        type(bind, R.id.et_yan_code, code);
        type(bind, R.id.et_pwd, "abc123");
        tap(bind, R.id.tv_sure);

        assertEquals(ImproveInformationActivity.class.getName(), nextScreen(bind));
        synchronized (server.db) {
            JSONObject user = Users.byMobile(server.db, "13800000004");
            assertEquals("union-1", user.getString("unionId"));
            assertEquals(user.getString("id"), TUILogin.getLoginUser());
        }
    }

    @Test
    public void registerWithAnInviteCode() throws Exception {
        JSONObject inviter = newUser("13800000005");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = requestCode(register, "13800000006", "register");
        type(register, R.id.et_yan_code, code);
        type(register, R.id.et_pwd, "abc123");
        // The inviter's code links the new account to the inviter through invitedBy.
        type(register, R.id.et_invite_code, inviter.getString("inviteCode"));
        tap(register, R.id.iv_agree);
        tap(register, R.id.tv_register);

        assertEquals(ImproveInformationActivity.class.getName(), nextScreen(register));
        synchronized (server.db) {
            JSONObject user = Users.byMobile(server.db, "13800000006");
            assertEquals(inviter.getString("id"), user.getString("invitedBy"));
            // The password is stored exactly as typed.
            assertEquals("abc123", user.getString("password"));
        }
    }

    @Test
    public void registerRules() throws Exception {
        newUser("13800000007");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // a registered number gets no code
        type(register, R.id.et_phone, "13800000007");
        tap(register, R.id.tv_get_yan_code);
        passSlideCheck();
        waitForToast("该手机号已注册");

        // an invite code that is nobody's is refused
        String code = requestCode(register, "13800000008", "register");
        type(register, R.id.et_yan_code, code);
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_invite_code, "NOBODY");
        tap(register, R.id.iv_agree);
        tap(register, R.id.tv_register);
        waitForToast("邀请码不存在");
        synchronized (server.db) {
            // The refusal leaves no account behind, so the same number can register next.
            assertNull(Users.byMobile(server.db, "13800000008"));
        }
        // the corrected invite code registers with the same SMS code
        type(register, R.id.et_invite_code, newUser("13800000009").getString("inviteCode"));
        // The agreement is still ticked from before, so only the invite code changes.
        tap(register, R.id.tv_register);
        assertEquals(ImproveInformationActivity.class.getName(), nextScreen(register));
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        newUser("13800000009");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // The reset screen asks for codes under the "forget" event.
        String code = requestCode(forget, "13800000009", "forget");
        type(forget, R.id.et_yan_code, code);
        type(forget, R.id.et_pwd, "new123");
        tap(forget, R.id.tv_sure);
        // The screen closes itself once the new password is saved.
        Screens.waitFor("the new password", forget::isFinishing);
        assertEquals("设置成功，请登录", ShadowToast.getTextOfLatestToast());

        OtherLoginActivity login = openLogin(true);
        type(login, R.id.et_phone, "13800000009");
        type(login, R.id.et_pwd, "new123");
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void completeTheProfileAfterTheFirstLogin() throws Exception {
        JSONObject user;
        synchronized (server.db) {
            // The account is created directly, without a completed profile, and then logged in.
            user = Users.create(server.db, "13800000010", "abc123", null);
        }
        loginAs(user);
        ImproveInformationActivity improve = Robolectric.buildActivity(ImproveInformationActivity.class).setup().get();
        TextView nickname = improve.findViewById(R.id.et_nick_name);
        // The screen fills a random nickname asynchronously, so it is awaited before it is
        // compared.
        Screens.waitFor("a random nickname", () -> nickname.getText().length() > 0);

        // the picked photo is uploaded to the server through OSS
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small PNG image built by Db.png as the picked photo.
            out.write(Db.png(0x00ECDC));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setRealPath(photo.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result is shaped as the picture picker returns it, a list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        // The screen keeps its OSS grant in this private field; the test waits until the screen
        // has filled it before delivering the photo.
        Field grant = ImproveInformationActivity.class.getDeclaredField("ossAutographBean");
        grant.setAccessible(true);
        Screens.waitFor("the OSS grant", () -> field(grant, improve) != null);
        // The object count before delivery, so that one new stored object proves the upload.
        int shipped = objectCount();
        // The picker's result is delivered straight to onActivityResult, as Robolectric would not
        // return it on its own.
        improve.onActivityResult(101, Activity.RESULT_OK, result);
        Screens.waitFor("the upload", () -> objectCount() > shipped);

        // the birthday comes from the picker
        tap(improve, R.id.iv_calendar);
        // Confirming without scrolling keeps the picker's starting date, which the screen shows as
        // 2001-01-01.
        Screens.click(improve, "确定");
        TextView birthday = improve.findViewById(R.id.tv_birthday);
        assertEquals("2001-01-01", birthday.getText().toString());

        tap(improve, R.id.tv_immediately_experience);
        assertEquals(MainActivity.class.getName(), nextScreen(improve));
        synchronized (server.db) {
            JSONObject saved = server.db.user(user.getString("id"));
            assertEquals(1, saved.getIntValue("completeInformation"));
            assertEquals(nickname.getText().toString(), saved.getString("nickname"));
            assertEquals("2001-01-01", saved.getString("birthday"));
            // The saved avatar is the key of an object the upload stored.
            assertTrue(server.db.objects.containsKey(saved.getString("avatar")));
        }
    }

    @Test
    public void aLaterLaunchLogsTheStoredUserIn() {
        JSONObject user = newUser("13800000011");
        storeLogin(user);
        // A stored login with isFirstInstall false makes the splash screen skip its first-install
        // dialog, as the next line checks.
        SPCacheUtil.getInstance().saveBoolean("isFirstInstall", false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // Advances the main looper's clock by two seconds so the splash delay ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertEquals(user.getString("id"), TUILogin.getLoginUser());
    }

    @Test
    public void anAgreementOpensInTheWebView() {
        OtherLoginActivity login = openLogin(true);
        tap(login, R.id.tv_agreement_user);
        assertEquals(WebViewActivity.class.getName(), nextScreen(login));

        // the one-click login's protocol page is reached by its action
        Intent protocol = new Intent("com.ixvera.auth").setPackage(app.getPackageName());
        protocol.putExtra("url", "222");
        // The action is resolved to its activity, and that class is set on the intent so
        // Screens.launch can start it.
        android.content.pm.ActivityInfo target = app.getPackageManager().resolveActivity(protocol, 0).activityInfo;
        protocol.setClassName(target.packageName, target.name);
        ALiWebViewActivity page = Screens.launch(protocol);
        Screens.waitFor("the privacy policy", () -> "隐私政策".contentEquals(((TextView) page.findViewById(R.id.tv_page_name)).getText()));
    }

    @Test
    public void aMissingTokenAsksToLogInAgain() {
        // Launched with nobody logged in, so the user refresh posted next has no token to send.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new EventBusBean("更新用户数据", EventTypes.NET_UPDATE_INFO));
        assertEquals(OneClickLoginActivity.class.getName(), nextScreen(main));

        // a token the server no longer knows does the same
        JSONObject user = newUser("13800000012");
        loginAs(user);
        synchronized (server.db) {
            // The server drops the session while the app still holds its token.
            server.db.logout(user.getString("id"));
        }
        EventBus.getDefault().post(new EventBusBean("更新用户数据", EventTypes.NET_UPDATE_INFO));
        assertEquals(OneClickLoginActivity.class.getName(), nextScreen(main));
        // The stored token is cleared to an empty string when the app falls back to the login
        // screen.
        assertEquals("", SPLoginMsg.getInstance().getToken());
    }

    /**
     * Counts stored objects under the database monitor.
     */
    private int objectCount() {
        synchronized (server.db) {
            return server.db.objects.size();
        }
    }

    /**
     * Wraps the checked IllegalAccessException in an AssertionError so the call fits inside a
     * waitFor lambda.
     */
    private static Object field(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
