/*
 * Shows either a server-provided agreement or a page chosen by the caller in an AgentWeb view
 * under a custom header. initData reads the "url" and "name" extras. The codes "111" and "222"
 * request the registration or privacy agreement through LoginPresenter, whose AgreementSuccess
 * callback sets the title from DefaultData and passes the returned text to showContent. Any other
 * value is used as the content itself, with the title taken from "name" after the 《 and 》 brackets
 * are removed. showContent opens the string as a URL and, when it does not start with "http",
 * loads it again as inline HTML.
 */
package com.ixvera.popularitymap.ui.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityWebviewBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.ui.login.presenter.LoginPresenter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class ALiWebViewActivity extends BaseThemeActivity<ActivityWebviewBinding> implements View.OnClickListener {
    private AgentWeb mAgentWeb;
    private int titleBg;
    private LoginPresenter loginPresenter;

    @Override
    protected ActivityWebviewBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sizes the header's status placeholder to the status bar height, because getViewBinding
        // makes the bar transparent and the content would otherwise sit under it.
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        String typeCode = getIntent().getStringExtra("url");
        String msg = getIntent().getStringExtra("name");
        loginPresenter = new LoginPresenter(mActivity, new LoginPresenter.IMerchantListView() {

            @Override
            public void mError(String requestName, int code, String msg) {

            }

            @Override
            public void AgreementSuccess(String code, String str) {
                // The title comes from the agreement code the server returns, not from the "name"
                // extra.
                binding.head.tvPageName.setText(DefaultData.getAgreementType(code));
                showContent(str);
            }
        });
        switch (typeCode) {
            case "111":
                loginPresenter.getAgreement("registrationAgreement");
                break;
            case "222":
                loginPresenter.getAgreement("privacyAgreement");
                break;
            default:
                msg = msg.replace("《", "");
                msg = msg.replace("》", "");
                binding.head.tvPageName.setText(msg);
                // Here typeCode is the URL or HTML text passed by the caller.
                showContent(typeCode);
                break;
        }

    }

    private void showContent(String url) {
        FrameLayout fb_wb = findViewById(R.id.fb_wb);
        // A new AgentWeb is built on each call and attached to the fb_wb container at full width
        // and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(fb_wb, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                // 安全风险
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                // WebView终止加载
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
        if (!url.startsWith("http")) {
            // Non-http strings, such as an agreement body, are rendered as HTML with no base URL.
            mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back arrow only closes this screen.
        if (view.getId() == R.id.iv_page_back) {
            finish();
        }
    }

}
