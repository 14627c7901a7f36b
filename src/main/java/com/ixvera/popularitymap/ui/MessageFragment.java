package com.ixvera.popularitymap.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;
import com.ixvera.popularitymap.databinding.FragmentMessageBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.dialog.ChatMessageMorePopWindow;
import com.ixvera.popularitymap.ui.message.GroupRecommendActivity;
import com.ixvera.popularitymap.ui.message.MessageFriendDynamicsActivity;
import com.ixvera.popularitymap.ui.message.MessageMyGiftsActivity;
import com.ixvera.popularitymap.ui.message.MessageSettingActivity;
import com.ixvera.popularitymap.ui.message.MessageSystemNoticeActivity;
import com.ixvera.popularitymap.ui.message.MessageZanPingActivity;
import com.ixvera.popularitymap.ui.message.ScanActivity;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The message tab: the entries to the inboxes (likes and comments, gifts, friends' posts, system
 * notices, recommended groups, new fans), customer service, the IM conversation list and the
 * "more" popup (scan, clear unread, delete all chats, message settings). Events 133 and 13333
 * (a group left or deleted) drop its conversation; 142 and 143 reload the list.
 */
public class MessageFragment extends BaseThemeFragment<FragmentMessageBinding> implements View.OnClickListener {

    /** The IM account of customer service; its chat has no charge. */
    public static final String CUSTOMER_SERVICE = "customer_service";
    private static final int REQUEST_SCAN = 1001;

    @Override
    protected FragmentMessageBinding getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentMessageBinding.inflate(inflater);
    }

    @Override
    protected void initViewData() {
        ViewGroup.LayoutParams params = binding.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(getActivity());
        binding.ivStatus.setLayoutParams(params);
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
    }

    @Override
    protected void initListener() {
        binding.ivAddFriend.setOnClickListener(this);
        binding.tvOpenMsg.setOnClickListener(this);
        binding.ivCloseOpenTip.setOnClickListener(this);
        binding.rlCustomerService.setOnClickListener(this);
        binding.rlZanPing.setOnClickListener(this);
        binding.rlMyGifts.setOnClickListener(this);
        binding.rlFriendDymanicas.setOnClickListener(this);
        binding.rlSystemNotice.setOnClickListener(this);
        binding.rlGroupTui.setOnClickListener(this);
        binding.rlFollowMe.setOnClickListener(this);
    }

    @Override
    public void lazyInit() {
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.rlOpenNotice.setVisibility(AppMsgUtil.isNotificationEnabled(mContext) ? View.GONE : View.VISIBLE);
        binding.conversationLayout.initDefault();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            binding.conversationLayout.initDefault();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_add_friend) {
            ChatMessageMorePopWindow popWindow = new ChatMessageMorePopWindow(mActivity);
            popWindow.setMyOnClick(pos -> {
                popWindow.dismiss();
                onMoreAction(pos);
            });
            popWindow.showAsDropDown(binding.ivAddFriend);
        } else if (viewId == R.id.tv_open_msg) {
            AppMsgUtil.gotoSetNotice();
        } else if (viewId == R.id.iv_close_open_tip) {
            binding.rlOpenNotice.setVisibility(View.GONE);
        } else if (viewId == R.id.rl_customer_service) {
            Intent intent = new Intent(mContext, ChatC2CActivity.class);
            intent.putExtra("chatType", V2TIMConversation.V2TIM_C2C);
            intent.putExtra("chatId", CUSTOMER_SERVICE);
            intent.putExtra("chatName", "客服");
            startActivity(intent);
        } else if (viewId == R.id.rl_zan_ping) {
            startActivity(new Intent(mContext, MessageZanPingActivity.class));
        } else if (viewId == R.id.rl_my_gifts) {
            startActivity(new Intent(mContext, MessageMyGiftsActivity.class));
        } else if (viewId == R.id.rl_friend_dymanicas) {
            startActivity(new Intent(mContext, MessageFriendDynamicsActivity.class));
        } else if (viewId == R.id.rl_system_notice) {
            startActivity(new Intent(mContext, MessageSystemNoticeActivity.class));
        } else if (viewId == R.id.rl_group_tui) {
            startActivity(new Intent(mContext, GroupRecommendActivity.class));
        } else if (viewId == R.id.rl_follow_me) {
            Intent intent = new Intent(mContext, MyFriendFollowFansVisitorActivity.class);
            // 2 is the fans tab
            intent.putExtra("index", 2);
            startActivity(intent);
        }
    }

    /** The "more" popup: 0 scan a code, 1 clear all unread, 2 delete all chats, 3 message settings. */
    private void onMoreAction(int pos) {
        if (pos == 0) {
            startActivityForResult(new Intent(mContext, ScanActivity.class), REQUEST_SCAN);
        } else if (pos == 3) {
            startActivity(new Intent(mContext, MessageSettingActivity.class));
        } else {
            V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
                @Override
                public void onSuccess(List<V2TIMConversation> conversations) {
                    for (V2TIMConversation conversation : conversations) {
                        if (pos == 2) {
                            V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationID(), null);
                        } else if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                            V2TIMManager.getMessageManager().markGroupMessageAsRead(conversation.getGroupID(), null);
                        } else {
                            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), null);
                        }
                    }
                    binding.conversationLayout.initDefault();
                }

                @Override
                public void onError(int code, String desc) {
                    toast(desc);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bus) {
        switch (bus.getId()) {
            case 133:
            case 13333:
                V2TIMManager.getConversationManager().deleteConversation("group_" + bus.getObject(), null);
                binding.conversationLayout.initDefault();
                break;
            case 142:
            case 143:
                binding.conversationLayout.initDefault();
                break;
            default:
                break;
        }
    }
}
