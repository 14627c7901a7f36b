/*
 * Sends the requests behind the "mine" screen for an activity and hands each raw response body
 * back to an IMerchantListView listener. Every method builds a parameter map and sends one request
 * through the OkHttpRequestUtil singleton. In both the success and the error callback it posts its
 * work to the activity's UI thread with runOnUiThread before it touches the listener or the
 * loading dialog. The activity and the listener are stored once at construction and shared by all
 * requests. Every failure goes to the single mError callback, tagged with a per-request name so
 * the listener can tell the failures apart.
 */
package com.ixvera.popularitymap.ui.mine.presenter;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class MinePresenter {
    /**
     * Has two uses: it shows and closes the loading dialog, and through runOnUiThread it moves
     * each callback onto the main thread.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives every success and error result. Because all of its methods have empty defaults, a
     * listener overrides only the results it handles.
     */
    private IMerchantListView merchantListView;

    public MinePresenter(BaseThemeActivity amContext, IMerchantListView merchantListView) {
        this.mActivity = amContext;
        this.merchantListView = merchantListView;
    }

    /**
     * Fetches a piece of configuration text keyed by configName. The same value is sent as the
     * configName query parameter, passed as the request's first argument, and reported back as the
     * name in AgreementSuccess or mError. Unlike the other methods, it calls get rather than
     * getWhitHead.
     */
    public void getAgreement(String configName) {
        // The loader opened here is closed in both callbacks. Any new exit path must close it too,
        // or the dialog stays on screen.
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                // The code does not assume the callback runs on the UI thread, so it posts the
                // dialog and listener calls with runOnUiThread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("协议："+bodyStr);
                        mActivity.closeLoading();
                        // configName is passed back so that a listener that loads several
                        // configurations can route each body to the right place.
                        merchantListView.AgreementSuccess(configName, bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.e("协议："+code+"  "+errorMsg);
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
     * Requests the OSS signature with an empty parameter map and no loading dialog. The raw body
     * is passed on unparsed, so the listener does its own parsing.
     */
    public void getOssAutograph() {
        Map<String, Object> params = new HashMap<>();
        // The same literal is used as the first argument here and as the mError name below.
        // Changing one without the other breaks any listener that matches on the name.
        OkHttpRequestUtil.getInstance().getWhitHead("获取阿里云", NetApi.QUERY_OSS_AUTOGRAPH, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No closeLoading here, because this method never opened a loader.
                        merchantListView.getOssAutographSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.mError("获取阿里云", code, errorMsg);
                    }
                });
            }
        });
    }

    /*获取用户信息*/
    public void getUserInfo() {
        // Shows a loader. getOssAutograph, getUserQrCode, inviteCount and inviteUrl run without
        // one.
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取用户信息", NetApi.GET_USER_INFO, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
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

    /*获取分享*/
    public void getUserQrCode() {
        Map<String, Object> params = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("获取分享", NetApi.INVITE_USER_QRCODE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.getUserQrCodeSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.mError("获取分享", code, errorMsg);
                    }
                });
            }
        });
    }

    /*邀请统计*/
    public void inviteCount() {
        Map<String, Object> params = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("邀请统计", NetApi.INVITE_INVITE_COUNT, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.inviteCountSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.mError("邀请统计", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 邀请记录
     */
    public void invitePageList(int pageNum, int pageSize) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        // pageNum and pageSize are sent exactly as given, with no range check. The listener gets
        // the raw page body and decides for itself whether to append or replace.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkHttpRequestUtil.getInstance().getWhitHead("邀请记录", NetApi.INVITE_PAGE_LIST, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loader closes before the listener runs, so a listener that opens its
                        // own dialog does so after this one is gone.
                        mActivity.closeLoading();
                        merchantListView.invitePageListSuccess(bodyStr);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.closeLoading();
                        merchantListView.mError("邀请记录", code, errorMsg);
                    }
                });
            }
        });
    }

    /**
     * 邀请链接
     */
    public void inviteUrl() {
        Map<String, Object> params = new HashMap<>();
        OkHttpRequestUtil.getInstance().getWhitHead("邀请链接", NetApi.INVITE_INVITEURL, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... args) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The args array from the response callback is forwarded untouched.
                        // inviteUrl is the only method in this presenter that passes it on.
                        merchantListView.inviteUrlSuccess(bodyStr, args);
                    }
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        merchantListView.mError("邀请链接", code, errorMsg);
                    }
                });
            }
        });
    }


    /**
     * Every method has an empty default body. An implementer that does not override mError
     * silently loses the failures from all requests.
     */
    public interface IMerchantListView {
        default void mError(String name, int errCode, String errMsg) {
        }

        default void AgreementSuccess(String name, String bodyStr) {
        }

        default void getOssAutographSuccess(String bodyStr) {
        }

        default void getUserInfoSuccess(String bodyStr) {
        }

        default void getUserQrCodeSuccess(String bodyStr) {
        }

        default void inviteCountSuccess(String bodyStr) {
        }

        default void invitePageListSuccess(String bodyStr) {
        }

        default void inviteUrlSuccess(String bodyStr, String[] args) {
        }
    }
}
