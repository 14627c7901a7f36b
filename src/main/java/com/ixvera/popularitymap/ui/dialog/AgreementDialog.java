/*
 * Shows a modal agreement prompt with an optional title, link-capable body text and two buttons,
 * and reports the user's choice through OnAgreementListener. Both constructors pass the context
 * through adjustAutoSize, so the dialog inflates against width-adapted resources. onCreate then
 * sizes the window from cached values and wires the buttons. The dialog cannot be cancelled by
 * back presses or outside taps, so the user leaves it through a button. Each button dismisses and
 * then calls the listener, which is read at click time and can be set any time before a press.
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
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogAgreeBinding;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * 提示 Dialog
 */
public class AgreementDialog extends AlertDialog {

    /**
     * Kept as a SpannableString so clickable spans in it stay active once LinkMovementMethod is
     * attached in onCreate.
     */
    private SpannableString content;
    private String tvOK;
    private String tvNo;
    private OnAgreementListener agreementListener;
    private DialogAgreeBinding binding;
    /**
     * Stays null with the four-argument constructor, in which case onCreate leaves the layout's
     * own title text in place.
     */
    private String title;

    public AgreementDialog(Context context, String title, SpannableString content, String tvOK, String tvNo) {
        super(adjustAutoSize(context));
        this.title = title;
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    public AgreementDialog(Context context, SpannableString content, String tvOK, String tvNo) {
        super(adjustAutoSize(context));
        this.content = content;
        this.tvOK = tvOK;
        this.tvNo = tvNo;
    }

    /**
     * Every getResources call returns one separate Resources object built from the base assets,
     * metrics and configuration. Before it is handed out, AutoSizeCompat re-adapts its density to
     * a 375-wide design, so layouts inflated inside the dialog scale by screen width.
     */
    private static Context adjustAutoSize(Context context) {
        Context wrapper = new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources resources = super.getResources();
                mResources = new Resources(
                        resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()
                );
            }

            @Override
            public Resources getResources() {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, 375F);
                return mResources;
            }
        };
        return wrapper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvContent.setGravity(Gravity.LEFT);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Window size comes from integers stored in SPCacheUtil under these keys, not from
        // measuring the content.
        int height = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        int width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if(!TextUtils.isEmpty(title))
            binding.tvTitle.setText(title);
        if(content != null) {
            binding.tvContent.setText(content);
            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Concatenating with an empty string turns a null label into the text null instead of
        // throwing.
        binding.tvAgree.setText( tvOK+"");
        binding.tvCancel.setText( tvNo+"");
        // With both flags off, neither the back key nor an outside tap closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a listener is set; only the callback is skipped
                // when there is none.
                dismiss();
                if(agreementListener != null)
                    agreementListener.onAgree();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(agreementListener != null)
                    agreementListener.onNotAgree();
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

    //点击监听者接口
    public interface OnAgreementListener{
        void onAgree();
        void onNotAgree();
    }

    //设置监听器方法
    public void setOnClickListener(OnAgreementListener listener) {
        this.agreementListener =  listener;
    }

}
