/*
 * Hosts a one-to-one chat screen and keeps a profile card and follow button for the other user
 * above it. On start the chat id comes from the intent and is stored in preferences. The customer
 * service chat opens at once, while any other chat waits for the first successful profile fetch.
 * Opening the chat builds a ChatInfo from the intent extras and attaches a ChatC2CFragment with
 * its own C2CChatPresenter. Outgoing messages built here go through judgeCityCharge, whose
 * callback may show a paid dialog before sending through the fragment's chat view. chatFragment
 * and mChatInfo exist only after chat() has run, and the callbacks and bus events below depend on
 * that order.
 */
package com.ixvera.popularitymap.ui.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.user.ChatJudgeCityChargeBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityChatC2cBinding;
import com.ixvera.popularitymap.db.StringData;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.chat.adapter.UserAlbumPhotoRLAdapter;
import com.ixvera.popularitymap.ui.chat.config.MessageNotification;
import com.ixvera.popularitymap.ui.chat.customer.CustomAuthenticationMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomFollowSuccessBean;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.ixvera.popularitymap.ui.dialog.PayCityNoVipNoNameNoFriendDialog;
import com.ixvera.popularitymap.ui.dialog.PayNoCityNoVipNoNameNoFriendDialog;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastLongUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单聊
 */
public class ChatC2CActivity extends BaseThemeActivity<ActivityChatC2cBinding> implements View.OnClickListener {

    /**
     * Set only in chat(), and only when getChatInfo returns a non-null value. The profile button
     * uses it to tell whether the chat has opened.
     */
    private ChatInfo mChatInfo;     // 单聊信息
    private ChatC2CFragment chatFragment;      // 单聊页面
    /**
     * Created fresh in each initChat call and handed to the fragment. onEvent also uses it to
     * delete follow-success messages from the message list.
     */
    private C2CChatPresenter presenter;
    private String chatId;      // 单聊id
    /**
     * Null until the first getUserInfoSuccess, and that null state doubles as the "chat not opened
     * yet" flag. OTHER_USER_INFO_CHANGE events also overwrite it.
     */
    private UserInfoBean heInfoBean;      // 对方用户信息
    private AppChatPresenter appChatPresenter;      // 聊天扩展信息
    /**
     * Set only in onNewIntent, just before this instance finishes in favour of a chat with another
     * id. It stops onDestroy from blanking the currentC2CId that the new instance has already
     * written.
     */
    private boolean restarting;      // 被新的单聊实例替换

    @Override
    protected ActivityChatC2cBinding getViewBinding() {
        return ActivityChatC2cBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 状态栏设置
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the status and navigation bar
        // colours set next to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        // Adding the light-bar flags to the current visibility bits keeps the other bits and makes
        // the system icons dark, so they stay visible on the white bars.
        int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
        uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        getWindow().getDecorView().setSystemUiVisibility(uiVisibility);

        // The @Subscribe onEvent method below depends on this lifecycle observer for its bus
        // registration, because the activity registers nowhere else.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        //获取聊天扩展信息presenter
        appChatPresenter = new AppChatPresenter(mActivity, new AppChatPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "   " + code + "  " + msg);
                toast(msg);
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("用户信息：" + data);
                UserInfoBean userInfo = JSONObject.parseObject(data, UserInfoBean.class);
                changeHeUI(userInfo);
                // isFirst records whether heInfoBean was still null, so it is true only on the first
                // successful fetch. This keeps the fragment from being created twice.
                boolean isFirst = heInfoBean == null;
                heInfoBean = userInfo;
                if (isFirst) {
                    chat(getIntent());
                }
            }

            @Override
            public void userFollowSuccess(String data) {
                LogUtil.i("关注用户：" + data);
                appChatPresenter.getUserInfo(chatId);
                // 发送关注状态改变的消息
                CustomFollowSuccessBean followSuccessBean = new CustomFollowSuccessBean();
                followSuccessBean.setBusinessID("MESSAGE_GZ_SUCCESS");
                followSuccessBean.setSendId(heInfoBean.getId());
                followSuccessBean.setSendId(heInfoBean.getNickname());
                followSuccessBean.setReceiveId(chatId);
                String customContent = JSONObject.toJSONString(followSuccessBean);
                LogUtil.i("关注状态 改变：" + customContent);
                // Builds the custom message with an empty description and an empty byte extension,
                // so only the JSON content carries the data.
                TUIMessageBean customMsg = ChatMessageBuilder.buildCustomMessage(customContent,
                        "", "".getBytes());
                // 发送关注消息
                appChatPresenter.judgeCityCharge(SPLoginMsg.getInstance().getUserLogin().getId(), chatId, customMsg);
            }

