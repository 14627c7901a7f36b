/*
 * Shows a full-window dialog whose WebView runs a local HTML slide check and reports the result
 * through a JavaScript bridge. onCreate sizes the window from a stored width and height. initView
 * then configures the WebView, registers JsBridge as "jsBridge" and loads code.html from assets.
 * When the page calls getData, a value of 0 goes to the listener's onAgree and any other value
 * goes to onNotAgree.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogSlideVerifyBinding;

import me.jessyan.autosize.AutoSizeCompat;

public class SlideVerifyDialog extends AlertDialog {

    private WebSettings webSettings;
    private OnAgreementListener agreementListener;
    private DialogSlideVerifyBinding binding;

    public SlideVerifyDialog(Context context) {
        // R.style.dialog supplies the theme, and the context passes through adjustAutoSize so
        // resources use a 375 dp design-width density.
        super(adjustAutoSize(context), R.style.dialog);
    }

    /**
     * 横向自适应,将下面的值改成UI给的设计图的宽度(dp)即可
     */
    private static Context adjustAutoSize(Context context) {
        // Uses the same wrapper as the other dialogs: a private Resources instance whose density
        // is recomputed on every getResources call.
        return new ContextWrapper(context) {

            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(resources.getAssets(),
                        resources.getDisplayMetrics(),
                        resources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375f);
                return mResources;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSlideVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int mWindowHeight = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        lp.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        lp.height = mWindowHeight;
        window.setAttributes(lp);

        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置成透明
        // Back cancels the dialog, while taps outside it are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        webSettings = binding.webview.getSettings();
        // 让WebView能够响应"viewport"的标签
        webSettings.setUseWideViewPort(true);
        // 设置"wide viewport"模式,将图片调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置WebView加载不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Every link the page navigates to loads in this same WebView; returning true keeps the
        // system from handing the URL to another app.
        binding.webview.setWebViewClient(new WebViewClient() {
            // 当WebView加载一个url资源的时候会调用
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript must be on for code.html to run and to reach the bridge registered next.
        webSettings.setJavaScriptEnabled(true);
        //加载js
        binding.webview.addJavascriptInterface(new JsBridge(), "jsBridge");

        binding.webview.loadUrl("file:///android_asset/code.html");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ：onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
    }

    /**
     * The listener is read only when the page reports a result, so it can be set before or after
     * show; a null listener is ignored.
     */
    public void setOnClickListener(OnAgreementListener listener) {
        agreementListener = listener;
    }

    //js互相调用
    public class JsBridge{

        @JavascriptInterface
        public void getData(int data) {
            LogUtil.i("验证码："+data);
            if (data == 0) {
                if (agreementListener != null) {
                    agreementListener.onAgree();
                }
            } else {
                if (agreementListener != null) {
                    agreementListener.onNotAgree();
                }
            }
        }
    }

    public interface OnAgreementListener {

        void onAgree();

        void onNotAgree();
    }
}
