/*
 * Shows a non-cancelable confirmation dialog with a title, a message and two buttons, sized to the
 * stored window width and height. Constructor arguments replace the layout's texts only when
 * non-empty, so the one-argument constructor keeps every default. Each button dismisses first and
 * then calls onAgree or onNotAgree on the listener.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogTwoButtonBinding;

import me.jessyan.autosize.AutoSizeCompat;

public class TwoButtonDialog extends AlertDialog {

    private OnAgreementListener agreementListener;
    private String title;
    private String content;
    private String tvOK;
    private String tvNo;

    /**
     * With this constructor all text fields stay null, so the layout's default texts are shown.
     */
    public TwoButtonDialog(Context context) {
        super(adjustAutoSize(context));
    }

    public TwoButtonDialog(Context context, String title, String content, String tvOK, String tvNo) {
        super(adjustAutoSize(context));
        this.title = title;
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    /**
     * The title stays null here, so the layout's title text remains.
     */
    public TwoButtonDialog(Context context,  String content, String tvOK, String tvNo) {
        super(adjustAutoSize(context));
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    /**
     * Builds a wrapper context whose own Resources get AutoSize's 375 dp width-based density
     * reapplied on each getResources call.
     */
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
        DialogTwoButtonBinding binding = DialogTwoButtonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both values come from preferences stored elsewhere under these keys.
        lp.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        lp.height = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置成透明

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(tvOK)) {
            binding.tvAgree.setText(tvOK);
        }
        if (!TextUtils.isEmpty(tvNo)) {
            binding.tvCancel.setText(tvNo);
        }

        // Neither back nor outside taps close it, so the dialog ends only through one of the two
        // buttons; onBackPressed still runs and logs but does not cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so a listener that opens another dialog does
                // so after this one has started closing.
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onAgree();
                }
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onNotAgree();
                }
            }
        });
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
     * The listener is read at click time, so setting it after show still works; with null, the
     * buttons only dismiss.
     */
    public void setOnClickListener(OnAgreementListener listener) {
        agreementListener = listener;
    }

    public interface OnAgreementListener {
        void onAgree();

        /**
         * The default no-op leaves onAgree as the only abstract method, so a lambda can be passed
         * when only the agree path matters.
         */
        default void onNotAgree(){

        }
    }
}
