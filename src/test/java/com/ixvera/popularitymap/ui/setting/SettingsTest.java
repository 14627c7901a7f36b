package com.ixvera.popularitymap.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.login.OneClickLoginActivity;
import com.ixvera.popularitymap.ui.web.WebViewActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs, each started from the settings hub that the mine tab opens. */
public class SettingsTest extends AppTest {

    private JSONObject me;

    /** Logs a user in, opens the main screen, taps the mine tab and then its settings entry. */
    private SystemSettingActivity openHub() {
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
        assertEquals("V1.0.0", text(hub, R.id.tv_current_version));

        tap(hub, R.id.rl_user_registration_agreement);
        Screens.waitFor("the agreement", () -> shadowOf(hub).peekNextStartedActivity() != null);
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("用户注册协议"));

        tap(hub, R.id.rl_clear_cache);
        Screens.click(hub, "确定");
        assertEquals("0M", text(hub, R.id.tv_cache));

        tap(hub, R.id.rl_check_update);
        waitForToast("已是最新版本");
    }

    @Test
    public void aNewerVersionIsOfferedAndAForcedOneAsksToDownload() {
        SystemSettingActivity hub = openHub();
        setVersion("0.9.9", 1);
        tap(hub, R.id.rl_check_update);
        waitForToast("已是最新版本");

        setVersion("1.0.1", 0);
        tap(hub, R.id.rl_check_update);
        waitForToast("发现新版本请及时更新");

        setVersion("1.1.0", 1);
        tap(hub, R.id.rl_check_update);
        Screens.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && Screens.text(hub).contains("升级提示"));
    }

    @Test
    public void loggingOutEndsTheSessionAndTheIMLoginAndOpensTheLogin() {
        SystemSettingActivity hub = openHub();
        String token = SPLoginMsg.getInstance().getToken();
        synchronized (server.db) {
            me.put("registrationId", "push-1");
        }
        tap(hub, R.id.tv_login_out);
        Screens.click(hub, "确定");
        Screens.waitFor("the log-out", hub::isFinishing);

        assertNull(TUILogin.getLoginUser());
        assertEquals("", SPLoginMsg.getInstance().getToken());
        Screens.waitFor("the server ends the session", () -> {
            synchronized (server.db) {
                return !me.containsKey("registrationId") && sessionEnded(token);
            }
        });
        open(OneClickLoginActivity.class);
    }

    private boolean sessionEnded(String token) {
        try {
            server.db.userIdForToken(token);
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
