/*
 * Runs the password-reset screen. Tapping the code button validates the phone number and opens a
 * slide-verification dialog; only when that dialog is passed does the presenter request a "forget"
 * verification code. A successful request starts a countdown on the code button and, if the
 * response body is non-empty, shows it in a dialog that offers to copy it. Submitting checks the
 * phone, the code and the password, then calls presenter.forgetPassword; success shows a toast and
 * closes the screen. The countdown timer is released in onPause, but only while the activity is
 * finishing.
 */
package com.ixvera.popularitymap.ui.login;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityForgetPasswordBinding;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.login.presenter.LoginPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.FormatJudgeUtil;
import com.wd.libcommon.utils.ToastCenterUtils;

public class ForgetPasswordActivity extends BaseThemeActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {
    /**
     * Overwritten on every code or submit click before validation; showSlideVerify's onAgree reads
     * it later, so the number sent to getCode is the one validated just before the dialog opened.
     */
    private String mobile;
    /**
     * Starts false, matching the masked field, so the first tap on iv_watch reveals the password
     * and the next tap hides it again.
     */
    private boolean canSeeAgain = false;
    /**
     * Null until the first successful code request, then reused for later countdowns; onPause
     * null-checks it for that reason.
     */
    private TimerUtil timerUtil;
    private LoginPresenter presenter;

    @Override
    protected ActivityForgetPasswordBinding getViewBinding() {
        // The status bar is made transparent with light-mode icons, so initData sizes the ivStatus
        // spacer to the bar height to keep the header out from under it.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityForgetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);

        // Every presenter error is logged with its tag and code, and only the message is shown to
        // the user.
        presenter = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {
            @Override
            public void mError(String tag, int errorCode, String msg) {
                LogUtil.e(tag + "  " + errorCode + "   " + msg);
                toast(msg);
            }

            @Override
            public void getCodeSuccess(String bodyStr) {
                // Built once; its finish callback re-enables the button and restores the theme
                // colour, undoing the greying applied below.
                if (null == timerUtil) {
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
                // The button stays disabled for the whole countdown, so a new code cannot be
                // requested until onFinish runs.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));
                timerUtil.timers();

                if (!TextUtils.isEmpty(bodyStr)) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mActivity, "验证码", bodyStr, "复制", "取消");
                    twoButtonDialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            UIUtils.copy(bodyStr);
                        }
                    });
                    twoButtonDialog.show();
                }
            }

            @Override
            public void forgetPasswordSuccess(String bodyStr) {
                ToastCenterUtils.getIntance().showToast("设置成功，请登录");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_watch:
                canSeeAgain = !canSeeAgain;
                if (canSeeAgain) {
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_watch_pwd);
                } else {
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivWatch.setImageResource(R.drawable.login_no_watch_pwd);
                }
                // 光标置于最后
                Spannable text = binding.etPwd.getText();
                // Guarded because getText may return null; moving the selection to text.length()
                // puts the cursor after the last character.
                if (text != null) Selection.setSelection(text, text.length());
                break;
            case R.id.tv_get_yan_code:
                // An invalid number returns before showSlideVerify, so the verification dialog and
                // the code request never start.
                mobile = binding.etPhone.getText().toString().trim();
                hideSoftInput(binding.etPhone);
                if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }

                showSlideVerify();
                break;
            case R.id.tv_sure:
                // Checks run in a fixed order: phone, then a non-empty code, then the password's
                // presence, length and content. The first failure shows a toast and stops.
                mobile = binding.etPhone.getText().toString().trim();
                hideSoftInput(binding.etPhone);
                if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }

                String code = binding.etYanCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }

                String pwd = binding.etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入密码");
                    return;
                }
                // Length is measured after trim(), and both bounds are inclusive: " ab12cd "
                // counts as 6 and passes, while "ab12c" (5) or a 13-character password is
                // rejected.
                if (pwd.length() > 12 || pwd.length() < 6) {
                    toast("请输入密码(6~12位字母+数字)");
                    return;
                }
                if (!FormatJudgeUtil.isLetterDigit(pwd)) {
                    toast("密码应包含字母+数字");
                    return;
                }

                // Argument order is code, then mobile, then password.
                presenter.forgetPassword(code,mobile,pwd);
                break;
        }
    }

    /**
     * A new dialog is created on each call. Passing verification dismisses it and requests the
     * code for the stored mobile with the "forget" purpose; declining only dismisses it.
     */
    private void showSlideVerify() {
        SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                slideVerifyDialog.dismiss();
                presenter.getCode(mobile,"forget");
            }

            @Override
            public void onNotAgree() {
                slideVerifyDialog.dismiss();
            }
        });
        slideVerifyDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ordinary pauses, such as moving to the background, leave the countdown running; the
        // timer is torn down only when the activity is actually finishing.
        if (isFinishing()) {
            if (null != timerUtil) {
                timerUtil.onDestroy();
            }
        }
    }
}
