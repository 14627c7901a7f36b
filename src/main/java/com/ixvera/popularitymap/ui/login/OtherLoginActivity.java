/*
 * Signs a user in by phone number with a password or an SMS code, or through WeChat authorization,
 * and then signs the same user into Tencent IM before leaving the screen. Taps are handled in
 * onClick, which checks the input and then calls LoginPresenter; the presenter answers through the
 * anonymous listener built in initData. Each successful route ends in LoginSuccess, which stores
 * the token and user in SPLoginMsg and then calls loginTUI, which reads them back. WeChat login is
 * a chain: the SDK request, then the auth code event in onEvent, then hoistWX, then the unionid,
 * then loginByOther. The mobile, unionID and agreed fields carry state between these steps.
 */
package com.ixvera.popularitymap.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.beans.login.WeChatLoginBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.DeviceUtils;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityOtherLoginBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.chat.TIMAppService;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.login.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.FormatJudgeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen for returning users, with a switch between password and code modes and a WeChat
 * entry point.
 */
public class OtherLoginActivity extends BaseThemeActivity<ActivityOtherLoginBinding> implements View.OnClickListener {

    // Tencent IM SDKAppID
    private static final int TUI_SDK_APP_ID = 0;
    /**
     * Passed both to WXAPIFactory and as the openId of the auth request in loginByWeChat.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Created in initData, so onClick and onEvent depend on initData having run first.
     */
    private LoginPresenter presenter;
    private Intent intent;
    /**
     * canSeenAgain tracks password visibility, agreed tracks the agreement checkbox, and loginPwd
     * selects password mode (true) or code mode (false).
     */
    private boolean canSeenAgain = false, agreed = false, loginPwd = true;
    private TimerUtil timerUtil;
    /**
     * mobile is saved when a code is requested so the slide-verify callback can use it later;
     * unionID is kept so a failed third-party login can pass it on to phone binding.
     */
    private String mobile, unionID;

