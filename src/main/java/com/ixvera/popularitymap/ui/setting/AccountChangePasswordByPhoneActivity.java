/*
 * Sets a new password after phone verification, using the code passed in the "captcha" extra
 * instead of the old password. onClick checks the two fields, stops at the first failure with a
 * toast, and then calls SettingPresenter.changePwdByPhone. On success the listener closes
 * VerifyPhoneNumberActivity and AccountChangePasswordActivity before finishing, which removes the
 * whole password flow from the back stack.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityAccountChangePwdByPhoneBinding;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.FormatJudgeUtil;
import com.wd.libcommon.utils.ToastCenterUtils;

/**
 * 功能描述：通过手机修改
 */
public class AccountChangePasswordByPhoneActivity extends BaseThemeActivity<ActivityAccountChangePwdByPhoneBinding> implements View.OnClickListener {

    private String captcha;
    private SettingPresenter presenter;

    @Override
    protected ActivityAccountChangePwdByPhoneBinding getViewBinding() {
        // 透明状态栏全屏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountChangePwdByPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams1 = binding.head.ivStatus.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams1);

        binding.head.tvPageName.setText("修改密码");

        // The code is read once here. It is null if the extra is missing, and it is passed
        // unchanged to changePwdByPhone.
        captcha = getIntent().getStringExtra("captcha");

        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {

            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + code + "  " + msg);
                toast(msg);
            }

            @Override
            public void changePwdSuccess(String data) {
                ToastCenterUtils.getIntance().showToast("修改成功");
                // Both earlier screens are closed so that pressing back after the change does not
                // land on the verification page or the choice page.
                AppManageHelper.getInstance().finishActivity(VerifyPhoneNumberActivity.class);
                AppManageHelper.getInstance().finishActivity(AccountChangePasswordActivity.class);
                finish();
            }
        });

    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.tv_save) {
            String newPwd = binding.etNewPwd.getText().toString().trim();
            String newPwdAgain = binding.etNewPwdAgain.getText().toString().trim();
            // An empty field shows the full rule text, while a wrong length shows the shorter
            // range message below.
            if (TextUtils.isEmpty(newPwd)) {
                toast("请输入密码（6-12字母+数字）");
                return;
            }
            // The trimmed length must be 6 to 12: "a1b2c" (5) fails and "a1b2c3" (6) passes.
            if (newPwd.length() > 12 || newPwd.length() < 6) {
                toast("请输入密码(6~12位字母+数字)");
                return;
            }
            if (!FormatJudgeUtil.isLetterDigit(newPwd)) {
                toast("密码应包含字母+数字");
                return;
            }
            if (TextUtils.isEmpty(newPwdAgain)) {
                toast("请再次输入新密码");
                return;
            }
            // The repeated entry must equal the first one exactly after trimming.
            if (!newPwdAgain.equals(newPwd)) {
                toast("新密码两次输入不一致");
                return;
            }
            // The new password is the first argument and the verification code from the extra the
            // second.
            presenter.changePwdByPhone(newPwd, captcha);
        }
    }
}
