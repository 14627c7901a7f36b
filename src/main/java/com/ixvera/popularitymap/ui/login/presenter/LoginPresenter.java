/*
 * Sends the login, registration, password-reset, verification-code, agreement and WeChat token
 * requests for an activity and hands each result to a view callback. Every public request method
 * shows a loading dialog and builds a parameter map. It then sends the map through the
 * OkHttpRequestUtil singleton, as a form POST for most calls and a GET for the agreement and
 * WeChat calls. In both callbacks it moves to the UI thread, closes the dialog and calls the
 * matching IMerchantListView method with the raw body, or mError with a label. The presenter keeps
 * no request state beyond its constructor arguments and enforces no order between calls, so a
 * sequence such as fetching a fusion token before verifying it is left to the caller.
 */
package com.ixvera.popularitymap.ui.login.presenter;

import android.text.TextUtils;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.NetApi;
import com.ixvera.popularitymap.netOk.OkHttpRequestUtil;
import com.wd.libnet.callback.OkResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录逻辑处理
 */
public class LoginPresenter {

    /**
     * Supplies the loading dialog and the UI thread for every callback.
     */
    private BaseThemeActivity mActivity;
    /**
     * Receives every success and error result. Since all its methods have empty defaults, a
     * callback the view does not override drops its result silently.
     */
    private IMerchantListView merchantListView;

    /**
     * Both arguments are stored as given; each request method dereferences the activity at once
     * and the view in its callbacks, so neither may be null.
     */
    public LoginPresenter(BaseThemeActivity activity, IMerchantListView merchantListView) {
        this.mActivity = activity;
        this.merchantListView = merchantListView;
    }

    //============================================一键登录部分开始============================================//

