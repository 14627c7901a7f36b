/*
 * Logs when the app moves between foreground and background by counting started activities, and it
 * remembers the most recently created activity. A count that rises to 1 means foreground, and a
 * count that falls to 0 means background. A stop caused by a configuration change suppresses the
 * next foreground log.
 */
package com.ixvera.popularitymap.lifecycleObserver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.wd.libcommon.utils.CommonLogUtil;

/**
 * 功能描述： 用于统计Activity的生命周期
 **/
public class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    //use for status
    private  int foregroundActivities = 0;
    /**
     * Set from the last stopped activity and cleared by the next start.
     */
    private  boolean isChangingConfiguration;
    private boolean isOffLine;
    private Activity currentActivity;


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        CommonLogUtil.i("onActivityCreated bundle: " + savedInstanceState);
        CommonLogUtil.i("当前页面：" + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: rotating the only visible activity stops it (count 1 to 0, background logged,
        // flag true), then the new instance starts (count 0 to 1), but the flag skips the
        // foreground log.
        if (++foregroundActivities == 1
                && !isChangingConfiguration) {
            CommonLogUtil.i("application enter foreground");
        }
        isChangingConfiguration = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--foregroundActivities == 0) {
            CommonLogUtil.i("application enter background");
        }
        isChangingConfiguration = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
