/*
 * Shows the user's message-notification settings as slider toggles and keeps them in sync with two
 * stores. Six toggles live on the server: a tap sends the toggle's key through
 * SettingPresenter.notifyConfigSwitch, and on success the screen re-fetches notifyConfig, parses
 * MessageSettingBean and redraws the sliders. Sound, vibration, show-detail and the do-not-disturb
 * period are kept locally in SPCacheUtil and re-read in onResume, which also re-reads the system
 * notification permission. Each can* flag is paired with a change* method that draws its slider,
 * so a flag must be assigned before its method is called.
 */
package com.ixvera.popularitymap.ui.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.message.MessageSettingBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivitySettingMessageBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.ixvera.popularitymap.ui.dialog.SelectTimeIntervalPopWindow;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class SettingMessageActivity extends BaseThemeActivity<ActivitySettingMessageBinding> implements View.OnClickListener {
    private SettingPresenter presenter;

    /**
     * Each flag mirrors one slider and is drawn only by its matching change* method. The initial
     * values show only until the server response or SPCacheUtil overwrites them.
     */
    private boolean canReceiveNewMsg = true;//是否接收新消息
    private boolean canFollowMe = true;//是否接收关注我的消息
    private boolean canPingReply = false;// 是否接收评论回复的消息
    private boolean canChatMsg = true;// 是否接收私信的消息
    private boolean canGiftReward = false;// 是否接收礼物打赏的消息
    private boolean canFollowUserDynamics = false;// 是否关注的用户动态的消息
    private boolean canGroupTui = false;// 是否接收群组推荐的消息
    private boolean canNoticeVoice = true;// 消息通知开启声音
    private boolean canNoticeVibration = true;// 消息通知开启震动
    private boolean canNoticeShowDetail = true;// 消息通知显示消息详情
    private boolean canFreeTimePeriod = false;// 是否免打扰时间段
    /**
     * Created on first use in changeFreeTimePeriod and reused on later taps, so its listener is
     * registered only once.
     */
    private SelectTimeIntervalPopWindow popWindow;

    @Override
    protected ActivitySettingMessageBinding getViewBinding() {
        // The status bar is made transparent before inflating, which is why initData has to give
        // the ivStatus spacer a real height.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivitySettingMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Because the bar is transparent and content draws beneath it, the spacer is sized to the
        // status bar height so the header sits below the system icons.
        ViewGroup.LayoutParams statusBarParams = binding.head.ivStatus.getLayoutParams();
        statusBarParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(statusBarParams);
        binding.head.tvPageName.setText("消息设置");

        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {
            @Override
            public void mError(String apiTag, int code, String msg) {
                LogUtil.e(apiTag + "   " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void notifyConfigSuccess(String data) {
                LogUtil.i("通知配置：" + data);
                // A field value of exactly 1 means on and any other value means off. For example,
                // followMe 0 sets canFollowMe false and draws slider_unselected. If parsing yields
                // null, all six sliders keep their previous state.
                MessageSettingBean bean = JSONObject.parseObject(data, MessageSettingBean.class);
                if (bean != null) {
                    canFollowMe = bean.getFollowMe() == 1;
                    changeFollowMe();
                    canPingReply = bean.getComment() == 1;
                    changePingReply();
                    canChatMsg = bean.getIm() == 1;
                    changeChatMsg();
                    canGiftReward = bean.getGift() == 1;
                    changeGiftReward();
                    canFollowUserDynamics = bean.getDynamic() == 1;
                    changeFollowUserDynamics();
                    canGroupTui = bean.getGroupRecommend() == 1;
                    changeGroupTui();
                }
            }

            @Override
            public void notifyConfigSwitchSuccess(String data) {
                LogUtil.i("消息设置：" + data);
                presenter.notifyConfig();
            }
        });
        // notifyConfigSuccess assigns each flag before drawing it. Redrawing from the fields below
        // therefore shows a consistent state whether or not the response has already arrived.
        presenter.notifyConfig();

        changeReceiveNewMsg();
        changeFollowMe();
        changePingReply();
        changeChatMsg();
        changeGiftReward();
        changeFollowUserDynamics();
        changeGroupTui();
        changeNoticeVoice();
        changeNoticeVibration();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvNewMessageNotice.setOnClickListener(this);
        binding.ivFollowMe.setOnClickListener(this);
        binding.ivPingReplyMe.setOnClickListener(this);
        binding.ivChatMsgTip.setOnClickListener(this);
        binding.ivGiftRewardTip.setOnClickListener(this);
        binding.ivFollowUserDynamics.setOnClickListener(this);
        binding.ivGroupTuiTip.setOnClickListener(this);
        binding.ivNoticeVoice.setOnClickListener(this);
        binding.ivNotifyVibration.setOnClickListener(this);
        binding.ivNotifyShowDetail.setOnClickListener(this);
        binding.tvBackRunningSetting.setOnClickListener(this);
        binding.ivMessageFreeTimePeriod.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tapping the new-message row opens the system settings through AppMsgUtil.gotoSetNotice.
        // Reading the permission here refreshes the 已开启/已关闭 label when the user comes back.
        canReceiveNewMsg = AppMsgUtil.isNotificationEnabled(mActivity);
        changeReceiveNewMsg();

        // These three rows are hidden on every resume. Their flags are still loaded and drawn
        // below, so a stored value survives while the rows are out of view.
        binding.llNoticeVoice.setVisibility(View.GONE);
        binding.llNotifyVibration.setVisibility(View.GONE);
        binding.llNotifyShowDetail.setVisibility(View.GONE);
        canNoticeVoice = SPCacheUtil.getInstance().getBoolean("noticeVoice");
        changeNoticeVoice();
        canNoticeVibration = SPCacheUtil.getInstance().getBoolean("noticeVibration");
        changeNoticeVibration();
        canNoticeShowDetail = SPCacheUtil.getInstance().getBoolean("noticeShowDetail");
        changeNoticeShowDetail();

        // The period counts as on only when both start and end are non-empty. For example, "22:00"
        // and "07:00" show "22:00-07:00", while an empty end turns the slider off and leaves the
        // label text as it was.
        String start = SPCacheUtil.getInstance().getStringPres("periodStart");
        String end = SPCacheUtil.getInstance().getStringPres("periodEnd");
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            binding.tvTimeValue.setText(start + "-" + end);
            canFreeTimePeriod = true;
        } else {
            canFreeTimePeriod = false;
        }
        showTimePeriod();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The first six server-backed cases pass a key that matches a MessageSettingBean getter:
        // followMe, comment, im, gift, dynamic and groupRecommend. The suppression covers R.id
        // values, which lint does not treat as constants in a switch.
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_new_message_notice:
                AppMsgUtil.gotoSetNotice();
                break;
            case R.id.iv_follow_me:
                presenter.notifyConfigSwitch("followMe");
                break;
            case R.id.iv_ping_reply_me:
                presenter.notifyConfigSwitch("comment");
                break;
            case R.id.iv_chat_msg_tip:
                presenter.notifyConfigSwitch("im");
                break;
            case R.id.iv_gift_reward_tip:
                presenter.notifyConfigSwitch("gift");
                break;
            case R.id.iv_follow_user_dynamics:
                presenter.notifyConfigSwitch("dynamic");
                break;
            case R.id.iv_group_tui_tip:
                presenter.notifyConfigSwitch("groupRecommend");
                break;
            case R.id.iv_notice_voice:
                // Local toggles flip the flag, redraw the slider, then persist it under the same
                // key that onResume reads back. No server call is made for these.
                canNoticeVoice = !canNoticeVoice;
                changeNoticeVoice();
                SPCacheUtil.getInstance().saveBoolean("noticeVoice", canNoticeVoice);
                break;
            case R.id.iv_notify_vibration:
                canNoticeVibration = !canNoticeVibration;
                changeNoticeVibration();
                SPCacheUtil.getInstance().saveBoolean("noticeVibration", canNoticeVibration);
                break;
            case R.id.iv_notify_show_detail:
                canNoticeShowDetail = !canNoticeShowDetail;
                changeNoticeShowDetail();
                SPCacheUtil.getInstance().saveBoolean("noticeShowDetail", canNoticeShowDetail);
                break;
            case R.id.iv_message_free_time_period:// 免打扰时间段
                // A tap on this slider never flips it directly. It opens the picker, and only
                // onSelect or onCancel changes canFreeTimePeriod.
                changeFreeTimePeriod();
                break;
            case R.id.tv_back_running_setting://后台运行设置
                MyApp.openActivity(mActivity, SettingBackRunningActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the do-not-disturb period. Choosing a range stores both ends and turns the slider
     * on, while cancelling stores empty strings and turns it off.
     */
    private void changeFreeTimePeriod() {
        if (popWindow == null) {
            popWindow = new SelectTimeIntervalPopWindow(mActivity, new SelectTimeIntervalPopWindow.OnSelectValueListener() {
                @Override
                public void onSelect(String start, String end) {
                    canFreeTimePeriod = true;
                    showTimePeriod();
                    binding.tvTimeValue.setText(start + "-" + end);
                    // Both ends are written under the same keys onResume reads, so the chosen
                    // range is restored on the next resume.
                    SPCacheUtil.getInstance().putStringPres("periodStart", start);
                    SPCacheUtil.getInstance().putStringPres("periodEnd", end);
                    // The check runs after both keys are written, so it reflects the range just
                    // chosen.
                    LogUtil.i("是否在免打扰区间：" + TUIKitUtils.isFreeTimePeriod());
                }

                @Override
                public void onCancel() {
                    // Writing empty strings instead of removing the keys is enough, because
                    // onResume treats an empty start or end as no period.
                    binding.tvTimeValue.setText("");
                    SPCacheUtil.getInstance().putStringPres("periodStart", "");
                    SPCacheUtil.getInstance().putStringPres("periodEnd", "");
                    canFreeTimePeriod = false;
                    showTimePeriod();
                }
            });
            popWindow.setPopupGravity(Gravity.BOTTOM);
        }
        popWindow.showPopupWindow();
    }

    /**
     * Draws the do-not-disturb slider from canFreeTimePeriod. It is called from onResume and from
     * both picker callbacks.
     */
    private void showTimePeriod() {
        if (canFreeTimePeriod) {
            binding.ivMessageFreeTimePeriod.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivMessageFreeTimePeriod.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeNoticeShowDetail() {
        if (canNoticeShowDetail) {
            binding.ivNotifyShowDetail.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivNotifyShowDetail.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeNoticeVibration() {
        if (canNoticeVibration) {
            binding.ivNotifyVibration.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivNotifyVibration.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeNoticeVoice() {
        if (canNoticeVoice) {
            binding.ivNoticeVoice.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivNoticeVoice.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeGroupTui() {
        if (canGroupTui) {
            binding.ivGroupTuiTip.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivGroupTuiTip.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeFollowUserDynamics() {
        if (canFollowUserDynamics) {
            binding.ivFollowUserDynamics.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivFollowUserDynamics.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeGiftReward() {
        if (canGiftReward) {
            binding.ivGiftRewardTip.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivGiftRewardTip.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeChatMsg() {
        if (canChatMsg) {
            binding.ivChatMsgTip.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivChatMsgTip.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changePingReply() {
        if (canPingReply) {
            binding.ivPingReplyMe.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivPingReplyMe.setImageResource(R.drawable.slider_unselected);
        }
    }

    private void changeFollowMe() {
        if (canFollowMe) {
            binding.ivFollowMe.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivFollowMe.setImageResource(R.drawable.slider_unselected);
        }
    }

    /**
     * The new-message row shows a text label rather than a slider. The label reflects the system
     * permission read in onResume, not a stored preference.
     */
    private void changeReceiveNewMsg() {
        if (canReceiveNewMsg) {
            binding.tvNewMessageNotice.setText("已开启");
        } else {
            binding.tvNewMessageNotice.setText("已关闭");
        }
    }

    /**
     * 引导用户到系统设置页面手动开启通知
     *
     * @param context   上下文
     * @param channelId 通知渠道id
     */
    public void enterNotificationSetting(Context context, String channelId) {
        // From API 26, when BrandUtil.isBrandXiaoMi() is true, the intent targets the app's
        // notification page; otherwise it targets the page of the given channel. Below API 26, the
        // app notification page is used. The app_package and app_uid extras are added in every
        // case.
        String packageName = context.getPackageName();
        try {
            Intent intent = new Intent();
            // Below Android O the app notification action is set in the else branch, and the
            // extras below go with the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(BrandUtil.isBrandXiaoMi() ?
                        Settings.ACTION_APP_NOTIFICATION_SETTINGS : Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                //跳到指定通知渠道
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            }
            //兼容低版本
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            // The fallback opens the app's details page using a package: URI built from the same
            // package name, so the user can still reach the notification switches from there.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
            startActivity(intent);
        }
    }
}
