/*
 * Exchanges air beans (气豆) for the VIP combo whose id arrives as the "comboId" extra. initData
 * asks the presenter to confirm that combo, and the confirm callback either fills in the price,
 * duration and validity texts or toasts when the balance is short. Tapping the exchange button
 * submits the same comboId. Its success posts VIP_CHANGE and NET_UPDATE_INFO, closes the VIP flow
 * pages including this one, and opens SuccessTipActivity with the exchange time.
 */
package com.ixvera.popularitymap.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.mine.AirBeanExchangeVIPConfirmBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityAirBeanExchangeVipBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 气豆兑换VIP
 */
public class AirBeanExchangeVIPActivity extends BaseThemeActivity<ActivityAirBeanExchangeVipBinding> implements View.OnClickListener {

    private AirBeanPresenter presenter;
    /**
     * Combo id from the launching intent, used for both the confirm and the exchange calls; it is
     * null if the extra is absent.
     */
    private String comboId;
    /**
     * Last parsed confirm response; it is stored here but only read inside the confirm callback.
     */
    private AirBeanExchangeVIPConfirmBean confirmBean;
    private Intent intent;

    @Override
    protected ActivityAirBeanExchangeVipBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAirBeanExchangeVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("立即兑换");
        comboId = getIntent().getStringExtra("comboId");

        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String type, int code, String errorMsg) {
                LogUtil.e(type + "  " + code + "   " + errorMsg);
                toast(errorMsg);
            }

            @Override
            public void gasLegumesComboConfirmSuccess(String body) {
                LogUtil.i("兑换确认：" + body);
                confirmBean = JSONObject.parseObject(body, AirBeanExchangeVIPConfirmBean.class);
                // An isExchange of 1 means the balance covers the combo and the details are shown;
                // any other value only shows the insufficient-balance toast, and a null parse
                // shows nothing.
                if (confirmBean != null) {
                    if (confirmBean.getIsExchange() == 1) {
                        binding.tvMoneyPulseNumber.setText(confirmBean.getCurrentMoney() + " 个气豆");

                        // Type 1 counts days and any other type counts months: count 7 with type 1
                        // gives "开通7天会员", and count 3 with type 2 gives "开通3个月会员".
                        if (confirmBean.getType() == 1) {
                            binding.tvPayFor.setText(String.format("开通%s天会员", confirmBean.getCount()));
                        } else {
                            binding.tvPayFor.setText(String.format("开通%s个月会员", confirmBean.getCount()));
                        }
                        binding.tvTime.setText("会员有效期时间：" + confirmBean.getStartTime() + "-" + confirmBean.getEndTime());
                        binding.tvConsumeTip.setText(String.format("本次兑换会消耗您的%s个气豆", confirmBean.getPrice()));
                    } else {
                        toast("气豆余额不足，请充值");
                    }
                }
            }

            @Override
            public void gasLegumesComboExchangeSuccess(String body) {
                LogUtil.i("提交确认兑换：" + body);
                //通知会员和用户数据更新
                EventBus.getDefault().post(new EventBusBean("vip更新", EventTypes.VIP_CHANGE));
                EventBus.getDefault().post(new EventBusBean("更新用户数据", EventTypes.NET_UPDATE_INFO));

                //关闭VIP相关页面后跳转到兑换成功页面
                AppManageHelper.getInstance().finishActivity(VIPEquityActivity.class);
                AppManageHelper.getInstance().finishActivity(PayActivity.class);
                AppManageHelper.getInstance().finishActivity(VIPEquityAiryBeanActivity.class);
                AppManageHelper.getInstance().finishActivity(AirBeanExchangeVIPActivity.class);
                intent = new Intent(mContext, SuccessTipActivity.class);
                intent.putExtra("title", "兑换成功");
                intent.putExtra("time", "兑换时间：" + TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.Format_yMd_Hm));
                intent.putExtra("next_do","查看会员");
                startActivity(intent);
            }
        });

        // The confirm request runs once on start, and the exchange button is wired regardless of
        // its result.
        presenter.gasLegumesComboConfirm(comboId);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvSureExchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_sure_exchange:
                // The exchange request carries the same comboId as the confirm request, and no
                // local state such as confirmBean is consulted first.
                presenter.gasLegumesComboExchange(comboId);
                break;
        }
    }
}
