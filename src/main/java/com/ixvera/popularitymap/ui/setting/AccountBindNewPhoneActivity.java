/*
 * Collects a new phone number and a verification code, then submits them with the code from the
 * previous step to rebind the account. Tapping "get code" checks the number and shows a
 * slide-verification dialog. Only after the user completes the slide does it ask SettingPresenter
 * for a code. Results come back through the listener built in initData, which starts the resend
 * countdown, shows the returned text in a copy dialog, or closes this screen and
 * VerifyPhoneNumberActivity on success. The mobile field is shared: onClick sets it before
 * showSlideVerify, and the dialog callback reads it later.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityAccountBindNewPhoneBinding;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.FormatJudgeUtil;
import com.wd.libcommon.utils.ToastCenterUtils;

/**
 * 功能描述：填写新手机号
 */
public class AccountBindNewPhoneActivity extends BaseThemeActivity<ActivityAccountBindNewPhoneBinding> implements View.OnClickListener {

    /**
     * Code passed in by the launching screen under the "captcha" extra. It is null if the extra is
     * absent, and it is passed unchanged to bindNewPhone.
     */
    private String oldCaptcha;
    /**
     * Holds the last trimmed number read in onClick. When the user completes the slide, the dialog
     * callback sends whatever is stored here.
     */
    private String mobile;
    private TimerUtil timerUtil;//验证码倒计时
    private SettingPresenter presenter;

    @Override
    protected ActivityAccountBindNewPhoneBinding getViewBinding() {
        // 透明状态栏全屏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountBindNewPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams1 = binding.head.ivStatus.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams1);

        binding.head.tvPageName.setText("绑定新手机");

        oldCaptcha = getIntent().getStringExtra("captcha");

        // Each callback runs when the presenter reports a result. mError logs the request name,
        // message and code, then shows the message as a toast.
        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {

            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "   " + msg + "   " + code);
                toast(msg);
            }

            @Override
            public void getCodeSuccess(String bodyStr) {
                LogUtil.i("检验手机号：" + bodyStr);
                // The timer is created on the first successful code request and reused after that,
                // so the button only ever has one countdown bound to it.
                if (timerUtil == null) {
                    timerUtil = new TimerUtil(binding.tvGetYanCode);
                    timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
                        @Override
                        public void onFinish() {
                            LogUtil.i("计时结束：");
                            binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_FF9A36));
                            binding.tvGetYanCode.setEnabled(true);
                        }
                    });
                }
                // Disabling and greying the button blocks another request until the countdown's
                // onFinish restores the orange colour and enables it again.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));

                timerUtil.timers();

                // An empty response body skips the dialog. Otherwise the body text is shown with a
                // copy button that puts it on the clipboard.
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
            public void bindNewPhoneSuccess(String data) {
                LogUtil.i("变更手机号：" + data);
                ToastCenterUtils.getIntance().showToast("修改成功");
                // Also closes the verification screen in the back stack, so leaving this page does
                // not return to it.
                AppManageHelper.getInstance().finishActivity(VerifyPhoneNumberActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvGetYanCode.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.tv_get_yan_code) {
            mobile = binding.etNewPhone.getText().toString().trim();
            hideSoftInput(binding.etNewPhone);//隐藏键盘
            // Invalid numbers stop here, before the slide dialog, so no code is requested for
            // them.
            if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                toast("请输入正确的手机号");
                return;
            }
            showSlideVerify();//显示验证图形
        } else if (id == R.id.tv_save) {
            // The number is read again on save, so the one submitted is whatever is in the field
            // now, even if it was edited after the code was sent.
            mobile = binding.etNewPhone.getText().toString().trim();
            hideSoftInput(binding.etNewPhone);//隐藏键盘
            if (!FormatJudgeUtil.isPhoneFormat(mobile)) {
                toast("请输入正确的手机号");
                return;
            }
            String code = binding.edtCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            // Arguments go in this order: the entered code, the code from the previous step, then
            // the number.
            presenter.bindNewPhone(code, oldCaptcha, mobile);
        }
    }

    private void showSlideVerify() {
        SlideVerifyDialog slideVerifyDialog=new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                // The dialog is dismissed in both branches, but only a completed slide requests a
                // code, with the event name "changePhone".
                slideVerifyDialog.dismiss();
                presenter.getCode(mobile,"changePhone");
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
        // The countdown is stopped only when the activity is finishing. A pause for any other
        // reason leaves it running.
        if (isFinishing()) {
            if (timerUtil != null) {
                timerUtil.onDestroy();
            }
        }
    }
}
