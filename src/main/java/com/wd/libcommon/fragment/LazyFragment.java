package com.wd.libcommon.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that loads its data late: lazyInit runs once, the first time the fragment is resumed
 * while shown, i.e. when the user first sees it in a pager or a show/hide container. It runs again
 * after the view has been destroyed and made anew.
 */
public abstract class LazyFragment extends Fragment {
    private boolean mLazyInitDone;

    public abstract void lazyInit();

    @Override
    public void onResume() {
        super.onResume();
        runLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            runLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyInitDone = false;
    }

    private void runLazyInit() {
        if (!mLazyInitDone && !isHidden()) {
            mLazyInitDone = true;
            lazyInit();
        }
    }
}
