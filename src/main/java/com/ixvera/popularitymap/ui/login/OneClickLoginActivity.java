/*
 * Runs a one-click phone-number login and falls back to OtherLoginActivity whenever it cannot
 * continue. initData checks the network, asks for READ_PHONE_STATE, and only when that is fully
 * granted builds the auth helper (sdkInit), its page config and the token request (oneKeyLogin). A
 * token from the auth page goes to LoginPresenter, and a WeChat code arriving over EventBus goes
 * through hoistWX and then loginByOther. Each successful login stores the token and user JSON in
 * SPLoginMsg, then loginTUI signs into IM and routes on completeInformation. The presenter,
 * mUIConfig and mPhoneNumberAuthHelper fields are shared by all these callbacks.
 */
package com.ixvera.popularitymap.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.beans.login.WeChatLoginBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityLoginBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.db.StringData;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.manager.ali.BaseUIConfig;
import com.ixvera.popularitymap.manager.interceptors.PhoneNumberPermissionInterceptor;
import com.ixvera.popularitymap.ui.chat.TIMAppService;
import com.ixvera.popularitymap.ui.login.presenter.LoginPresenter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.KeyBoardUtils;
import com.wd.libcommon.utils.ToastLongUtils;
import com.wd.libcommon.utils.ToastMakeUtils;
import com.wd.libnet.networkState.NetworkUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The screen hosting the one-click auth flow. It also offers links to code or password login, a
 * question link, and WeChat login through EventBus.
 */
public class OneClickLoginActivity extends BaseThemeActivity<ActivityLoginBinding> implements View.OnClickListener {

    // IM SDK app id (placeholder)
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Assigned at the end of initData. Its view callbacks are where every server login result
     * arrives.
     */
    private LoginPresenter presenter;
    private Intent intent;
    /**
     * Stays null until the phone-state permission is granted, which is why onResume checks it.
     */
    private BaseUIConfig mUIConfig;

    /**
     * Null until sdkInit runs after the permission grant, so the paths that may run before that
     * check it for null before quitting the page.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    /**
     * Read from etInviteCode only when a login token arrives, so it holds whatever was typed at
     * that moment.
     */
    private String inviteCode;
    /**
     * Kept in a field so mError can hand it to BindPhoneActivity after the lookup by union id
     * fails with code 3.
     */
    private String unionID;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        // Makes the status bar transparent with dark icons before the layout is inflated.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        // Sizes the ivStatus spacer to the real status bar height, so content starts below the
        // transparent bar.
        ViewGroup.LayoutParams params = binding.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(OneClickLoginActivity.this);
        binding.ivStatus.setLayoutParams(params);

