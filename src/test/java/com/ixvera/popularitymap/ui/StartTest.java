package com.ixvera.popularitymap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.login.OneClickLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher shows the consent dialog; agreeing opens the main screen, whose three
 * tabs each show their fragment.
 */
public class StartTest extends AppTest {

    @Test
    public void agreeingOpensTheMainScreenWithThreeTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Screens.launch(launcher);
        assertTrue(Screens.text(splash).contains("服务协议和隐私保护提示"));

        Screens.click(splash, "同意");
        assertTrue(splash.isFinishing());
        MainActivity main = Screens.next();
        assertEquals(MapFragment.class, shown(main).getClass());

        Screens.click(main, "消息");
        assertEquals(MessageFragment.class, shown(main).getClass());

        // Nobody is logged in: the message tab asks the server nothing, the mine tab asks for the
        // user, and the missing login sends the user to log in, once.
        Screens.click(main, "我的");
        assertEquals(MineFragment.class, shown(main).getClass());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OneClickLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertEquals("one tab is shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
