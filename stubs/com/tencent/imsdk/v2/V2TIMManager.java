/**
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the SDK of this process, a client
 * of the in-memory IMCloud acting as the user that logged in. Calls are answered from the cloud's state;
 * callbacks and listeners run on the main thread, posted after the call, as the SDK does.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private volatile String mLoginUser;
    final List<V2TIMSDKListener> mSDKListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSimpleMsgListener> mSimpleMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> mAdvancedMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> mConversationListeners = new CopyOnWriteArrayList<>();

    private final V2TIMGroupManager mGroupManager = new V2TIMGroupManager();
    private final V2TIMFriendshipManager mFriendshipManager = new V2TIMFriendshipManager();
    private final V2TIMConversationManager mConversationManager = new V2TIMConversationManager();
    private final V2TIMMessageManager mMessageManager = new V2TIMMessageManager();

    private V2TIMManager() {
        IMCloud.getInstance().attach(new IMCloud.Client() {
            @Override
            public String loginUser() {
                return mLoginUser;
            }

            @Override
            public void onReceived(V2TIMMessage message) {
                post(() -> dispatchReceived(message));
            }

            @Override
            public void onConversationChanged(V2TIMConversation conversation, long totalUnread) {
                post(() -> {
                    for (V2TIMConversationListener listener : mConversationListeners) {
                        if (conversation != null) {
                            listener.onConversationChanged(Collections.singletonList(conversation));
                        } else {
                            listener.onConversationChanged(Collections.emptyList());
                        }
                        listener.onTotalUnreadMessageCountChanged(totalUnread);
                    }
                });
            }

            @Override
            public void onKickedOffline() {
                mLoginUser = null;
                post(() -> {
                    for (V2TIMSDKListener listener : mSDKListeners) {
                        listener.onKickedOffline();
                    }
                });
            }

            @Override
            public void onUserSigExpired() {
                post(() -> {
                    for (V2TIMSDKListener listener : mSDKListeners) {
                        listener.onUserSigExpired();
                    }
                });
            }

            @Override
            public void reset() {
                mLoginUser = null;
                mSDKListeners.clear();
                mSimpleMsgListeners.clear();
                mAdvancedMsgListeners.clear();
                mConversationListeners.clear();
            }
        });
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.mGroupManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.mFriendshipManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.mConversationManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.mMessageManager;
    }

    /** Logs userID in; a user logged in before is logged out first. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        try {
            IMCloud.getInstance().login(userID, userSig);
            mLoginUser = userID;
            success(callback);
        } catch (IMCloud.Failure f) {
            error(callback, f);
        }
    }

    /**
     * Unlike the real SDK, whose logout goes to the server, this stub only clears the local user.
     * IMCloud is never told, and the call always succeeds, even with no user logged in.
     */
    public void logout(V2TIMCallback callback) {
        mLoginUser = null;
        success(callback);
    }

    /** The logged-in user's ID, or null. */
    public String getLoginUser() {
        return mLoginUser;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !mSDKListeners.contains(listener)) {
            mSDKListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        mSDKListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !mSimpleMsgListeners.contains(listener)) {
            mSimpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        mSimpleMsgListeners.remove(listener);
    }

    /** Creates a group owned by the logged-in user; a null groupID lets the cloud choose one. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        try {
            String id = IMCloud.getInstance().newGroup(groupID, groupType, groupName, requireLogin());
            success(callback, id);
        } catch (IMCloud.Failure f) {
            error(callback, f);
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        try {
            IMCloud.getInstance().join(requireLogin(), groupID);
            success(callback);
        } catch (IMCloud.Failure f) {
            error(callback, f);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        try {
            IMCloud.getInstance().quit(requireLogin(), groupID);
            success(callback);
        } catch (IMCloud.Failure f) {
            error(callback, f);
        }
    }

    /** Only "isCommercialAbilityEnabled" (a feature number; answers an Integer, 0 = off) is known. */
    public void callExperimentalAPI(String api, Object param, V2TIMValueCallback<Object> callback) {
        try {
            requireLogin();
            success(callback, IMCloud.getInstance().experimentalAPI(api, param));
        } catch (IMCloud.Failure f) {
            error(callback, f);
        }
    }

    private void dispatchReceived(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : mAdvancedMsgListeners) {
            listener.onRecvNewMessage(message);
        }
        V2TIMUserInfo user = new V2TIMUserInfo();
        user.userID = message.sender;
        user.nickName = message.nickName;
        user.faceUrl = message.faceUrl;
        V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
        member.userID = message.sender;
        member.nickName = message.nickName;
        member.faceUrl = message.faceUrl;
        for (V2TIMSimpleMsgListener listener : mSimpleMsgListeners) {
            if (message.textElem != null) {
                if (message.groupID == null) {
                    listener.onRecvC2CTextMessage(message.msgID, user, message.textElem.getText());
                } else {
                    listener.onRecvGroupTextMessage(message.msgID, message.groupID, member, message.textElem.getText());
                }
            } else if (message.customElem != null) {
                if (message.groupID == null) {
                    listener.onRecvC2CCustomMessage(message.msgID, user, message.customElem.getData());
                } else {
                    listener.onRecvGroupCustomMessage(message.msgID, message.groupID, member, message.customElem.getData());
                }
            }
        }
    }

    // ---- shared by the managers ----

    String requireLogin() throws IMCloud.Failure {
        String user = mLoginUser;
        if (user == null) {
            throw new IMCloud.Failure(IMCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void success(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void success(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void error(V2TIMCallback callback, IMCloud.Failure f) {
        if (callback != null) {
            post(() -> callback.onError(f.code, f.getMessage()));
        }
    }

    static void error(V2TIMValueCallback<?> callback, IMCloud.Failure f) {
        if (callback != null) {
            post(() -> callback.onError(f.code, f.getMessage()));
        }
    }
}
