package com.ixvera.popularitymap;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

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
        JSONObject reply;
        JSONObject info;
        synchronized (server.db) {
            reply = Users.loginReply(server.db, user);
            info = Users.info(server.db, user, user.getString("id"));
        }
        SPLoginMsg.getInstance().setToken(reply.getString("token"));
        SPLoginMsg.getInstance().setUserLogin(reply.getString("userVo"));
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

    private static void clear(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }
}
