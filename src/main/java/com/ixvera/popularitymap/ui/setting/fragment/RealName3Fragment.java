/*
 * Shows a fixed screen whose only wired control is tv_back, which finishes the host activity
 * instead of going back a fragment.
 */
package com.ixvera.popularitymap.ui.setting.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.databinding.FragmentRealName3Binding;

/**
 * @package: com.ixvera.popularitymap.ui.setting.fragment
 */
public class RealName3Fragment extends BaseThemeFragment<FragmentRealName3Binding> implements View.OnClickListener {
    @Override
    protected FragmentRealName3Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRealName3Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        binding.tvBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            // This closes the whole host activity, and with it any other fragments it holds.
            requireActivity().finish();
        }
    }
}
