/*
 * Notice dialog showing an optional title and a body that may be HTML, with tappable links and a
 * close button. The constructors only store the text, and onCreate applies it. onCreate takes the
 * width from the cached screen width and caps the body height at 60% of the cached screen height.
 * Only the close button notifies the listener; back presses and outside taps simply cancel.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.DialogComplaintNoticeBinding;
import com.wd.libcommon.utils.StringUtil;

public class ComplaintNoticeDialog extends AlertDialog {

    private String title;

    private String contentStr;

    private SpannableString content;

    private DialogComplaintNoticeBinding binding;
    private OnViewsListener viewstListener;

    /**
     * Leaves title null, so the layout's own title text stays.
     */
    public ComplaintNoticeDialog(@NonNull Context context, String contentStr) {
        super(context);
        this.contentStr = contentStr;

    }

    public ComplaintNoticeDialog(@NonNull Context context, String title, String contentStr) {
        super(context);
        this.title = title;
        this.contentStr = contentStr;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogComplaintNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        //设置属性
        WindowManager.LayoutParams params = window.getAttributes();
        int windowHeight = SPCacheUtil.getInstance().getIntPres("WindowHeight");
        params.width = SPCacheUtil.getInstance().getIntPres("WindowWidth");
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color
                .transparent);
        // A cached height of 2000 px caps the body at 1200 px; the cast truncates any fraction.
        binding.tvContent.setMaxHeight((int) (windowHeight * 0.6));

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        // StringUtil.isHtml chooses between parsing markup with Html.fromHtml and showing the text
        // as is.
        if (StringUtil.isHtml(contentStr)) {
            binding.tvContent.setText(Html.fromHtml(contentStr));
        } else {
            binding.tvContent.setText(contentStr);
        }

        // LinkMovementMethod makes links in the body clickable and, being a scrolling method, lets
        // text taller than the cap scroll.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // Dismisses first, then notifies; a cancel by back press or outside tap never
                // reaches onClose.
                dismiss();
                if (viewstListener != null) {
                    viewstListener.onClose();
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
     * Despite its name, this only registers the close callback.
     */
    public void setOnClickListener(OnViewsListener viewstListener) {
        this.viewstListener = viewstListener;
    }

    public interface OnViewsListener {
        void onClose();
    }
}
