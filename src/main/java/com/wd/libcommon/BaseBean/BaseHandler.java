/*
 * Handler bound to a Looper chosen by the caller that forwards each delivered message to a
 * CallBack. The sendMyMessage shortcuts send a code, a string and an optional map of extras.
 */
package com.wd.libcommon.BaseBean;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import java.io.Serializable;

import java.util.Map;

public class BaseHandler extends Handler {

    /**
     * With a null callback, delivered messages are silently dropped.
     */
    private CallBack callBack;
    public BaseHandler(CallBack callBack, Looper looper){
        super(looper);
        this.callBack = callBack;

    }

    public void sendMyMessage(int what, String obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        sendMessage(message);
    }

    public void sendMyMessage(int what, String obj, Map<String,Object> data) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        if (data != null) {
            Bundle bundle = new Bundle();
            // Values are checked for Parcelable first, then for null or Serializable, and anything
            // else is skipped. So {"a": 1, "b": new Object()} arrives carrying only "a".
            for (Map.Entry<String,Object> entry : data.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Parcelable) {
                    bundle.putParcelable(entry.getKey(), (Parcelable) value);
                } else if (value == null || value instanceof Serializable) {
                    bundle.putSerializable(entry.getKey(), (Serializable) value);
                }
            }
            message.setData(bundle);
        }
        sendMessage(message);
    }

    public void sendMyMessage(int what) {
        sendEmptyMessage(what);
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the thread of the looper passed to the constructor, not on the thread that sent
        // the message.
        if (null != callBack){
            callBack.handleMessage(msg);
        }
    }

    public interface CallBack{
        void handleMessage(Message msg);
    }
}
