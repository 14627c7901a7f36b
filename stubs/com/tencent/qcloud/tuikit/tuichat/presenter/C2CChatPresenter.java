/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): a one-to-one chat's
 * messages. A typing notice from the other user (custom message, businessID "user_typing_status") goes to the
 * typing listener instead of the list.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.util.MessageInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class C2CChatPresenter extends ChatPresenter {
    private ChatInfo mChatInfo;
    private TypingListener mTypingListener;

    /** Told when the other user starts (1) or stops (0) typing. */
    public interface TypingListener {
        void onTyping(int status);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void setTypingListener(TypingListener listener) {
        mTypingListener = listener;
    }

    @Override
    protected String getReceiver() {
        return mChatInfo == null ? null : mChatInfo.getId();
    }

    @Override
    protected String getGroupID() {
        return null;
    }

    @Override
    protected void onReceived(V2TIMMessage message) {
        if (message.getCustomElem() != null && MessageInfoUtil.isTyping(message.getCustomElem().getData())) {
            if (mTypingListener != null) {
                mTypingListener.onTyping(typingStatus(message.getCustomElem().getData()));
            }
            return;
        }
        super.onReceived(message);
    }

    private static int typingStatus(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8)).optInt("typingStatus", 1);
        } catch (JSONException e) {
            return 0;
        }
    }
}
