/** Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): base of a fragment shown in the chat input's "more" panel. */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class BaseInputFragment extends Fragment {
    private ChatView mChatLayout;

    public void setChatLayout(ChatView chatLayout) {
        mChatLayout = chatLayout;
    }

    public ChatView getChatLayout() {
        return mChatLayout;
    }
}
