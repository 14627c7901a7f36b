/**
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): makes messages and sends and reads
 * them through the in-memory IMCloud, as the logged-in user.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> listeners = V2TIMManager.getInstance().mAdvancedMsgListeners;
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().mAdvancedMsgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(imagePath);
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem(videoFilePath, snapshotPath, duration);
        return message;
    }

    /**
     * Sends to a user (receiver) or to a group (groupID). The callback gets the sent message, or
     * 10010 (no such group), 10007 (not a member) or 20007 (blocked by the receiver).
     */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID,
                            V2TIMValueCallback<V2TIMMessage> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().send(user, message, receiver, groupID));
        } catch (IMCloud.Failure f) {
            if (message != null && message.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            }
            V2TIMManager.error(callback, f);
        }
    }

    /** Messages with a user, newest first, older than lastMsg if it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    /** Messages of a group, newest first, older than lastMsg if it is given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            V2TIMManager.success(callback, IMCloud.getInstance().history(user, conversationID, count, lastMsg));
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /** Deletes the messages for the logged-in user only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            IMCloud.getInstance().deleteMessages(user, messages);
            V2TIMManager.success(callback);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            IMCloud.getInstance().markRead(user, conversationID);
            V2TIMManager.success(callback);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /** Receive option (V2TIMMessage.V2TIM_RECEIVE_*) of one-to-one conversations with these users. */
    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            for (String userID : userIDList) {
                IMCloud.getInstance().setRecvOpt(user, "c2c_" + userID, opt);
            }
            V2TIMManager.success(callback);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }

    /** Receive option (V2TIMMessage.V2TIM_RECEIVE_*) of a group; 10010 if there is no such group. */
    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        try {
            String user = V2TIMManager.getInstance().requireLogin();
            IMCloud.getInstance().setRecvOpt(user, "group_" + groupID, opt);
            V2TIMManager.success(callback);
        } catch (IMCloud.Failure f) {
            V2TIMManager.error(callback, f);
        }
    }
}
