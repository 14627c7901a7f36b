/*
 * Shows the blacklist screen as two tabs, users and groups, each backed by a BlackBookFragment
 * built with index 0 or 1. The fragments and titles feed a titled pager adapter, and the tab strip
 * is bound to the pager so each tab takes its label from the adapter. The intent extra "index"
 * picks the first visible page, defaulting to the user tab.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.popularitymap.databinding.ActivityBlackBookBinding;
import com.ixvera.popularitymap.listener.TabBgSelectedListener;
import com.ixvera.popularitymap.ui.setting.fragment.BlackBookFragment;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 黑名单
 */
public class BlackBookActivity extends BaseThemeActivity<ActivityBlackBookBinding> implements View.OnClickListener {

    /**
     * Parallel to mFragmentList: the title at position i labels the fragment at position i, so
     * both lists must keep the same order and length.
     */
    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected ActivityBlackBookBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityBlackBookBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("黑名单");
        // 0 selects the user tab and 1 the group tab; without the extra the user tab shows.
        int index = getIntent().getIntExtra("index",0);

        mTabNames.add("用户");
        mTabNames.add("群组");
        mFragmentList.add(BlackBookFragment.getInstance(0));
        mFragmentList.add(BlackBookFragment.getInstance(1));
        ViewPagerWhitTitleAdapter viewPagerWhitTitleAdapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), mFragmentList, mTabNames);
        binding.viewPager.setAdapter(viewPagerWhitTitleAdapter);
        // With two pages the limit is 1, so the page not shown stays alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);
        binding.tab.addOnTabSelectedListener(new TabBgSelectedListener());
        // Binding the tabs to the pager builds one tab per adapter page, using the titles from
        // mTabNames.
        binding.tab.setupWithViewPager(binding.viewPager);
        //初始展示的页面位置
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        }
    }
}