    @Override
    protected ActivityOtherLoginBinding getViewBinding() {
        // The status bar is made transparent before inflation, so the layout reserves its own
        // space for it through ivStatus in initData.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityOtherLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Adds an EventBusObserver, built from this activity and the default bus, to the
        // lifecycle; onEvent only receives the WeChat result while this activity is subscribed.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        ViewGroup.LayoutParams params = binding.ivStatus.getLayoutParams();
        // Sizes the placeholder view to the real status bar height so content starts below the
        // transparent bar.
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.ivStatus.setLayoutParams(params);

        // The extra's default of false overrides the field's initial true, so the screen opens in
        // code mode unless the caller asks for password mode.
        loginPwd = getIntent().getBooleanExtra("loginPwd", false);

        changeLoginType();

        presenter = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void AgreementSuccess(String title, String data) {
                Goto.toWebView(mContext, DefaultData.getAgreementType(title), data);
            }

            @Override
            public void mError(String type, int code, String message) {
                LogUtil.e(type + "  " + code + "   " + message);
                // Error code 3 on the third-party login type means the WeChat account needs a
                // phone number, so the stored unionID goes to BindPhoneActivity instead of a
                // toast.
                if ("三方登录".equals(type) && code == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("unionID", unionID);
                    MyApp.openActivity(mActivity, BindPhoneActivity.class, bundle);
                } else {
                    toast(message);
                }

            }

            @Override
            public void getCodeSuccess(String msg) {
                // The timer is created once and reused on later requests, together with its finish
                // callback that re-enables the button.
                if (timerUtil == null) {
                    timerUtil = new TimerUtil(binding.tvGetYanCode);
                    timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                        @Override
                        public void onFinish() {
                            LogUtil.i("计时结束：");

                            binding.tvGetYanCode.setEnabled(true);
                            binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.theme_color));
                        }
                    });
                }

                // The button stays disabled and grey while the countdown runs, which blocks repeat
                // requests until onFinish restores the theme color.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));

                timerUtil.timers();

                // A non-empty msg is shown in a dialog whose confirm button copies it to the
                // clipboard; an empty msg only starts the countdown.
                if (!TextUtils.isEmpty(msg)) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mActivity, "验证码", msg, "复制", "取消");
                    twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            UIUtils.copy(msg);
                        }
                    });
                    twoButtonDialog.show();
                }
            }

            @Override
            public void hoistWXSuccess(String json) {
                LogUtil.i("获取唯一标识：" + json);
                WeChatLoginBean bean = JSONObject.parseObject(json, WeChatLoginBean.class);
                // Saved in the field before the login call, because mError reads it if the server
                // reports the account as unbound.
                unionID = bean.getUnionid();
                presenter.loginByOther(unionID);
            }

            @Override
            public void LoginSuccess(String json) {
                LogUtil.i("登录");
                JSONObject jsonObject = JSONObject.parseObject(json);
                String token = jsonObject.getString("token");

                // Token and user JSON are stored first, because loginTUI reads the id and userSig
                // back from SPLoginMsg.
                SPLoginMsg.getInstance().setToken(token);
                SPLoginMsg.getInstance().setUserLogin(jsonObject.getString("userVo"));
                loginTUI();
            }
        });

    }

    /**
     * Signs into Tencent IM with the stored user's id and userSig; initBeforeLogin runs first with
     * the same SDK app id used for the login.
     */
    private void loginTUI() {
        UserLoginBean userLogin = SPLoginMsg.getInstance().getUserLogin();

        TIMAppService.getInstance().initBeforeLogin(TUI_SDK_APP_ID);
        TUILogin.login(MyApp.getMyAPP(), TUI_SDK_APP_ID, userLogin.getId(), userLogin.getUserSig(), new TUICallback() {
            @Override
            public void onSuccess() {
                // Re-reads the stored user here, because the callback decides the next screen from
                // completeInformation.
                TIMAppService.getInstance().registerPushManually();

                UserLoginBean userLogin = SPLoginMsg.getInstance().getUserLogin();
                LogUtil.i("保存数据：" + userLogin.getCompleteInformation());
                EventBus.getDefault().post(new EventBusBean("登陆成功", EventTypes.LOGIN_SUCCESS));
                // Closes the one-click login screen as well, so the login flow is not left on the
                // back stack.
                AppManageHelper.getInstance().finishActivity(OneClickLoginActivity.class);
                // A completeInformation of 0 sends the user to fill in their profile; any other
                // value goes to the main screen.
                if (userLogin.getCompleteInformation() == 0) {
                    MyApp.openActivity(mActivity, ImproveInformationActivity.class);
                } else {
                    Goto.goMain(mActivity);
                }
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.e("IM登录失败：" + errorCode + "   " + errorMsg);
                // An IM failure counts as a failed login: local login data is cleared and the user
                // goes back to the login entry screen.
                CommonData.LoginOutClear();
                Goto.goLogin(mContext);
                finish();
            }
        });

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(this);

        binding.tvQuestion.setOnClickListener(this);
        binding.tvAreaCode.setOnClickListener(this);
        binding.tvGetYanCode.setOnClickListener(this);
        binding.ivWatch.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvOneClickLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvPwdLogin.setOnClickListener(this);
        binding.ivWxLogin.setOnClickListener(this);

        binding.ivAgree.setOnClickListener(this);
        binding.tvAgreeTip.setOnClickListener(this);
        binding.tvAgreementUser.setOnClickListener(this);
        binding.tvAgreementPrivate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch that starts a network call checks its input here first and shows a toast and
        // returns on the first failed check.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement_user:
                presenter.getAgreement("registrationAgreement");
                break;
            case R.id.tv_agreement_private:
                presenter.getAgreement("privacyAgreement");
                break;
            case R.id.tv_agree_tip:
            case R.id.iv_agree:
                // The text label and the checkbox image toggle the same flag, so a tap on either
                // one flips agreement.
                agreed = !agreed;
                if (agreed) {
                    binding.ivAgree.setImageResource(R.drawable.check_box_selected);
                } else {
                    binding.ivAgree.setImageResource(R.drawable.check_box_unselected);
                }
                break;
            case R.id.tv_get_yan_code:
                mobile = binding.etPhone.getText().toString().trim();
                hideSoftInput(binding.etPhone);
                // The number is checked before the slide-verify dialog opens, so getCode only ever
                // receives a number that passed the format check.
                if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }

                showSlideVerify();
                break;
            case R.id.tv_question:
                presenter.getAgreement("loginQuestion");
                break;

            case R.id.tv_pwd_login:
                loginPwd = !loginPwd;
                changeLoginType();
                break;
            case R.id.iv_wx_login:
                // WeChat login needs the agreement first and the app installed second, and each
                // failure stops with its own toast.
                if(!agreed){
                    toast("请先阅读并同意《用户注册协议》与《隐私政策》");
                    return;
                }

                if (!DeviceUtils.isWeChatInstalled()) {
                    toast("请先安装微信");
                    return;
                }

                loginByWeChat();
                break;
            case R.id.tv_one_click_login:
                Goto.goLogin(mContext);
                finish();
                break;
            case R.id.tv_register:
                Goto.goRegister(mActivity);
                break;
            case R.id.tv_forgot_password:
                intent = new Intent(mContext, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_watch:
                canSeenAgain = !canSeenAgain;
                if (canSeenAgain) {
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_watch_pwd);
                } else {
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_no_watch_pwd);
                }
                // Switching the transformation method can move the cursor, so it is put back at
                // the end of the password.
                Spannable etText = binding.etPwd.getText();
                if (etText != null) {
                    Selection.setSelection(etText, etText.length());
                }
                break;
            case R.id.tv_login:
                hideSoftInput(binding.etPhone);
                // Agreement is checked before the phone number, so an unchecked box is reported
                // even when the number is also invalid.
                if (!agreed) {
                    toast("请阅读并同意协议");
                    return;
                }

                mobile = binding.etPhone.getText().toString().trim();
                hideSoftInput(binding.etPhone);
                if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // The mode is read from which input row is visible, the one changeLoginType
                // showed; the invite code may be empty and is passed through as is.
                if (binding.llYanCode.getVisibility() == View.VISIBLE) {
                    String inviteCode = binding.etInviteCode.getText().toString().trim();
                    String yanCode = binding.etYanCode.getText().toString().trim();
                    if (TextUtils.isEmpty(yanCode)) {
                        toast("请输入验证码");
                        return;
                    }
                    presenter.LoginByYan(yanCode, mobile, inviteCode);
                } else if (binding.llPwd.getVisibility() == View.VISIBLE) {
                    String pwd = binding.etPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        toast("请输入密码");
                        return;
                    }
                    // Length must be 6 to 12 inclusive after trimming, so "abc12" (5) and
                    // "abcdef1234567" (13) are both rejected before the letter-and-digit check.
                    if (pwd.length() > 12 || pwd.length() < 6) {
                        toast("请输入密码(6~12位字母+数字)");
                        return;
                    }
                    if (!FormatJudgeUtil.isLetterDigit(pwd)) {
                        toast("密码应包含字母+数字");
                        return;
                    }
                    presenter.LoginByPWD(pwd, mobile);
                }
                break;
        }
    }

    /**
     * POSTING mode lets cancelEventDelivery work, because EventBus only allows cancelling on the
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean bean) {
        // 103: WeChat authorization result
        if (bean.getId() == EventTypes.WE_CHAT_LOGIN_SUCCESS) {
            LogUtil.i("微信登录：" + bean.getMessage());
            // The message carries the WeChat auth code, and an empty one is ignored; cancelling
            // delivery keeps other subscribers from consuming the same code.
            if (!TextUtils.isEmpty(bean.getMessage())) {
                presenter.hoistWX(bean.getMessage());
                EventBus.getDefault().cancelEventDelivery(bean);
            }
        }


    }

    /**
     * Asks WeChat for user info authorization; onEvent is where this activity picks up the
     * authorization result.
     */
    private void loginByWeChat() {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        final SendAuth.Req req = new SendAuth.Req();
        req.openId = WX_APP_ID;
        // snsapi_userinfo 授权登陆
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_app";
        mWXApi.sendReq(req);
    }


    /**
     * Shows one mode's rows and hides the other's; the toggle text names the mode the user can
     * switch to. Password mode also shows register and forgot password, and code mode shows the
     * invite row and the unregistered tip.
     */
    private void changeLoginType() {
        if (loginPwd) {
            binding.tvPwdLogin.setText("验证码登录");

            binding.llPwd.setVisibility(View.VISIBLE);
            binding.viewPwd.setVisibility(View.VISIBLE);
            binding.llYanCode.setVisibility(View.GONE);
            binding.viewYanCode.setVisibility(View.GONE);
            binding.llInvite.setVisibility(View.GONE);
            binding.viewInviteCode.setVisibility(View.GONE);
            binding.tvRegister.setVisibility(View.VISIBLE);
            binding.tvNoRegisterTip.setVisibility(View.GONE);
            binding.tvForgotPassword.setVisibility(View.VISIBLE);
        } else {
            binding.tvPwdLogin.setText("密码登录");

            binding.llPwd.setVisibility(View.GONE);
            binding.viewPwd.setVisibility(View.GONE);
            binding.llYanCode.setVisibility(View.VISIBLE);
            binding.viewYanCode.setVisibility(View.VISIBLE);
            binding.llInvite.setVisibility(View.VISIBLE);
            binding.viewInviteCode.setVisibility(View.VISIBLE);
            binding.tvRegister.setVisibility(View.GONE);
            binding.tvNoRegisterTip.setVisibility(View.VISIBLE);
            binding.tvForgotPassword.setVisibility(View.GONE);
        }
    }

    private void showSlideVerify() {
        // The SMS code is only requested after the slider is passed, and cancelling just closes
        // the dialog without a request.
        SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                slideVerifyDialog.dismiss();
                presenter.getCode(mobile, "login");
            }

            @Override
            public void onNotAgree() {
                slideVerifyDialog.dismiss();
            }
        });
        slideVerifyDialog.show();

    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested, so it is released only when it exists.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
        super.onDestroy();
    }
}
