/*
 * Shows the guide screen with a transparent status bar in its light mode. It can fill a banner of
 * guide pages where tapping any page opens the platform-rules agreement dialog. Agreeing opens
 * OtherLoginActivity and declining closes this screen. initData and initListener add nothing.
 */
package com.ixvera.popularitymap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.login.GuideBannerBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityGuideBinding;
import com.ixvera.popularitymap.db.StringData;
import com.ixvera.popularitymap.ui.dialog.AgreementDialog;
import com.ixvera.popularitymap.ui.login.OtherLoginActivity;
import com.ixvera.popularitymap.ui.login.adapter.BannerGuideAdapter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class GuideActivity extends BaseThemeActivity<ActivityGuideBinding> {
    private AgreementDialog dialog;

    @Override
    protected ActivityGuideBinding getViewBinding() {
        // The status-bar styling runs here, inside the binding factory, before the layout is
        // inflated.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {
    }

    /**
     * Configures the banner as a manual pager with auto-loop off and setIntercept(false). The
     * circle indicator is centred 30dp above the bottom, with 10dp dots spaced 20dp apart, the
     * selected one in the theme color and the others white.
     */
    private void initBanner(List<GuideBannerBean> list) {
        BannerGuideAdapter adapterBanner = new BannerGuideAdapter(list);
        binding.banner.setAdapter(adapterBanner, false);
        binding.banner.setIndicator(new CircleIndicator(mActivity));
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        binding.banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, (int) BannerUtils.dp2px(30)));
        binding.banner.setIndicatorNormalWidth((int) BannerUtils.dp2px(10));
        binding.banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(10));
        binding.banner.setIndicatorSelectedColor(UIUtils.getColor(R.color.theme_color));
        binding.banner.setIndicatorNormalColor(UIUtils.getColor(R.color.white));
        binding.banner.setIndicatorRadius((int) BannerUtils.dp2px(10));
        binding.banner.setIndicatorSpace((int) BannerUtils.dp2px(20));
        binding.banner.isAutoLoop(false);
        binding.banner.setIntercept(false);
        // The click position is ignored, so every page opens the same agreement dialog.
        adapterBanner.setOnAdapterStateListener(new BannerGuideAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View holder, int postion) {
               showTipAgreement();
            }
        });
    }

    private void showTipAgreement() {
        SpannableString span = new SpannableString(StringData.agreement);
        // The dialog is kept in a field and recreated on each call, which replaces any earlier
        // reference.
        dialog = new AgreementDialog(mActivity, "平台使用规则", span, "同意", "取消");
        dialog.setOnClickListener(new AgreementDialog.OnAgreementListener() {
            @Override
            public void onAgree() {
                //点击同意者下一步进入登录页面
                Intent it = new Intent(mActivity, OtherLoginActivity.class);
                // The guide activity is not finished here, so pressing back from the login screen
                // returns to it.
                startActivity(it);
            }

            @Override
            public void onNotAgree() {
                finish();
            }
        });
        dialog.show();
    }
}
