/*
 * Offers two ways to change the password. The first row opens AccountChangePasswordByOldActivity.
 * The second opens VerifyPhoneNumberActivity with a title and the event "changePwd" in its Bundle.
 * Neither path finishes this page; the by-old and by-phone screens close it through
 * AppManageHelper after a successful change.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityAccountChangePasswordBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * 功能描述：修改密码
 */
public class AccountChangePasswordActivity extends BaseThemeActivity<ActivityAccountChangePasswordBinding> implements View.OnClickListener {
    @Override
    protected ActivityAccountChangePasswordBinding getViewBinding() {
        // 透明状态栏全屏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountChangePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A spacer sized to the status bar height keeps the header clear of the transparent status
        // bar.
        ViewGroup.LayoutParams layoutParams1 = binding.head.ivStatus.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams1);

        binding.head.tvPageName.setText("修改密码");
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.rlChangeByOld.setOnClickListener(this);
        binding.rlChangeByPhoneCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.rl_change_by_old) {
            MyApp.openActivity(mActivity, AccountChangePasswordByOldActivity.class);
        } else if (id == R.id.rl_change_by_phone_code) {
            // The title and the operation name travel as Bundle string extras for
            // VerifyPhoneNumberActivity. "changePwd" marks this request as a password change.
            Bundle bundle=new Bundle();
            bundle.putString("title","修改密码");//标题
            bundle.putString("event","changePwd");//操作
            MyApp.openActivity(mActivity, VerifyPhoneNumberActivity.class,bundle);
        }
    }
}
