/*
 * Feeds a list of fragments to a ViewPager with no page titles. The list is held by reference, not
 * copied, and only the page on screen is resumed, because the adapter uses
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.ixvera.popularitymap.common.viewpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述： 不带标题栏的viewpager适配器
 *
 */
public class ViewPagerNoTitleAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;

    public ViewPagerNoTitleAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ViewPagerNoTitleAdapter(FragmentManager fm,
                                   List<Fragment> list_fragment) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list_fragment = list_fragment;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the pager reads getCount and
     * the pages again from the new list.
     */
    public void update(ArrayList<Fragment> list_fragment) {
        this.list_fragment = list_fragment;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }
}
