/*
 * Drives the app's web page screen and its deep-link entry under Robolectric, using newUser,
 * storeLogin, loginAs and server inherited from AppTest. Each test starts a screen, waits through
 * Screens until the application's shadow records the next started activity, and then checks that
 * intent or the WebView inside the opened page. The link tests build a VIEW intent, resolve it to
 * the activity whose manifest filter accepts it, and check which screen and extras follow from
 * whether the app and the IM are logged in.
 */
package com.ixvera.popularitymap.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.AppTest;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.login.ImproveInformationActivity;
import com.ixvera.popularitymap.ui.login.OtherLoginActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import appserver.Users;

/** The web pages (agreements and addresses) and the deep link that opens a user's page. */
public class WebTest extends AppTest {

    /**
     * The application Robolectric runs. Its shadow queues the activities started from it, which is
     * how nextScreen and the tests see where the app went.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Depth-first search for the first WebView at or under view. It checks the view itself, then
     * each child in index order, recursing into nested groups, and returns null when the tree
     * holds none. The tests can therefore find the WebView whether the view with id fb_wb is the
     * WebView or a container around it.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the app opens, once the server and the IM have answered. */
    private Intent nextScreen() {
        // Peeks first so the wait does not consume the intent. It then takes the intent off the
        // queue, so the next call sees only later screens.
        Screens.waitFor("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anAgreementShowsInTheWebPage() {
        // setup() runs create, start and resume, so the agreement link's click listener is in
        // place before the click.
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement_user).performClick();
        // Waits until the click has actually started an activity before Screens.next is asked for
        // that page.
        Screens.waitFor("the agreement", () -> shadowOf(app).peekNextStartedActivity() != null);
        WebViewActivity page = Screens.next();

        assertEquals("注册协议", ((TextView) page.findViewById(R.id.tv_page_name)).getText().toString());
        // The agreement is expected to arrive as inline HTML through loadDataWithBaseURL, not as a
        // URL load. The shadow keeps the mime type and data of the last such call.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(webView(page.findViewById(R.id.fb_wb))).getLastLoadDataWithBaseURL();
        assertEquals("text/html", shown.mimeType);
        // The data doubles as the assertion message, so a failure prints the HTML that was loaded.
        assertTrue(shown.data, shown.data.contains("注册即表示您同意遵守平台的使用规则"));

        // The page's back button is expected to finish the activity.
        page.findViewById(R.id.iv_page_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aWebAddressLoadsAsThePageItself() {
        // A bare Activity is enough as the context for Goto.toWebView, since the test only
        // inspects the page it starts.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        Goto.toWebView(main, "会员服务协议", "http://127.0.0.1/h5/vip.html");
        WebViewActivity page = Screens.next();
        ShadowWebView web = shadowOf(webView(page.findViewById(R.id.fb_wb)));
        // A web address must go to loadUrl. No inline HTML load may happen on that page, so the
        // last loadDataWithBaseURL stays null.
        assertEquals("http://127.0.0.1/h5/vip.html", web.getLastLoadedUrl());
        assertNull(web.getLastLoadDataWithBaseURL());
    }

    /** A VIEW intent for the link, sent to the activity that the manifest's filter names. */
    private Intent link(String uri) {
        // BROWSABLE is added as a browser would add it, so only activities whose filter accepts
        // outside links match. setClassName then makes the intent explicit for the resolved
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        return intent.setClassName(target.packageName, target.name);
    }

    @Test
    public void aLinkLogsInToImAndOpensTheUser() {
        // Two users on the test server. The first one's login is stored locally while the IM is
        // still logged out, so the link has to log in to the IM itself.
        JSONObject me = newUser("13800000031");
        String otherId = newUser("13800000032").getString("id");
        storeLogin(me);
        assertFalse(TUILogin.isUserLogined());

        // The assignment expects the link to resolve to WebSchemeJumpActivity.
        WebSchemeJumpActivity jump = Screens.launch(link("popularitymap://user/share?id=" + otherId));
        // The main screen only appears once the IM login and the server calls have answered, hence
        // the wait.
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(otherId, main.getStringExtra("id"));
        // type 1 travels with the id and is passed on unchanged to the user detail screen below.
        assertEquals(1, main.getIntExtra("type", 0));
        assertEquals(me.getString("id"), TUILogin.getLoginUser());
        assertTrue(jump.isFinishing());

        // Launching the main screen with the forwarded intent should make it open the user's
        // detail screen by itself.
        Screens.launch(main);
        Intent detail = nextScreen();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(otherId, detail.getStringExtra("targetUserId"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void linkRules() {
        // nobody logged in: the main screen, with nothing to open
        Screens.launch(link("popularitymap://user/share?id=7"));
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // getExtras is null here, so not even type is set when no login is stored.
        assertNull(main.getExtras());

        // a link with no id opens the main screen and no user
        JSONObject me = newUser("13800000033");
        loginAs(me);
        Screens.launch(link("popularitymap://user/share"));
        main = nextScreen();
        // A link without the id query parameter gives a null id extra while type 1 is still set.
        assertNull(main.getStringExtra("id"));
        assertEquals(1, main.getIntExtra("type", 0));
        // Setting up the main screen with that intent must start nothing further, since there is
        // no user id to open.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, main).setup();
        assertNull(shadowOf(app).getNextStartedActivity());

        // with the main screen open the link goes straight to it
        Screens.launch(link("popularitymap://user/share?id=8"));
        main = nextScreen();
        assertEquals("8", main.getStringExtra("id"));
        // the main screen's replies are in before it closes
        Screens.settle();
        // Tears the main screen down so the last case starts with no main screen open.
        home.pause().stop().destroy();

        // a profile still to fill in is asked for first
        JSONObject fresh;
        // Writes the user straight into the server's store while holding the lock on server.db, so
        // the write does not overlap other code that locks the same object.
        synchronized (server.db) {
            fresh = Users.create(server.db, "13800000034", "abc123", null);
        }
        storeLogin(fresh);
        // Logs the IM out after the previous case, so the link must log in again. The last
        // assertion checks that it did so as the fresh user.
        TUILogin.logout(null);
        Screens.launch(link("popularitymap://user/share?id=9"));
        assertEquals(ImproveInformationActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(fresh.getString("id"), TUILogin.getLoginUser());
    }
}
