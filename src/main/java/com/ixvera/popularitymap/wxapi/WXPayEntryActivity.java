/*
 * Receives WeChat Pay's answer. initData creates the API object and hands it the launching intent,
 * and onNewIntent hands over any later intent the same way. The SDK then calls onResp, which posts
 * a pay-complete event on success or toasts otherwise, and closes the screen.
 */
package com.ixvera.popularitymap.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.WxPayResultBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay calls this activity back with the result of a payment. Only a paid result is handed on,
 * as event 103 (which the pay screens take as paid); a cancelled or failed one is shown as a toast.
 */
public class WXPayEntryActivity extends BaseThemeActivity<WxPayResultBinding> implements IWXAPIEventHandler {

    /**
     * Set in initData and reused by onNewIntent, so onNewIntent relies on initData having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected WxPayResultBinding getViewBinding() {
        return WxPayResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, null);
        // A false result means the intent held nothing for the SDK, so no callback will follow and
        // the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i("微信支付回调：" + resp.errCode + "  " + resp.errStr);
        // Responses of other types are not handled, but they still close the screen below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The event carries empty text: its type alone signals the payment.
                EventBus.getDefault().post(new EventBusBean("", EventTypes.WE_CHAT_PAY_COMPLETE));
            } else {
                toast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        // Runs after every response, whatever its outcome.
        finish();
    }
}
