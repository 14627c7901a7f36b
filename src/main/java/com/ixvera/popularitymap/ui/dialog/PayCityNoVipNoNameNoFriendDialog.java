/*
 * Shows a fixed-width, non-cancelable dialog warning that each further message costs the gas-bean
 * amount in chargeBean. onCreate asks AirBeanPresenter for the account balance. Its callback
 * displays the balance and sets the pay button's text to either pay-and-send or recharge by
 * comparing the balance with the charge. That displayed text then decides the click: the recharge
 * text opens RechargeActivity, and otherwise OnViewsListener.onAgree runs. A checkbox row toggles
 * and immediately stores the "PayCityNoTip" preference.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.beans.user.ChatJudgeCityChargeBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogPayCityNoVipNoNameNoFriendBinding;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.ixvera.popularitymap.ui.mine.VIPEquityActivity;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastMakeUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class PayCityNoVipNoNameNoFriendDialog extends AlertDialog implements View.OnClickListener {

    private OnViewsListener viewsListener;
    private boolean neverTip = false;
    private ChatJudgeCityChargeBean chargeBean;
    private AirBeanIndexBean airBeanIndexBean;
    private DialogPayCityNoVipNoNameNoFriendBinding binding;

    private AirBeanPresenter presenter;
    private Intent intent;

    private BaseThemeActivity mActivity;

    public PayCityNoVipNoNameNoFriendDialog(BaseThemeActivity mActivity, ChatJudgeCityChargeBean chargeBean) {
        // Uses the same width-scaled resources wrapper as the other dialogs, so the 270dp width
        // below is converted against a 375-wide design.
        super(adjustAutoSize(mActivity));
        this.chargeBean = chargeBean;
        this.mActivity = mActivity;
    }


    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(),
                        resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375);
                return mResources;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPayCityNoVipNoNameNoFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        SPCacheUtil.getInstance().getIntPres("WindowHeight");
        SPCacheUtil.getInstance().getIntPres("WindowWidth");
        // Width is fixed at 270dp regardless of screen size.
        layoutParams.width = UIUtils.dip2Px(270);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The charge is shown verbatim as a string with a leading minus sign.
        binding.tvNeedMoneyPulse.setText("-" + chargeBean.getChargeGasValue());
        binding.tvTip.setText(String.format("如果继续向TA发送消息，将花费你%s气豆/条", chargeBean.getChargeGasValue()));
        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String s, int i, String msg) {
                LogUtil.e(s + "   " + i + "  " + msg);
                ToastMakeUtils.getIntance().showToast(msg);
            }

            @Override
            public void getAccountIndexSuccess(String data) {
                LogUtil.i("我的气豆：" + data);
                airBeanIndexBean = JSONObject.parseObject(data, AirBeanIndexBean.class);
                binding.tvMoneyPulseNumber.setText("剩余" + NumberUtil.getDoubleString(airBeanIndexBean.getSumMoney()));

                // The charge string is parsed as a double, so a non-numeric value throws
                // NumberFormatException here. Example: balance 5.0 against charge "3" gives 付费发送,
                // while balance 2.0 gives 去充值.
                if (airBeanIndexBean.getSumMoney() >= Double.parseDouble(chargeBean.getChargeGasValue())) {
                    binding.tvPaySend.setText("付费发送");
                } else {
                    binding.tvPaySend.setText("去充值");
                }
            }
        });
        // The balance request is asynchronous, so the click listeners are attached before the
        // button text is decided.
        presenter.getAccountIndex();
        initView();
    }

    private void initView() {
        binding.ivClose.setOnClickListener(this);
        binding.llNeverTip.setOnClickListener(this);
        binding.tvGoToRecharge.setOnClickListener(this);
        binding.tvOpenVip.setOnClickListener(this);
        binding.tvPaySend.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ：onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                dismiss();
                break;
            }
            //不再付费提示
            case R.id.ll_never_tip: {
                // The state is saved on every tap, so closing through the close icon keeps the
                // last choice.
                neverTip = !neverTip;
                if (neverTip) {
                    binding.ivNeverTip.setBackgroundResource(R.drawable.check_square_selected);
                } else {
                    binding.ivNeverTip.setBackgroundResource(R.drawable.check_square_unselected);
                }
                SPCacheUtil.getInstance().saveBoolean("PayCityNoTip", neverTip);
                break;
            }
            //去充值气豆
            case R.id.tv_go_to_recharge: {
                // Unlike the other actions, this one leaves the dialog open behind the recharge
                // screen.
                intent = new Intent(getContext(), RechargeActivity.class);
                getContext().startActivity(intent);
                break;
            }
            //开通会员
            case R.id.tv_open_vip: {
                dismiss();
                intent = new Intent(getContext(), VIPEquityActivity.class);
                getContext().startActivity(intent);
                break;
            }
            //付费发送：气豆余额不小于花费：付费发送、气豆余额小于花费：去充值
            case R.id.tv_pay_send: {
                dismiss();
                // The branch depends on the exact displayed text. Until the balance callback has
                // set it, the layout's initial text decides which branch runs.
                if ("去充值".equals(binding.tvPaySend.getText().toString())) {
                    intent = new Intent(getContext(), RechargeActivity.class);
                    getContext().startActivity(intent);
                } else {
                    //发送付费消息
                    if (null != viewsListener) {
                        // The dialog is already dismissed when the listener runs, and nothing
                        // happens if no listener is set.
                        viewsListener.onAgree();
                    }
                }
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener; only the pay-send branch invokes it.
     */
    public void setOnClickListener(OnViewsListener agreementListener) {
        this.viewsListener = agreementListener;
    }

    public interface OnViewsListener {
        /**
         * 支付发送
         */
        void onAgree();
    }
}
