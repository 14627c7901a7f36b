/*
 * Application base class that, in onCreate, publishes itself through a static accessor and caches
 * the application context and a Handler. Each getter returns null until onCreate has run.
 */
package com.wd.libcommon;

import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {
    protected static BaseApplication mApp;
    private Context mContext;
    private Handler mainHandler;

    public static BaseApplication getMyAPP() {
        return mApp;
    }

    public Context getContext() {
        return mContext;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mApp = this;
        // onCreate runs on the main thread, so this no-argument Handler is bound to the main
        // looper.
        mainHandler = new Handler();
    }
}
