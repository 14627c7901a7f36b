/*
 * Shows a group chat screen by extending the base chat fragment and customizing its view from the
 * fragment arguments. onCreateView reads the group info and, only when it exists, runs initView,
 * which hides the title bar, applies the group layout settings, sets the notice banner and input
 * visibility from the group detail, swaps in a custom input panel, and wires message and send
 * callbacks. The presenter is not created here: setPresenter must be called before the view is
 * created, because initView passes the presenter to the chat view and calls it directly.
 */
package com.ixvera.popularitymap.ui.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.beans.message.GroupDetailBean;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.chat.customer.CustomInputFragment;
import com.ixvera.popularitymap.ui.chat.utils.ChatGroupLayoutSetting;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/**
 * 聊天界面
 */
public class ChatGroupFragment extends TUIBaseChatFragment {

    /**
     * Injected through setPresenter; stays null until then, and initView calls it without a check.
     */
    private GroupChatPresenter presenter;
    /**
     * Read from the "chatInfo" argument; it is also the value getChatInfo returns, so it is null
     * until the view has been created.
     */
    private GroupInfo groupInfo;
    /**
     * Read from the "detailBean" argument; changeNotice dereferences it, so a group with no detail
     * bean cannot be shown.
     */
    private GroupDetailBean groupDetailBean;
    /**
     * Replaces the chat view's "more" input panel; its send button is routed through the same send
     * logic as the chat view.
     */
    private CustomInputFragment inputFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i("oncreate view " + this);

        // The base fragment builds the layout; baseView is set to the result before any
        // customization.
        View sup = super.onCreateView(inflater, container, savedInstanceState);
        baseView = sup;
        Bundle bundle = getArguments();
        // With no arguments or no group info, the base view is returned as is and initView never
        // runs.
        if (bundle == null) {
            return sup;
        }
        groupInfo = (GroupInfo) bundle.getSerializable("chatInfo");
        if (groupInfo == null) {
            return sup;
        }
        initView();

        return sup;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setVisibility(View.GONE);
        // The layout settings are keyed by the group id, so groupInfo must already be set.
        ChatGroupLayoutSetting layoutSetting = new ChatGroupLayoutSetting(getActivity());
        layoutSetting.setGroupId(groupInfo.getId());
        layoutSetting.customizeChatLayout(chatView);
        // Read here rather than in onCreateView, just before changeNotice needs it.
        groupDetailBean= (GroupDetailBean) getArguments().getSerializable("detailBean");
        changeNotice();
        inputFragment = new CustomInputFragment(groupInfo,1);
        inputFragment.setChatLayout(chatView);
        chatView.getInputLayout().replaceMoreInput(inputFragment);
        // 设置参数
        chatView.setPresenter(presenter);
        presenter.setGroupInfo(groupInfo);
        chatView.setChatInfo(groupInfo);
        chatView.getMessageLayout().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {
                //因为adapter中第一条为加载条目，位置需减一
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageBean, view);
            }

            @Override
            public void onMessageClick(View view, int position, TUIMessageBean messageBean) {
                // Only merged (forwarded) messages open a screen; a click on any other message
                // type does nothing.
                if (messageBean instanceof MergeMessageBean) {
                    if (getChatInfo() == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forward_merge_message_key", messageBean);
                    bundle.putSerializable("chatInfo", getChatInfo());
                    TUICore.startActivity("TUIForwardChatActivity", bundle);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean message) {
                if (message == null) {
                    return;
                }
                // This ChatInfo serves only to carry the sender id into the profile screen's
                // "chatId" argument.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(message.getSender());

                Bundle bundle = new Bundle();

                bundle.putString("chatId", chatInfo.getId());
                TUICore.startActivity("FriendProfileActivity", bundle);
            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean message) {
                // Holding a sender's avatar adds that sender's nickname and id to the input text.
                String id = message.getV2TIMMessage().getSender();
                String nickname = message.getV2TIMMessage().getNickName();
                chatView.getInputLayout().addInputText(nickname, id);
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {
                if (messageBean == null) {
                    return;
                }
                // Only re-editing a revoked text message puts its text back into the input; other
                // types are just logged.
                int msgType = messageBean.getMsgType();
                // 1 为文本消息
                if (msgType == 1) {
                    chatView.getInputLayout().appendText(messageBean.getV2TIMMessage().getTextElem().getText());
                } else {
                    LogUtil.e("error type: " + msgType);
                }
            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageBean) {
                // The selected position is stored unshifted, while the popup uses the same
                // minus-one offset as a long click.
                chatView.getMessageLayout().setSelectedPosition(position);
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageBean, view);
            }

            @Override
            public void onMessageReadStatusClick(View view, TUIMessageBean bean) {
                if (bean == null || getChatInfo() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("messageBean", bean);
                bundle.putSerializable("chatInfo", getChatInfo());
                TUICore.startActivity("MessageReceiptDetailActivity", bundle);
            }
        });

        // 设置聊天页面点击事件回调
        chatView.setOnCustomListenerListener(new ChatView.OnCustomListener() {
            @Override
            public void onSendBtnClick(TUIMessageBean messageBean) {
                // Reply messages need the separate reply send path; everything else goes through
                // sendMessage.
                if (messageBean instanceof ReplyMessageBean) {
                    chatView.sendReplyMessage(messageBean, false);
                } else {
                    chatView.sendMessage(messageBean, false);
                }
            }
        });
        inputFragment.setOnCustomListenerListener(new ChatView.OnCustomListener() {
            @Override
            public void onSendBtnClick(TUIMessageBean messageBean) {
                if (messageBean instanceof ReplyMessageBean) {
                    chatView.sendReplyMessage(messageBean, false);
                } else {
                    chatView.sendMessage(messageBean, false);
                }
            }
        });


    }

    /**
     * The notice branches are checked in order, so isLike 0 wins: with isLike 0, type 1 and isIn
     * 0, the follow prompt is shown and not the not-in-area text. Input visibility is decided
     * separately, so in that same case the input is still hidden.
     */
    private void changeNotice() {
        if(groupDetailBean.getIsLike()==0){
            getChatView().getNoticeLayout().setVisibility(View.VISIBLE);
            getChatView().getNoticeLayout().getContent().setText("关注此群，即便离开也能收到消息");
        }else if(groupDetailBean.getType()==1&&groupDetailBean.getIsIn()==0){
            getChatView().getNoticeLayout().setVisibility(View.VISIBLE);
            // An areaType of 1 picks one place phrase for the message; any other value picks the
            // other.
            getChatView().getNoticeLayout().getContent().setText(String.format("您当前不在此%s，暂无法接收此群消息",groupDetailBean.getAreaType()==1?"区域":"地点附近"));
        }else {
            getChatView().getNoticeLayout().setVisibility(View.GONE);
        }

        if(groupDetailBean.getType()==1&&groupDetailBean.getIsIn()==0){
            chatView.getInputLayout().setVisibility(View.GONE);
        }else {
            chatView.getInputLayout().setVisibility(View.VISIBLE);
        }

    }


    /**
     * Returns whatever setPresenter stored, or null before it is called.
     */
    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return groupInfo;
    }
}
