/*
 * Shows a short result message and closes itself about one second after creation, telling the
 * listener through onClose exactly once. The tip text comes from either a SpannableString, whose
 * links become clickable, or a plain String. autoClosePending ties three lifecycle points
 * together: onCreate posts the timer, onStart restarts it, and onStop, if the user closed the
 * dialog first, cancels it and reports onClose itself.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogSuccessUploadBinding;
import com.ixvera.popularitymap.manager.MyApp;

import me.jessyan.autosize.AutoSizeCompat;

public class SuccessUploadDialog extends AlertDialog {
    private String result;
    private OnViewsListener viewstListener;
    /**
     * Only one of content and contentStr is set, depending on the constructor used; onCreate
     * prefers content when it is non-null.
     */
    private SpannableString content;
    private String contentStr;
    private DialogSuccessUploadBinding binding;
    private Runnable autoCloseRunnable;
    private boolean autoClosePending;

    public SuccessUploadDialog(Context context, String result, SpannableString content) {
        super(adjustAutoSize(context));
        this.result = result;
        this.content = content;
    }
    public SuccessUploadDialog(Context context, String result, String content) {
        super(adjustAutoSize(context));
        this.result = result;
        this.contentStr = content;
    }

    private static Context adjustAutoSize(Context context) {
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
                // 此处控制横向自适应,将下面的值改成UI给的设计图的宽度(dp)即可
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375f);
                return mResources;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSuccessUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int mWindowHeight = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        lp.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        lp.height = mWindowHeight;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置成透明
        // An empty result keeps the layout's default text.
        if (!TextUtils.isEmpty(result)) {
            binding.tvResult.setText(result);
        }
        if (content != null) {
            binding.tvTip.setText(content);
            binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        }else if (!TextUtils.isEmpty(contentStr)){
            binding.tvTip.setText(contentStr);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // 一秒后自动关闭
        autoClosePending = true;
        autoCloseRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing the flag before dismiss keeps onStop, which dismissing triggers, from
                // reporting onClose a second time.
                autoClosePending = false;
                dismiss();
                if (viewstListener != null) {
                    viewstListener.onClose();
                }
            }
        };
        // Posting to the app's main handler means dismiss and onClose run on the UI thread.
        MyApp.getMyAPP().getMainHandler().postDelayed(autoCloseRunnable, 1000);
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
        // On first show, onStart follows onCreate, so this swaps the posted runnable for a fresh
        // one-second delay rather than adding a second one.
        if (autoClosePending && autoCloseRunnable != null) {
            MyApp.getMyAPP().getMainHandler().removeCallbacks(autoCloseRunnable);
            MyApp.getMyAPP().getMainHandler().postDelayed(autoCloseRunnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ：onStop");
        // If the dialog stops while the timer is still pending, for example through back after 400
        // ms, the callback is removed and onClose is sent here instead. onCreate runs once per
        // instance, so showing the dialog again starts no new timer.
        if (autoClosePending && autoCloseRunnable != null) {
            // Closed before the second was up: close now, as the runnable would have.
            MyApp.getMyAPP().getMainHandler().removeCallbacks(autoCloseRunnable);
            autoClosePending = false;
            if (viewstListener != null) {
                viewstListener.onClose();
            }
        }
    }


    /**
     * Registers the listener that receives onClose; it is read only when the dialog closes, so it
     * can be set after show.
     */
    public void setOnClickListener(OnViewsListener viewstListener) {
        this.viewstListener = viewstListener;
    }

    public interface OnViewsListener {
        void onClose();
    }
}
