package com.wd.libcommon.safe;

import android.os.Looper;

/**
 * Reports every uncaught throwable to the app's CrashHandler. A background thread that throws
 * ends, and the app goes on. The main thread cannot go on once its loop has thrown, so its
 * throwable is handed on to the handler that was there before (the platform's, which ends the
 * process).
 */
public class NeverCrash {

    public interface CrashHandler {
        void uncaughtException(Thread t, Throwable e);
    }

    public static void init(final CrashHandler crashHandler) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                crashHandler.uncaughtException(t, e);
                if (t == Looper.getMainLooper().getThread() && previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
