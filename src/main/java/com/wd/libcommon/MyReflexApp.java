/*
 * Finds the running Application without being handed a Context, by reflectively calling
 * ActivityThread.currentActivityThread() and then getApplication() on the result. The private
 * constructor does the lookup and stores the answer in a static field, and get() triggers it
 * lazily and returns the cached value.
 */
package com.wd.libcommon;

import android.annotation.SuppressLint;
import android.app.Application;

import com.wd.libcommon.utils.CommonLogUtil;

import java.lang.reflect.Method;

/**
 * 反射获取当前Application
 */
public class MyReflexApp {

    /**
     * Stays null while the lookup keeps failing, so each later get() call retries it.
     */
    private static Application application;
    /**
     * 私有构造方法，禁止外部类来初始化
     */
    @SuppressLint("PrivateApi")
    private MyReflexApp() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            if (threadClass != null) {
                // 获取ActivityThread的公有静态方法
                Method currentActivityThreadMethod = threadClass.getMethod("currentActivityThread");
                if (currentActivityThreadMethod != null) {
                    currentActivityThreadMethod.setAccessible(true);
                    // 反射调用ActivityThread类方法，由于currentActivityThread方法是静态方法，所以invoke第一个参数为null
                    Object currentActivityThread = currentActivityThreadMethod.invoke(null);
                    // 获取getApplication方法
                    Method method =  currentActivityThread.getClass().getMethod("getApplication");
                    if (method != null) {
                        application = (Application)method.invoke(currentActivityThread);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including a null thread object, is logged and swallowed, and the field
            // is left unchanged.
            CommonLogUtil.e("获取Application失败：" + e.getMessage());
        }
    }

    public static Application get(){
        if(application == null){
            synchronized (MyReflexApp.class){
                if(application == null){
                    // The constructor is the only writer of the field, so the instance is created
                    // just for its side effect and then discarded.
                    new MyReflexApp();
                }
            }
        }
        // May return null if reflection failed.
        return application;
    }
}
