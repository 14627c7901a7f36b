/*
 * Shows the first account-closing page: a header, a fixed notice about what closing the account
 * does, and a button that moves on to choosing a reason in UnsubscribeCaseActivity. The back
 * button only finishes this page; it stays in the stack until UnsubscribeRiskWarningActivity
 * finishes it after a successful request.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityUnsubscribeBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.uiSetting.StatusBarUtil;

//注销账号
public class UnsubscribeActivity extends BaseThemeActivity<ActivityUnsubscribeBinding> implements View.OnClickListener {
    @Override
    protected ActivityUnsubscribeBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUnsubscribeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the header spacer to the status bar height because getViewBinding made the bar
        // transparent.
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("注销账号");

        binding.tvPrompt.setText("填写并提交注销申请，工作人员会协助你完成注销。你主动注销后，我们将停止为你提供产品/服务，根据适用法律的要求删除你的个人信息，或使其匿名化处理。");
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_cancel:
                // The flow continues in UnsubscribeCaseActivity without closing this page.
                MyApp.openActivity(mActivity,UnsubscribeCaseActivity.class);
                break;
        }
    }
}
