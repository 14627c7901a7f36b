package com.ixvera.popularitymap.ui.chat.utils;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * Fits the chat kit's layout to the one-to-one chat page: the page shows the other user's card and
 * the chat tip itself, so the kit's notice strip stays hidden.
 */
public class ChatC2CLayoutSetting {

    private String mGroupId;

    public ChatC2CLayoutSetting(Context context) {
    }

    /** The id of the chat being laid out (the other user's id). */
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public void customizeChatLayout(ChatView chatView) {
        chatView.getNoticeLayout().setVisibility(View.GONE);
    }
}
