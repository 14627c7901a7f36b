/*
 * Shows a settings screen whose button opens the system prompt asking to exempt this app from
 * battery optimizations, while the back arrow closes the screen.
 */
package com.ixvera.popularitymap.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivitySettingBackRunningBinding;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class SettingBackRunningActivity extends BaseThemeActivity<ActivitySettingBackRunningBinding> implements View.OnClickListener {
    @Override
    protected ActivitySettingBackRunningBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivitySettingBackRunningBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the header's status spacer to the status bar height, because getViewBinding makes
        // the bar transparent.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("后台运行设置");
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvGoSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_page_back: finish(); break;
            case R.id.tv_go_setting:
                Intent intent = new Intent();
                // The action is set only from API 23 on, so on older versions the intent carries
                // just the package URI and no action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    intent.setAction(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                }
                // The package URI names this app, so the prompt asks about this app in particular.
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
                break;
        }
    }
}
