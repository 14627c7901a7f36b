/*
 * Runs the recharge screen for buying 气豆: it loads recharge packages from AirBeanPresenter into a
 * grid, lets the user pick a package or type a custom amount, and pick WeChat or Alipay. The order
 * request goes through the presenter, and its response starts the matching payment SDK. Alipay
 * returns its result through mHandler. WeChat completion arrives as a WE_CHAT_PAY_COMPLETE event
 * in onEvent. Both success paths post AIR_BEAN_UPDATE, open SuccessTipActivity and finish. The
 * fields payType and selectedPackageBean are shared by the click handler, the presenter callbacks
 * and the success screens.
 */
package com.ixvera.popularitymap.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.mine.PayOrderBean;
import com.ixvera.popularitymap.beans.mine.PayOrderWXBean;
import com.ixvera.popularitymap.beans.mine.PayResult;
import com.ixvera.popularitymap.beans.mine.RechargePackageBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.DeviceUtils;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityRechargeBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.dialog.TipDialog;
import com.ixvera.popularitymap.ui.mine.adapter.MyAiryBeanRechargeRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.wd.libviews.EditText.CashierInputFilter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseThemeActivity<ActivityRechargeBinding> implements View.OnClickListener {

    private AirBeanPresenter presenter;
    private List<RechargePackageBean> packageBeans;
    private RechargePackageBean selectedPackageBean;
    /**
     * Defaults to WeChat. It is read when the order is built, when the order response picks an
     * SDK, and when the success notice text is built.
     */
    private int payType = 2;//1支付宝 2 微信
    private Intent intent;
    private PayOrderBean payOrderBean;//支付订单

    /**
     * Marks the message that the Alipay worker thread posts, so handleMessage ignores any other
     * what value.
     */
    private static final int SDK_PAY_FLAG = 1211;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the Map<String, String> that payV2 returned on the worker thread.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new EventBusBean("下单成功", EventTypes.AIR_BEAN_UPDATE));

                    // These extras fill the rows of SuccessTipActivity. Because next_do is "查看气豆",
                    // its button only closes that screen.
                    intent = new Intent(mContext, SuccessTipActivity.class);
                    intent.putExtra("title", "支付结果");
                    intent.putExtra("success_type", "支付成功");
                    intent.putExtra("type_notice", "支付方式  " + (payType == 2 ? "微信支付" : "支付宝支付"));
                    intent.putExtra("time", "支付时间  " + TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.Format_yMd_Hm));
                    intent.putExtra("next_do", "查看气豆");
                    startActivity(intent);
                    finish();
                } else {
                    // Any status other than "9000", a cancel included, only shows a toast and
                    // keeps this screen open so the user can pay again.
                    toast("未支付");
                    LogUtil.i("支付失败" + payResult);
                }
            }
        }
    };

    @Override
    protected ActivityRechargeBinding getViewBinding() {
        //修改状态栏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.llPayWx.setOnClickListener(this);
        binding.llPayAli.setOnClickListener(this);
        binding.tvExchangeVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                this.finish();
                break;
            case R.id.tv_bar_right: //兑换说明
                presenter.getAgreement("gasLegumesExchange");
                break;
            case R.id.ll_pay_wx: //微信
                payType = 2;
                // Only the two check icons show the choice; payType is what the order actually
                // uses.
                binding.ivPayWx.setBackgroundResource(R.drawable.check_box_selected);
                binding.ivPayAli.setBackgroundResource(R.drawable.check_box_unselected);
                break;

            case R.id.ll_pay_ali: //支付宝
                payType = 1;
                binding.ivPayWx.setBackgroundResource(R.drawable.check_box_unselected);
                binding.ivPayAli.setBackgroundResource(R.drawable.check_box_selected);
                break;

            case R.id.tv_exchange_vip:
                // The amount is trimmed text already limited by the CashierInputFilter set in
                // initData.
                String inputContent = binding.etMoney.getText().toString().trim();
                // Blocks only when both sources are missing; either a package or a typed amount is
                // enough.
                if (selectedPackageBean == null && TextUtils.isEmpty(inputContent)) {
                    toast("请选择套餐或自定义金额");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                // A typed amount wins over a selected package. For example, with a package
                // selected and "50" typed, the params are money=50 and payType, with no comboId.
                if (!TextUtils.isEmpty(inputContent)) {
                    params.put("money", inputContent);
                } else {
                    params.put("comboId", selectedPackageBean.getId());
                }
                params.put("payType", payType);
                // The response comes back in gasLegumesOrderSuccess, which reads payType again to
                // choose the SDK.
                presenter.gasLegumesOrder(params);
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Ties an EventBusObserver for this activity and the default bus to the lifecycle; onEvent
        // below is this activity's @Subscribe method on that bus.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));

        // Sizes the header spacer to the status bar height because getViewBinding made the bar
        // transparent.
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        binding.head.tvPageName.setText("充值气豆");
        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setTextColor(UIUtils.getColor(R.color.color_666666));
        binding.head.tvBarRight.setText("兑换说明");

        // Refresh and load-more are both turned off; the package list is requested once, in
        // initData.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        // The presenter must exist before any click, since onClick calls it directly. All server
        // results come back through this callback object.
        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int errorCode, String errorMsg) {
                LogUtil.e(apiName + "  " + errorCode + "   " + errorMsg);
                toast(errorMsg);
            }

            @Override
            public void AgreementSuccess(String AgreementCode, String data) {
                if ("gasLegumesExchange".equals(AgreementCode)) {
                    TipDialog tipDialog = new TipDialog(mContext, "兑换说明", data);
                    tipDialog.show();
                }
            }

            @Override
            public void rechargeComboSuccess(String data) {
                LogUtil.i("充值套餐：" + data);
                // The data string is a JSON array parsed into packages. A null or empty list
                // leaves the grid unset and nothing preselected.
                packageBeans = JSONObject.parseArray(data, RechargePackageBean.class);
                if (packageBeans != null && packageBeans.size() > 0) {
                    // Reversed order is shown and the new first item is preselected. For example,
                    // server [A, B, C] is shown as C, B, A with C selected.
                    Collections.reverse(packageBeans);
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    MyAiryBeanRechargeRLAdapter recordRLAdapter = new MyAiryBeanRechargeRLAdapter(packageBeans);
                    selectedPackageBean = packageBeans.get(0);
                    recordRLAdapter.updateData(selectedPackageBean);
                    binding.recyclerView.setAdapter(recordRLAdapter);
                    recordRLAdapter.setOnAdapterStateListener(new MyAiryBeanRechargeRLAdapter.OnItemClickListener() {
                        @Override
                        public void OnItemClick(int position) {
                            // Reads from the adapter's list, which holds the same reversed
                            // packageBeans.
                            RechargePackageBean packageBean = recordRLAdapter.getmData().get(position);
                            // Tapping the selected package again clears the selection to null, and
                            // tapping another one selects it. updateData receives the new value
                            // either way, so the grid redraws it.
                            if (selectedPackageBean != null && selectedPackageBean.getId().equals(packageBean.getId())) {
                                selectedPackageBean = null;
                            } else {
                                selectedPackageBean = packageBean;
                            }
                            recordRLAdapter.updateData(selectedPackageBean);
                        }
                    });
                }
            }

            @Override
            public void gasLegumesOrderSuccess(String data) {
                LogUtil.i("下订单：" + data);
                // payParams carries the SDK input. For WeChat it is a JSON object of PayReq
                // fields, and for Alipay it is the order string passed unchanged to payV2.
                payOrderBean = JSONObject.parseObject(data, PayOrderBean.class);
                if (payType == 2) { //微信
                    //调取微信支付
                    PayOrderWXBean wxBean = JSONObject.parseObject(payOrderBean.getPayParams(), PayOrderWXBean.class);
                    tuneUpWeiXin(wxBean);
                } else { //支付宝
                    tuneUpWeiXinZhiFuBao(payOrderBean.getPayParams());
                }

            }
        });
        // Starts the package load that rechargeComboSuccess turns into the grid.
        presenter.rechargeCombo();

        //自定义输入
        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        // setFilters replaces the field's filter array, so CashierInputFilter is the only filter
        // on etMoney.
        binding.etMoney.setFilters(new InputFilter[]{cashierInputFilter});

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean msgEvent) {
        if (msgEvent.getId() == EventTypes.WE_CHAT_PAY_COMPLETE) {
            //支付成功了
            EventBus.getDefault().post(new EventBusBean("下单成功", EventTypes.AIR_BEAN_UPDATE));

            intent = new Intent(mContext, SuccessTipActivity.class);
            intent.putExtra("title", "支付结果");
            intent.putExtra("success_type", "支付成功");
            intent.putExtra("type_notice", "支付方式  " + (payType == 2 ? "微信支付" : "支付宝支付"));
            intent.putExtra("time", "支付时间  " + TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.Format_yMd_Hm));
            intent.putExtra("next_do", "查看气豆");
            startActivity(intent);
            finish();
        }
    }

    /**
     * 调用微信sdk进行支付
     */
    private void tuneUpWeiXin(PayOrderWXBean wxBean) {
        // Stops before any SDK call when WeChat is not installed, so no payment request is sent.
        if (!DeviceUtils.isWeChatInstalled()) {
            ToastMakeUtils.getIntance().showToast("请先安装微信");
            return;
        }
        // The API is created with no app id; the app id in the order response is registered just
        // before use.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(wxBean.getAppid());
        PayReq payReq = new PayReq();
        payReq.appId = wxBean.getAppid();// 应用APPID
        payReq.partnerId = wxBean.getPartnerid();// 商户号
        payReq.prepayId = wxBean.getPrepayid();// 预支付订单号
        payReq.packageValue = wxBean.getPackageX();
        payReq.nonceStr = wxBean.getNoncestr();// 随机字符串
        payReq.timeStamp = wxBean.getTimestamp();// 时间戳
        payReq.sign = wxBean.getSign();// 签名

        LogUtil.i("支付数据：" + wxBean.getAppid() + "   " + wxBean.getPartnerid() + "   " + wxBean.getPrepayid()
                + "   " + wxBean.getPackageX() + "   " + wxBean.getNoncestr() + "   " + wxBean.getTimestamp() + "  " + wxBean.getSign());

        // sendReq only hands the request to WeChat. This activity learns of success only through
        // the WE_CHAT_PAY_COMPLETE event in onEvent.
        api.sendReq(payReq);
    }

    /**
     * 支付宝支付
     */
    private void tuneUpWeiXinZhiFuBao(String data) {
        // payV2 blocks until the payment finishes, so it runs on a new thread and never on the
        // main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(data, true);
                LogUtil.i("支付宝：" + result.toString());
                // The result map goes back to mHandler, which runs on the activity's looper.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
