package com.wd.libcommon.BaseBean;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

/**
 * Messages are handled on the looper passed in, not on the sending thread.
 */
public class BaseHandler extends Handler {

    private CallBack callBack;
    public BaseHandler(CallBack callBack, Looper looper){
        super(looper);
        this.callBack = callBack;

    }

    public void sendMyMessage(int fromPasscodeToThumbPrint, String s) {
        Message message = new Message();
        message.what = fromPasscodeToThumbPrint;
        // The string travels in Message.obj, and what carries the code.
        message.obj = s;
        sendMessage(message);
    }

    public void sendMyMessage(int fromPasscodeToThumbPrint, String s, Map<String,Object> data) {
        Message message = new Message();
        message.what = fromPasscodeToThumbPrint;
        message.obj = s;
        sendMessage(message);
    }

    public void sendMyMessage(int fromPasscodeToThumbPrint) {
        sendEmptyMessage(fromPasscodeToThumbPrint);
    }

    @Override
    public void handleMessage(Message msg) {
        // With a null callback, incoming messages are silently dropped.
        if (null != callBack){
            callBack.handleMessage(msg);
        }
    }

    public interface CallBack{
        void handleMessage(Message msg);
    }
}
