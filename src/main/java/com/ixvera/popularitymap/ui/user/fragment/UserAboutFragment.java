/*
 * Shows the "about me" page as one page of a CustomTouchViewpager and gives the pager this page's
 * root view and index. getInstant stores the index in the arguments and the pager in a field. A
 * fragment rebuilt through the public no-arg constructor has no pager in that field, so
 * getViewBinding falls back to the container when it is a CustomTouchViewpager.
 */
package com.ixvera.popularitymap.ui.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.databinding.FragmentUserAboutBinding;
import com.wd.libviews.ViewPager.CustomTouchViewpager;

/**
 * DESC：关于我
 */
public class UserAboutFragment extends BaseThemeFragment<FragmentUserAboutBinding> {


    private CustomTouchViewpager vp;

    public UserAboutFragment() {

    }


    private UserAboutFragment(CustomTouchViewpager vp) {
        this.vp = vp;
    }

    public static Fragment getInstant(CustomTouchViewpager vp, int index) {
        Bundle bundle = new Bundle();
        // The index lives in the arguments Bundle, so it survives re-creation, unlike the pager
        // field.
        bundle.putInt("index", index);
        Fragment f = new UserAboutFragment(vp);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected FragmentUserAboutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // An existing pager reference is kept; the container is used only when none was passed in.
        if (vp == null && container instanceof CustomTouchViewpager) {
            vp = (CustomTouchViewpager) container;
        }
        return FragmentUserAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        if (vp != null) {
            // The root view and index go to the pager only when one was found. Without a pager,
            // the page is shown without being registered.
            vp.setViewPosition(binding.getRoot(), getArguments().getInt("index"));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void lazyInit() {

    }

}
