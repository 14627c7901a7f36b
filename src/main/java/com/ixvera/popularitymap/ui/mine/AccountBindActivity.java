/*
 * Shows the account binding menu, with a status-bar spacer and a title in the header. Back closes
 * the screen, and each payment row opens its own binding activity through MyApp.openActivity.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityAccountBindBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * 绑定账号
 */
public class AccountBindActivity extends BaseThemeActivity<ActivityAccountBindBinding> implements View.OnClickListener {


    @Override
    protected ActivityAccountBindBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountBindBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 沉浸透明状态栏
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        // Matches the header spacer to the status bar height, since the status bar is made
        // transparent in getViewBinding.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        // 标题
        binding.head.tvPageName.setText("账号绑定");
        //是否绑定支付宝、微信
        int aliIsBind = getIntent().getIntExtra("aliIsBind", 0);
        int wxIsBind = getIntent().getIntExtra("wxIsBind", 0);
    }


    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.rlPayAli.setOnClickListener(this);
        binding.rlPayWx.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.rl_pay_ali:
                // Opens the binding screen that uploads a QR image and submits it with a
                // verification code.
                MyApp.openActivity(mActivity, AccountBindALiActivity.class);
                break;
            case R.id.rl_pay_wx:
                // Opens AccountBindWXActivity for the second payment row.
                MyApp.openActivity(mActivity, AccountBindWXActivity.class);
                break;

        }
    }


}
