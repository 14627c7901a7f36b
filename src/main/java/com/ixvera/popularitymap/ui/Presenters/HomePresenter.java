/*
 * Fetches an agreement text by config name and hands the outcome to a handler as a message, not to
 * a view callback. The activity is used only to show the loading indicator, and the handler gets
 * both success and failure.
 */
package com.ixvera.popularitymap.ui.Presenters;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libcommon.BaseBean.BaseHandler;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter {
    /**
     * Code passed to sendMyMessage with the response body on success; NET_FAIL (99) is passed with
     * the error text instead.
     */
    public static final int AGREEMENT_SUCCESS = 100;
    public static final int NET_FAIL = 99;

    private BaseThemeActivity mActivity;
    private BaseHandler mHandler;

    public HomePresenter(BaseThemeActivity mActivity, BaseHandler mHandler) {
        this.mActivity = mActivity;
        this.mHandler = mHandler;
    }

    /**
     * 获取协议
     *
     * @param configName 协议配置名
     */
    public void getAgreement(String configName) {
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("configName", configName);
        // The config name is both the request tag and the only query parameter.
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                LogUtil.i("协议：" + bodyStr);
                mHandler.sendMyMessage(AGREEMENT_SUCCESS, bodyStr);
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.e("协议：" + code + "  " + errorMsg);
                mHandler.sendMyMessage(NET_FAIL, errorMsg);
            }
        });
    }

}
