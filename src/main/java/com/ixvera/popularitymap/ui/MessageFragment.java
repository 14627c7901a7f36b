package com.ixvera.popularitymap.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.MessageIndexBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;
import com.ixvera.popularitymap.databinding.FragmentMessageBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.chat.ChatC2CActivity;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.ixvera.popularitymap.ui.dialog.ChatMessageMorePopWindow;
import com.ixvera.popularitymap.ui.message.GroupRecommendActivity;
import com.ixvera.popularitymap.ui.message.MessageFriendDynamicsActivity;
import com.ixvera.popularitymap.ui.message.MessageMyGiftsActivity;
import com.ixvera.popularitymap.ui.message.MessageSettingActivity;
import com.ixvera.popularitymap.ui.message.MessageSystemNoticeActivity;
import com.ixvera.popularitymap.ui.message.MessageZanPingActivity;
import com.ixvera.popularitymap.ui.message.ScanActivity;
import com.ixvera.popularitymap.ui.message.presenter.MessagePresenter;
import com.ixvera.popularitymap.ui.mine.MyFriendFollowFansVisitorActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The message tab: the entries to the inboxes (likes and comments, gifts, friends' posts, system
 * notices, recommended groups, new fans), customer service, the IM conversation list and the
 * "more" popup (scan, clear unread, delete all chats, message settings). Events 133 and 13333
 * (a group left or deleted) drop its conversation; 142 and 143 reload the list.
 * <p>
 * The entries show their unread counts (the inboxes', the recommended groups' and the customer
 * service chat's), which load when the tab shows and again when an inbox is read (event 130);
 * their sum with the chats' unread messages is the bottom bar's badge. A scanned share card's QR
 * code opens the page of the user whose invite code it holds.
 */
public class MessageFragment extends BaseThemeFragment<FragmentMessageBinding> implements View.OnClickListener {

    /** The IM account of customer service; its chat has no charge. */
    public static final String CUSTOMER_SERVICE = "customer_service";
    private static final int REQUEST_SCAN = 1001;

    private MessagePresenter presenter;
    private MessageIndexBean unread = new MessageIndexBean();
    private int groupRecommendNum;
    private long chatUnread;

    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadChatUnread();
        }
    };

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
        presenter = new MessagePresenter((BaseThemeActivity) mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void getUnreadCountSuccess(String bodyStr) {
                MessageIndexBean bean = JSONObject.parseObject(bodyStr, MessageIndexBean.class);
                unread = bean == null ? new MessageIndexBean() : bean;
                showUnread();
            }

            @Override
            public void groupRecommendUnreadCountSuccess(String bodyStr) {
                groupRecommendNum = TextUtils.isDigitsOnly(bodyStr) && !bodyStr.isEmpty() ? Integer.parseInt(bodyStr) : 0;
                showUnread();
            }

            @Override
            public void scanInviteCodeSuccess(String bodyStr) {
                Intent intent = new Intent(mContext, UserDetailActivity.class);
                intent.putExtra("targetUserId", JSONObject.parseObject(bodyStr).getString("id"));
                startActivity(intent);
            }

            @Override
            public void mError(String tag, int code, String message) {
                if ("扫码".equals(tag)) {
                    toast(message);
                }
            }
        });
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDestroyView();
    }

    /** Asks for the unread counts of the entries and the chats, with a log-in only. */
    private void loadUnread() {
        if (SPLoginMsg.getInstance().getUserLogin() == null) {
            return;
        }
        presenter.getUnreadCount();
        presenter.groupRecommendUnreadCount();
        loadChatUnread();
    }

    private void loadChatUnread() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                chatUnread = count;
                showUnread();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getConversationManager().getConversation("c2c_" + CUSTOMER_SERVICE, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                showNum(binding.tvCustomerNum, conversation.getUnreadCount());
                if (conversation.getLastMessage() != null) {
                    binding.tvCustomerLastMsg.setText(TUIKitUtils.msgDesc(conversation.getLastMessage()));
                    binding.tvCustomerTime.setText(TimeUtil.changeShowTime(conversation.getLastMessage().getTimestamp() * 1000));
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void showUnread() {
        showNum(binding.tvZanPingNum, unread.getLikeMeMessageNum());
        showNum(binding.tvMyGiftsNum, unread.getGiftMessageNum());
        showNum(binding.tvFriendDymanicasNum, unread.getFriendDynamicMessageNum());
        showNum(binding.tvSystemNoticeNum, unread.getSysMessageNum());
        showNum(binding.tvFollowMeNum, unread.getFollowMeMessageNum());
        showNum(binding.tvTuiJianNum, groupRecommendNum);
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).showMessageNum((int) (unread.getTotalNum() + groupRecommendNum + chatUnread));
        }
    }

    /** A badge: the count, none when there is nothing unread. */
    static void showNum(TextView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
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
        loadUnread();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && binding != null) {
            binding.conversationLayout.initDefault();
            loadUnread();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text = data == null ? null : data.getStringExtra("result");
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || TextUtils.isEmpty(text)) {
            return;
        }
        // A share card's code holds the invite link ("...?id=...&inviteCode=..."), or the code itself.
        Uri uri = Uri.parse(text);
        String inviteCode = uri.isHierarchical() ? uri.getQueryParameter("inviteCode") : null;
        presenter.scanInviteCode(TextUtils.isEmpty(inviteCode) ? text : inviteCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bus) {
        switch (bus.getId()) {
            case EventTypes.CHAT_GROUP_DELETE_CONVERSATION:
            case EventTypes.CHAT_GROUP_EXIT:
                V2TIMManager.getConversationManager().deleteConversation("group_" + bus.getObject(), null);
                binding.conversationLayout.initDefault();
                break;
            case EventTypes.CHAT_CONVERSATION_CHANGE_GROUP:
            case EventTypes.CHAT_CONVERSATION_CHANGE_C2C:
                binding.conversationLayout.initDefault();
                break;
            case EventTypes.MESSAGE_READ:
                loadUnread();
                break;
            default:
                break;
        }
    }
}
