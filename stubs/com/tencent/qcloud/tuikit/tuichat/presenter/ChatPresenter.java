/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): the message list of one
 * chat, loaded from the IM SDK stand-in, kept up to date with what is sent and received, and shown by the
 * MessageRecyclerView it is given.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    private static final String MODULE = "TUIChat";

    protected final List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();
    private MessageRecyclerView mMessageRecyclerView;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (isThisChat(msg)) {
                onReceived(msg);
            }
        }
    };

    /** The other user's ID in a one-to-one chat, else null. */
    protected abstract String getReceiver();

    /** The group ID in a group chat, else null. */
    protected abstract String getGroupID();

    /** Starts listening for messages of this chat. */
    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
    }

    public void setMessageRecycleView(MessageRecyclerView view) {
        mMessageRecyclerView = view;
    }

    /** The shown messages, oldest first. */
    public List<TUIMessageBean> getLoadedMessageList() {
        return loadedMessageInfoList;
    }

    /** Loads the chat's messages from the cloud and marks them read. */
    public void loadMessages() {
        if (getReceiver() == null && getGroupID() == null) {
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                Collections.reverse(oldestFirst);
                loadedMessageInfoList.clear();
                loadedMessageInfoList.addAll(ChatMessageBuilder.buildMessages(oldestFirst));
                notifyChanged();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                notifyChanged();
            }
        };
        // Makes one request and replaces the whole list; TUIKit's own presenter loads history page
        // by page as the user scrolls back.
        if (getGroupID() != null) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(getGroupID(), 0, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(getReceiver(), 0, null, callback);
        }
    }

    /** Shows the message at once and sends it; a failed one stays listed with its failed status. */
    public void sendMessage(TUIMessageBean message, IUIKitCallback<TUIMessageBean> callback) {
        if (message == null || message.getV2TIMMessage() == null) {
            if (callback != null) {
                callback.onError(MODULE, 6017, "no message");
            }
            return;
        }
        if (!loadedMessageInfoList.contains(message)) {
            loadedMessageInfoList.add(message);
        }
        notifyChanged();
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), getReceiver(), getGroupID(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        notifyChanged();
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        notifyChanged();
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                });
    }

    /** Removes the message from this list and, for the logged-in user, from the cloud. */
    public void deleteMessage(TUIMessageBean message) {
        if (message == null) {
            return;
        }
        TUIMessageBean listed = null;
        for (TUIMessageBean bean : loadedMessageInfoList) {
            if (bean == message || (bean.getId() != null && bean.getId().equals(message.getId()))) {
                listed = bean;
                break;
            }
        }
        if (listed != null) {
            loadedMessageInfoList.remove(listed);
            notifyChanged();
        }
        V2TIMMessage v2TIMMessage = listed != null ? listed.getV2TIMMessage() : message.getV2TIMMessage();
        if (v2TIMMessage != null) {
            V2TIMManager.getMessageManager().deleteMessages(Collections.singletonList(v2TIMMessage), null);
        }
    }

    protected void onReceived(V2TIMMessage message) {
        loadedMessageInfoList.add(ChatMessageBuilder.buildMessage(message));
        notifyChanged();
        markRead();
    }

    protected boolean isThisChat(V2TIMMessage message) {
        if (getGroupID() != null) {
            return getGroupID().equals(message.getGroupID());
        }
        return message.getGroupID() == null && getReceiver() != null && getReceiver().equals(message.getSender());
    }

    protected void markRead() {
        if (getGroupID() != null) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(getGroupID(), null);
        } else if (getReceiver() != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(getReceiver(), null);
        }
    }

    protected void notifyChanged() {
        if (mMessageRecyclerView != null) {
            mMessageRecyclerView.onMessageListChanged();
        }
    }
}
