/*
 * Builds the dialog from the loading binding. The message goes into tvLoading, and the window
 * background is made transparent so only the inflated layout shows.
 */
package com.wd.libviews.LoadingLayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.wd.libviews.databinding.LoadingLayoutLoadingBinding;

/**
 * Modal loading dialog: a spinner over a message, drawn with the loading page of
 * {@link LoadingLayout}.
 */
public class LoadingDialog extends Dialog {

    private static final String DEFAULT_MESSAGE = "加载中...";

    public LoadingDialog(Context context) {
        this(context, DEFAULT_MESSAGE);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        // Must run before setContentView; the platform throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingLayoutLoadingBinding binding = LoadingLayoutLoadingBinding.inflate(LayoutInflater.from(context));
        binding.tvLoading.setText(message);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Replaces the dialog's default framed background, so nothing is drawn around the
            // layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
