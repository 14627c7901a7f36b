package com.ixvera.popularitymap.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in, against the server replacement, each from the screen a user starts it on. */
public class LoginTest extends AppTest {

    private OtherLoginActivity openLogin(boolean byPassword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherLoginActivity.class);
        intent.putExtra("loginPwd", byPassword);
        return Robolectric.buildActivity(OtherLoginActivity.class, intent).setup().get();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void logInByPassword() {
        String userId = newUser("13800000001").getString("id");
        OtherLoginActivity login = openLogin(true);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);

        Screens.waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(userId, TUILogin.getLoginUser());
        assertEquals(userId, SPLoginMsg.getInstance().getUserLogin().getId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        newUser("13800000001");
        OtherLoginActivity login = openLogin(true);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "abc124");
        tap(login, R.id.iv_agree);
        tap(login, R.id.tv_login);

        Screens.waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
