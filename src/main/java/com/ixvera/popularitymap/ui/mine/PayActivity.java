/*
 * Pays for a VIP plan passed in the "vipBean" extra, with Alipay (payType 1) or WeChat (payType 2,
 * the default). Tapping pay places an order through AirBeanPresenter, and the order callback reads
 * payType to choose the SDK for the returned payParams. Alipay's payV2 runs on a worker thread and
 * its result map comes back to mHandler on the main thread. WeChat's outcome arrives as a
 * WE_CHAT_PAY_COMPLETE event on EventBus, which EventBusObserver ties to the activity lifecycle.
 * Both success paths post VIP_CHANGE, open SuccessTipActivity with the payment details and finish.
 */
package com.ixvera.popularitymap.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.mine.MoneyBuyVIPConfirmBean;
import com.ixvera.popularitymap.beans.mine.PayOrderBean;
import com.ixvera.popularitymap.beans.mine.PayOrderWXBean;
import com.ixvera.popularitymap.beans.mine.PayResult;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.DeviceUtils;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityPayBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libcommon.utils.ToastMakeUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseThemeActivity<ActivityPayBinding> implements View.OnClickListener {
    /**
     * Starts at 2 so the first changePayType call ticks WeChat; it is read again both when the
     * order returns and on the success page.
     */
    private int payType = 2;
    private Intent intent;
    private MoneyBuyVIPConfirmBean confirmBean;
    private AirBeanPresenter presenter;
    private PayOrderBean payOrderBean;//下单返回的数据

    /**
     * Tags the Alipay result message so handleMessage can pick it out.
     */
    private static final int SDK_PAY_FLAG = 1211;
    /**
     * The handler is built during construction on the thread that creates the activity, so the
     * Alipay result is handled where UI work and startActivity can run.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new EventBusBean("下单成功", EventTypes.VIP_CHANGE));

                        //跳转成功提示页面
                        intent = new Intent(mContext, SuccessTipActivity.class);
                        intent.putExtra("title", "支付结果");
                        intent.putExtra("success_type", "支付成功");
                        // The label follows payType: 2 gives the WeChat text and any other value
                        // gives Alipay.
                        intent.putExtra("type_notice", "支付方式  " + (payType == 2 ? "微信支付" : "支付宝支付"));
                        intent.putExtra("time", "支付时间  " + TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd_Hms));
                        intent.putExtra("next_do", "查看会员");
                        startActivity(intent);
                        finish();
                    } else {
                        // Any status other than "9000", such as a cancel, only shows a toast and
                        // logs; the user stays on this page and can pay again.
                        toast("未支付");
                        LogUtil.i("支付失败" + payResult);
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected ActivityPayBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);

        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.llPayAlipay.setOnClickListener(this);
        binding.llPayWechat.setOnClickListener(this);

        binding.tvGoPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_pay_alipay://1=支付宝，2=微信
                LogUtil.i("点击位置：ali");
                payType = 1;
                changePayType();
                break;
            case R.id.ll_pay_wechat:
                payType = 2;
                changePayType();
                break;
            case R.id.tv_go_pay://前往支付
                // Without a plan from the intent, the pay button does nothing.
                if (confirmBean != null) {
                    presenter.vipComboOrder(confirmBean.getId(), payType);
                }
                break;
        }
    }

    /**
     * Only the two check icons change; payType itself is set by the caller beforehand.
     */
    private void changePayType() {
        if (payType == 1) {
            binding.ivWechat.setBackgroundResource(R.drawable.check_box_unselected);
            binding.ivAlipay.setBackgroundResource(R.drawable.check_box_selected);
        } else {
            binding.ivWechat.setBackgroundResource(R.drawable.check_box_selected);
            binding.ivAlipay.setBackgroundResource(R.drawable.check_box_unselected);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBusObserver ties bus registration to this lifecycle, which onEvent needs to receive
        // the WeChat result.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        ViewGroup.LayoutParams ivStatusParams = binding.head.ivStatus.getLayoutParams();
        ivStatusParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(ivStatusParams);

        binding.head.tvPageName.setText("立即支付");

        confirmBean = (MoneyBuyVIPConfirmBean) getIntent().getSerializableExtra("vipBean");

        // Plan text stays hidden unless the extra holds a plan, so an empty intent shows no months
        // or dates.
        binding.tvPayFor.setVisibility(View.GONE);
        binding.tvTime.setVisibility(View.GONE);

        if (confirmBean != null) {
            binding.tvPrice.setText(String.valueOf(confirmBean.getPrice()));
            binding.tvPayFor.setVisibility(View.VISIBLE);
            binding.tvPayFor.setText(String.format("开通%s个月会员", confirmBean.getMonth()));
            binding.tvTime.setVisibility(View.VISIBLE);
            binding.tvTime.setText("会员有效期时间：" + confirmBean.getStartTime() + "-" + confirmBean.getEndTime());


        }

        changePayType();

        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void vipComboOrderSuccess(String data, String code) {
                LogUtil.i("会员下单：" + data);
                // The order reply carries payParams as a string; WeChat needs it parsed into
                // fields, while Alipay takes it as is.
                payOrderBean = JSONObject.parseObject(data, PayOrderBean.class);
                if (payType == 2) {//微信
                    //调用微信支付
                    PayOrderWXBean payOrderWXBean
                            = JSONObject.parseObject(payOrderBean.getPayParams(), PayOrderWXBean.class);
                    tuneUpWeiXin(payOrderWXBean);
                } else {//支付宝支付
                    tuneUpWeiXinZhiFuBao(payOrderBean.getPayParams());
                }
            }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // This is the only success path for WeChat in this class, because tuneUpWeiXin returns
        // after sendReq without a result. It takes the same steps as the Alipay success.
        if (event.getId() == EventTypes.WE_CHAT_PAY_COMPLETE) {
            EventBus.getDefault().post(new EventBusBean("下单成功", EventTypes.VIP_CHANGE));
            //跳转成功提示页面
            intent = new Intent(mContext, SuccessTipActivity.class);
            intent.putExtra("title", "支付结果");
            intent.putExtra("success_type", "支付成功");
            // payType is read when the event arrives, not when the order was placed.
            intent.putExtra("type_notice", "支付方式  " + (payType == 2 ? "微信支付" : "支付宝支付"));
            intent.putExtra("time", "支付时间  " + TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd_Hms));
            intent.putExtra("next_do", "查看会员");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Without WeChat installed the order stays unpaid, and only a toast is shown.
     */
    private void tuneUpWeiXin(PayOrderWXBean payOrderWXBean) {
        if (!DeviceUtils.isWeChatInstalled()) {
            ToastMakeUtils.getIntance().showToast("请先安装微信");
            return;
        }
        // 创建微信 API 实例
        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, null);
        // 将appid注册到微信
        api.registerApp(payOrderWXBean.getAppid());
        // 创建支付请求对象
        PayReq request = new PayReq();
        // 应用ID
        request.appId = payOrderWXBean.getAppid();
        // 商户号
        request.partnerId = payOrderWXBean.getPartnerid();
        // 通过微信服务器生成的订单号
        request.prepayId = payOrderWXBean.getPrepayid();
        // 扩展字段
        request.packageValue = payOrderWXBean.getPackageX();
        // 随机数
        request.nonceStr = payOrderWXBean.getNoncestr();
        // 时间戳
        request.timeStamp = payOrderWXBean.getTimestamp();
        // 签名
        request.sign = payOrderWXBean.getSign();

        LogUtil.i("支付数据：" + payOrderWXBean.getAppid() + "   " + payOrderWXBean.getPartnerid() + "   " + payOrderWXBean.getPrepayid()
                + "   " + payOrderWXBean.getPackageX() + "   " + payOrderWXBean.getNoncestr() + "   "
                + payOrderWXBean.getTimestamp() + "  " + payOrderWXBean.getSign()
        );
        //发送支付请求
        api.sendReq(request);
    }


    private void tuneUpWeiXinZhiFuBao(String data) {
        // 异步调用阿里支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // 从服务端获得支付参数绑定到此
                Map<String, String> payInfo = alipay.payV2(data, true);
                LogUtil.i("支付宝：" + payInfo.toString());
                // The result is handed back through mHandler, since the success page and toasts
                // must run on the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = payInfo;
                mHandler.sendMessage(msg);
            }
        };
        //在子线程中调用支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
