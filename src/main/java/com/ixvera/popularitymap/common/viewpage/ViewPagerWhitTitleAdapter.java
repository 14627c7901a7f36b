/*
 * Feeds fragments to a ViewPager and supplies the page titles from a second list. Both lists are
 * held by reference. A fragment and its title are paired by position. update replaces only the
 * fragment list, so the title list stays as it was given to the constructor.
 */
package com.ixvera.popularitymap.common.viewpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：带标题栏的viewpager适配器
 *
 */
public class ViewPagerWhitTitleAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_Title;

    public ViewPagerWhitTitleAdapter(FragmentManager fm,
                                     List<Fragment> list_fragment, List<String> list_Title) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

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

    @Override
    public CharSequence getPageTitle(int position) {
        // The position wraps by the title count. With 3 titles, page 4 gets title 1, since 4 % 3
        // is 1. An empty title list makes the modulo divide by zero.
        return list_Title.get(position % list_Title.size());
    }

}
