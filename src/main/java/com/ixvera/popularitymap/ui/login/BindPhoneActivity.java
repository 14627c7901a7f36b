/*
 * Binds a phone number and password to a third-party account identified by the "unionID" extra,
 * then completes the app login and the Tencent IM sign-in. A code request first checks the phone
 * format and then requires a slide-verify dialog to pass before LoginPresenter.getCode runs. Its
 * success callback starts a countdown on the get-code button and, when the server returns the code
 * text, offers to copy it. The confirm button checks the phone, the code and a 6–12 character
 * letter-and-digit password before calling bindOpenId. LoginSuccess stores the token and user JSON
 * in SPLoginMsg and hands off to loginTUI, which opens either the profile form or the main screen.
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
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityBindPhoneBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.chat.TIMAppService;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.login.presenter.LoginPresenter;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.FormatJudgeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseThemeActivity<ActivityBindPhoneBinding> implements View.OnClickListener {
    private LoginPresenter loginPresenter;
    private String inviteCode;
    /**
     * Both the get-code and confirm clicks set this field, and showSlideVerify reads it later, so
     * the code is sent to the number typed when get-code was tapped.
     */
    private String mobile;
    /**
     * True while the password is shown as plain text; starts hidden and is toggled by iv_watch.
     */
    private boolean canSeenAgain = false;
    /**
     * Created on the first successful code request and reused after that, so each later request
     * restarts the same countdown.
     */
    private TimerUtil timerUtil;
    private Intent intent;
    private String unionID;

    @Override
    protected ActivityBindPhoneBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        // Identifies the third-party account that bindOpenId links to.
        unionID = getIntent().getStringExtra("unionID");

        loginPresenter = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                // Every request failure is logged and shown as a toast with the server's message.
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getCodeSuccess(String str) {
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
                // The button stays disabled until the countdown's onFinish enables it again and
                // restores the theme color.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));
                timerUtil.timers();
                // When the response carries the code itself, a dialog offers to copy it; an empty
                // response only starts the countdown.
                if (!TextUtils.isEmpty(str)) {
                    TwoButtonDialog oneDialog = new TwoButtonDialog(mActivity, "验证码",
                            str, "复制", "取消");
                    oneDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            UIUtils.copy(str);
                        }
                    });
                    oneDialog.show();
                }
            }



            @Override
            public void LoginSuccess(String str) {
                LogUtil.i("登录成功");
                // The response must be JSON with a token field and a userVo object; userVo is
                // stored as a string and read back as a UserLoginBean in loginTUI.
                JSONObject object = JSONObject.parseObject(str);
                String token = object.getString("token");
                SPLoginMsg.getInstance().setToken(token);
                String userVo = object.getString("userVo");
                SPLoginMsg.getInstance().setUserLogin(userVo);
                loginTUI();
            }
        });
    }

    private void loginTUI() {
        // Closes the third-party login screen first, so it is gone from the stack whichever way
        // the IM login ends.
        AppManageHelper.getInstance().finishActivity(OtherLoginActivity.class);
        UserLoginBean userLogin = SPLoginMsg.getInstance().getUserLogin();
        //初始化腾讯云IM
        TIMAppService.getInstance().initBeforeLogin(1400826391);
        //进行TUI登陆
        TUILogin.login(MyApp.getMyAPP(), 1400826391, userLogin.getId(), userLogin.getUserSig(), new TUICallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                //登陆失败，清除登录信息并返回登录页
                LogUtil.e("IM登录失败：" + errorCode + "   " + errorMsg);
                CommonData.LoginOutClear();
                Goto.goLogin(mContext);
                finish();
            }

            @Override
            public void onSuccess() {
                // Push registration, the LOGIN_SUCCESS event and the next screen all happen only
                // after the IM login succeeds.
                TIMAppService.getInstance().registerPushManually();
                UserLoginBean userLogin = SPLoginMsg.getInstance().getUserLogin();
                LogUtil.i("保存数据：" + userLogin.getCompleteInformation());
                EventBus.getDefault().post(new EventBusBean("登陆成功", EventTypes.LOGIN_SUCCESS));
                AppManageHelper.getInstance().finishActivity(OneClickLoginActivity.class);
                // A completeInformation value of 0 sends the user to ImproveInformationActivity;
                // any other value goes to the main screen.
                if (userLogin.getCompleteInformation() == 0) {
                    MyApp.openActivity(mActivity, ImproveInformationActivity.class);
                } else {
                    Goto.goMain(mActivity);
                }
                finish();
            }
        });
    }


    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvGetYanCode.setOnClickListener(this);
        binding.ivWatch.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_watch:
                canSeenAgain = !canSeenAgain;
                if (canSeenAgain) {
                    //显示密码
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_watch_pwd);
                } else {
                    //隐藏密码
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_no_watch_pwd);
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                Spannable etText = binding.etPwd.getText();
                if (etText != null) {
                    Selection.setSelection(etText, etText.length());
                }
                break;
            case R.id.tv_get_yan_code:
                mobile = binding.etPhone.getText().toString().trim();
                hideSoftInput(binding.etPhone);
                // An invalid number stops here, before the slide check or any request.
                if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }
                //滑动验证
                showSlideVerify();
                break;
            case R.id.tv_sure:
                inviteCode = binding.etInviteCode.getText().toString().trim();//邀请码
                mobile = binding.etPhone.getText().toString().trim();//手机号码
                hideSoftInput(binding.etPhone);
                if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }
                String code = binding.etYanCode.getText().toString().trim();//验证码
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                String pwd = binding.etPwd.getText().toString().trim();//密 码
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                // The length is counted after trimming: 5 or 13 characters are rejected, and 6
                // through 12 go on to the letter-and-digit check.
                if (pwd.length() > 12 || pwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }
                if (!FormatJudgeUtil.isLetterDigit(pwd)) {
                    toast("密码应包含字母+数字");
                    return;
                }
                // The result of the bind request arrives in LoginSuccess or mError.
                loginPresenter.bindOpenId(code, mobile, pwd, 1, unionID, inviteCode);
                break;
        }
    }

    private void showSlideVerify() {
        SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                //验证码
                slideVerifyDialog.dismiss();
                // The code is requested only after the slide check passes, with "bindThird" as the
                // request type.
                loginPresenter.getCode(mobile, "bindThird");
            }

            @Override
            public void onNotAgree() {
                // Cancelling only closes the dialog, and no code is requested.
                slideVerifyDialog.dismiss();
            }
        });
        slideVerifyDialog.show();
    }


    @Override
    protected void onDestroy() {
        // timerUtil exists only after a successful code request, so it is checked for null and
        // then stopped before super.onDestroy.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
        super.onDestroy();
    }
}
