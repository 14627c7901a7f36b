package com.ixvera.popularitymap;

import com.tencent.imsdk.v2.IMCloud;
import com.wd.libcommon.activitys.AppManageHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import appserver.AppServer;

/**
 * Base of the app's job tests: each test starts like a fresh install on a fresh process, against
 * the server replacement and the IM stand-in, both emptied. Robolectric gives each test a new
 * application, so the app's singletons that hold the previous one (its preferences, the activity
 * stack, the event bus) are dropped as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppServer server;

    @Before
    public void freshInstall() throws Exception {
        server = AppServer.start();
        server.reset();
        IMCloud.getInstance().reset();
        clear("com.ixvera.popularitymap.common.cache.SPLoginMsg", "mInstance");
        clear("com.ixvera.popularitymap.common.cache.SPCacheUtil", "mInstance");
        clear("com.ixvera.popularitymap.common.cache.SPCacheUtil", "settings");
        clear("com.ixvera.popularitymap.manager.ali.AliOssMyUtils", "instance");
        clear("com.ixvera.popularitymap.manager.baiduMap.MapUtil", "mInstance");
        clear("com.ixvera.popularitymap.lifecycleObserver.AppForegroundObserver", "instance");
        clear(EventBus.class.getName(), "defaultInstance");
        AppManageHelper.getInstance().getActivityList().clear();
    }

    private static void clear(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }
}
