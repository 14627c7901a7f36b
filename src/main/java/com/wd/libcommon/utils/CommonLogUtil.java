/*
 * Writes messages to Android logcat, tagged with the caller's source file name and prefixed with
 * "method(file:line)". Each public method first captures the current stack into the shared static
 * fields className, methodName and lineNumber, then formats and logs. All public methods are
 * synchronized on the class, so two threads cannot overwrite those fields between capture and use.
 */
package com.wd.libcommon.utils;

import android.util.Log;

public class CommonLogUtil {

    protected CommonLogUtil() {
    }

    static String className;//调用者所在类
    static String methodName;//调用者所在方法名
    static int lineNumber;//调用者所在行数

    private static String createLog(String log) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(methodName);
        // The result looks like "onCreate(MainActivity.java:42)hello"; no separator is added
        // before the message.
        buffer.append("(").append(className).append(":").append(lineNumber).append(")");
        buffer.append(log);
        return buffer.toString();
    }

    //获取调用者所在类、方法名和行数
    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the logging method (e, i, ...) that created the Throwable, so index 1 is the
        // code that called it.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static synchronized void e(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        Log.e(className, createLog(msg));
    }

    public static synchronized void i(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        Log.i(className, createLog(msg));
    }

    public static synchronized void iLongMsg(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        int i = 2001;
        // The chunk size is 2001 minus the tag length; a 17-character tag gives 1984 characters
        // per chunk. Chunks are logged raw, without the method/line prefix.
        int maxStr = i - className.length();
        if (msg.length() > maxStr) {
            for (int c = 0; c < msg.length(); c += maxStr) {
                // Every chunk but the last takes maxStr characters; the last one takes whatever is
                // left.
                if (c + maxStr < msg.length()) {
                    Log.i(className, msg.substring(c, c + maxStr));
                } else {
                    Log.i(className, msg.substring(c, msg.length()));
                }
            }
        } else {
            Log.i(className, createLog(msg));
        }

    }

    public static synchronized void d(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        Log.d(className, createLog(msg));
    }

    public static synchronized void v(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        Log.v(className, createLog(msg));
    }

    public static synchronized void w(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        Log.w(className, createLog(msg));
    }

    // 用于捕获不可能到达的代码
    public static synchronized void wtf(String msg) {
        getMethodNames(new Throwable().getStackTrace());
        Log.wtf(className, createLog(msg));
    }
}
