package com.wd.libviews.LoadingLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.wd.libviews.databinding.LoadingLayoutLoadingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Page-state container. The children given in the layout are the content: from inflation until
 * {@link #showContent()} they are hidden behind the loading page, and showContent gives back the
 * visibility each had. A retry listener, when set, answers taps on the loading page.
 */
public class LoadingLayout extends FrameLayout {

    private View mStateView;
    private View.OnClickListener mRetryListener;
    private final List<View> mHiddenContent = new ArrayList<>();

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showLoading();
    }

    private void showLoading() {
        if (mStateView == null) {
            mStateView = LoadingLayoutLoadingBinding.inflate(LayoutInflater.from(getContext()), this, false).getRoot();
            mStateView.setOnClickListener(mRetryListener);
        }
        if (mStateView.getParent() != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.setVisibility(View.GONE);
                mHiddenContent.add(child);
            }
        }
        addView(mStateView);
    }

    /**
     * Removes the loading page and shows the content as it was before.
     */
    public void showContent() {
        if (mStateView != null) {
            removeView(mStateView);
        }
        for (View child : mHiddenContent) {
            child.setVisibility(View.VISIBLE);
        }
        mHiddenContent.clear();
    }

    public void setRetryListener(View.OnClickListener listener) {
        mRetryListener = listener;
        if (mStateView != null) {
            mStateView.setOnClickListener(listener);
        }
    }
}
