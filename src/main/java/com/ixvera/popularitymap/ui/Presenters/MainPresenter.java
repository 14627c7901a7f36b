/*
 * Runs the main activity's server calls: agreement text, user info, push registration binding and
 * the latest-version query. Each call sends its parameters through the shared OkHttpRequestUtil.
 * On reply it switches to the activity's UI thread before closing loading and calling the matching
 * IMerchantListView method. The pattern matches MainFragmentPresenter, but here runOnUiThread is
 * called on the activity directly, and the view interface is a separate type.
 */
package com.ixvera.popularitymap.ui.Presenters;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter {

    private BaseThemeActivity mActivity;
    private IMerchantListView merchantListView;

    public MainPresenter(BaseThemeActivity mActivity, IMerchantListView merchantListView) {
        this.mActivity = mActivity;
        this.merchantListView = merchantListView;
    }

    /**
     * 获取协议
     *
     * @param configName 协议配置名
     */
    public void getAgreement(String configName) {
        // Only getAgreement opens a loading dialog. The other calls close one on success without
        // opening it.
        mActivity.showLoading("正在加载");
        Map<String, Object> map = new HashMap<>();
        map.put("configName", configName);
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("协议：" + bodyStr);
                        mActivity.closeLoading();
                        merchantListView.AgreementSuccess(configName, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Logged on the callback's own thread before the hop, whereas the success text is
                // logged on the UI thread.
                LogUtil.e("协议：" + code + "  " + errorMsg);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError(configName, code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_USER_INFO, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.getUserInfoSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Errors here also close loading, unlike bind and version errors, which only reach
                // mError.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("获取用户信息", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 绑定极光推送
     *
     * @param registrationId 推送注册id
     */
    public void userJpushBind(String registrationId) {
        // The registration id is posted as a form field. Success is only logged, and no view
        // method is called.
        Map<String, Object> map = new HashMap<>();
        map.put("registrationId", registrationId);
        OkHttpRequestUtil.getInstance().formPostWithHead("绑定极光推送", NetApi.GET_JPUSH_BIND, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    LogUtil.i("绑定成功：" + bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> merchantListView.mError("绑定极光推送", code, errorMsg));
            }
        });
    }


    /**
     * 查询版本
     */
    public void queryLastVersion() {
        Map<String, Object> map = new HashMap<>();
        // type is fixed at 1 for every version query.
        map.put("type", 1);
        OkHttpRequestUtil.getInstance().get("查询版本", NetApi.VERSION_QUERYLASTVERSION, map, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... extras) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.queryLastVersionSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> merchantListView.mError("查询版本", code, errorMsg));
            }
        });
    }

    /**
     * Separate from MainFragmentPresenter.IMerchantListView despite the same name. All methods are
     * empty defaults. mError gets the config name as its tag for agreement failures and a fixed
     * label for the other calls.
     */
    public interface IMerchantListView {

        default void AgreementSuccess(String tag, String bodyStr) {
        }

        default void queryLastVersionSuccess(String bodyStr) {
        }

        default void mError(String tag, int code, String bodyStr) {
        }

        default void oneClickLoginSuccess(String bodyStr) {
        }

        default void getUserInfoSuccess(String bodyStr) {
        }

    }
}
