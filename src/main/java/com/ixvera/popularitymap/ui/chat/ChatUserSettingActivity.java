/*
 * Shows and edits the settings of a one-to-one chat with the user given by the "chatId" extra:
 * pinning, do-not-disturb, follow, blacklist and remark, plus links to that user's home page and
 * complaint form. Pinning and do-not-disturb are read and written through the IM SDK's
 * FriendProfilePresenter. Follow, blacklist and remark go through AppChatPresenter, whose success
 * callbacks fetch the user info again and redraw from it. The boolean fields mirror the slider
 * images through the change* methods, and changeHeUI sets the follow and blacklist flags from a
 * UserInfoBean. That bean comes from the intent, the server or an EventBus event.
 */
package com.ixvera.popularitymap.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityChatUserSeetingBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.ui.chat.presenter.AppChatPresenter;
import com.ixvera.popularitymap.ui.user.UserComplaintUploadActivity;
import com.ixvera.popularitymap.ui.user.UserDetailActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.FriendProfilePresenter;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatUserSettingActivity extends BaseThemeActivity<ActivityChatUserSeetingBinding> implements View.OnClickListener {

    private FriendProfilePresenter presenter;
    private Intent intent;
    private boolean topTop;//置顶
    private boolean notDisturb;//消息免打扰
    /**
     * True means the contact is not followed (isLike == 0), so a selected slider here means "not
     * following".
     */
    private boolean cancelFollow;//取消关注
    /**
     * True when the server reports isBlack == 1; it is only set from changeHeUI, never by the
     * click handler.
     */
    private boolean black;//拉黑
    private String chatId;
    private AppChatPresenter appChatPresenter;
    /**
     * Last known profile of the other user; null until it arrives from the intent, the server or
     * an event, and the complaint entry does nothing while it is null.
     */
    private UserInfoBean heInfoBean;


    @Override
    protected ActivityChatUserSeetingBinding getViewBinding() {
        // The status bar is made transparent here, which is why initData sizes a spacer view to
        // the status bar height.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityChatUserSeetingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Ties the EventBus subscription to this activity's lifecycle; onEvent below is the
        // subscriber it serves.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);

        binding.head.tvPageName.setText("聊天设置");
        chatId = getIntent().getStringExtra("chatId");
        presenter = new FriendProfilePresenter();
        ContactItemBean contactItemBean = new ContactItemBean();
        presenter.getUsersInfo(chatId, contactItemBean);
        // The pin state is read synchronously, so its slider is right at once, while
        // do-not-disturb is filled in later by the async callback below.
        topTop = presenter.isTopConversation(chatId);
        changeTop();

        //判断是否是好友
        presenter.isFriend(chatId, contactItemBean, new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                LogUtil.i("好友：" + data);
            }

            @Override
            public void onError(int errCode, String errMsg, Boolean data) {
                super.onError(errCode, errMsg, data);
                LogUtil.e(errCode + "  好友  " + errMsg + "  " + data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                LogUtil.e(errCode + "  好友  " + errMsg + "  " + module);
            }

            @Override
            public void onProgress(Object data) {
                super.onProgress(data);
                LogUtil.i("好友：" + data);
            }

        });
        //是否屏蔽消息
        List<String> list = new ArrayList<>();
        list.add(chatId);

        //获取免打扰最新状态
        presenter.getC2CReceiveMessageOpt(list, new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                notDisturb = data;
                changeNotDisturb();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.e(module + "  IM消息:" + errMsg + "   " + errCode);
                notDisturb = false;
                changeNotDisturb();
            }
        });
    }


    private void changeTop() {
        if (topTop) {
            binding.ivChatToTopState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivChatToTopState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeNotDisturb() {
        if (notDisturb) {
            binding.ivChatNotDisturbState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivChatNotDisturbState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeCancelFollow() {
        if (cancelFollow) {
            binding.ivChatCancelFollowState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivChatCancelFollowState.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeBlack() {
        if (black) {
            binding.ivChatBlackState.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivChatBlackState.setImageResource(R.drawable.slider_unselected);
        }
    }


    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvTaHome.setOnClickListener(this);
        binding.llRemark.setOnClickListener(this);
        binding.llChatToTop.setOnClickListener(this);
        binding.llChatNotDisturb.setOnClickListener(this);
        binding.llChatCancelFollow.setOnClickListener(this);
        binding.llChatBlack.setOnClickListener(this);
        binding.tvChatComplaint.setOnClickListener(this);

        // Every successful follow, blacklist or remark change calls getUserInfo again, so the
        // screen is redrawn from server data. mError redraws from the last heInfoBean, which
        // undoes the local toggle the follow click made ahead of the server.
        appChatPresenter = new AppChatPresenter(mActivity, new AppChatPresenter.IMerchantListView() {
            @Override
            public void mError(String functionName, int error, String errorMsg) {
                LogUtil.e(functionName + "   " + errorMsg + "   " + error);
                toast(errorMsg);
                if (heInfoBean != null) {
                    changeHeUI(heInfoBean);
                }
            }

            @Override
            public void blackListAddSuccess(String data) {
                // Splitting on commas turns a plain id such as "123" into the one-element list
                // ["123"]; copying into an ArrayList gives the IM blacklist call a resizable list.
                // The server blacklist is thus mirrored into the IM blacklist.
                String[] split = chatId.split(",");
                List<String> list = new ArrayList<>(Arrays.asList(split));
                presenter.addToBlackList(list);
                appChatPresenter.getUserInfo(chatId);
            }

            @Override
            public void blackListDeleteSuccess(String data) {
                //拉黑、解除黑名单后还需要改变IM的黑名单列表
                String[] split = chatId.split(",");
                List<String> list = new ArrayList<>(Arrays.asList(split));
                presenter.deleteFromBlackList(list);
                appChatPresenter.getUserInfo(chatId);
            }

            @Override
            public void userFollowSuccess(String data) {
                LogUtil.i("关注");
                appChatPresenter.getUserInfo(chatId);
            }

            @Override
            public void getUserInfoSuccess(String data) {
                LogUtil.i("用户信息：" + data);
                heInfoBean = JSONObject.parseObject(data, UserInfoBean.class);

                // Guards against a null parse result, so the UI keeps its previous state.
                if (heInfoBean != null) {
                    changeHeUI(heInfoBean);
                    // Broadcasts the fresh profile under the same event type that onEvent listens
                    // for, so other screens showing this user can update.
                    EventBus.getDefault().post(new EventBusBean("个人详情", EventTypes.OTHER_USER_INFO_CHANGE, heInfoBean));
                }
            }

            @Override
            public void userFollowSetRemarkSuccess(String data) {
                LogUtil.i("设置备注：" + data);
                //备注设置后，在调用接口请求数据
                appChatPresenter.getUserInfo(chatId);
            }
        });

        // A bean passed in by the caller saves a request; the server is asked only when none was
        // supplied.
        heInfoBean = (UserInfoBean) getIntent().getSerializableExtra("heInfoBean");
        if (heInfoBean != null) {
            changeHeUI(heInfoBean);
        } else {
            appChatPresenter.getUserInfo(chatId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        if (bean.getId() == EventTypes.OTHER_USER_INFO_CHANGE) {
            // The event object is cast directly and is assumed to be a UserInfoBean.
            heInfoBean = (UserInfoBean) bean.getObject();
            changeHeUI(heInfoBean);
        }
    }

    private void changeHeUI(UserInfoBean heInfoBean) {
        // For example, isLike 1 gives cancelFollow false and an unselected slider, while isLike 0
        // gives true and a selected one.
        cancelFollow = heInfoBean.getIsLike() == 0;
        changeCancelFollow();

        // A null or empty remark shows the placeholder text instead.
        binding.tvHeRemark.setText(TextUtils.isEmpty(heInfoBean.getRemark()) ? "Ta的备注" : heInfoBean.getRemark());

        black = heInfoBean.getIsBlack() == 1;
        changeBlack();

    }

    /**
     * The launcher is created as a field initializer so it is registered before the activity
     * starts, as registerForActivityResult requires. The result code is ignored: any returned
     * intent sends its "value" to the server, and only a missing intent (for example, back
     * pressed) is skipped. A successful save then triggers getUserInfo.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            result.getResultCode();
            if (data == null) {
                return;
            }
            String value = data.getStringExtra("value");
            appChatPresenter.userFollowSetRemark(chatId, value);
        }
    });


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_ta_home:
                Bundle bundle = new Bundle();
                bundle.putString("targetUserId", chatId);
                MyApp.openActivity(mActivity, UserDetailActivity.class, bundle);
                break;
            case R.id.ll_remark:
                intent = new Intent(mContext, ChatEditRemarkActivity.class);
                resultLauncher.launch(intent);
                break;
            case R.id.ll_chat_to_top:
                if (presenter != null) {
                    // The pin is flipped locally right after the request, with no callback, so a
                    // failed call does not revert the slider.
                    presenter.setConversationTop(chatId, !topTop);
                    topTop = !topTop;
                    changeTop();
                }
                break;
            case R.id.ll_chat_not_disturb:
                List<String> list = new ArrayList<>();
                list.add(chatId);
                // Same pattern as pinning: the new state is sent and assumed to succeed.
                presenter.setC2CReceiveMessageOpt(list, !notDisturb);
                notDisturb = !notDisturb;

                changeNotDisturb();
                break;
            case R.id.ll_chat_cancel_follow:
                // cancelFollow false means the user is currently followed, so this branch
                // unfollows. The local flag flips before the server answers, and mError redraws
                // from heInfoBean to restore it.
                if (!cancelFollow) {
                    appChatPresenter.userFollowDeleteFollow(chatId);
                } else {
                    appChatPresenter.userFollowIsTooFollow(chatId);
                }
                cancelFollow = !cancelFollow;
                changeCancelFollow();
                break;
            case R.id.ll_chat_black:
                // Unlike follow, the blacklist flag is not toggled here; it changes only when the
                // follow-up getUserInfo reaches changeHeUI.
                if (!black) {
                    appChatPresenter.blackListAdd(chatId, 0);
                } else {
                    appChatPresenter.blackListDelete(chatId, 0);
                }
                break;
            case R.id.tv_chat_complaint:
                if (heInfoBean == null) {
                    break;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("nickName", heInfoBean.getNickname());
                // The avatar field holds a path that is prefixed with the storage base address to
                // form a full URL.
                bundle1.putString("avatar", NetApi.OSS_BASE + heInfoBean.getAvatar());
                bundle1.putInt("type", 1);
                bundle1.putString("userId", heInfoBean.getId());
                MyApp.openActivity(mActivity, UserComplaintUploadActivity.class, bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Decided by the final blacklist state: if the contact is blacklisted on leaving, the
        // conversation is dropped and the open chat screen is closed.
        if (black) {
            EventBus.getDefault().post(new EventBusBean("单聊拉黑", EventTypes.CHAT_C2C_DELETE_CONVERSATION, chatId));
            AppManageHelper.getInstance().finishActivity(ChatC2CActivity.class);
        }
        super.onDestroy();
    }
}
