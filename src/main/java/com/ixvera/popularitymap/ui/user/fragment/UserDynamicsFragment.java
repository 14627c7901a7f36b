/*
 * Shows a user's dynamics in a vertical RecyclerView inside a refresh layout that pages by
 * load-more. allData holds every bean created so far. The adapter's list grows to match it on each
 * load-more, which adds ten new empty UserDynamicsDetailBean objects. Loading stops with a toast
 * once allData reaches totalSize, and both refresh indicators are closed after each attempt. The
 * pager is registered with this page's root view and index the same way as on the about page.
 */
package com.ixvera.popularitymap.ui.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.beans.mine.UserDynamicsDetailBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.FragmentUserDynamicsBinding;
import com.ixvera.popularitymap.ui.user.adapter.UserDynamicsRLAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libnet.helper.OkHttpHelper;
import com.wd.libviews.ViewPager.CustomTouchViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC：动态
 */
public class UserDynamicsFragment extends BaseThemeFragment<FragmentUserDynamicsBinding> {


    private UserDynamicsRLAdapter rlAdapter;
    /**
     * This is the cap on allData. It starts at 10 and grows by 10 per load, so after nine loads it
     * reaches 100 and the next load-more only shows the toast.
     */
    private int totalSize = 100;
    private int currentPage = 1;
    private ArrayList<UserDynamicsDetailBean> allData;

    private List<BaseBean> dataContent = new ArrayList<>();// 存放动态的集合
    private List<BaseBean> allDataContent = new ArrayList<>();

    private CustomTouchViewpager vp;

    public UserDynamicsFragment() {

    }


    private UserDynamicsFragment(CustomTouchViewpager vp) {
        this.vp = vp;
    }

    public static Fragment getInstant(CustomTouchViewpager vp, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        Fragment f = new UserDynamicsFragment(vp);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected FragmentUserDynamicsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        if (vp == null && container instanceof CustomTouchViewpager) {
            vp = (CustomTouchViewpager) container;
        }
        // The view is inflated from the fragment's own inflater without attaching it to the
        // container.
        return FragmentUserDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // canScrollVertically returns false, so the list never scrolls itself vertically.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The state view is switched straight to its content state, with no loading state before
        // it.
        binding.stateView.showContent();

        // These first ten beans stay in allData only. The adapter starts empty and first receives
        // them with the first load-more.
        allData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            allData.add(new UserDynamicsDetailBean());
        }
        rlAdapter = new UserDynamicsRLAdapter(getContext());
        binding.recyclerView.setAdapter(rlAdapter);
        if (vp != null) {
            vp.setViewPosition(binding.getRoot(), getArguments().getInt("index"));
        }

    }

    @Override
    protected void initListener() {
        binding.stateView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogUtil.i("当前数量" + allData.size() + "   总数：" + totalSize);
                // Loading continues only while fewer beans exist than totalSize.
                if (allData.size() < totalSize) {
                    currentPage++;
                    addData();
                    stopRefresh();
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }
        });

    }


    public void addData() {
        // The adapter's size is the start index. On the first call it is 0, allData grows from 10
        // to 20, and all 20 are passed. On the next call it is 20, allData grows to 30, and only
        // indices 20 to 29 are passed.
        int startIndex = rlAdapter.getData().size();
        for (int i = 0; i < 10; i++) {
            allData.add(new UserDynamicsDetailBean());
        }
        // The adapter receives the beans in allData that it does not hold yet.
        rlAdapter.addData(new ArrayList<>(allData.subList(startIndex, allData.size())));
        rlAdapter.notifyItemRangeInserted(startIndex, allData.size());
    }

    private void stopRefresh() {
        // Both calls finish after a 300 ms delay, which closes whichever indicator is active.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    @Override
    public void onDestroy() {
        // Pending OkHttp requests carrying this tag are cancelled before the fragment is torn
        // down.
        OkHttpHelper.cancelTag("检测任务管理");
        super.onDestroy();
    }

    @Override
    public void lazyInit() {

    }

}
