package com.ixvera.popularitymap.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.login.OtherLoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Opens the settings hub as a user does and drives its screens. */
public abstract class SettingTestBase extends AppTest {

    protected JSONObject me;

    /** Logs a user in, opens the main screen, taps the mine tab and then its settings entry. */
    protected SystemSettingActivity openHub() {
        me = newUser("13800000001");
        loginAs(me);
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, "我的");
        tap(main, R.id.ll_system_setting);
        return open(SystemSettingActivity.class);
    }

    /** Launches the latest activity of the type the app started, skipping the others. */
    static <T extends Activity> T open(Class<T> type) {
        Intent found = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        if (found == null) {
            throw new AssertionError("the app did not start " + type.getSimpleName());
        }
        return Screens.launch(found);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForToast(String toast) {
        Screens.waitFor("the toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the app starts an activity of the type, then launches it. */
    static <T extends Activity> T waitAndOpen(Class<T> type) {
        Screens.waitFor(type.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return open(type);
    }

    /** Does what the slide-check page reports once the user slides the piece home. */
    static void passSlideCheck() {
        SlideVerifyDialog dialog = (SlideVerifyDialog) ShadowDialog.getLatestDialog();
        WebView page = dialog.findViewById(R.id.webview);
        ((SlideVerifyDialog.JsBridge) shadowOf(page).getJavascriptInterface("jsBridge")).getData(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the log-in screen lets the mobile in with the password. */
    static boolean logsIn(String mobile, String password) {
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherLoginActivity.class);
        intent.putExtra("loginPwd", true);
        OtherLoginActivity login = Screens.launch(intent);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, password);
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);
        Screens.waitFor("the log-in", () -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }
}
