/*
 * Shows a fixed-width payment prompt that cannot be cancelled by back or an outside tap. Its
 * Context rescales Resources to a 375-unit design width. On creation it shows the per-message
 * charge from ChatJudgeCityChargeBean and asks AirBeanPresenter for the account index. The success
 * callback parses the balance and sets the pay button to one of two literal labels, depending on
 * whether the balance covers the charge. onClick reads that label back to choose between opening
 * RechargeActivity and calling OnViewsListener.onAgree, so the button text is the state shared by
 * the callback and the click handler.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixvera.popularitymap.databinding.DialogPayNoCityNoVipNoNameNoFriendBinding;
import com.ixvera.popularitymap.ui.mine.RechargeActivity;
import com.ixvera.popularitymap.ui.mine.VIPEquityActivity;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libcommon.utils.ToastMakeUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class PayNoCityNoVipNoNameNoFriendDialog extends AlertDialog implements View.OnClickListener {

    private BaseThemeActivity mActivity;
    private Intent intent;
    /**
     * Starts unchecked; each tap on the row flips it and persists the new value.
     */
    private boolean neverTip = false;
    private OnViewsListener viewsListener;
    private DialogPayNoCityNoVipNoNameNoFriendBinding binding;
    private AirBeanPresenter presenter;
    /**
     * Null until getAccountIndexSuccess parses the presenter's response.
     */
    private AirBeanIndexBean airBeanIndexBean;
    private ChatJudgeCityChargeBean chargeBean;

    public PayNoCityNoVipNoNameNoFriendDialog(BaseThemeActivity context, ChatJudgeCityChargeBean bean) {
        // adjustAutoSize runs inside the super(...) argument, before any instance field exists,
        // which is why it is static and takes the activity as a plain Context.
        super(adjustAutoSize(context));
        this.chargeBean = bean;
        this.mActivity = context;
    }

    /**
     * Wraps the activity in a ContextWrapper whose getResources returns its own Resources, so the
     * dialog inflates its layout with width-based density rather than the base context's values.
     */
    private static Context adjustAutoSize(Context context) {
        Context contextWrapper = new ContextWrapper(context) {
            private Resources mResources;

            {
                // The instance initializer runs after ContextWrapper's constructor has attached
                // the base, so super.getResources() already returns the activity's Resources here.
                // A separate Resources is then built from its assets, metrics and configuration.
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(),
                        resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // The width conversion is reapplied on every call, so any lookup through this
                // context sees metrics in which the screen width equals 375 design units.
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375);
                return mResources;
            }
        };

        return contextWrapper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogPayNoCityNoVipNoNameNoFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        SPCacheUtil.getInstance().getIntPres("WindowHeight");
        SPCacheUtil.getInstance().getIntPres("WindowWidth");
        // Only the width is forced, to 270 dip after conversion. The height keeps whatever the
        // window attributes already hold.
        lp.width = UIUtils.dip2Px(270);
        window.setAttributes(lp);
        // A transparent window background means only the inflated layout is drawn, with no default
        // dialog frame behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // With both flags off, the dialog closes only through its own buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Shows an empty amount when no charge bean was passed.
        binding.tvNeedMoneyPulse.setText(chargeBean == null ? "" : chargeBean.getChargeGasValue());
        binding.tvTip.setText(String.format("如果继续向TA发送消息，将花费你%s气豆/条",chargeBean.getChargeGasValue()));
        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName+"   "+code+"  "+msg);
                ToastMakeUtils.getIntance().showToast(msg);
            }
            @Override
            public void getAccountIndexSuccess(String model) {
                LogUtil.i("我的气豆："+model);
                airBeanIndexBean = JSONObject.parseObject(model, AirBeanIndexBean.class);
                binding.tvMoneyPulseNumber.setText("剩余" + NumberUtil.getDoubleString(airBeanIndexBean.getSumMoney()));
                // The label depends on balance versus charge. A balance of 12 against a charge of
                // "10" gives the pay-and-send label. A balance of 5, or an empty charge string,
                // gives the recharge label that onClick later matches.
                if (!TextUtils.isEmpty(chargeBean.getChargeGasValue())&&
                        airBeanIndexBean.getSumMoney()>=Double.parseDouble(chargeBean.getChargeGasValue())){
                    binding.tvPaySend.setText("付费发送");
                }else {
                    binding.tvPaySend.setText("去充值");
                }
            }
        });
        // The balance request is made once per onCreate, and the pay button keeps its layout text
        // until the success callback replaces it.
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
        // Because the dialog is not cancelable, Dialog's default back handling does not close it,
        // and this override only adds a log line.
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
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_never_tip:
                // The flag and its checkbox image are kept in step, and the new value is written
                // on every tap, so unchecking stores false.
                neverTip = !neverTip;
                if (neverTip){
                    binding.ivNeverTip.setBackgroundResource(R.drawable.check_square_selected);
                }else {
                    binding.ivNeverTip.setBackgroundResource(R.drawable.check_square_unselected);
                }
                SPCacheUtil.getInstance().saveBoolean("PayNoCityNoTip",neverTip);
                break;
            case R.id.tv_go_to_recharge:
                // Opens recharge without dismissing, so the dialog is still showing when the user
                // returns.
                intent = new Intent(getContext(), RechargeActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tv_open_vip:
                dismiss();
                intent = new Intent(getContext(), VIPEquityActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tv_pay_send:
                // The dialog closes before either branch runs.
                dismiss();
                // The branch is chosen by comparing the current button text with the exact literal
                // set when the balance is short. Any other text, including the layout's text
                // before the balance arrives, takes the onAgree path.
                if ("去充值".equals(binding.tvPaySend.getText().toString())){
                    intent = new Intent(getContext(), RechargeActivity.class);
                    getContext().startActivity(intent);
                }else {
                    // With no listener registered, this button only closes the dialog.
                    if (viewsListener != null){
                        viewsListener.onAgree();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers the single callback used when the user confirms a paid send, replacing any earlier
     * one.
     */
    public void setOnClickListener(OnViewsListener listener){
        viewsListener = listener;
    }

    public interface OnViewsListener {
        void onAgree();
    }
}
