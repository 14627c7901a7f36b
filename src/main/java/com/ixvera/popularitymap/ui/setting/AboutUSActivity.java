/*
 * Shows a static about page: getViewBinding makes the status bar transparent with dark icons
 * before the layout is inflated, initData sizes the header spacer to the status bar height and
 * fills in the title and app version, and the back button closes the page.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityAboutUsBinding;
import com.nirvana.tools.core.AppUtils;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * 功能描述：关于我们
 */
public class AboutUSActivity extends BaseThemeActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    @Override
    protected ActivityAboutUsBinding getViewBinding() {
        // 透明状态栏全屏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout draws under the transparent status bar, so this spacer takes the status bar's
        // height to push the header below it.
        ViewGroup.LayoutParams layoutParams1 = binding.head.ivStatus.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams1);

        binding.head.tvPageName.setText("关于我们");

        // The version name gets a V in front, so "1.2.0" is shown as "V1.2.0".
        binding.tvCurrentVersion.setText("V" + AppUtils.getVersionName(mActivity));
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_page_back) {
            finish();
        }
    }
}
