/*
 * Hosts two tabbed pages, one for followed users and one for followed groups, in a view pager; it
 * has no listeners or lazy loading of its own. The tab names and fragments are added in the same
 * order, so index 0 pairs the people tab with MyFollowUserFragment and index 1 pairs the groups
 * tab with MyFollowGroupFragment.
 */
package com.ixvera.popularitymap.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.popularitymap.databinding.FragmentMyFollowBinding;

import java.util.ArrayList;
import java.util.List;

/**
* @description:  我的关注
*/
public class MyFollowFragment extends BaseThemeFragment<FragmentMyFollowBinding> {

    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected FragmentMyFollowBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyFollowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        mTabNames.add("我关注的人");
        mTabNames.add("我关注的群");

        mFragmentList.add(new MyFollowUserFragment());
        mFragmentList.add(new MyFollowGroupFragment());
        ViewPagerWhitTitleAdapter adapter = new ViewPagerWhitTitleAdapter(getChildFragmentManager(), mFragmentList, mTabNames);
        binding.viewPager.setAdapter(adapter);
        // With two pages the limit is 1, so the other page stays alive while one is shown.
        binding.viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        binding.tab.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void lazyInit() {

    }
}
