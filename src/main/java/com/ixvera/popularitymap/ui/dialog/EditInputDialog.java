/*
 * Input dialog with a text field and confirm and cancel buttons that passes the trimmed entry to a
 * listener. The constructors only store an optional title, hint and two button strings. onCreate
 * applies the non-empty ones, sizes the window to the cached screen width and height, and wires
 * the buttons. Confirming with blank input keeps the dialog open and shows a toast. Otherwise the
 * dialog dismisses before calling onAgree, and back presses or outside taps cannot cancel it.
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

import androidx.annotation.NonNull;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogInputEditBinding;
import com.wd.libcommon.utils.ToastMakeUtils;

import me.jessyan.autosize.AutoSizeCompat;

public class EditInputDialog extends AlertDialog {

    private String title;
    private String hint;
    private String tvOK;
    private String tvNo;


    private DialogInputEditBinding binding;
    private OnAgreementListener agreementListener;

    /**
     * Wraps the context so AutoSize converts density against a 375dp design width.
     */
    private static Context adjustAutoSize(Context context) {
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                Resources origin = super.getResources();
                mResources = new Resources(
                        origin.getAssets(),
                        origin.getDisplayMetrics(),
                        origin.getConfiguration());
            }

            @Override
            public Resources getResources() {
                int designWidthInDp = 375;
                AutoSizeCompat.autoConvertDensityBaseOnWidth(mResources, designWidthInDp);
                return mResources;
            }
        };
    }

    /**
     * Keeps every layout default.
     */
    public EditInputDialog(@NonNull Context context) {
        super(adjustAutoSize(context));
    }

    /**
     * Every string is optional; a null or empty one leaves the layout's value in place.
     */
    public EditInputDialog(@NonNull Context context, String title, String hint, String tvOK, String tvNo) {
        super(adjustAutoSize(context));
        this.title = title;
        this.hint = hint;
        this.tvOK = tvOK;
        this.tvNo = tvNo;

    }
    /**
     * Same as the full form but without a title.
     */
    public EditInputDialog(@NonNull Context context, String hint, String tvOK, String tvNo) {
        super(adjustAutoSize(context));
        this.hint = hint;
        this.tvOK = tvOK;
        this.tvNo = tvNo;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogInputEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        //设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        // The window covers the full cached width and height.
        params.width =  SPCacheUtil.getInstance().getIntPres("WindowWidth");
        params.height =  SPCacheUtil.getInstance().getIntPres("WindowHeight");
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color
                .transparent);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window interact with the input method, so the
        // keyboard can open for the text field.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(hint)) {
            binding.cetContent.setHint(hint);
        }
        if (!TextUtils.isEmpty(tvOK)) {
            binding.tvAgree.setHint(tvOK);
        }
        if (!TextUtils.isEmpty(tvNo)) {
            binding.tvCancel.setHint(tvNo);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // Trims before the check: "  abc " is sent as "abc", and input made only of spaces
                // counts as empty.
                String content = binding.cetContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastMakeUtils.getIntance().showToast("请输入");
                    return;
                }
                // Dismisses before notifying, and only after the input passed the check.
                dismiss();
                if (agreementListener != null) {
                    agreementListener.onAgree(content);
                }
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                dismiss();
                if (agreementListener != null) {
                    // onNotAgree does nothing by default, so a listener needs to override only
                    // onAgree.
                    agreementListener.onNotAgree();
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.i("PrivacyTipsDialog ："+"onBackPressed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("PrivacyTipsDialog ："+"onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("PrivacyTipsDialog ："+"onStop");
    }

    /**
     * One listener receives both the confirm and the cancel callbacks.
     */
    public void setOnClickListener(OnAgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public interface OnAgreementListener {
        void onAgree(String content);

        default void onNotAgree() {
        }
    }
}
