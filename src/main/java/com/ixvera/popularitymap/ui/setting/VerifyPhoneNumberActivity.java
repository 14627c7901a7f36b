/*
 * Verifies the logged-in user's phone with an SMS code, then opens either the change-bound-phone
 * screen or the change-password screen, chosen by the "title" extra. Tapping the get-code button
 * runs a slide check and then SettingPresenter.getCode. Its success callback starts a countdown on
 * the button and, when the server returns text, shows that text in a dialog with a copy action.
 * Typing or submitting a code of six or more characters calls checkPhoneCode, and its success
 * callback passes the code on in a Bundle. initData creates presenter and loginInfo, which the
 * listeners from initListener depend on.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.common.utils.TimerUtil;
import com.ixvera.popularitymap.databinding.ActivityVerifyPhoneNumberBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.dialog.SlideVerifyDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.StringUtil;

import java.util.Objects;

/**
 * 验证手机号码
 */
public class VerifyPhoneNumberActivity extends BaseThemeActivity<ActivityVerifyPhoneNumberBinding> implements View.OnClickListener {
    private UserLoginBean loginInfo;
    /**
     * Last code read from the input. It is sent to checkPhoneCode and forwarded as the "captcha"
     * extra.
     */
    private String captcha;
    private String title = "";
    private Bundle bundle;
    /**
     * Passed unchanged to both getCode and checkPhoneCode.
     */
    private String event = "";
    /**
     * 验证码倒计时
     */
    private TimerUtil timerUtil;
    private SettingPresenter presenter;

    @Override
    protected ActivityVerifyPhoneNumberBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityVerifyPhoneNumberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle mSaveInstance) {
        //设置页头
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("修改密码");
        // The fixed header text is replaced by the "title" extra, shown as empty when absent. The
        // same title later picks the next screen.
        title = getIntent().getStringExtra("title");
        event = getIntent().getStringExtra("event");
        binding.head.tvPageName.setText(title == null ? "" : title);
        loginInfo = SPLoginMsg.getInstance().getUserLogin();
        // Only a masked form of the mobile number is displayed; the full number is used for the
        // requests.
        binding.tvPhone.setText(StringUtil.hideString(loginInfo.getMobile(), 3, 4));
        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {
            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + "  " + code + "   " + msg);
                toast(msg);
            }

            @Override
            public void getCodeSuccess(String data) {
                LogUtil.i("检验手机号：" + data);
                // The countdown is built on the first successful request and reused on later ones,
                // so its finish callback is registered once.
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
                // The button stays disabled and grey while counting. The finish callback restores
                // the orange colour and re-enables it.
                binding.tvGetYanCode.setEnabled(false);
                binding.tvGetYanCode.setTextColor(UIUtils.getColor(R.color.color_999999));
                timerUtil.timers();

                // A null or empty reply shows no dialog; otherwise the returned text is shown with
                // a copy button.
                if (!TextUtils.isEmpty(data)) {
                    TwoButtonDialog dialog = new TwoButtonDialog(mActivity, "验证码", data, "复制", "取消");
                    dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                        @Override
                        public void onAgree() {
                            UIUtils.copy(data);

                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void checkPhoneCodeSuccess(String data) {
                bundle = new Bundle();
                bundle.putString("captcha", captcha);
                // A null title is matched as empty. Any title other than the two cases opens
                // nothing after a successful check.
                switch (title == null ? "" : title) {
                    case "修改绑定手机号":
                        MyApp.openActivity(mActivity, AccountBindNewPhoneActivity.class, bundle);
                        break;
                    case "修改密码":
                        MyApp.openActivity(mActivity, AccountChangePasswordByPhoneActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvGetYanCode.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.pivView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Only changes where start equals before are handled, for example the first
                // character typed into an empty field (start 0, before 0). Other edits leave
                // captcha as it was.
                if (start == before) {
                    if (text == null) {
                        binding.pivView.setSelection(0);
                    } else {
                        binding.pivView.setSelection(text.length());
                    }
                    Objects.requireNonNull(text);
                    captcha = text.toString().trim();
                    // Once six characters are present, the code is checked without waiting for the
                    // submit button.
                    if (captcha.length() >= 6) {
                        presenter.checkPhoneCode(captcha, event, loginInfo.getMobile());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_yan_code) {
            // The slide check must pass before any code request is made; dismissing it sends
            // nothing.
            hideSoftInput(binding.tvGetYanCode);
            showSlideVerify();
        } else if (id == R.id.tv_submit) {
            captcha = binding.pivView.getText().toString().trim();
            // Uses the same six-character threshold as the text watcher, so typing and submitting
            // behave the same way.
            if (captcha.length() >= 6) {
                presenter.checkPhoneCode(captcha, event, loginInfo.getMobile());
            } else {
                toast("请输入验证码");
            }
        } else if (id == R.id.iv_page_back) {
            finish();
        }
    }

    private void showSlideVerify() {
        SlideVerifyDialog slideVerifyDialog = new SlideVerifyDialog(mContext);
        slideVerifyDialog.setOnClickListener(new SlideVerifyDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                slideVerifyDialog.dismiss();
                presenter.getCode(loginInfo.getMobile(), event);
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
        // The timer is released only when the page is finishing, not on an ordinary pause, and
        // only if a code was ever requested.
        if (isFinishing()) {
            if (timerUtil != null) {
                timerUtil.onDestroy();
            }
        }
    }
}
