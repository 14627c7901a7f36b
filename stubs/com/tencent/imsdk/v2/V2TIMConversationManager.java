/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the logged-in user's conversations, kept by the in-memory IMCloud. */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        List<V2TIMConversationListener> listeners = V2TIMManager.getInstance().mConversationListeners;
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().mConversationListeners.remove(listener);
    }

    /** All conversations, pinned ones first, then the most recent first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().conversations(user));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /** A conversation by ID ("c2c_" + user ID or "group_" + group ID); an empty one if none exists yet. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().conversation(user, conversationID));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /**
     * The conversation as the SDK holds it now, without a callback; null when logged out or the ID is not
     * a conversation ID. The TUIKit stand-in reads pins through it.
     */
    public V2TIMConversation getLocalConversation(String conversationID) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            return null;
        }
        try {
            return IMCloud.getInstance().conversation(user, conversationID);
        } catch (IMCloud.Failure f) {
            return null;
        }
    }

    /** Deletes the conversation and its messages for the logged-in user only. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            IMCloud.getInstance().deleteConversation(user, conversationID);
            V2TIMManager.success(callback);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            IMCloud.getInstance().pin(user, conversationID, isPinned);
            V2TIMManager.success(callback);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().totalUnread(user));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }
}
