/** Stand-in for TUIKit's TIMCommon (com.tencent.qcloud.tuikit.timcommon, not served here): a small dialog with a title and a positive button, built in code. */
package com.tencent.qcloud.tuikit.timcommon.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.method.MovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TUIKitDialog {
    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitle;
    private final Button mPositive;
    private float mWidthRatio;

    public TUIKitDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mPositive = new Button(context);
        mPositive.setVisibility(View.GONE);
        root.addView(mTitle);
        root.addView(mPositive);
        mDialog.setContentView(root);
    }

    public TUIKitDialog setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public TUIKitDialog setMovementMethod(MovementMethod method) {
        mTitle.setMovementMethod(method);
        return this;
    }

    public TUIKitDialog setHighlightColor(int color) {
        mTitle.setHighlightColor(color);
        return this;
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Width as a share of the screen width (0 keeps the default). */
    public TUIKitDialog setDialogWidth(float ratio) {
        mWidthRatio = ratio;
        return this;
    }

    /** The button runs listener; closing the dialog is up to it. */
    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositive.setText(text);
        mPositive.setOnClickListener(listener);
        mPositive.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null && mWidthRatio > 0) {
            int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthRatio);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /** One shared dialog for notices about features; it can be limited to debuggable builds. */
    public static class TUIIMUpdateDialog {
        private static final TUIIMUpdateDialog INSTANCE = new TUIIMUpdateDialog();
        private TUIKitDialog mDialog;
        private boolean mShowOnlyDebug;
        private String mFeatureName;

        public static TUIIMUpdateDialog getInstance() {
            return INSTANCE;
        }

        public TUIIMUpdateDialog createDialog(Context context) {
            dismissDialog();
            mDialog = new TUIKitDialog(context);
            mShowOnlyDebug = false;
            mFeatureName = null;
            return this;
        }

        /** When true, show() does nothing unless the application is debuggable. */
        public TUIIMUpdateDialog setShowOnlyDebug(boolean onlyDebug) {
            mShowOnlyDebug = onlyDebug;
            return this;
        }

        public TUIIMUpdateDialog setMovementMethod(MovementMethod method) {
            mDialog.setMovementMethod(method);
            return this;
        }

        public TUIIMUpdateDialog setHighlightColor(int color) {
            mDialog.setHighlightColor(color);
            return this;
        }

        public TUIIMUpdateDialog setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public TUIIMUpdateDialog setCancelOutside(boolean cancel) {
            mDialog.setCancelOutside(cancel);
            return this;
        }

        public TUIIMUpdateDialog setTitle(String title) {
            mDialog.setTitle(title);
            return this;
        }

        public TUIIMUpdateDialog setDialogWidth(float ratio) {
            mDialog.setDialogWidth(ratio);
            return this;
        }

        /** Names the feature the notice is about. */
        public TUIIMUpdateDialog setDialogFeatureName(String featureName) {
            mFeatureName = featureName;
            return this;
        }

        public String getDialogFeatureName() {
            return mFeatureName;
        }

        public TUIIMUpdateDialog setPositiveButton(String text, View.OnClickListener listener) {
            mDialog.setPositiveButton(text, listener);
            return this;
        }

        public void show() {
            if (mDialog == null) {
                return;
            }
            boolean debuggable = (mDialog.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            if (mShowOnlyDebug && !debuggable) {
                return;
            }
            mDialog.show();
        }

        public void dismissDialog() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
