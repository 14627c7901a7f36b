/*
 * Runs the phone-number registration screen: the user requests an SMS code after a phone format
 * check and a slide verification dialog, then fills in the code, a password and an unchecked
 * invite code, and submits. Every server call goes through LoginPresenter, and its callbacks drive
 * the screen. A code success starts the resend countdown. A register success stores the token and
 * user, then either opens profile completion or logs into the instant-messaging SDK before opening
 * the main screen. The phone field is shared between the click handler and the slide dialog
 * callback, and the countdown timer is created lazily and released when the activity finishes.
 */
package com.ixvera.popularitymap.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityRegisterBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.db.StringData;
import com.ixvera.popularitymap.manager.CommonData;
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

/**
 * 注册界面
 */
public class RegisterActivity extends BaseThemeActivity<ActivityRegisterBinding> implements View.OnClickListener {
    //即时通信的 SDKAppID
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * Created in initData; every click that reaches the server (agreements, code request,
     * register) goes through it.
     */
    private LoginPresenter presenter;
    /**
     * Stays null until the first successful code request, then is reused for every later request,
     * which is why onPause checks it for null.
     */
    private TimerUtil timerUtil;
    /**
     * Last trimmed phone number read from the field, set by both the code and register clicks; the
     * slide dialog's agree callback reads it when it actually requests the code.
     */
    private String phone;
    private Intent intent;

    /**
     * Whether the password is shown in plain text; starts false to match the masked field, and
     * each tap on the eye icon flips it.
     */
    private boolean canSeenAgain = false;
    /**
     * Mirrors the agreement checkbox; registration is refused while it is false.
     */
    private boolean agreed = false;

