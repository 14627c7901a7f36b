/*
 * Process-wide singleton that wraps a Handler on the main looper, so code on any thread can
 * schedule Runnables to run on the main thread. Each method passes straight through to that
 * Handler and returns its result.
 */
package com.wd.libcommon.BaseBean;

import android.os.Handler;
import android.os.Looper;

public class HandlerDelivery {
    private Handler mHandler;

    /**
     * Created lazily on the first getInstance call.
     */
    private static HandlerDelivery instance;

    private HandlerDelivery(Handler handler) {
        this.mHandler = handler;
    }

    public static HandlerDelivery getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from each creating one.
        if (null == instance) {
            synchronized (HandlerDelivery.class) {
                if (instance == null){
                    instance = new HandlerDelivery(new Handler(Looper.getMainLooper()));
                }
            }
        }
        return instance;
    }

    /**
     * 把事件(Runnable)放在队列尾部。
     */
    public boolean post(Runnable r){
        // Returns false when the Runnable could not be enqueued, usually because the looper is
        // exiting.
        return mHandler.post(r);
    }

    /**
     * 这个表示事件将在delayMillis毫秒后执行。
     */
    public boolean postDelayed(Runnable r, long delayMillis){
        return mHandler.postDelayed(r, delayMillis);
    }

    /**
     * 这个事件放在消息队列的首部
     */
    public boolean postAtFrontOfQueue(Runnable r) {
        return mHandler.postAtFrontOfQueue(r);
    }

    /**
     * 这表示这个事件会在uptimeMillis毫秒时执行。
     */
    public boolean postAtTime(Runnable r, long uptimeMillis) {
        // uptimeMillis uses the SystemClock.uptimeMillis time base, not wall-clock time.
        return mHandler.postAtTime(r, uptimeMillis);
    }

    /**
     * The token lets removeCallbacks(r, token) remove only the runnables posted with that same
     * token.
     */
    public boolean postAtTime(Runnable r, Object token, long uptimeMillis) {
        return mHandler.postAtTime(r, token, uptimeMillis);
    }

    /**
     * 将Runnable从消息队列中移除
     */
    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public void removeCallbacks(Runnable r, Object token) {
        mHandler.removeCallbacks(r,token);
    }
}
