/*
 * Shows one group chat screen. It checks the IM login, reads the group id from the launching
 * intent and asks AppChatPresenter for the group's detail; only when that detail arrives does it
 * build a GroupInfo from the intent extras and mount ChatGroupFragment with it. Every detail
 * response refreshes the header (title, counts, follow button, linked-group button) and re-mounts
 * the fragment, and each follow or unfollow triggers a fresh detail fetch. The groupId field, the
 * intent's chatId extra and groupDetailBean are shared state that the click handlers, the
 * presenter callbacks and the EventBus handler all read and rewrite.
 */
package com.ixvera.popularitymap.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.GroupDetailBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityChatGroupBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.chat.config.MessageNotification;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGroupActivity extends BaseThemeActivity<ActivityChatGroupBinding> implements View.OnClickListener {
    /**
     * Built from the intent on each detail response and null before the first one, which is why
     * the settings button waits for it.
     */
    private ChatInfo chatInfo;
    private ChatGroupFragment chatFragment;
    private GroupChatPresenter presenter;
    private String groupId;
    /**
     * Cleared only when the auto-follow fires, so that follow request is sent at most once per
     * activity, on the first detail that reports the group as not followed.
     */
    private boolean isFirst = true;
    private AppChatPresenter chatPresenter;
    /**
     * Null until the first detail arrives; replaced by each later response and by
     * CHAT_GROUP_DETAIL events.
     */
    private GroupDetailBean groupDetailBean;
    /**
     * When true, every detail response is marked isIn=1, which keeps changeUIStatus from removing
     * a location group's conversation.
     */
    private boolean isInner;
    /**
     * Set only in onNewIntent; it stops onDestroy from blanking the currentGroupId that the
     * replacing instance stores.
     */
    private boolean restarting;      // 被新的群聊实例替换


    @Override
    protected ActivityChatGroupBinding getViewBinding() {
        return ActivityChatGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获得当前窗体对象
        Window window = getWindow();
        //取消半透明导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // setStatusBarColor and setNavigationBarColor take effect only while the window draws the
        // system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        window.setNavigationBarColor(getResources().getColor(R.color.white));

        //浅色状态栏和导航栏
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        // The light flags switch the bar icons to dark so they stay visible on the white bars set
        // above.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        // Hands the lifecycle an EventBusObserver for the default bus; onEvent below is this
        // activity's subscriber method.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        chat(getIntent());
        // The notification is cancelled by tag and by the group id's hash code used as its id.
        // groupId is still null when chat() returned early because the user is not logged in,
        // hence the check.
        if (MessageNotification.getInstance().mManager != null && groupId != null) {
            LogUtil.i("通知栏ID：" + groupId.hashCode());
            MessageNotification.getInstance().mManager.cancel("普通聊天消息", groupId.hashCode());
        }
        AppManageHelper.getInstance().finishActivity(ChatC2CActivity.class);
        AppManageHelper.getInstance().finishActivity(ChatUserSettingActivity.class);
        //是否已在群聊范围内
        isInner = getIntent().getBooleanExtra("isInner", false);
    }


    @Override
    protected void initListener() {
        binding.ivPageBack.setOnClickListener(this);
        binding.ivBarRight.setOnClickListener(this);
        binding.tvFollowState.setOnClickListener(this);
        binding.tvCanChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //? 聊天设置 跳转
            case R.id.iv_bar_right:
                // The settings need the group's chat info, which arrives with its detail.
                if (chatInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("group_id", chatInfo.getId());
                bundle.putSerializable("chatInfo", chatInfo);
                bundle.putSerializable("groupDetailBean", groupDetailBean);
                MyApp.openActivity(mActivity, ChatGroupSettingActivity.class, bundle);
                break;
            case R.id.iv_page_back:
                finish();
                break;
            // Toggles between a group and its linked group. With a detail whose id is A and
            // group2Id is B, an open id of A becomes B, and any other open id becomes A. The new
            // id goes into the activity's intent because getChatInfo reads chatId from there when
            // the new detail arrives and rebuilds the fragment.
            case R.id.tv_can_change:
                if (groupDetailBean != null&&groupDetailBean.getIsGroup2()==1) {
                    if (groupId.equals(groupDetailBean.getId())) {
                        groupId = groupDetailBean.getGroup2Id();
                        getIntent().putExtra("chatId", groupId);
                        getIntent().putExtra("chatType", V2TIMConversation.V2TIM_GROUP);
                        chatPresenter.getGroupDetail(groupId);
                    } else {
                        groupId = groupDetailBean.getId();
                        getIntent().putExtra("chatId", groupId);
                        getIntent().putExtra("chatType", V2TIMConversation.V2TIM_GROUP);
                        chatPresenter.getGroupDetail(groupId);
                    }
                }
                break;
            //关注
            case R.id.tv_follow_state:
                // Unfollowing asks for confirmation first, since it deletes the group from the
                // message list and its history. Following happens directly. Until the group's
                // detail arrives, its follow state is unknown.
                if (groupDetailBean == null) {
                    break;
                }
                if (groupDetailBean.getIsLike() == 1) {
                    TwoButtonDialog dialog = new TwoButtonDialog(mContext, "提示"
                            , "取消关注后，此群在消息列表会删除，群内聊天记录会删除。", "确定", "取消");
                    dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            // groupUserLikeSuccess with isClick false then posts the
                            // delete-conversation event and fetches the detail again.
                            chatPresenter.groupUserLike(groupId, false);
                        }

                    });
                    dialog.show();
                } else {
                    chatPresenter.groupUserLike(groupId, true);
                }
                break;
        }
    }


    /**
     * 修改关注按钮状态
     */
    private void changeFollow(boolean isAttention) {
        // Followed shows a grey pill with "已关注" and hides the icon; not followed shows the
        // coloured pill with the icon.
        if (isAttention) {
            binding.llFollowState.setBackgroundResource(R.drawable.shape_radius14_f2f2f2);
            binding.tvFollowState.setText("已关注");
            binding.tvFollowState.setTextColor(UIUtils.getColor(R.color.color_333333));
            binding.ivFollowState.setVisibility(View.GONE);
        } else {
            binding.llFollowState.setBackgroundResource(R.drawable.shape_radius14_bd58ff);
            binding.tvFollowState.setText("关注");
            binding.tvFollowState.setTextColor(UIUtils.getColor(R.color.white));
            binding.ivFollowState.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.i("IM onNewIntent");
        super.onNewIntent(intent);
        // The same chatId re-runs chat(), which makes a new presenter and fetches the detail
        // again. A different group finishes this instance and relaunches with the new intent,
        // setting restarting first.
        if (groupId != null && groupId.equals(intent.getStringExtra("chatId"))) {
            chat(intent);
        } else {
            restarting = true;
            finish();
            startActivity(intent);
        }
    }

    private void chat(Intent intent) {
        LogUtil.i("IM bundle: " + intent.getExtras()
                + " intent: " + intent);
        // Returns before groupId is assigned, so the field stays null on this path.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        // Read from the activity's own intent, not the parameter. onNewIntent only calls chat()
        // when the new chatId equals this one, so both agree. The chat info is built from it too,
        // as switching to the linked group writes the new id there.
        groupId = getIntent().getStringExtra("chatId");
        LogUtil.i("获取的ID：" + groupId);
        if (TextUtils.isEmpty(groupId)) {
            toast("未获取群聊ID");
            finish();
            return;
        }

        // The callbacks read the groupId field rather than a captured copy, so after a switch to
        // the linked group they act on the new id.
        chatPresenter = new AppChatPresenter(mActivity, new AppChatPresenter.IMerchantListView() {
            @Override
            public void mError(String api, int code, String error) {
                LogUtil.e(api + "   " + error + "  " + code);
                toast(error);
            }

            @Override
            public void getGroupDetailSuccess(String data) {
                LogUtil.i("群聊详情：" + data);
                // A null parse result leaves the screen unchanged.
                groupDetailBean = com.alibaba.fastjson.JSONObject.parseObject(data, GroupDetailBean.class);
                if (groupDetailBean != null) {
                    //首次进来关注
                    if (isFirst && groupDetailBean.getIsLike() == 0) {
                        isFirst = false;
                        // The like callback fetches the detail again, and that second response,
                        // with isFirst now false, goes on to build the UI. The fragment is
                        // therefore first mounted only after the follow succeeds.
                        chatPresenter.groupUserLike(groupId, true);
                        return;
                    }

                    //已在群聊范围内
                    if (isInner) {
                        // Only the local copy is changed; the server value is overwritten on the
                        // next response.
                        groupDetailBean.setIsIn(1);
                    }

                    changeUIStatus();
                    // Rebuilt on every response, so follows, unfollows and group switches all
                    // replace the fragment through initChat.
                    chatInfo = getChatInfo(getIntent());
                    LogUtil.i("IM start chatActivity chatInfo: " + com.alibaba.fastjson.JSONObject.toJSONString(chatInfo));
                    if (chatInfo != null) {
                        initChat(chatInfo);
                    } else {
                        ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
                        LogUtil.e("IM init chat failed , chatInfo is empty.");
                        // Reached when chatType is neither the one-to-one nor the group type, or
                        // when chatId is empty.
                        finish();
                    }
                }
            }

            @Override
            public void ctosSendMsgCallBackSuccess(String data) {
                LogUtil.i("发送消息回调：" + data);
            }

            @Override
            public void groupUserLikeSuccess(String data, boolean isClick) {

                LogUtil.i("取消关注：" + data);
                if (!isClick) {
                    EventBus.getDefault().post(new EventBusBean("删除群聊信息", EventTypes.CHAT_GROUP_DELETE_CONVERSATION, groupId));
                }
                // The new response updates the counts and the follow button and re-mounts the chat
                // fragment.
                chatPresenter.getGroupDetail(groupId);
            }

        });
        // First request; everything else on the screen waits for its callback.
        chatPresenter.getGroupDetail(groupId);
    }


    /**
     * chatInfo must be a GroupInfo for the cast below; the type check before it only logs and
     * shows a toast.
     */
    public void initChat(ChatInfo chatInfo) {
        LogUtil.i("inti chat " + chatInfo + "   \n聊天 ID:" + chatInfo.getId());
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            LogUtil.i("init group chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init group chat failed.");
        }

        GroupInfo groupInfo = (GroupInfo) chatInfo;
        chatFragment = new ChatGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", groupInfo);
        bundle.putSerializable("detailBean", groupDetailBean);
        chatFragment.setArguments(bundle);
        presenter = new GroupChatPresenter();
        // Stored so other parts of the app can tell which group is currently open; onDestroy
        // resets it unless a new instance has taken over.
        SPCacheUtil.getInstance().putStringPres("currentGroupId", groupId);
        presenter.initListener();
        chatFragment.setPresenter(presenter);

        // Runs from the detail callback, which may arrive after state is saved, so state loss is
        // allowed. replace drops any fragment already in empty_view.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    /**
     * Rebuilds the chat info entirely from the activity's intent extras, with chatType choosing
     * the class. As it goes it also assigns the chatInfo field, which the caller then overwrites
     * with the return value.
     */
    private ChatInfo getChatInfo(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 0);
        if (chatType == V2TIMConversation.V2TIM_C2C) {
            chatInfo = new ChatInfo();
        } else if (chatType == V2TIMConversation.V2TIM_GROUP) {
            chatInfo = new GroupInfo();
        } else {
            // A missing chatType reads as 0 and, like any other value that is neither type, yields
            // null.
            return null;
        }

        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));

        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);

        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));

        V2TIMMessage v2TIMMessage = (V2TIMMessage) intent.getSerializableExtra("locateMessage");
        TUIMessageBean message = ChatMessageBuilder.buildMessage(v2TIMMessage);
        chatInfo.setLocateMessage(message);
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        // Group-only extras default to null, 0 or false when absent.
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            GroupInfo groupInfo = (GroupInfo) chatInfo;
            groupInfo.setGroupName(intent.getStringExtra("groupName"));
            groupInfo.setGroupType(intent.getStringExtra("groupType"));
            groupInfo.setJoinType(intent.getIntExtra("joinType", 0));
            groupInfo.setMemberCount(intent.getIntExtra("memberCount", 0));
            groupInfo.setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            groupInfo.setNotice(intent.getStringExtra("notice"));
            groupInfo.setOwner(intent.getStringExtra("owner"));
            groupInfo.setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }

        // An empty id yields null, so getGroupDetailSuccess shows a toast and finishes the screen.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }

        return chatInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // The event's object is taken as this group's detail without comparing ids, and only the
        // header is refreshed; chatInfo and the fragment stay as they are.
        if (event.getId() == EventTypes.CHAT_GROUP_DETAIL) {
            groupDetailBean = (GroupDetailBean) event.getObject();
            changeUIStatus();
        }

    }

    /**
     * 改变UI状态
     */
    private void changeUIStatus() {
        String groupType;

        // Posted on every refresh, including refreshes driven by onEvent.
        EventBus.getDefault().post(new EventBusBean("更新聊天列表", EventTypes.CHAT_CONVERSATION_CHANGE_GROUP, groupId));
        //? 状态判断
        if (!TextUtils.isEmpty(groupDetailBean.getRemark())) {
            binding.tvPageName.setText(groupDetailBean.getRemark());
        } else {
            binding.tvPageName.setText(groupDetailBean.getName() == null ? "" : groupDetailBean.getName());
        }
        // For example, areaType 1 with userCount 35 shows "区域35人", and likeCount 12 shows "12人关注";
        // any areaType other than 1 reads "附近".
        groupType = groupDetailBean.getAreaType() == 1 ? "区域" : "附近";
        binding.tvAreaNumber.setText(String.format("%s%s人", groupType, groupDetailBean.getUserCount()));
        binding.tvFollowNumber.setText(String.format("%s人关注", groupDetailBean.getLikeCount()));
        changeFollow(groupDetailBean.getIsLike() == 1);

        //? 转变
        if (groupDetailBean.getIsGroup2() == 1) {
            if (groupDetailBean.getType() == 0 && groupDetailBean.getPositionGroupCanJoin() == 0) {
                binding.tvCanChange.setEnabled(false);
                binding.tvCanChange.setTextColor(UIUtils.getColor(R.color.color_666666));
                binding.tvCanChange.setBackgroundResource(R.drawable.shape_radius50_left_ebebeb_side_cbcbcb);
            } else {
                binding.tvCanChange.setEnabled(true);
                binding.tvCanChange.setTextColor(UIUtils.getColor(R.color.color_BD58FF));
                binding.tvCanChange.setBackgroundResource(R.drawable.shape_radius50_left_f7ecff_side_bd58ff);
            }
        } else {
            binding.tvCanChange.setEnabled(false);
            binding.tvCanChange.setTextColor(UIUtils.getColor(R.color.color_666666));
            binding.tvCanChange.setBackgroundResource(R.drawable.shape_radius50_left_ebebeb_side_cbcbcb);
        }

        //删除会话列表
        if (groupDetailBean.getType() == 1 && groupDetailBean.getIsLike() == 0 && groupDetailBean.getIsIn() == 0) {
            ToastLongUtils.getIntance().showToast(String.format("您当前不在此%s，暂无法接收此群消息", groupDetailBean.getAreaType() == 1 ? "区域" : "地点附近"));
            EventBus.getDefault().post(new EventBusBean("删除会话列表", EventTypes.CHAT_GROUP_DELETE_CONVERSATION, groupId));
            //退出群聊界面
            EventBus.getDefault().post(new EventBusBean("退出群聊", EventTypes.CHAT_GROUP_EXIT, groupId));
            AppManageHelper.getInstance().finishActivity(ChatGroupSettingActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving an unfollowed group posts the same two events as changeUIStatus; if no detail
        // ever arrived, nothing is posted.
        if (groupDetailBean != null && groupDetailBean.getIsLike() != 1) {
            EventBus.getDefault().post(new EventBusBean("删除会话列表", EventTypes.CHAT_GROUP_DELETE_CONVERSATION, groupId));
            //退出群聊界面
            EventBus.getDefault().post(new EventBusBean("退出群聊", EventTypes.CHAT_GROUP_EXIT, groupId));
        }
        super.onDestroy();
        // Without this check, the old instance's onDestroy could clear the id that the new
        // instance wrote in initChat.
        if (!restarting) {
            SPCacheUtil.getInstance().putStringPres("currentGroupId", "");
        }
    }

}
