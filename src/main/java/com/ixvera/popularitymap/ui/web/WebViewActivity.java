/*
 * Shows a page in an AgentWeb view under a custom header whose title and address come from the
 * "title" and "url" intent extras. initData reads the extras and sizes a status-bar spacer.
 * initListener then builds the web view and loads webUrl, so it relies on initData having run
 * first. A value not starting with "http" is rendered as inline HTML, and the back arrow finishes
 * the activity.
 */
package com.ixvera.popularitymap.ui.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityWebviewBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class WebViewActivity extends BaseThemeActivity<ActivityWebviewBinding> implements View.OnClickListener {
    private AgentWeb mAgentWeb;

    private int titleBg;
    private String webUrl;
    private String webTitle;



    @Override
    protected ActivityWebviewBinding getViewBinding() {
        // The status bar becomes transparent with dark icons, which is why initData gives the
        // header a spacer of the status-bar height.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams headLayoutParams = binding.head.ivStatus.getLayoutParams();//获取状态栏
        headLayoutParams.height = StatusBarUtil.getStatusBarHeight(this);//设置状态栏高度
        binding.head.ivStatus.setLayoutParams(headLayoutParams);//设置状态栏


        if (getIntent() != null) {
            webUrl = getIntent().getStringExtra("url");
            webTitle = getIntent().getStringExtra("title");
            // A missing title shows an empty header rather than "null".
            binding.head.tvPageName.setText(webTitle == null ? "" : webTitle);
        }
    }

    @Override
    protected void initListener() {
        FrameLayout agentWebView = findViewById(R.id.fb_wb);

        // Strict security checks, asking before opening other apps, and blocking of unknown
        // schemes are set before the first load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//跳转询问
                .interceptUnkownUrl()//拦截未知scheme
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // 非网址内容按 HTML 文本加载
        if (!webUrl.startsWith("http")) {
            mAgentWeb.getUrlLoader().loadDataWithBaseURL(null, webUrl, "text/html", "utf-8", null);
        }
        binding.head.ivPageBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_page_back) {
            finish();
        }
    }
}
