/*
 * Withdraws the user's 气豆 balance to one of two payout channels and shows the result. On start it
 * asks AirBeanPresenter for the pre-withdraw info. The reply fills applyBeforeBean, picks the
 * default channel, and shows the balance and the exchange ratio. Until that reply arrives, onClick
 * ignores every button except back and the detail link. The withdraw button checks the typed
 * amount against the balance and the minimum, then calls presenter.withdraw. On success it
 * broadcasts a balance-update event, opens SuccessTipActivity with a summary, and closes this
 * screen.
 */
package com.ixvera.popularitymap.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.mine.WithdrawApplyBeforeBean;
import com.ixvera.popularitymap.beans.mine.WithdrawSuccessBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityWithdrawalBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.dialog.TipDialog;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.NumberUtil;
import com.wd.libviews.EditText.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现
 *
 */
public class WithdrawalActivity extends BaseThemeActivity<ActivityWithdrawalBinding> implements View.OnClickListener {

    private AirBeanPresenter presenter;
    private Intent intent;
    //1表示支付宝，2表示微信
    private int type = 2;
    /**
     * Stays null until withdrawApplyBeforeSuccess parses the server reply. onClick relies on that
     * null to block actions that read from it.
     */
    private WithdrawApplyBeforeBean applyBeforeBean;

    @Override
    protected ActivityWithdrawalBinding getViewBinding() {
        // The status bar is made transparent with dark icons before the layout is inflated. The
        // header's ivStatus spacer is then sized in initData to fill the area behind it.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityWithdrawalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        // Setting the spacer to the real status bar height keeps the title bar from sliding under
        // the transparent status bar.
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);
        binding.head.tvPageName.setText("提现");
        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setTextColor(UIUtils.getColor(R.color.color_666666));
        binding.head.tvBarRight.setText("明细");
        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        // setFilters replaces any filters declared in the layout, so CashierInputFilter is the
        // only one on the amount field.
        binding.etMoney.setFilters(new InputFilter[]{cashierInputFilter});

        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView(){
            @Override
            public void mError(String api, int code, String msg) {
                LogUtil.e(api+"  "+code+"   "+msg);
                toast(msg);
            }

            @Override
            public void withdrawApplyBeforeSuccess(String response) {
                LogUtil.i("提现说明："+response);
                applyBeforeBean = JSONObject.parseObject(response,WithdrawApplyBeforeBean.class);
                // The WeChat check runs second, so when both channels are bound, type ends as 2.
                // When neither is bound, type keeps its prior value, which is 2 on first load.
                if (applyBeforeBean.getAliIsBind() == 1) type = 1;
                if (applyBeforeBean.getWxIsBind() == 1) type = 2;
                changePayType();
                // The balance appears only as the hint, so the field stays empty until the user
                // types or taps "withdraw all".
                binding.etMoney.setHint(String.format("气豆剩余%s个", NumberUtil.getDoubleString(applyBeforeBean.getBalance())));
                binding.tvWithdrawRatio.setText( String.format("提现比例：%s气豆=1元",NumberUtil.getDoubleString(applyBeforeBean.getExchangeRatio())));
            }

            @Override
            public void withdrawSuccess(String response) {
                LogUtil.i("提现："+response);
                WithdrawSuccessBean bean = JSONObject.parseObject(response,WithdrawSuccessBean.class);
                // Other screens listening for AIR_BEAN_UPDATE use this event to refresh the
                // balance they show.
                EventBus.getDefault().post(new EventBusBean("提现成功",EventTypes.AIR_BEAN_UPDATE));
                intent = new Intent(mContext, SuccessTipActivity.class);
                intent.putExtra("title","提现申请成功");
                intent.putExtra("success_type","提现申请成功");

                StringBuffer stringBuffer = new StringBuffer("提现方式：");
                // Any type other than 1 is labelled 微信 here, matching how changePayType treats it.
                stringBuffer.append(bean.getType() == 1 ? "支付宝" : "微信");
                stringBuffer.append(String.format("\n提现金额：%s元(%s气豆)",
                        NumberUtil.getDoubleString(bean.getRealMoney()),
                        NumberUtil.getDoubleString(bean.getGasBeansMoney())));
                intent.putExtra("type_notice",stringBuffer.toString());
                startActivity(intent);
                // Finishing means Back from the success screen skips this form, so the same
                // withdrawal cannot be resubmitted.
                finish();
            }
        });
        // This is the only request for the pre-withdraw info. If it fails, mError just shows a
        // toast, and the gated buttons stay inactive.
        presenter.withdrawApplyBefore();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.tvWithdrawAll.setOnClickListener(this);
        binding.llWithdrawalDescription.setOnClickListener(this);
        binding.llPayWx.setOnClickListener(this);
        binding.llPayAli.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and the detail link need no server data. Every other case dereferences
        // applyBeforeBean, so those cases must wait for it.
        if (applyBeforeBean == null && v.getId() != R.id.iv_page_back && v.getId() != R.id.tv_bar_right) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_withdraw_all:
                // This fills in the whole balance, so a later withdraw passes the balance check.
                // It can still fail the minimum check if the balance is below the minimum.
                binding.etMoney.setText(NumberUtil.getDoubleString(applyBeforeBean.getBalance()));
                break;
            case R.id.ll_withdrawal_description:
                new TipDialog(mContext, "提现规则",
                        applyBeforeBean.getWithdrawRule()).show();
                break;
            case R.id.ll_pay_wx:
                // Switching is only allowed to a channel the server reported as bound. Otherwise
                // the current selection stays and a toast explains why.
                if (applyBeforeBean.getWxIsBind() == 1) {
                    type = 2;
                    changePayType();
                } else {
                    toast("微信未绑定");
                }
                break;
            case R.id.ll_pay_ali:
                if (applyBeforeBean.getAliIsBind() == 1) {
                    type = 1;
                    changePayType();
                } else {
                    toast("支付宝未绑定");
                }
                break;
            case R.id.tv_bar_right:
                intent = new Intent(mActivity, WithdrawalDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_withdraw:
                String money = binding.etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    toast("请输入提现金额");
                    return;
                }
                double dmoney = Double.parseDouble(money);
                // Both checks compare the typed number in 气豆, not in 元. With a balance of 100 and
                // a minimum of 10, 150 fails the first check, 5 fails the second, and 50 is sent.
                if (dmoney > applyBeforeBean.getBalance()) {
                    toast("金额大于可提现金额");
                    return;
                }
                if (dmoney < applyBeforeBean.getLowestWithdrawalAmountNum()) {
                    toast("最低提现气豆数" + applyBeforeBean.getLowestWithdrawalAmountNum() + "个");
                    return;
                }
                // The trimmed text is sent as typed, not the parsed double.
                presenter.withdraw(type,money);
                break;
        }
    }

    /**
     * Redraws the two check boxes from type. Exactly one shows as selected, and any value other
     * than 1 selects WeChat.
     */
    private void changePayType() {
        if (type == 1) {
            //支付宝
            binding.ivPayWx.setBackgroundResource(R.drawable.check_box_unselected);
            binding.ivPayAli.setBackgroundResource(R.drawable.check_box_selected);
        } else {
            //微信
            binding.ivPayAli.setBackgroundResource(R.drawable.check_box_unselected);
            binding.ivPayWx.setBackgroundResource(R.drawable.check_box_selected);
        }
    }
}
