/**
 * Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): the chat layout, built in
 * code: notice strip, typing line, message list and input. What the user sends from the input goes to the
 * OnCustomListener when one is set (which then calls sendMessage), else straight to sendMessage.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class ChatView extends LinearLayout {
    private final NoticeLayout mNoticeLayout;
    private final TextView mTypingView;
    private final MessageRecyclerView mMessageLayout;
    private final InputView mInputLayout;
    private ChatPresenter mPresenter;
    private ChatInfo mChatInfo;
    private OnCustomListener mCustomListener;

    /** Shows "对方正在输入..." while the other user types. */
    public final C2CChatPresenter.TypingListener mTypingListener = new C2CChatPresenter.TypingListener() {
        @Override
        public void onTyping(int status) {
            mTypingView.setVisibility(status == 1 ? VISIBLE : GONE);
        }
    };

    /** Takes a message the user sends; it decides whether and how to send it. */
    public interface OnCustomListener {
        void onSendBtnClick(TUIMessageBean message);
    }

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mNoticeLayout = new NoticeLayout(context);
        mTypingView = new TextView(context);
        mTypingView.setText("对方正在输入...");
        mTypingView.setVisibility(GONE);
        mMessageLayout = new MessageRecyclerView(context);
        mInputLayout = new InputView(context);
        addView(mNoticeLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mTypingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mMessageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(mInputLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mInputLayout.setMessageHandler(message -> {
            if (mCustomListener != null) {
                mCustomListener.onSendBtnClick(message);
            } else {
                sendMessage(message, false);
            }
        });
    }

    public InputView getInputLayout() {
        return mInputLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return mMessageLayout;
    }

    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    public void setPresenter(ChatPresenter presenter) {
        mPresenter = presenter;
        mMessageLayout.setPresenter(presenter);
        if (presenter != null) {
            presenter.setMessageRecycleView(mMessageLayout);
        }
    }

    public ChatPresenter getPresenter() {
        return mPresenter;
    }

    /** Shows this chat: its draft goes into the input and its messages are loaded (the presenter must know the chat). */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        if (chatInfo != null && chatInfo.getDraft() != null && chatInfo.getDraft().getDraftText() != null) {
            mInputLayout.getInputText().setText(chatInfo.getDraft().getDraftText());
        }
        if (mPresenter != null) {
            mPresenter.loadMessages();
        }
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void setOnCustomListenerListener(OnCustomListener listener) {
        mCustomListener = listener;
    }

    /** Sends through the presenter; a failure is shown as a toast and the message stays listed as failed. */
    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (mPresenter == null) {
            ToastUtil.toastShortMessage("chat is not set up");
            return;
        }
        mPresenter.sendMessage(message, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(ErrorMessageConverter.convertIMError(errCode, errMsg));
            }
        });
    }

    /** A reply (ChatMessageBuilder.buildReplyMessage) carries its quote itself, so it is sent like any message. */
    public void sendReplyMessage(TUIMessageBean message, boolean retry) {
        sendMessage(message, retry);
    }

    /** Stops following new messages; called when the page goes away. */
    public void exitChat() {
        if (mPresenter != null) {
            mPresenter.removeListener();
        }
    }
}