        LogUtil.i("111登录跳转：");
        // Without a network the flow opens the alternative login, and the return means no
        // permission request is made and no presenter is created.
        if (!NetworkUtil.isNetworkAvailable()) {
            MyApp.openActivity(mActivity, OtherLoginActivity.class);
            ToastMakeUtils.getIntance().showToast("请检查网络");
            if (null != mPhoneNumberAuthHelper) {
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
            finish();
            return;
        }
        // The interceptor shows the permission dialog, and only the "all" flag decides between the
        // one-click flow and the fallback.
        XXPermissions.with(mActivity)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .interceptor(new PhoneNumberPermissionInterceptor())//权限弹框
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Order matters here: sdkInit creates mTokenResultListener and the
                            // helper, BaseUIConfig.init needs that helper, and oneKeyLogin needs
                            // both.
                            sdkInit(StringData.AUTH_SECRET);
                            mUIConfig = BaseUIConfig.init(mActivity, mPhoneNumberAuthHelper);
                            mUIConfig.mScreenWidthDp = 376;
                            mUIConfig.mScreenHeightDp = 667;

                            oneKeyLogin();
                        } else {
                            MyApp.openActivity(mActivity, OtherLoginActivity.class);
                            ToastLongUtils.getIntance().showToast("未获得权限");
                            if (null != mPhoneNumberAuthHelper) {
                                mPhoneNumberAuthHelper.quitLoginPage();
                                mPhoneNumberAuthHelper.setAuthListener(null);
                            }
                            finish();
                        }
                    }

                });

        // Routes the presenter's results, so every server response ends in loginTUI, a new screen
        // or a toast.
        presenter = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void AgreementSuccess(String type, String value) {
                Goto.toWebView(mContext, DefaultData.getAgreementType(type), value);
            }

            @Override
            public void oneClickLoginSuccess(String data) {
                LogUtil.i("登录成功");
                JSONObject jsonObject = JSONObject.parseObject(data);
                String token = jsonObject.getString("token");
                SPLoginMsg.getInstance().setToken(token);
                SPLoginMsg.getInstance().setUserLogin(jsonObject.getString("userVo"));
                loginTUI();
            }

            @Override
            public void hoistWXSuccess(String data) {
                LogUtil.i("获取唯一标识：" + data);
                // The union id is stored in the field before calling loginByOther, so a later
                // error with code 3 can pass it on for phone binding.
                WeChatLoginBean bean = JSONObject.parseObject(data, WeChatLoginBean.class);
                unionID = bean.getUnionid();
                presenter.loginByOther(unionID);
            }

            @Override
            public void LoginSuccess(String data) {
                LogUtil.i("登录成功");
                JSONObject jsonObject = JSONObject.parseObject(data);
                String token = jsonObject.getString("token");
                SPLoginMsg.getInstance().setToken(token);
                SPLoginMsg.getInstance().setUserLogin(jsonObject.getString("userVo"));
                loginTUI();
            }

            @Override
            public void mError(String type, int code, String msg) {
                LogUtil.e(type + "  " + code + "   " + msg);
                // Errors are matched on the type text. For example, type "三方登录" with code 3 opens
                // BindPhoneActivity, "一键登录" first hides the auth page's spinner and then toasts,
                // and any other type only toasts.
                if ("三方登录".equals(type) && code == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("unionID", unionID);
                    MyApp.openActivity(mActivity, BindPhoneActivity.class, bundle);
                } else if ("一键登录".equals(type)) {
                    mPhoneNumberAuthHelper.hideLoginLoading();
                    toast(msg);
                } else {
                    toast(msg);
                }
            }
        });
    }

    //腾讯IM登录
    private void loginTUI() {
        // Uses the user saved by the login callbacks. initBeforeLogin runs before TUILogin.login,
        // which authenticates with that user's id and userSig.
        UserLoginBean bean = SPLoginMsg.getInstance().getUserLogin();
        TIMAppService.getInstance().initBeforeLogin(IM_SDK_APP_ID);
        TUILogin.login(MyApp.getMyAPP(), IM_SDK_APP_ID, bean.getId(), bean.getUserSig(), new TUICallback() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e("IM登录失败：" + i + "   " + s);
                CommonData.LoginOutClear();
                Goto.goLogin(mContext);
                mPhoneNumberAuthHelper.quitLoginPage();
                finish();
            }

            @Override
            public void onSuccess() {
                // Registers push, broadcasts LOGIN_SUCCESS, and closes this activity through the
                // manager. A completeInformation of 0 opens ImproveInformationActivity, and any
                // other value opens the main screen.
                TIMAppService.getInstance().registerPushManually();
                UserLoginBean bean = SPLoginMsg.getInstance().getUserLogin();
                LogUtil.i("保存数据：" + bean.getCompleteInformation());

                EventBus.getDefault().post(new EventBusBean("登陆成功", EventTypes.LOGIN_SUCCESS));
                AppManageHelper.getInstance().finishActivity(OneClickLoginActivity.class);

                if (bean.getCompleteInformation() == 0) {
                    MyApp.openActivity(mActivity, ImproveInformationActivity.class);
                } else {
                    Goto.goMain(mActivity);
                }

                mPhoneNumberAuthHelper.quitLoginPage();
                finish();
            }
        });
    }

    /**
     * Builds the token listener first, because getInstance takes it. It then enables the SDK
     * logger, applies the secret key and runs an environment check with argument 1.
     */
    private void sdkInit(String secretKey) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // This callback handles both the page-launched code and the token code, so
                // closeLoading clears the spinner started in oneKeyLogin in either case. A JSON
                // parse error is only logged.
                closeLoading();
                LogUtil.i("获取token成功");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {//拉起授权页成功
                        LogUtil.i("唤起授权页成功：" + s);
                        initPageClick();
                    }
                    if ("600000".equals(tokenRet.getCode())) { //登录成功
                        // The invite code is taken from this activity's own layout and sent with
                        // the carrier token to the server.
                        inviteCode = binding.etInviteCode.getText().toString().trim();
                        presenter.oneClickLogin(tokenRet.getToken(), inviteCode);

                    }
                } catch (Exception e) {
                    LogUtil.e("报错：" + e.getMessage());
                }


            }

            @Override
            public void onTokenFailed(String s) {
                LogUtil.i("获取token失败：" + s);
                closeLoading();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet fromJson = TokenRet.fromJson(s);
                    if ("700000".equals(fromJson.getCode())) {
                    }
                } catch (Exception e) {
                    LogUtil.e("登陆失败：" + e.getMessage());
                } finally {
                    MyApp.openActivity(mActivity, OtherLoginActivity.class);
                    ToastLongUtils.getIntance().showToast("一键登录失败切换到其他登录方式");
                    if (null != mPhoneNumberAuthHelper) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                    finish();

                }
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretKey);
        mPhoneNumberAuthHelper.checkEnvAvailable(1);
    }

    /**
     * Called once the auth page has launched. Tapping the question item on that page closes the
     * keyboard and requests the "loginQuestion" agreement, which AgreementSuccess opens in a web
     * view.
     */
    private void initPageClick() {
        mUIConfig.setOnAdapterStateListener(new BaseUIConfig.OnViewClickListener() {
            @Override
            public void OnQuestionClick() {
                KeyBoardUtils.closeKeybord(mActivity);
                presenter.getAgreement("loginQuestion");
            }
        });

    }

    /**
     * Gets the helper again with the application context and the listener built in sdkInit. It
     * configures the auth page and then requests a login token with 5000 as the timeout argument.
     * The "正在加载" loading is closed by whichever token callback fires.
     */
    private void oneKeyLogin() {
        LogUtil.i("开启：");
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();

        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        mPhoneNumberAuthHelper.getLoginToken(this, 5000);
        showLoading("正在加载");

    }

    @Override
    protected void initListener() {
        // iv_back finishes, tv_question loads the agreement, and the code and password entries
        // open OtherLoginActivity.
        binding.ivBack.setOnClickListener(this);
        binding.tvQuestion.setOnClickListener(this);
        binding.tvCodeLogin.setOnClickListener(this);
        binding.tvPwdLogin.setOnClickListener(this);
        binding.ivWxLogin.setOnClickListener(this);
    }

    /**
     * POSTING mode runs this on the poster's thread, which cancelEventDelivery requires. The event
     * is consumed only when it carries a non-empty code, and that code goes to hoistWX.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean event) {
        if (event.getId() == EventTypes.WE_CHAT_LOGIN_SUCCESS) {//微信登录授权
            LogUtil.i("微信登录：" + event.getMessage());
            if (!TextUtils.isEmpty(event.getMessage())) {
                presenter.hoistWX(event.getMessage());
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards onResume to the auth page config only once the permission step has created it.
        if (null != mUIConfig) {
            mUIConfig.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the auth page and drops the listener before super.onDestroy, so SDK callbacks no
        // longer reach this destroyed activity.
        if (null != mPhoneNumberAuthHelper) {
            mPhoneNumberAuthHelper.quitLoginPage();
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
        super.onDestroy();


    }

    @Override
    public void onClick(View v) {
        // Both login links open OtherLoginActivity, and the "loginPwd" extra picks the mode: false
        // for code login, true for password. The two ids in the last case share one branch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_question:
                presenter.getAgreement("loginQuestion");
                break;
            case R.id.tv_code_login:
                intent = new Intent(mActivity, OtherLoginActivity.class);
                intent.putExtra("loginPwd", false);
                mActivity.startActivity(intent);
                break;
            case R.id.iv_pay_wx:
            case R.id.tv_pwd_login:
                intent = new Intent(mActivity, OtherLoginActivity.class);
                intent.putExtra("loginPwd", true);
                mActivity.startActivity(intent);
                break;
        }
    }
}
