package com.ixvera.popularitymap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.SplashActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import appserver.AppServer;
import appserver.Users;

/**
 * Base of the app's job tests: each test starts like a fresh install on a fresh process, against
 * the server replacement, the IM stand-in and the map stand-in's places, all emptied. Robolectric
 * gives each test a new application, so the app's singletons that hold the previous one (its
 * preferences, the activity stack, the event bus) are dropped as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppServer server;

    @Before
    public void freshInstall() throws Exception {
        server = AppServer.start();
        server.reset();
        IMCloud.getInstance().reset();
        KnownPlaces.reset();
        clear("com.ixvera.popularitymap.common.cache.SPLoginMsg", "mInstance");
        clear("com.ixvera.popularitymap.common.cache.SPCacheUtil", "mInstance");
        clear("com.ixvera.popularitymap.common.cache.SPCacheUtil", "settings");
        clear("com.ixvera.popularitymap.manager.ali.AliOssMyUtils", "instance");
        clear("com.ixvera.popularitymap.manager.baiduMap.MapUtil", "mInstance");
        clear("com.ixvera.popularitymap.lifecycleObserver.AppForegroundObserver", "instance");
        clear(EventBus.class.getName(), "defaultInstance");
        AppManageHelper.getInstance().getActivityList().clear();
        // The picture picker ignores a tap within 600 ms of its last one, a time it keeps for the
        // process; a fresh process starts with none.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        SelectorProviders.getInstance().reset();
    }

    /** A user the server knows: password "abc123", profile completed, nickname "用户" + the last 4 digits. */
    protected JSONObject newUser(String mobile) {
        synchronized (server.db) {
            JSONObject user = Users.create(server.db, mobile, "abc123", null);
            user.put("completeInformation", 1);
            user.put("birthday", "2000-01-01");
            return user;
        }
    }

    /**
     * Logs the user in as the log-in screens leave it: the token and the log-in card stored, the
     * profile cached, and the IM logged in.
     */
    protected void loginAs(JSONObject user) {
        storeLogin(user);
        JSONObject info;
        synchronized (server.db) {
            info = Users.info(server.db, user, user.getString("id"));
        }
        SPLoginMsg.getInstance().setUserInfo(info.toJSONString());
        boolean[] done = {false};
        TUILogin.login(org.robolectric.RuntimeEnvironment.getApplication(), 1400826391, user.getString("id"),
                user.getString("userSig"), new TUICallback() {
                    @Override
                    public void onSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onError(int code, String message) {
                        throw new AssertionError("IM login failed: " + code + " " + message);
                    }
                });
        Screens.waitFor("the IM login", () -> done[0]);
    }

    /** The log-in stored as a restart finds it: token and log-in card, with the IM logged out. */
    protected void storeLogin(JSONObject user) {
        JSONObject reply;
        synchronized (server.db) {
            reply = Users.loginReply(server.db, user);
        }
        SPLoginMsg.getInstance().setToken(reply.getString("token"));
        SPLoginMsg.getInstance().setUserLogin(reply.getString("userVo"));
    }

    /** Starts the app as a user who logged in before does: splash, then the main screen. */
    protected MainActivity launchLoggedIn(JSONObject user) {
        storeLogin(user);
        SPCacheUtil.getInstance().saveBoolean("isFirstInstall", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.waitFor("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Screens.next();
    }

    /** Takes the phone off the network; running the answer brings it back. */
    protected static Runnable goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return () -> shadowOf(manager).setActiveNetworkInfo(online);
    }

    /** The shown dialog of the type opened last, once it shows. */
    protected static Dialog dialog(Class<? extends Dialog> type) {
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

    private static void clear(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }
}
