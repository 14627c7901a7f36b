/**
 * Stand-in for TUIKit's TUIContact (com.tencent.qcloud.tuikit.tuicontact, not served here): one user's profile
 * page: profile, friendship, pin, do-not-disturb and black list, through the IM SDK stand-in.
 */
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.Collections;
import java.util.List;

public class FriendProfilePresenter {
    private static final String MODULE = "TUIContact";

    /** Fills bean with the user's ID, nickname and face when the cloud answers. */
    public void getUsersInfo(String id, ContactItemBean bean) {
        bean.setId(id);
        V2TIMManager.getFriendshipManager().getUsersInfo(Collections.singletonList(id),
                new V2TIMValueCallback<List<V2TIMUserInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserInfo> infos) {
                        if (!infos.isEmpty()) {
                            bean.setNickName(infos.get(0).getNickName());
                            bean.setAvatarUrl(infos.get(0).getFaceUrl());
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** Whether the one-to-one conversation with id is pinned. */
    public boolean isTopConversation(String id) {
        V2TIMConversation conversation = V2TIMManager.getConversationManager().getLocalConversation("c2c_" + id);
        return conversation != null && conversation.isPinned();
    }

    public void setConversationTop(String id, boolean top) {
        V2TIMManager.getConversationManager().pinConversation("c2c_" + id, top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    public void isFriend(String id, ContactItemBean bean, IUIKitCallback<Boolean> callback) {
        V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(id),
                new V2TIMValueCallback<List<Boolean>>() {
                    @Override
                    public void onSuccess(List<Boolean> result) {
                        boolean friend = !result.isEmpty() && result.get(0);
                        bean.setFriend(friend);
                        callback.onSuccess(friend);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** Whether do-not-disturb is on for the first user of the list. */
    public void getC2CReceiveMessageOpt(List<String> userIdList, IUIKitCallback<Boolean> callback) {
        if (userIdList == null || userIdList.isEmpty()) {
            callback.onError(MODULE, 6017, "no user IDs");
            return;
        }
        V2TIMManager.getConversationManager().getConversation("c2c_" + userIdList.get(0),
                new V2TIMValueCallback<V2TIMConversation>() {
                    @Override
                    public void onSuccess(V2TIMConversation conversation) {
                        callback.onSuccess(conversation.getRecvOpt() != V2TIMMessage.V2TIM_RECEIVE_MESSAGE);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** Turns do-not-disturb on (true) or off (false) for these users. */
    public void setC2CReceiveMessageOpt(List<String> userIdList, boolean notDisturb) {
        int opt = notDisturb ? V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(userIdList, opt, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
            }
        });
    }

    public void addToBlackList(List<String> ids) {
        V2TIMManager.getFriendshipManager().addToBlackList(ids, toastOnError());
    }

    public void deleteFromBlackList(List<String> ids) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(ids, toastOnError());
    }

    private static V2TIMValueCallback<List<V2TIMFriendOperationResult>> toastOnError() {
        return new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> results) {
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(code, desc));
            }
        };
    }
}
