package com.wd.libcommon.activitys;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of the app's live activities, oldest first. The application's lifecycle callbacks
 * push each activity when it is created and pop it when it is destroyed; screens query the stack
 * and finish activities by class. Used on the main thread only.
 */
public class AppManageHelper {
    private static final AppManageHelper INSTANCE = new AppManageHelper();

    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManageHelper() {
    }

    public static AppManageHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the activity on top of the stack. An activity already on the stack keeps its place.
     */
    public void pushActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every activity of exactly this class and takes it off the stack at once, so the
     * top of the stack is right before the platform destroys them.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass() == cls) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * The topmost activity of exactly this class, or null when none is on the stack.
     */
    public Activity findActivity(Class<?> cls) {
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (mActivityList.get(i).getClass() == cls) {
                return mActivityList.get(i);
            }
        }
        return null;
    }

    /**
     * The stack itself, oldest first.
     */
    public List<Activity> getActivityList() {
        return mActivityList;
    }

    /**
     * The activity on top of the stack, or null when the stack is empty.
     */
    public Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * The simple class name of the top activity, e.g. "UserDetailActivity", or null when the
     * stack is empty.
     */
    public String getTopActivityName() {
        Activity top = getTopActivity();
        return top == null ? null : top.getClass().getSimpleName();
    }
}
