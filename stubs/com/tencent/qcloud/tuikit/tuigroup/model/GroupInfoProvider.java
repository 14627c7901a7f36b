/**
 * Stand-in for TUIKit's TUIGroup (com.tencent.qcloud.tuikit.tuigroup, not served here): loads a group's profile
 * and members through the IM SDK stand-in. Errors come from the cloud: 10010 for a group that does not
 * exist, 10007 when the logged-in user is not a member.
 */
package com.tencent.qcloud.tuikit.tuigroup.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupInfoProvider {
    private static final String MODULE = "TUIGroup";

    public void loadGroupInfo(String groupId, IUIKitCallback<GroupInfo> callback) {
        loadGroupInfo(groupId, 0, callback);
    }

    /** The group's profile with all its members (filter is not used: every member is loaded). */
    public void loadGroupInfo(String groupId, int filter, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        V2TIMGroupInfoResult result = results.get(0);
                        if (result.getResultCode() != 0) {
                            callback.onError(MODULE, result.getResultCode(), result.getResultMessage());
                            return;
                        }
                        GroupInfo info = toGroupInfo(result.getGroupInfo());
                        loadGroupMembers(info, filter, 0L, callback);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** Fills the group's members (all of them; filter and nextSeq are not used) and answers the same GroupInfo. */
    public void loadGroupMembers(GroupInfo groupInfo, int filter, long nextSeq, IUIKitCallback<GroupInfo> callback) {
        if (groupInfo == null) {
            callback.onError(MODULE, 6017, "no group");
            return;
        }
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupInfo.getId(), null,
                new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                        List<GroupMemberInfo> details = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo member : members) {
                            GroupMemberInfo detail = new GroupMemberInfo();
                            detail.setAccount(member.getUserID());
                            detail.setNickName(member.getNickName());
                            detail.setIconUrl(member.getFaceUrl());
                            detail.setMemberType(member.getRole());
                            details.add(detail);
                        }
                        groupInfo.setMemberDetails(details);
                        groupInfo.setMemberCount(details.size());
                        callback.onSuccess(groupInfo);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** Receives the group's messages normally (true) or without notification, i.e. do-not-disturb (false). */
    public void setGroupReceiveMessageOpt(String groupId, boolean isReceive, IUIKitCallback<Object> callback) {
        int opt = isReceive ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE;
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId, opt, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    private static GroupInfo toGroupInfo(V2TIMGroupInfo v2) {
        GroupInfo info = new GroupInfo();
        info.setId(v2.getGroupID());
        info.setGroupName(v2.getGroupName());
        info.setFaceUrl(v2.getFaceUrl());
        info.setGroupType(v2.getGroupType());
        info.setOwner(v2.getOwner() != null && v2.getOwner().equals(V2TIMManager.getInstance().getLoginUser()));
        info.setNotice(v2.getNotification());
        info.setMemberCount(v2.getMemberCount());
        info.setMessageReceiveOption(v2.getRecvOpt() != V2TIMMessage.V2TIM_RECEIVE_MESSAGE);
        V2TIMConversation conversation =
                V2TIMManager.getConversationManager().getLocalConversation("group_" + v2.getGroupID());
        info.setTopChat(conversation != null && conversation.isPinned());
        return info;
    }
}