            @Override
            public void judgeCityChargeSuccess(String data, TUIMessageBean bean) {
                LogUtil.i("判断是否同城收费：" + data);
                ChatJudgeCityChargeBean chargeBean = JSONObject.parseObject(data, ChatJudgeCityChargeBean.class);
                // The non-same-city case needs a chat other than customer service, a promoter flag
                // of 1, intraCity 0 and a sender without VIP.
                if (!"customer_service".equals(chatId) && chargeBean.getIsPromoter() == 1
                        && chargeBean.getIntraCity() == 0 && chargeBean.getIsVip() == 0) {  // 非同城
                    // 已设置不再提示时，仅在余额不足时弹窗
                    if (SPCacheUtil.getInstance().getBoolean("PayNoCityNoTip")) {
                        // An empty chargeGasValue skips the balance check, so with the no-tip flag
                        // set the message is sent directly.
                        if (!TextUtils.isEmpty(chargeBean.getChargeGasValue())
                                && chargeBean.getFromUserMoney() < Double.parseDouble(chargeBean.getChargeGasValue())) {
                            PayNoCityNoVipNoNameNoFriendDialog payNoCityNoVipNoNameNoFriendDialog = new PayNoCityNoVipNoNameNoFriendDialog(mActivity, chargeBean);
                            // 继续发送
                            payNoCityNoVipNoNameNoFriendDialog.setOnClickListener(() -> {
                                // Reply messages always go through sendReplyMessage and all others
                                // through sendMessage. Every send point in this method keeps that
                                // same split.
                                if (bean instanceof ReplyMessageBean) {
                                    chatFragment.getChatView().sendReplyMessage(bean, false);
                                } else {
                                    chatFragment.getChatView().sendMessage(bean, false);
                                }
                            });
                            payNoCityNoVipNoNameNoFriendDialog.show();
                        } else if (bean instanceof ReplyMessageBean) {
                            chatFragment.getChatView().sendReplyMessage(bean, false);
                        } else {
                            chatFragment.getChatView().sendMessage(bean, false);
                        }
                    } else {
                        PayNoCityNoVipNoNameNoFriendDialog payNoCityNoVipNoNameNoFriendDialog = new PayNoCityNoVipNoNameNoFriendDialog(mActivity, chargeBean);
                        // 继续发送
                        payNoCityNoVipNoNameNoFriendDialog.setOnClickListener(() -> {
                            if (bean instanceof ReplyMessageBean) {
                                chatFragment.getChatView().sendReplyMessage(bean, false);
                            } else {
                                chatFragment.getChatView().sendMessage(bean, false);
                            }
                        });
                        payNoCityNoVipNoNameNoFriendDialog.show();
                    }
                } else if (!"customer_service".equals(chatId) && chargeBean.getIsPromoter() == 1    // 同城
                        && chargeBean.getIntraCity() == 1 && chargeBean.getIsVip() == 0 && chargeBean.getIsAuth() == 0
                        && chargeBean.getFollowStatus() != 3     // 没有实名认证不是好友
                ) {
                    // 已设置不再提示时，仅在余额不足时弹窗
                    if (SPCacheUtil.getInstance().getBoolean("PayCityNoTip")) {
                        if (!TextUtils.isEmpty(chargeBean.getChargeGasValue())
                                && chargeBean.getFromUserMoney() < Double.parseDouble(chargeBean.getChargeGasValue())) {
                            PayCityNoVipNoNameNoFriendDialog payCityNoVipNoNameNoFriendDialog = new PayCityNoVipNoNameNoFriendDialog(mActivity, chargeBean);
                            // 继续发送
                            payCityNoVipNoNameNoFriendDialog.setOnClickListener(() -> {
                                if (bean instanceof ReplyMessageBean) {
                                    chatFragment.getChatView().sendReplyMessage(bean, false);
                                } else {
                                    chatFragment.getChatView().sendMessage(bean, false);
                                }
                            });
                            payCityNoVipNoNameNoFriendDialog.show();
                        } else if (bean instanceof ReplyMessageBean) {
                            chatFragment.getChatView().sendReplyMessage(bean, false);
                        } else {
                            chatFragment.getChatView().sendMessage(bean, false);
                        }
                    } else {
                        PayCityNoVipNoNameNoFriendDialog payCityNoVipNoNameNoFriendDialog = new PayCityNoVipNoNameNoFriendDialog(mActivity, chargeBean);
                        // 继续发送
                        payCityNoVipNoNameNoFriendDialog.setOnClickListener(() -> {
                            LogUtil.i("消息类型：" + bean.getMsgType());
                            if (bean instanceof ReplyMessageBean) {
                                chatFragment.getChatView().sendReplyMessage(bean, false);
                            } else {
                                chatFragment.getChatView().sendMessage(bean, false);
                            }
                        });
                        payCityNoVipNoNameNoFriendDialog.show();
                    }
                } else {
                    if (bean instanceof ReplyMessageBean) {
                        chatFragment.getChatView().sendReplyMessage(bean, false);
                    } else {
                        chatFragment.getChatView().sendMessage(bean, false);
                    }
                }
            }
        });
        // Called only after appChatPresenter exists, because the branch for chats other than
        // customer service calls getUserInfo on it right away.
        initStartIntent(getIntent());
    }


    /**
     * 获取启动参数 并 获取对方用户信息
     */
    private void initStartIntent(Intent intent) {
        chatId = intent.getStringExtra("chatId");
        // This records which one-to-one chat is in the foreground. onDestroy resets it to an empty
        // string unless a new instance has taken over.
        SPCacheUtil.getInstance().putStringPres("currentC2CId", chatId);
        LogUtil.i("当前id：" + chatId);
        // Customer service hides the follow and profile buttons and opens at once. Any other chat
        // opens only from getUserInfoSuccess.
        if ("customer_service".equals(chatId)) {
            binding.tvBarRight.setVisibility(View.GONE);
            binding.ivBarRight.setVisibility(View.GONE);
            binding.tvPageName.setText("客服");
            chat(intent);
        } else {
            appChatPresenter.getUserInfo(chatId);
        }
        // 清除 对应的通知栏消息：清除特定的通知
        if (MessageNotification.getInstance().mManager != null) {
            // Android cancels a notification only when both the tag and the id match. Here the id
            // is the hash of chatId under the "普通聊天消息" tag.
            LogUtil.i("通知栏ID：" + chatId.hashCode());
            MessageNotification.getInstance().mManager.cancel("普通聊天消息", chatId.hashCode());
        }
        // 关闭 群聊界面
        AppManageHelper.getInstance().finishActivity(ChatGroupActivity.class);
        // 关闭 群聊信息界面
        AppManageHelper.getInstance().finishActivity(ChatGroupSettingActivity.class);
    }

    @Override
    protected void initListener() {
        // All three header buttons share this activity's onClick.
        binding.ivPageBack.setOnClickListener(this);
        binding.ivBarRight.setOnClickListener(this);
        binding.tvBarRight.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:     // 返回
                finish();
                break;
            case R.id.iv_bar_right:     // 跳转到资料信息
                Bundle bundle1 = new Bundle();
                // mChatInfo is set only after chat() has run, so this button does nothing until the
                // chat has opened.
                if (mChatInfo == null) {
                    break;
                }
                bundle1.putString("chatId", mChatInfo.getId());
                bundle1.putSerializable("heInfoBean", heInfoBean);
                MyApp.openActivity(mActivity, ChatUserSettingActivity.class, bundle1);
                break;
            case R.id.tv_bar_right:    // 邀请关注 和  关注
                // The action depends on the label that changeHeUI sets from follow status: "邀请关注"
                // for status 1 and "+关注" for 0 and 2. Those labels must stay in step with the
                // strings compared here.
                String msg = binding.tvBarRight.getText().toString();
                if ("邀请关注".equals(msg)) {
                    // 自定义消息
                    CustomAuthenticationMessageBean authenticationMessageBean = new CustomAuthenticationMessageBean();
                    authenticationMessageBean.setBusinessID("MESSAGE_GZ");
                    authenticationMessageBean.setSendId("");
                    // tvBarRight becomes visible only through changeHeUI, after a profile fetch,
                    // and the first fetch opens the chat. So chatFragment is in place by the time
                    // this branch runs.
                    authenticationMessageBean.setReceiveId(chatFragment.getChatInfo().getId());
                    String customContent = JSONObject.toJSONString(authenticationMessageBean);
                    TUIMessageBean customMsg = ChatMessageBuilder.buildCustomMessage(customContent,
                            "[邀请]", "[邀请]".getBytes());
                    // 发送关注消息
                    appChatPresenter.judgeCityCharge(SPLoginMsg.getInstance().getUserLogin().getId(), chatId, customMsg);
                } else if ("+关注".equals(msg)) {
                    // 关注用户
                    appChatPresenter.userFollowIsTooFollow(chatId);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("IM 单聊" + "onNewIntent");
        // A different chat id, or no id set yet, restarts the screen with the new intent. The same
        // id only re-runs initStartIntent. In that case heInfoBean is already non-null, so the new
        // profile fetch updates the UI but does not rebuild the fragment.
        if (this.chatId == null || !this.chatId.equals(intent.getStringExtra("chatId"))) {
            restarting = true;
            finish();
            startActivity(intent);
        } else {
            this.initStartIntent(intent);
        }
    }

    private void chat(Intent intent) {
        LogUtil.i("IM bundle: " + intent.getExtras() + " intent: " + intent);
        // Without an IM login no chat view can be built, so the screen closes.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        // A null result comes from an unknown chatType or an empty chatId, and either one closes
        // the screen.
        ChatInfo chatInfo = getChatInfo(intent);
        LogUtil.i("IM start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            mChatInfo = chatInfo;
            // 初始化聊天界面
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            LogUtil.e("IM init chat failed , chatInfo is empty.");
            finish();
        }
    }

    /**
     * 初始化 聊天界面
     *
     * @param chatInfo 聊天信息
     */
    private void initChat(ChatInfo chatInfo) {
        LogUtil.i("IM inti chat " + chatInfo);
        if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
            LogUtil.e("IM init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }
        // The fragment reads its chat info from the "chatInfo" argument key set here.
        chatFragment = new ChatC2CFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        chatFragment.setArguments(bundle);

        presenter = new C2CChatPresenter();
        // The presenter's listeners are set up before it is given to the fragment.
        presenter.initListener();
        chatFragment.setPresenter(presenter);
        // replace into empty_view puts in a new fragment rather than stacking one on another.
        // commitAllowingStateLoss lets the commit go ahead when chat() runs from the profile
        // callback after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment)
                .commitAllowingStateLoss();
        // On the profile path heInfoBean is assigned before chat() runs, so the fragment gets the
        // names and avatar at once. On the customer service path it is still null and this step is
        // skipped.
        if (heInfoBean != null) {
            chatFragment.updateHeInfo(heInfoBean);
        }
    }


    /**
     * 获取启动参数配置
     *
     * @param intent 启动参数意图
     * @return 聊天信息
     */
    private ChatInfo getChatInfo(Intent intent) {
        ChatInfo chatInfo = null;
        // 1 builds a ChatInfo and 2 builds a GroupInfo. A missing extra defaults to 0, which like
        // any other value returns null.
        int chatType = intent.getIntExtra("chatType", 0);
        if (chatType == 1) {
            chatInfo = new ChatInfo();
        } else if (chatType == 2) {
            chatInfo = new GroupInfo();
        } else {
            return null;
        }
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        // The group fields are filled only for type 2. These extras are not read for one-to-one
        // chats.
        if (chatType == 2) {
            ((GroupInfo) chatInfo).setGroupName(intent.getStringExtra("groupName"));
            ((GroupInfo) chatInfo).setGroupType(intent.getStringExtra("groupType"));
            ((GroupInfo) chatInfo).setJoinType(intent.getIntExtra("joinType", 0));
            ((GroupInfo) chatInfo).setMemberCount(intent.getIntExtra("memberCount", 0));
            ((GroupInfo) chatInfo).setMessageReceiveOption(intent.getBooleanExtra("receiveOption", false));
            ((GroupInfo) chatInfo).setNotice(intent.getStringExtra("notice"));
            ((GroupInfo) chatInfo).setOwner(intent.getStringExtra("owner"));
            ((GroupInfo) chatInfo).setMemberDetails((List) intent.getSerializableExtra("memberDetails"));
        }

        // Checked after the object is filled in, so an intent without a chatId yields null even
        // when the type is valid.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }

    // 事件完成后回调刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean msg) {
        switch (msg.getId()) {
            // heInfoBean is replaced on every such event. The header, profile card and message
            // names are refreshed only when the event's user id equals this chat's id.
            case EventTypes.OTHER_USER_INFO_CHANGE:     // 更新 对方信息
                UserInfoBean userInfoBean = (UserInfoBean) msg.getObject();
                heInfoBean = userInfoBean;
                if (userInfoBean != null && userInfoBean.getId().equals(chatId)) {
                    // 跟新历史消息中的名称和头像
                    chatFragment.updateHeInfo(heInfoBean);
                    changeHeUI(heInfoBean);
                }
                break;
            case EventTypes.CHAT_FOLLOW_USER:    // 关注
                // isLike 1 means the user already follows the other person, so only a toast is
                // shown. Any other value starts a follow request.
                if (heInfoBean.getIsLike() == 1) {
                    toast("已关注对方");
                } else {
                    appChatPresenter.userFollowIsTooFollow(chatId);
                }
                break;
            case EventTypes.CHAT_PAGE_SCROLL:    // 关闭信息
                // Scrolling the chat folds away the profile card, which changeHeUI makes visible
                // again on each profile update.
                if (binding.llUserCard.getVisibility() == View.VISIBLE) {
                    binding.llUserCard.setVisibility(View.GONE);
                }
                break;
            case EventTypes.CHAT_FOLLOW_STATUS_CHANGE:   // 去除关注成功消息
                // A follow-success notice triggers a profile refresh, so the header button
                // changes, and the presenter removes that notice from the message list.
                CustomFollowSuccessBean followSuccessBean = (CustomFollowSuccessBean) msg.getObject();
                if (followSuccessBean != null && appChatPresenter != null) {
                    appChatPresenter.getUserInfo(chatId);
                    presenter.deleteMessage(followSuccessBean);
                    LogUtil.i("删除关注信息");
                }
                break;
        }
    }

    // UI 改变
    private void changeHeUI(UserInfoBean infoBean) {
        // A null profile leaves the whole header unchanged.
        if (infoBean != null) {
            // 更新 聊天列表名称
            EventBus.getDefault().post(new EventBusBean("更新聊天列表", EventTypes.CHAT_CONVERSATION_CHANGE_C2C, chatId));
            // 被对方拉黑
            if (infoBean.getIsBlackMe() == 1) {
                // finish() only schedules the close, so the rest of this method still fills in the
                // UI.
                ToastLongUtils.getIntance().showToast("暂无用户数据");
                finish();
            }
            // 刷新名称
            binding.tvPageName.setText(TextUtils.isEmpty(infoBean.getRemark()) ? infoBean.getNickname() : infoBean.getRemark());
            // 按关注状态切换右上角按钮
            if (infoBean.getFollowStatus() == 0) {
                binding.tvBarRight.setVisibility(View.VISIBLE);
                binding.tvFriend.setVisibility(View.GONE);
                binding.tvBarRight.setText("+关注");
            } else if (infoBean.getFollowStatus() == 1) {
                binding.tvFriend.setVisibility(View.GONE);
                binding.tvBarRight.setVisibility(View.VISIBLE);
                binding.tvBarRight.setText("邀请关注");
            } else if (infoBean.getFollowStatus() == 2) {
                binding.tvBarRight.setVisibility(View.VISIBLE);
                binding.tvFriend.setVisibility(View.GONE);
                binding.tvBarRight.setText("+关注");
            } else if (infoBean.getFollowStatus() == 3) {
                binding.tvBarRight.setVisibility(View.GONE);
                binding.tvFriend.setVisibility(View.VISIBLE);
            }
            // 判断备注信息
            if (!TextUtils.isEmpty(infoBean.getRemark())) {
                binding.tvPageName.setText("" + infoBean.getRemark());
            } else {
                binding.tvPageName.setText("" + infoBean.getNickname());
            }
            // 赋值
            binding.llUserCard.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.loadHead(mActivity, infoBean.getAvatar(), binding.ivUserHead);
            binding.tvUserName.setText(infoBean.getNickname() == null ? "" : infoBean.getNickname());
            binding.ivCertifyState.setVisibility(infoBean.getIsCertification() == 0 ? View.GONE : View.VISIBLE);
            binding.ivGender.setBackgroundResource(infoBean.getSex() == 1 ? R.drawable.gender_man : R.drawable.gender_woman);
            // 标签
            List<String> statusTag = infoBean.getStatusTag();
            // Tags are joined with " | ", so ["A","B","C"] becomes "A | B | C". With no tags the
            // custom status tag is used, and with neither the text is empty.
            StringBuffer stringBuffer = new StringBuffer();
            if (null != statusTag && statusTag.size() > 0) {
                for (int i = 0; i < statusTag.size(); i++) {
                    if (i == statusTag.size() - 1) {
                        stringBuffer.append(statusTag.get(i));
                    } else {
                        stringBuffer.append(statusTag.get(i));
                        stringBuffer.append(" | ");
                    }
                }
            } else {
                if (!TextUtils.isEmpty(infoBean.getCustomStatusTag())) {
                    stringBuffer.append(infoBean.getCustomStatusTag());
                }
            }
            binding.tvUserState.setText(stringBuffer);
            binding.tvConstellation.setText(infoBean.getConstellation() == null ? "" : infoBean.getConstellation());
            binding.tvCity.setText(infoBean.getAreaCity() == null ? "" : infoBean.getAreaCity());
            // 距离
            if (infoBean.getIsVip() == 1 && infoBean.getVipShowDistance() == 0) {
                binding.tvUserDistance.setText("未知");
            } else {
                String showDistance;
                // The distance is taken as metres. 850 shows "距你 850m", while 2500 becomes 2500 /
                // 1000.0F = 2.5, formatted by NumberUtil with "km" added.
                if (infoBean.getDistance() < 1000) {
                    showDistance = infoBean.getDistance() + "m";
                } else {
                    showDistance = NumberUtil.getDoubleString(infoBean.getDistance() / 1000.0F) + "km";
                }
                binding.tvUserDistance.setText(String.format("距你 %s", showDistance));
            }
            // 相册数据
            if (!TextUtils.isEmpty(infoBean.getImgs())) {
                // imgs is a comma-separated list. Only the first four entries are kept, to fit one
                // row of the 4-column grid: six images show four, and three show all three.
                String[] split1 = infoBean.getImgs().split(",");
                ArrayList<String> albumData = new ArrayList<>();
                if (split1.length > 4) {
                    albumData.add(split1[0]);
                    albumData.add(split1[1]);
                    albumData.add(split1[2]);
                    albumData.add(split1[3]);
                } else {
                    albumData = new ArrayList<>(Arrays.asList(split1));
                }
                LogUtil.i("相册数据：" + JSONObject.toJSONString(albumData));
                UserAlbumPhotoRLAdapter photoAdapter = new UserAlbumPhotoRLAdapter(albumData);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
                binding.recyclerView.setAdapter(photoAdapter);
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }

            // 跳转到用户详情
            binding.llUserMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(mActivity, UserDetailActivity.class);
                    intent1.putExtra("targetUserId", infoBean.getId());
                    startActivity(intent1);
                }
            });
            // 公告内容
            binding.tvTip.setText(StringData.CHAT_TIP);
        }
    }

    @Override
    protected void onDestroy() {
        // The id is blanked only when this screen is really closing. During a restart for another
        // chat, the new instance's id is kept.
        super.onDestroy();
        // 清除当前单聊id
        if (!restarting) {
            SPCacheUtil.getInstance().putStringPres("currentC2CId", "");
        }
    }
}
