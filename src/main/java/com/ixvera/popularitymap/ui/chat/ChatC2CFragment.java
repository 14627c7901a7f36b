/*
 * Shows a one-to-one chat screen on top of the chat kit's base fragment and holds messages from
 * the send buttons until a charge check answers. onCreateView reads the ChatInfo from the
 * arguments and only then runs initView. initView wires the chat view, a custom input fragment and
 * the presenter, which must already have been given through setPresenter. For the customer_service
 * conversation a send goes straight out; otherwise AppChatPresenter.judgeCityCharge is called, and
 * its success callback reads the returned flags to either send at once or open a pay dialog whose
 * agree button sends. updateHeInfo supplies the other user's profile.
 */
package com.ixvera.popularitymap.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.user.ChatJudgeCityChargeBean;
import com.ixvera.popularitymap.beans.user.GiftItemBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.db.ConvertDataUtil;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.chat.customer.CustomGiftMessageBean;
import com.ixvera.popularitymap.ui.chat.customer.CustomInputFragment;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.ixvera.popularitymap.ui.chat.utils.ChatC2CLayoutSetting;
import com.ixvera.popularitymap.ui.dialog.PayCityNoVipNoNameNoFriendDialog;
import com.ixvera.popularitymap.ui.dialog.PayNoCityNoVipNoNameNoFriendDialog;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.wd.libcommon.utils.ToastMakeUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatC2CFragment extends TUIBaseChatFragment {

    /**
     * Kit presenter injected through setPresenter; initView hands it the chat info and typing
     * listener without a null check, so it has to be set before the view is created.
     */
    private C2CChatPresenter presenter;

    /**
     * Created in initView; it runs the charge check and gift requests and reports back through the
     * listener built there, and it is also handed to the input fragment.
     */
    private AppChatPresenter appChatPresenter;

    private ChatInfo chatInfo;
    /**
     * Other user's profile, set only by updateHeInfo; it is passed to ConvertDataUtil.sendMsg
     * after every successful charge check, so it is null until updateHeInfo has run.
     */
    private UserInfoBean heInfoBean;

    /**
     * Created once per initView; it receives the other user's profile through updateHeInfo and the
     * shared AppChatPresenter.
     */
    private CustomInputFragment inputFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created first and returned on every path, so a missing bundle or
        // missing chat info yields the kit's plain view without any of the wiring in initView.
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }
        // Reached only with a non-null chatInfo, which initView dereferences throughout.
        initView();
        return baseView;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setVisibility(View.GONE);
        // Layout settings are keyed by the conversation id before being applied to the chat view.
        ChatC2CLayoutSetting setting = new ChatC2CLayoutSetting(getActivity());
        setting.setGroupId(chatInfo.getId());
        setting.customizeChatLayout(chatView);
        // Mode 2 is passed for the customer_service conversation and 0 for any other; the input
        // fragment decides what each value means.
        inputFragment = new CustomInputFragment(chatInfo, TextUtils.equals("customer_service",chatInfo.getId()) ? 2 :0);
        inputFragment.setChatLayout(chatView);
        // The input fragment goes into the more_groups container of the hosting activity;
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // at the cost of the transaction not being restored.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.more_groups, inputFragment).commitAllowingStateLoss();
        chatView.getInputLayout().hideSoftInput();
        // Swaps the kit's own extra-input panel for the custom fragment so its actions appear in
        // the input area.
        chatView.getInputLayout().replaceMoreInput(inputFragment);
        // The presenter is linked to the chat view and given the chat info and typing listener
        // before the view receives the chat info itself.
        chatView.setPresenter(presenter);
        presenter.setChatInfo(chatInfo);
        presenter.setTypingListener(chatView.mTypingListener);
        chatView.setChatInfo(chatInfo);

        // The cast needs the hosting activity to be a BaseThemeActivity; any other host makes it
        // throw ClassCastException.
        appChatPresenter = new AppChatPresenter((BaseThemeActivity<?>) requireActivity(), new AppChatPresenter.IMerchantListView() {

            @Override
            public void mError(String errName, int errCode, String errMsg) {
                // On error the server message is logged and shown as a toast, and the held message
                // is not sent.
                LogUtil.e(errName + "   " + errCode + "  " + errMsg);
                ToastMakeUtils.getIntance().showToast(errMsg);
            }

            @Override
            public void judgeCityChargeSuccess(String result,TUIMessageBean msg) {
                LogUtil.i("发送 判断是否同城收费:" + result);
                // Runs before any branching, so it happens on every successful check whether or
                // not the message is later sent.
                ConvertDataUtil.sendMsg(SPLoginMsg.getInstance().getUserInfo(), heInfoBean);
                ChatJudgeCityChargeBean chatJudgeCityChargeBean = JSONObject.parseObject(result, ChatJudgeCityChargeBean.class);

                // Repeats the customer_service shortcut of the send listeners, so such a message
                // that reaches this callback is still sent without any charge logic.
                if ("customer_service".equals(getChatInfo().getId())){
                   //客服
                    if ((msg instanceof ReplyMessageBean)){
                        chatView.sendReplyMessage(msg, false);
                    }else {
                        chatView.sendMessage(msg, false);
                    }
                } else {
                    //判断是否发起者
                    if (chatJudgeCityChargeBean.getIsPromoter() == 1) {
                        //判断是否同城
                        if (chatJudgeCityChargeBean.getIntraCity() == 0) {
                            //异城
                            //判断是否开通会员
                            if (chatJudgeCityChargeBean.getIsVip() == 0) {
                                //没有开通
                                //判断弹窗

                                boolean payNoCityTip = SPCacheUtil.getInstance().getBoolean("PayNoCityNoTip");

                                // When the PayNoCityNoTip flag in the shared cache is true, the
                                // balance decides; when it is false the dialog is always shown and
                                // only its agree button sends.
                                if (payNoCityTip) {
                                    //自动扣款
                                    //判断余额
                                    if (!TextUtils.isEmpty(chatJudgeCityChargeBean.getChargeGasValue())) {
                                        // Example: fromUserMoney 3 against chargeGasValue "5"
                                        // gives 3 < 5.0, so the dialog is shown; a balance of 5 or
                                        // more sends without a prompt.
                                        boolean buGou = chatJudgeCityChargeBean.getFromUserMoney() < Double.parseDouble(chatJudgeCityChargeBean.getChargeGasValue());
                                        if (buGou) {
                                            //余额不足，弹窗提示
                                            PayNoCityNoVipNoNameNoFriendDialog dialog = new PayNoCityNoVipNoNameNoFriendDialog((BaseThemeActivity<?>) requireActivity(), chatJudgeCityChargeBean);
                                            // The agree handler sends the same message captured by
                                            // the callback, keeping a reply message in reply form.
                                            dialog.setOnClickListener(new PayNoCityNoVipNoNameNoFriendDialog.OnViewsListener() {
                                                @Override
                                                public void onAgree() {
                                                    //直接发送
                                                    if ((msg instanceof ReplyMessageBean)){
                                                        chatView.sendReplyMessage(msg, false);
                                                    }else {
                                                        chatView.sendMessage(msg, false);
                                                    }
                                                }
                                            });
                                            dialog.show();
                                        } else if (msg instanceof ReplyMessageBean) {
                                            chatView.sendReplyMessage(msg, false);
                                        } else {
                                            chatView.sendMessage(msg, false);
                                        }
                                    }
                                } else {
                                    //弹窗提示
                                    PayNoCityNoVipNoNameNoFriendDialog dialog = new PayNoCityNoVipNoNameNoFriendDialog((BaseThemeActivity<?>) requireActivity(), chatJudgeCityChargeBean);
                                    dialog.setOnClickListener(new PayNoCityNoVipNoNameNoFriendDialog.OnViewsListener() {
                                        @Override
                                        public void onAgree() {
                                            //直接发送
                                            if ((msg instanceof ReplyMessageBean)){
                                                chatView.sendReplyMessage(msg, false);
                                            }else {
                                                chatView.sendMessage(msg, false);
                                            }
                                        }
                                    });
                                    dialog.show();

                                }

                            } else {
                                //开通会员
                                //直接发送
                                if ((msg instanceof ReplyMessageBean)){
                                    chatView.sendReplyMessage(msg, false);
                                }else {
                                    chatView.sendMessage(msg, false);
                                }
                            }


                        } else if (chatJudgeCityChargeBean.getIntraCity() == 1) {
                            //同城
                            //判断是否会员或已实名
                            if (chatJudgeCityChargeBean.getIsVip() == 0 && chatJudgeCityChargeBean.getIsAuth() == 0) {
                                //判断是否是朋友
                                if (chatJudgeCityChargeBean.getFollowStatus() != 3) {
                                    //判断弹窗

                                    boolean payNoCityTip = SPCacheUtil.getInstance().getBoolean("PayCityNoTip");

                                    // Read from its own cache key, PayCityNoTip, so the same-city
                                    // choice is kept apart from the cross-city one.
                                    if (payNoCityTip) {
                                        //判断余额
                                        if (!TextUtils.isEmpty(chatJudgeCityChargeBean.getChargeGasValue())) {
                                            // Same comparison as the cross-city path: a balance
                                            // below the parsed charge opens the same-city dialog,
                                            // otherwise the message is sent.
                                            boolean buGou = chatJudgeCityChargeBean.getFromUserMoney() < Double.parseDouble(chatJudgeCityChargeBean.getChargeGasValue());
                                            if (buGou) {
                                                //余额不足，弹窗提示
                                                PayCityNoVipNoNameNoFriendDialog dialog = new PayCityNoVipNoNameNoFriendDialog((BaseThemeActivity<?>) requireActivity(), chatJudgeCityChargeBean);
                                                dialog.setOnClickListener(new PayCityNoVipNoNameNoFriendDialog.OnViewsListener() {
                                                    @Override
                                                    public void onAgree() {
                                                        //直接发送
                                                        if ((msg instanceof ReplyMessageBean)){
                                                            chatView.sendReplyMessage(msg, false);
                                                        }else {
                                                            chatView.sendMessage(msg, false);
                                                        }
                                                    }
                                                });
                                                dialog.show();
                                            } else if (msg instanceof ReplyMessageBean) {
                                                chatView.sendReplyMessage(msg, false);
                                            } else {
                                                chatView.sendMessage(msg, false);
                                            }
                                        }
                                    } else {
                                        //弹窗提示
                                        PayCityNoVipNoNameNoFriendDialog dialog = new PayCityNoVipNoNameNoFriendDialog((BaseThemeActivity<?>) requireActivity(), chatJudgeCityChargeBean);
                                        dialog.setOnClickListener(new PayCityNoVipNoNameNoFriendDialog.OnViewsListener() {
                                            @Override
                                            public void onAgree() {
                                                //直接发送
                                                if ((msg instanceof ReplyMessageBean)){
                                                    chatView.sendReplyMessage(msg, false);
                                                }else {
                                                    chatView.sendMessage(msg, false);
                                                }
                                            }
                                        });
                                        dialog.show();

                                    }
                                } else {
                                    //直接发送
                                    if ((msg instanceof ReplyMessageBean)){
                                        chatView.sendReplyMessage(msg, false);
                                    }else {
                                        chatView.sendMessage(msg, false);
                                    }
                                }

                            } else {
                                //会员或已实名
                                //直接发送
                                if ((msg instanceof ReplyMessageBean)){
                                    chatView.sendReplyMessage(msg, false);
                                }else {
                                    chatView.sendMessage(msg, false);
                                }
                            }

                        } else {
                            //直接发送
                            if ((msg instanceof ReplyMessageBean)){
                                // Reached when intraCity is neither 0 nor 1, in which case no
                                // charge applies.
                                chatView.sendReplyMessage(msg, false);
                            }else {
                                chatView.sendMessage(msg, false);
                            }
                        }
                    } else {
                        //直接发送
                        if ((msg instanceof ReplyMessageBean)){
                            // A sender who is not the promoter is never charged.
                            chatView.sendReplyMessage(msg, false);
                        }else {
                            chatView.sendMessage(msg, false);
                        }
                    }
                }




            }

            @Override
            public void ctosSendMsgCallBackSuccess(String result) {
                // The send callback is only logged; nothing in the chat view changes.
                LogUtil.i("发送回调：" + result);
            }

            @Override
            public void userDynamicGiftSendSuccess(String result, GiftItemBean data) {
                LogUtil.i("礼物：" + result);
              // 1、组装实体类
                CustomGiftMessageBean customGiftMessageBean = new CustomGiftMessageBean();
                // Business id is MESSAGE_GIFT and the count is always "1", whatever gift data
                // arrives.
                customGiftMessageBean.setBusinessID("MESSAGE_GIFT");
                customGiftMessageBean.setGiftName(data.getName());
                customGiftMessageBean.setGiftCount("1");
                customGiftMessageBean.setGiftUrl(data.getIcon());
                // The sender name comes from chatInfo's chat name, not from the logged-in user's
                // profile.
                customGiftMessageBean.setSendName(chatInfo.getChatName());
           //2 转Json
                String customJsonStr=  JSONObject.toJSONString(customGiftMessageBean);
                LogUtil.i("发送礼物：" + customJsonStr);
                String desc="[礼物]";
                //3 发送
                TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(customJsonStr,desc, desc.getBytes());
                chatView.sendMessage(message,false);

            }
        });


        // Both send hooks, on the chat view and on the input fragment, follow the same rule:
        // customer_service bypasses the check, and any other message waits for judgeCityCharge to
        // answer.
        chatView.setOnCustomListenerListener(new ChatView.OnCustomListener() {
            @Override
            public void onSendBtnClick(TUIMessageBean message) {
                //判断是否付款
                if (getChatInfo().getId().equals("customer_service")) {
                    //客服，直接发送
                    if (message instanceof ReplyMessageBean) {
                        chatView.sendReplyMessage(message, false);
                    } else {
                        chatView.sendMessage(message, false);
                    }
                } else {
                    // The logged-in user's id, the peer id and the message are passed on; the
                    // message comes back unchanged in judgeCityChargeSuccess.
                    appChatPresenter.judgeCityCharge(SPLoginMsg.getInstance().getUserInfo().getId(),
                            chatInfo.getId(), message);
                }
            }
        });

        inputFragment.setOnCustomListenerListener(new ChatView.OnCustomListener() {
            @Override
            public void onSendBtnClick(TUIMessageBean message) {
                if (getChatInfo().getId().equals("customer_service")) {
                    //客服，直接发送
                    if (message instanceof ReplyMessageBean) {
                        chatView.sendReplyMessage(message, false);
                    } else {
                        chatView.sendMessage(message, false);
                    }
                } else {
                    appChatPresenter.judgeCityCharge(SPLoginMsg.getInstance().getUserInfo().getId(),
                            chatInfo.getId(), message);
                }
            }
        });
        // Set after the listener above so the input fragment can issue its own requests, such as
        // gifts, through the same presenter and callbacks.
        inputFragment.setAppChatPresenter(appChatPresenter);

        chatView.getMessageLayout().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A CHAT_PAGE_SCROLL event is posted each time scrolling begins by finger or by
                // fling; returning to idle posts nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //SCROLL_STATE_DRAGGING是用户正在用手指滚动
                    //SCROLL_STATE_SETTLING表示 没有用户手指，由于惯性滚动
                    EventBus.getDefault().post(new EventBusBean("开始滚动", EventTypes.CHAT_PAGE_SCROLL));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only logs the vertical offset of each scroll step.
                LogUtil.i("IM 开始滚动" + dy);
            }
        });


        chatView.getMessageLayout().setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                LogUtil.i("IM 开始滚动" + dragEvent.toString());
                // Returning false declines the drag, so no further events of that drag operation
                // reach this listener.
                return false;
            }
        });

    }

    @Override
    public C2CChatPresenter getPresenter() {
        // Null until setPresenter has been called.
        return presenter;
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * Stores the profile and forwards it to the input fragment if it exists; initView does not
     * pass heInfoBean to a newly created fragment, so a call made before initView reaches only
     * this field.
     */
    public void updateHeInfo(UserInfoBean heInfo) {
        heInfoBean = heInfo;
        if (inputFragment != null) {
            inputFragment.setHeInfo(heInfo);
        }
    }

}
