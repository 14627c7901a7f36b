/*
 * Shows a four-tab pager of friends, follows, fans and visitors, each with its own fragment. The
 * pager opens on the tab named by the "index" intent extra, which defaults to the friends tab. Tab
 * names and fragments are added in matching order, and the back arrow is the only control this
 * screen handles.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.viewpage.ViewPagerWhitTitleAdapter;
import com.ixvera.popularitymap.databinding.ActivityMyFriendFollowFansVisitorBinding;
import com.ixvera.popularitymap.ui.mine.fragment.MyFansFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyFollowFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyFriendFragment;
import com.ixvera.popularitymap.ui.mine.fragment.MyVisitorFragment;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFriendFollowFansVisitorActivity extends BaseThemeActivity<ActivityMyFriendFollowFansVisitorBinding> implements View.OnClickListener {

    private List<String> mTabNames = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected ActivityMyFriendFollowFansVisitorBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMyFriendFollowFansVisitorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        binding.head.tvPageName.setText("我的");

        int index = getIntent().getIntExtra("index", 0);

        mTabNames.add("好友");
        mTabNames.add("关注");
        mTabNames.add("粉丝");
        // This order must match the fragment order below, because the two lists go to the adapter
        // together.
        mTabNames.add("访客");

        mFragmentList.add(new MyFriendFragment());
        mFragmentList.add(new MyFollowFragment());
        mFragmentList.add(new MyFansFragment());
        mFragmentList.add(new MyVisitorFragment());


        ViewPagerWhitTitleAdapter mViewPagerWhitTitleAdapter = new ViewPagerWhitTitleAdapter(getSupportFragmentManager(), mFragmentList, mTabNames);
        binding.viewPager.setAdapter(mViewPagerWhitTitleAdapter);
        // Four pages give a limit of 3, which keeps every tab alive while the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(mFragmentList.size() - 1);  //缓存的页数
        binding.tab.setupWithViewPager(binding.viewPager);
        // An index of 0 opens friends, 1 follows, 2 fans and 3 visitors.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered with this listener, so it is the only view that can reach
     * this switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
        }
    }


}