    /**
     * 用途： 获取融合认证
     */
    public void getFusionAuthToken() {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        // A fixed value, the same clientType that loginByOther sends.
        params.put("clientType", 1);
        // The first argument is a label handed to the request helper. The same text is repeated as
        // the type in mError so the view can tell which request failed.
        OkHttpRequestUtil.getInstance().formPost("获取融合认证", NetApi.FUSION_AUTH_TOKEN, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                // Closing the dialog and touching the view are posted to the main thread because
                // the network callback may run elsewhere; runOnUiThread runs inline when already
                // on it.
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getFusionAuthTokenSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取融合认证", code, errorMsg);
                });
            }
        });
    }



    /**
     * 用途： 融合认证token校验
     */
    public void verifyWithFusionAuthToken(final String token) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        OkHttpRequestUtil.getInstance().formPost("验证校验", NetApi.VERIFY_FUSION_AUTH_TOKEN, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // The token that was checked is passed back with the body and arrives in the
                    // callback parameter named code, so the view can reuse it without keeping its
                    // own copy.
                    merchantListView.verifyWithFusionAuthTokenSuccess(bodyStr, token);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("验证校验", code, errorMsg);
                });
            }
        });
    }

    /**
     * 用途： 获取手机号
     */
    public void getFusionPhone(final String token) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Sends the same token parameter as verification, but to the mobile-number endpoint, and
        // the answer comes back through getFusionPhone.
        OkHttpRequestUtil.getInstance().formPost("获取手机号", NetApi.MOBILE_AUTH_GETMOBILE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getFusionPhone(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取手机号", code, errorMsg);
                });
            }
        });
    }

    /**
     * 用途： 一键登录
     * aliToken 阿里token
     * inviteCode 邀请码
     */
    public void oneClickLogin(final String aliToken, final String inviteCode) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("aliToken", aliToken);
        // inviteCode is put even when null or empty, unlike in bindOpenId, so how an absent code
        // is sent depends on formPost.
        params.put("inviteCode", inviteCode);
        OkHttpRequestUtil.getInstance().formPost("一键登录", NetApi.ONE_CLICK_LOGIN, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.oneClickLoginSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("一键登录", code, errorMsg);
                });
            }
        });
    }

    /**
     * unionID 需要绑定的三方账号ID
     * inviteCode 邀请码，为空时不传
     */
    public void bindOpenId(final String captcha, final String mobile, final String password, final int platform, final String unionID, final String inviteCode) {
        // Sends captcha, mobile, password, platform and unionID on every call; only inviteCode is
        // optional.
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("captcha", captcha);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("platform", platform);
        // TextUtils.isEmpty is true for both null and the empty string, so either leaves the key
        // out of the form.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("inviteCode", inviteCode);
        }
        params.put("unionID", unionID);
        OkHttpRequestUtil.getInstance().formPost("绑定账号", NetApi.MOBILE_SMS_BINDOPENID, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // A successful bind goes to LoginSuccess, the same callback used by the
                    // password, code and third-party logins, so the view handles a bound account
                    // as a logged-in one.
                    merchantListView.LoginSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("绑定账号", code, errorMsg);
                });
            }
        });
    }

    //============================================一键登录部分结束============================================//

    //============================================三方登录部分开始============================================//

    /**
     * 用途： 三方登录
     */
    public void loginByOther(final String unionID) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("clientType", 1);
        // The only parameter that varies is the third-party account id; clientType is the same
        // fixed value as in getFusionAuthToken.
        params.put("unionID", unionID);
        OkHttpRequestUtil.getInstance().formPost("三方登录", NetApi.MOBILE_THIRD_LOGIN, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.LoginSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("三方登录", code, errorMsg);
                });
            }
        });
    }
    //============================================三方登录部分结束============================================//

    //============================================用户账号登录部分开始============================================//

    /**
     * 用途： 密码登陆
     */
    public void LoginByPWD(final String password, final String mobile) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("mobile", mobile);
        // Shares the 登录 label with LoginByYan for the request, but the two report errors under
        // different labels.
        OkHttpRequestUtil.getInstance().formPost("登录", NetApi.LOGIN_BY_PWD, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.LoginSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Logged before the thread hop, so this line runs on whatever thread delivered the
                // error.
                LogUtil.e("登录：" + code + "  " + errorMsg);
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("登录", code, errorMsg);
                });
            }
        });
    }

    /**
     * 用途： 验证码登陆
     */
    public void LoginByYan(final String captcha, final String mobile, final String inviteCode) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("captcha", captcha);
        params.put("mobile", mobile);
        // As in oneClickLogin and register, the invite code is put whether or not it is empty.
        params.put("inviteCode", inviteCode);
        OkHttpRequestUtil.getInstance().formPost("登录", NetApi.LOGIN_BY_YAN, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    LogUtil.i("登录：" + bodyStr);
                    mActivity.closeLoading();
                    merchantListView.LoginSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // Failures here, in register and in forgetPassword are reported under the 验证码
                    // label, the same one getCode uses, so the view cannot tell them apart by type
                    // alone.
                    merchantListView.mError("验证码", code, errorMsg);
                });
            }
        });
    }

    /**
     * 用途： 注册
     */
    public void register(final String captcha, final String mobile, final String password, final String inviteCode) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("captcha", captcha);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("inviteCode", inviteCode);
        OkHttpRequestUtil.getInstance().formPost("注册", NetApi.REGISTER, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                // Unlike in LoginByYan, the success body is logged before the hop, off the UI
                // thread.
                LogUtil.i("注册：" + bodyStr);
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // Success goes to registerSuccess rather than LoginSuccess, so what happens
                    // after a registration is decided by the view.
                    merchantListView.registerSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.e("注册：" + code + "  " + errorMsg);
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("验证码", code, errorMsg);
                });
            }
        });
    }

    /**
     * 用途： 忘记密码
     */
    public void forgetPassword(final String captcha, final String mobile, final String newPassword) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("captcha", captcha);
        params.put("mobile", mobile);
        // The new password is sent under the key newPwd, not password as in register and
        // bindOpenId.
        params.put("newPwd", newPassword);
        OkHttpRequestUtil.getInstance().formPost("忘记密码", NetApi.FORGET_PASSWORD, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    LogUtil.i("忘记密码：" + bodyStr);
                    mActivity.closeLoading();
                    merchantListView.forgetPasswordSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.e("忘记密码：" + code + "  " + errorMsg);
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("验证码", code, errorMsg);
                });
            }
        });
    }

    /**
     * Requests a verification code for the mobile number. The type is sent as the event field, so
     * one endpoint serves every flow that needs a code.
     */
    public void getCode(String mobile, String type) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("event", type);
        OkHttpRequestUtil.getInstance().formPost("验证码", NetApi.CODE, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.getCodeSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    LogUtil.e("一键登录：" + code + "  " + errorMsg);
                    mActivity.closeLoading();
                    merchantListView.mError("验证码", code, errorMsg);
                });
            }
        });
    }

    /**
     * Fetches a named configuration by GET and uses configName itself as the request label.
     */
    public void getAgreement(String configName) {
        mActivity.showLoading("正在加载");
        Map<String, Object> params = new HashMap<>();
        params.put("configName", configName);
        OkHttpRequestUtil.getInstance().get(configName, NetApi.AGREEMENT, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    LogUtil.i("协议：" + bodyStr);
                    mActivity.closeLoading();
                    // configName is passed back with the body so one view can load several
                    // agreements and tell the replies apart.
                    merchantListView.AgreementSuccess(configName, bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                LogUtil.e("协议：" + code + "  " + errorMsg);
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // Here the error type is the config name, not a fixed label.
                    merchantListView.mError(configName, code, errorMsg);
                });
            }
        });
    }

    /**
     * 用途： 获取唯一标识
     */
    public void hoistWX(final String code) {
        // Builds the WeChat OAuth 2.0 authorization_code exchange URL by appending the code to the
        // query string as is. The whole query is in the URL, so the params map passed to get stays
        // empty.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code";
        mActivity.showLoading("正在加载");
        HashMap<String, Object> params = new HashMap<>();
        OkHttpRequestUtil.getInstance().get("获取唯一标识", url, params, new OkResponseCallback() {
            @Override
            public void onSuccess(String bodyStr, String... message) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    // WeChat's reply is forwarded unparsed; reading tokens and ids from it is left
                    // to the view.
                    merchantListView.hoistWXSuccess(bodyStr);
                });
            }

            @Override
            public void onError(int code, String errorMsg) {
                mActivity.runOnUiThread(() -> {
                    mActivity.closeLoading();
                    merchantListView.mError("获取唯一标识", code, errorMsg);
                });
            }
        });
    }
    //============================================用户账号登录部分结束============================================//

    public interface IMerchantListView {
        // 登录成功时
        default void LoginSuccess(String bodyStr) {
        }

        // 注册成功时
        default void registerSuccess(String bodyStr) {
        }

        // 忘记密码成功
        default void forgetPasswordSuccess(String bodyStr) {
        }

        // 验证码获取成功
        default void getCodeSuccess(String bodyStr) {
        }

        // 报错时
        default void mError(String type, int code, String msg) {
        }

        // 协议
        default void AgreementSuccess(String type, String msg) {
        }

        // 融合认证获取成功
        default void getFusionAuthTokenSuccess(String bodyStr) {
        }

        // 一键登录成功
        default void oneClickLoginSuccess(String bodyStr) {
        }

        // 获取手机号
        default void getFusionPhone(String bodyStr) {
        }

        /**
         * Receives the verified token as its second argument, despite the parameter name.
         */
        default void verifyWithFusionAuthTokenSuccess(String bodyStr, String code) {
        }

        /**
         * Called with the body of the WeChat token exchange started by hoistWX.
         */
        default void hoistWXSuccess(String bodyStr) {
        }
    }

}
