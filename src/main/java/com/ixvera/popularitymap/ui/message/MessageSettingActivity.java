/*
 * Shows the recommendation and notification switches and keeps them in step with the server's
 * stored configuration. notifyConfig fetches the config, and notifyConfigSuccess turns its 0/1
 * fields into the boolean flags and slider images. A tap on a slider only sends the field name
 * through notifyConfigSwitch; once the request succeeds the config is fetched again and the UI is
 * redrawn from the server's values, not flipped locally. An intent extra "type" of 1 changes the
 * title and hides the "accept new messages" entry.
 */
package com.ixvera.popularitymap.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.message.MessageSettingBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMessageSettingBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.message.presenter.MessagePresenter;
import com.ixvera.popularitymap.ui.setting.SettingMessageActivity;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * 消息设置-页面
 */
public class MessageSettingActivity extends BaseThemeActivity<ActivityMessageSettingBinding> implements View.OnClickListener {

    /**
     * Shared by the two callbacks: notifyConfigSwitchSuccess uses it to run notifyConfig again
     * after each change.
     */
    private MessagePresenter messagePresenter;

    //推荐通知开关
    private boolean tuijian;
    //位置推荐开关
    private boolean locationTuiJian;
    //范围推荐
    private boolean areaTuiJian;

    //位置推荐（交流）
    private boolean exchangeLocationTuiJian;
    //范围推荐（交流）
    private boolean exchangeAreaTuiJian;

    @Override
    protected ActivityMessageSettingBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);

        return ActivityMessageSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams param = binding.head.ivStatus.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(param);

        // A missing extra defaults to 0, which gives the "消息设置" title with the new-messages entry
        // visible.
        if (getIntent().getIntExtra("type", 0) == 1) {
            binding.head.tvPageName.setText("推荐设置");
            binding.tvAcceptNewMessages.setVisibility(View.GONE);
        } else {
            binding.head.tvPageName.setText("消息设置");
            binding.tvAcceptNewMessages.setVisibility(View.VISIBLE);
        }

        messagePresenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String url, int code, String msg) {
                LogUtil.e(url + "   " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void notifyConfigSuccess(String data) {
                LogUtil.i("通知配置：" + data);
                //通知配置
                MessageSettingBean bean = JSONObject.parseObject(data, MessageSettingBean.class);
                // A null parse result leaves every flag and slider as it was.
                if (bean != null) {
                    // The four sub-flags are read and drawn only when the master switch is 1. When
                    // it is off, only the master slider and llMessageSetting change, and the
                    // sub-flags keep their previous values.
                    if (bean.getGroupRecommendSwitch() == 1) {
                        //开启
                        tuijian = true;
                        changeTuiJian();

                        //位置推荐
                        locationTuiJian = bean.getGroupRecommendSwitchPositionPoint() == 1;
                        changeLocationTuiJian();

                        //范围推荐
                        areaTuiJian = bean.getGroupRecommendSwitchPositionArea() == 1;
                        changeAreaTuiJian();

                        //位置推荐（交流）
                        exchangeLocationTuiJian = bean.getGroupRecommendSwitchComminicatePoint() == 1;
                        changeExchangeLocationTuiJian();

                        //范围推荐（交流）
                        exchangeAreaTuiJian = bean.getGroupRecommendSwitchComminicateArea() == 1;
                        changeExchangeAreaTuiJian();
                    } else {
                        tuijian = false;
                        //关闭
                        changeTuiJian();
                    }
                }
            }

            @Override
            public void notifyConfigSwitchSuccess(String data) {
                LogUtil.i("消息设置：" + data);
                // The switch request carries no target value, so the local flag is not flipped
                // here; notifyConfigSuccess redraws from whatever the server now reports.
                messagePresenter.notifyConfig();
            }
        });
        //通知配置
        messagePresenter.notifyConfig();

    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvAcceptNewMessages.setOnClickListener(this);
        binding.ivTuiJian.setOnClickListener(this);
        binding.ivLocationTuiJian.setOnClickListener(this);
        binding.ivAreaTuiJian.setOnClickListener(this);
        binding.ivExchangeLocationTuiJian.setOnClickListener(this);
        binding.ivExchangeAreaTuiJian.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_accept_new_messages:
                // Leads to a separate settings screen; this entry is hidden when the page was
                // opened with type 1.
                MyApp.openActivity(mActivity, SettingMessageActivity.class);
                break;
            case R.id.iv_tui_jian:
                //推荐消息开关
                messagePresenter.notifyConfigSwitch("groupRecommendSwitch");
                break;
            case R.id.iv_location_tui_jian:
                //位置推荐开关
                messagePresenter.notifyConfigSwitch("groupRecommendSwitchPositionPoint");
                break;
            case R.id.iv_area_tui_jian:
                //范围推荐开关
                messagePresenter.notifyConfigSwitch("groupRecommendSwitchPositionArea");
                break;
            case R.id.iv_exchange_location_tui_jian:
                //位置推荐（交流）
                messagePresenter.notifyConfigSwitch("groupRecommendSwitchComminicatePoint");
                break;
            case R.id.iv_exchange_area_tui_jian:
                //范围推荐（交流）
                messagePresenter.notifyConfigSwitch("groupRecommendSwitchComminicateArea");
                break;
        }
    }

    //切换范围推荐（交流）
    private void changeExchangeAreaTuiJian() {
        // Each of the change helpers only maps its flag to the selected or unselected slider
        // drawable; it reads the field and sends nothing to the server.
        if (exchangeAreaTuiJian) {
            binding.ivExchangeAreaTuiJian.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivExchangeAreaTuiJian.setImageResource(R.drawable.slider_unselected);
        }
    }

    //切换范围推荐
    private void changeAreaTuiJian() {
        if (areaTuiJian) {
            binding.ivAreaTuiJian.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivAreaTuiJian.setImageResource(R.drawable.slider_unselected);
        }
    }

    //切换位置推荐（交流）
    private void changeExchangeLocationTuiJian() {
        if (exchangeLocationTuiJian) {
            binding.ivExchangeLocationTuiJian.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivExchangeLocationTuiJian.setImageResource(R.drawable.slider_unselected);
        }
    }

    //切换位置推荐
    private void changeLocationTuiJian() {
        if (locationTuiJian) {
            binding.ivLocationTuiJian.setImageResource(R.drawable.slider_selected);
        } else {
            binding.ivLocationTuiJian.setImageResource(R.drawable.slider_unselected);
        }
    }

    //切换推荐通知开关
    private void changeTuiJian() {
        // Unlike the other four helpers, the master flag also shows or hides llMessageSetting, so
        // this helper changes two views.
        if (tuijian) {
            binding.ivTuiJian.setImageResource(R.drawable.slider_selected);

            binding.llMessageSetting.setVisibility(View.VISIBLE);
        } else {
            binding.ivTuiJian.setImageResource(R.drawable.slider_unselected);

            binding.llMessageSetting.setVisibility(View.GONE);
        }
    }
}
