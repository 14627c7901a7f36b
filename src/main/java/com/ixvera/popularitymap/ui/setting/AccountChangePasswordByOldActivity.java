/*
 * Changes the password using the old one. onClick checks the three fields in a fixed order, stops
 * at the first failure with a toast, and calls SettingPresenter.changePwdByOld only when every
 * check passes. On success the listener also closes AccountChangePasswordActivity and then
 * finishes, so the user returns past the choice screen.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityAccountChangePwdByOldBinding;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.FormatJudgeUtil;
import com.wd.libcommon.utils.ToastCenterUtils;

/**
 * 功能描述：通过旧密码修改
 */
public class AccountChangePasswordByOldActivity extends BaseThemeActivity<ActivityAccountChangePwdByOldBinding> implements View.OnClickListener {
    private SettingPresenter presenter;

    @Override
    protected ActivityAccountChangePwdByOldBinding getViewBinding() {
        // 透明状态栏全屏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountChangePwdByOldBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams1 = binding.head.ivStatus.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams1);

        binding.head.tvPageName.setText("修改密码");

        // mError logs the request name, code and message, then shows the message. changePwdSuccess
        // is the only success callback this page overrides.
        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {

            @Override
            public void mError(String requestName, int code, String msg) {
                LogUtil.e(requestName + code + "  " + msg);
                toast(msg);
            }

            @Override
            public void changePwdSuccess(String data) {
                ToastCenterUtils.getIntance().showToast("修改成功");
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
            // All three values are trimmed, so leading or trailing spaces are neither counted nor
            // sent.
            String oldPwd = binding.etOldPwd.getText().toString().trim();
            String newPwd = binding.etNewPwd.getText().toString().trim();
            String newPwdAgain = binding.etNewPwdAgain.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd)) {
                toast("请输入旧密码");
                return;
            }
            if (TextUtils.isEmpty(newPwd)) {
                toast("请输入新密码");
                return;
            }
            // Length is checked after trimming: "abc12" (5) and "abcdef1234567" (13) are rejected,
            // while "abc123" (6) passes.
            if (newPwd.length() > 12 || newPwd.length() < 6) {
                toast("请输入密码(6~12位字母+数字)");
                return;
            }
            // This format check runs only after the length check passes.
            if (!FormatJudgeUtil.isLetterDigit(newPwd)) {
                toast("密码应包含字母+数字");
                return;
            }
            if (TextUtils.isEmpty(newPwdAgain)) {
                toast("请再次输入新密码");
                return;
            }
            // The comparison is exact and case-sensitive after trimming, so "Abc123" and "abc123"
            // do not match.
            if (!newPwdAgain.equals(newPwd)) {
                toast("新密码两次输入不一致");
                return;
            }

            // The new password is the first argument and the old password the second.
            presenter.changePwdByOld(newPwd, oldPwd);
        }
    }
}
