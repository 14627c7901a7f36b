package com.ixvera.popularitymap.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.WvEntryBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this activity back with the answer to a request of the app. An authorisation
 * granted for the log-in is handed on as event 103 with the code, which the log-in screens redeem;
 * share answers and refusals only close it.
 */
public class WXEntryActivity extends BaseThemeActivity<WvEntryBinding> implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected WvEntryBinding getViewBinding() {
        return WvEntryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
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
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.i("微信回调：" + resp.getType() + "  " + resp.errCode);
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusBean(((SendAuth.Resp) resp).code, EventTypes.WE_CHAT_LOGIN_SUCCESS));
        }
        finish();
    }
}
