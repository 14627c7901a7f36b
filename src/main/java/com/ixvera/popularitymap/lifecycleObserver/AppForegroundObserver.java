/*
 * Tracks whether the app as a whole is in the foreground by debouncing activity resume and pause
 * callbacks. It also keeps the AppManageHelper activity list in step with activity creation and
 * destruction. Each resume or pause cancels the pending check and schedules a new one 600 ms
 * later, so a pause followed quickly by the next activity's resume never reports background. The
 * two flags are shared between the callbacks and the delayed runnables. init must run once with
 * the Application before any events are observed, and addListener sets the single receiver.
 */
package com.ixvera.popularitymap.lifecycleObserver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.lifecycleObserver.interfaces.ForegroundListener;
import com.wd.libcommon.activitys.AppManageHelper;

public class AppForegroundObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * True once foreground has been reported and until background is reported, so the same state
     * is never reported twice in a row.
     */
    private boolean onResumed = false;
    /**
     * Starts true, is set by every pause and cleared by every resume; the background check reads
     * it only when it fires.
     */
    private boolean onPaused = true;

    private ForegroundListener listener;
    private static AppForegroundObserver instance;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * initialises this class.
     */
    private static Handler handler = new Handler();
    private Runnable runnable;

    public static AppForegroundObserver init(Application application) {
        instance = new AppForegroundObserver();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.d(activity.getComponentName().toString());
        AppManageHelper.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
        onPaused = false;
        // Cancelling the earlier check means only the last resume or pause within a 600 ms window
        // decides the state.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (!onResumed) {
                    onResumed = true;
                    if (listener != null) {
                        listener.onBecameForeground();
                    }
                }
            }
        };
        handler.postDelayed(runnable, 600);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
        onPaused = true;
        if (runnable != null) {
            handler.removeCallbacks(runnable);

        }
        runnable = new Runnable() {
            @Override
            public void run() {
                if (onResumed && onPaused) {
                    onResumed = false;
                    if (listener != null) {
                        listener.onBecameBackground();
                    }
                }
            }
        };
        handler.postDelayed(runnable, 600);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.d(activity.getComponentName().toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.d(activity.getComponentName().toString());
        // Pops only activities present in the helper's list, so an activity created before
        // registration is skipped.
        if (AppManageHelper.getInstance().getActivityList() != null && !AppManageHelper.getInstance().getActivityList().isEmpty() && AppManageHelper.getInstance().getActivityList().contains(activity)) {
            AppManageHelper.getInstance().popActivity(activity);
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void addListener(ForegroundListener listener) {
        this.listener = listener;
    }
}
