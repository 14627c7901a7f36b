/** Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): a group chat's messages. */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

public class GroupChatPresenter extends ChatPresenter {
    private GroupInfo mGroupInfo;

    public void setGroupInfo(GroupInfo groupInfo) {
        mGroupInfo = groupInfo;
    }

    @Override
    protected String getReceiver() {
        return null;
    }

    @Override
    protected String getGroupID() {
        return mGroupInfo == null ? null : mGroupInfo.getId();
    }
}