    @Override
    protected ActivityRegisterBinding getViewBinding() {
        //设置状态栏背景色
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置自定义view的高度为状态栏的高度
        ViewGroup.LayoutParams layoutParams = binding.ivStatus.getLayoutParams();
        // The placeholder view gets the status bar height so content starts below the transparent
        // bar set up in getViewBinding.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.ivStatus.setLayoutParams(layoutParams);

        presenter = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void getCodeSuccess(String error_msg) {
                LogUtil.i("验证码");
                // Built only on the first success, so the finish callback that re-enables the
                // button is registered exactly once.
                if(timerUtil == null){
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
                // The button stays disabled and grey until the timer's finish callback turns it
                // back on in the theme colour.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));

                timerUtil.timers();
                // A non-empty message is shown in a dialog whose copy button puts it on the
                // clipboard; an empty message shows nothing extra.
                if (!TextUtils.isEmpty(error_msg)) {
                    TwoButtonDialog dialog = new TwoButtonDialog(mActivity, "验证码", error_msg, "复制", "取消");
                    dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            UIUtils.copy(error_msg);
                        }
                    });
                    dialog.show();

                }
            }

            @Override
            public void registerSuccess(String userJson) {
                // Expects a JSON object with a token string and a userVo field; the user is saved
                // as that raw string and then read back as a UserLoginBean.
                JSONObject obj = JSONObject.parseObject(userJson);
                //保存用户信息
                String token = obj.getString("token");
                SPLoginMsg.getInstance().setToken(token);
                SPLoginMsg.getInstance().setUserLogin(obj.getString("userVo"));

                UserLoginBean loginUser = SPLoginMsg.getInstance().getUserLogin();
                // Closes OtherLoginActivity so it does not stay behind this screen on the back
                // stack.
                AppManageHelper.getInstance().finishActivity(OtherLoginActivity.class);

                //是否需要完善信息
                if (loginUser.getCompleteInformation() == 0) {//完善信息
                    Intent intent = new Intent(mContext, ImproveInformationActivity.class);
                    startActivity(intent);
                    finish();
                } else {//正常登录
                    loginTUI();
                }
            }

            @Override
            public void AgreementSuccess(String title, String content) {
                //协议
                Goto.toWebView(mContext, DefaultData.getAgreementType(title), content);
            }

            @Override
            public void mError(String methodName, int status, String msg) {
                LogUtil.e(methodName + "  " + status + "   " + msg);
                toast(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        binding.tvGetYanCode.setOnClickListener(this);
        binding.ivWatch.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.tvAgreementUser.setOnClickListener(this);
        binding.tvAgreementPrivate.setOnClickListener(this);

        //点击登录按钮跳转到登录界面
        SpannableString spStr = new SpannableString(StringData.GOTO_LOGIN_TIP);
        // Only the last two characters of the tip are clickable: for a tip of length 12 the span
        // covers indices 10 to 12 (end exclusive).
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.i("点击事件");
                Goto.goLogin(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.theme_color)); //设置颜色
                ds.setUnderlineText(false); //去除下划线
            }
        }, StringData.GOTO_LOGIN_TIP.length()-2, StringData.GOTO_LOGIN_TIP.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvGoToLogin.setText(spStr);
        //设置高亮文字可点击
        binding.tvGoToLogin.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_watch://可见和不可见
                // Each tap flips the flag, and the field switches between plain and masked text
                // with a matching icon.
                canSeenAgain = !canSeenAgain;
                if (canSeenAgain) {
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_watch_pwd);
                } else {
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_no_watch_pwd);
                }
                // 光标一直在最后
                Spannable text = binding.etPwd.getText();
                if (text != null) {
                    Selection.setSelection(text, text.length());
                }
                break;
            case R.id.iv_agree://选择同意协议
                agreed = !agreed;
                if (agreed) {
                    binding.ivAgree.setImageResource(R.drawable.check_box_selected);
                } else {
                    binding.ivAgree.setImageResource(R.drawable.check_box_unselected);
                }
                break;
            case R.id.tv_agreement_user://用户协议
                presenter.getAgreement("registrationAgreement");
                break;
            case R.id.tv_agreement_private://隐私政策
                presenter.getAgreement("privacyAgreement");
                break;
            case R.id.tv_get_yan_code:// 获取验证码
                // The phone is stored in the field before validation, so a later code request uses
                // exactly this value.
                phone = binding.etPhone.getText().toString().trim();
                hideSoftInput(binding.etPhone);
                if (!FormatJudgeUtil.isPhoneFormat(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }

                // Only a correctly formatted number reaches the slide verification; the code
                // itself is requested from the dialog's agree callback.
                showSlideVerify();
                break;

            case R.id.tv_register:// 注册
                // The invite code is passed to the presenter without any check and may be empty.
                String code = binding.etInviteCode.getText().toString().trim();//邀请码
                phone = binding.etPhone.getText().toString().trim();
                // Checks run in a fixed order: agreement, phone format, code present, password
                // present, length, then letters plus digits; the first failure shows a toast and
                // stops.
                if (!agreed) {
                    toast("请阅读并同意协议");
                    return;
                }
                hideSoftInput(binding.etPhone);
                if (!FormatJudgeUtil.isPhoneFormat(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                String yan_code = binding.etYanCode.getText().toString().trim();
                if (TextUtils.isEmpty(yan_code)) {
                    toast("请输入验证码");
                    return;
                }
                String pwd = binding.etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                // The trimmed length must be 6 to 12 inclusive: 5 or 13 characters are rejected, 6
                // and 12 pass.
                if (pwd.length() > 12 || pwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }
                // Only a password passing every earlier check gets this far; if it also passes,
                // registration is sent with the code, phone, password and invite code.
                if (!FormatJudgeUtil.isLetterDigit(pwd)) {
                    toast("密码应包含字母+数字");
                    return;
                }
                presenter.register(yan_code, phone, pwd, code);
                break;
        }
    }

    /**
     * 滑动验证弹窗
     */
    private void showSlideVerify() {
        SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                //获取验证码
                slideVerifyDialog.dismiss();
                // Requests the code for the register purpose; cancelling the dialog only dismisses
                // it, so no code is sent.
                presenter.getCode(phone, "register");
            }

            @Override
            public void onNotAgree() {
                slideVerifyDialog.dismiss();
            }
        });
        slideVerifyDialog.show();
    }

    /**
     * 页面关闭时停止计时
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The timer is released only when the activity is really finishing; a pause for another
        // screen leaves the countdown running.
        if (isFinishing()) {
            if (timerUtil != null) {
                timerUtil.onDestroy();
            }
        }
    }

    private void loginTUI() {
        //即时通信的登录
        UserLoginBean loginUser = SPLoginMsg.getInstance().getUserLogin();
        TIMAppService app = TIMAppService.getInstance();
        // The SDK service is initialised with the app id before TUILogin.login runs with the
        // stored user's id and signature.
        app.initBeforeLogin(TIM_SDK_APP_ID);
        TUILogin.login(MyApp.getMyAPP(), TIM_SDK_APP_ID, loginUser.getId(), loginUser.getUserSig(), new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.e("IM登录失败：" + code + "   " + desc);
                // On failure the stored login is cleared and the user is sent to the login screen,
                // so no half-logged-in session is kept.
                CommonData.LoginOutClear();
                Goto.goLogin(mContext);
                finish();
            }

            @Override
            public void onSuccess() {
                //推送的注册
                TIMAppService.getInstance().registerPushManually();
                LogUtil.i("保存数据：" + SPLoginMsg.getInstance().getUserLogin().getCompleteInformation());
                // Push registration runs only after a successful login; the main screen then opens
                // and this one closes.
                Goto.goMain(mActivity);
                finish();
            }
        });
    }
}
