package com.ixvera.popularitymap.ui.chat.utils;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * Fits the chat kit's layout to the group chat page: the notice strip is shown, empty, so the page
 * can put the group's state in it (ChatGroupFragment hides it when there is nothing to say).
 */
public class ChatGroupLayoutSetting {

    private String mGroupId;

    public ChatGroupLayoutSetting(Context context) {
    }

    /** The id of the group being laid out. */
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public void customizeChatLayout(ChatView chatView) {
        chatView.getNoticeLayout().getContent().setText("");
        chatView.getNoticeLayout().setVisibility(View.VISIBLE);
    }
}
