/*
 * Base for screens built on view binding: it sets up the binding, a main-looper handler and
 * width-based AutoSize scaling, then hands off to subclass hooks. onCreate runs in a fixed order,
 * with context and handler first, then getViewBinding, setContentView, initData and initListener,
 * so both hooks can already use binding and mainHandler. A single loading dialog field and the
 * toast helper are shared by subclasses; onPause closes the toast and onDestroy clears pending
 * handler work and a dialog still showing.
 */
package com.ixvera.popularitymap.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.wd.libcommon.BaseBean.BaseHandler;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libcommon.utils.KeyBoardUtils;
import com.wd.libcommon.utils.ToastUtils;
import com.wd.libviews.LoadingLayout.LoadingDialog;

import me.jessyan.autosize.internal.CustomAdapt;

@SuppressLint("Registered")
public abstract class BaseThemeActivity<T extends ViewBinding> extends AppCompatActivity implements CustomAdapt, BaseHandler.CallBack {

    protected T binding;
    public BaseThemeActivity mActivity;
    public Context mContext;
    public BaseHandler mainHandler;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Setup errors are logged and rethrown.
        try {
            this.mContext = this;
            mActivity = this;
            mainHandler = getMainHandler();
            binding = getViewBinding();
            setContentView(binding.getRoot());
            initData(savedInstanceState);
            initListener();
        } catch (Exception e) {
            CommonLogUtil.e("闪退问题" + Log.getStackTraceString(e));
            throw e;
        }
    }

    protected abstract T getViewBinding();

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在此activity销毁的情况下关闭键盘
        if (this.isFinishing()) {
            if (KeyBoardUtils.isSoftInputShow(this)) {
                KeyBoardUtils.closeKeybord(this);
            }
        }
        // Called on every pause, not only when finishing, unlike the keyboard check above.
        ToastUtils.getIntance().closeToast();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    public void toast(String msg) {
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // passing null on.
        ToastUtils.getIntance().showToast("" + msg);
    }

    /**
     * Empty by default, for subclasses to override; mainHandler is created with this activity
     * passed in as its callback.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }


    /**
     * Runs from onCreate before any subclass hook, and is created only while the field is null, so
     * the one handler is kept for the activity's life.
     */
    private BaseHandler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new BaseHandler(this, Looper.getMainLooper());
        }
        return mainHandler;
    }

    protected abstract void initData(Bundle savedInstanceState);
    protected abstract void initListener();

    public void showLoading(String loadingStr) {
        showLoading(loadingStr, true);
    }

    /**
     * A dialog still showing is dismissed and replaced, so the field only holds the newest one;
     * null or empty text uses the dialog's default constructor. isDismiss sets both back-key and
     * outside-touch cancelling, so passing false keeps the dialog up until closeLoading.
     */
    public void showLoading(String loadingStr, boolean isDismiss) {
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(loadingStr)) {
            loadingDialog = new LoadingDialog(this);
        } else {
            loadingDialog = new LoadingDialog(this, loadingStr);
        }
        loadingDialog.setCanceledOnTouchOutside(isDismiss);
        loadingDialog.setCancelable(isDismiss);
        loadingDialog.show();
    }

    public void closeLoading() {
        // Nulling the field makes later showLoading and onDestroy checks skip the old dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
