/*
 * Static page explaining withdrawal account binding: it sizes the header's status-bar spacer, sets
 * the title and closes on the back button, without requesting any data.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityAcountBindWxDescriptionBinding;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * 绑定账号说明
 */
public class AccountBindWXDescriptionActivity extends BaseThemeActivity<ActivityAcountBindWxDescriptionBinding> implements View.OnClickListener {
    @Override
    protected ActivityAcountBindWxDescriptionBinding getViewBinding() {
        // The transparent status bar with dark icons is compensated by the spacer height set in
        // initData.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAcountBindWxDescriptionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("提现账号绑定说明");
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so this switch has a single case.
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }
}
