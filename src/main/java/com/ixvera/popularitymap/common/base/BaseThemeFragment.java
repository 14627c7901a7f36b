/*
 * Fragment counterpart of the activity base: it builds a view binding, a main-looper handler and
 * width-based AutoSize scaling, then calls initViewData and initListener once the view exists.
 * onCreateView keeps the root in mView and returns it, and onViewCreated runs the hooks, so
 * subclasses can use binding there. One dialog field serves the loading helpers: onPause dismisses
 * it, closeLoading also forgets it, and onDestroy cancels it, drops handler work and clears
 * binding.
 */
package com.ixvera.popularitymap.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.wd.libcommon.BaseBean.BaseHandler;
import com.wd.libcommon.fragment.LazyFragment;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libcommon.utils.ToastUtils;
import com.wd.libviews.LoadingLayout.LoadingDialog;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseThemeFragment<T extends ViewBinding> extends LazyFragment implements CustomAdapt, BaseHandler.CallBack {

    private View mView;
    private LoadingDialog loadingDialog;
    protected T binding;

    public FragmentActivity mActivity;
    public Context mContext;

    public BaseHandler mainHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext may return null here, while requireActivity throws if the fragment is not
        // attached.
        mContext = getContext();
        mActivity = requireActivity();
        try {
            if (mainHandler == null)
                mainHandler = getMainHandler();
            // A root kept from an earlier view creation is detached from its old parent before a
            // new binding replaces it.
            if (mView != null) {
                ViewGroup parent = (ViewGroup) mView.getParent();
                if (parent != null) {
                    parent.removeView(mView);
                }
            }
            binding = getViewBinding(inflater, container);
            mView = binding.getRoot();
        } catch (Exception e) {
            // On failure the error is logged and rethrown.
            CommonLogUtil.e("闪退问题" + Log.getStackTraceString(e));
            throw e;
        }
        return mView;

    }

    protected abstract T getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewData();
        initListener();
    }

    protected abstract void initViewData();

    protected abstract void initListener();

    public void toast(String msg) {
        // Toasts only while the fragment is visible, so a fragment in the background shows
        // nothing.
        if (isVisible()) {
            ToastUtils.getIntance().showToast("" + msg);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed but still referenced, unlike closeLoading, so a later showLoading checks it
        // and replaces it.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.getIntance().closeToast();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainHandler != null)
            mainHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.cancel();
        // binding is cleared in onDestroy rather than onDestroyView, so between those two calls it
        // still points at the old view.
        binding = null;
    }

    public void showLoading(String loadingStr) {
        showLoading(loadingStr, true);
    }

    /**
     * Same flow as the activity version, but requireContext throws if the fragment is not attached
     * when this is called.
     */
    public void showLoading(String loadingStr, boolean isDismiss) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(loadingStr)) {
            loadingDialog = new LoadingDialog(requireContext());
        } else {
            loadingDialog = new LoadingDialog(requireContext(), loadingStr);
        }
        loadingDialog.setCanceledOnTouchOutside(isDismiss);
        loadingDialog.setCancelable(isDismiss);
        loadingDialog.show();
    }

    public void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Created once and kept across view re-creation, because onCreateView calls this only while
     * the field is null.
     */
    private BaseHandler getMainHandler() {
        if (mainHandler == null)
            mainHandler = new BaseHandler(this, Looper.getMainLooper());
        return mainHandler;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * Empty by default for subclasses; the handler is created with this fragment passed in as its
     * callback.
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}
