/*
 * Shows a paged, pull-to-refresh friend list. initViewData creates the presenter, whose success
 * callback parses the response into resultBean and totalSize and then hands off to showUI.
 * lazyInit loads the first page, and the refresh/load-more listener loads page 1 or the following
 * page with the same fixed arguments. The adapter, currentPage and totalSize are shared by these
 * paths, and both success and failure end by stopping the refresh indicators.
 */
package com.ixvera.popularitymap.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.UserFollowListResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.CommonRecyclerviewSmartrefreshBinding;
import com.ixvera.popularitymap.ui.mine.adapter.MyFriendRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserFragmentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

/**
 * 我的好友
 */
public class MyFriendFragment extends BaseThemeFragment<CommonRecyclerviewSmartrefreshBinding> {
    /**
     * Stays null until the first successful response; onLoadMore then treats the held count as
     * zero.
     */
    private MyFriendRLAdapter rlAdapter;
    private UserFragmentPresenter presenter;
    /**
     * Page most recently requested, kept in step with the list: it is reset on refresh, increased
     * on load-more and decreased when that request fails.
     */
    private int currentPage = 1;
    /**
     * Server-reported total, used as the upper bound for load-more.
     */
    private int totalSize = 0;
    private UserFollowListResultBean resultBean;

    @Override
    protected CommonRecyclerviewSmartrefreshBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonRecyclerviewSmartrefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.stateView.showContent();

        // lazyInit and the listener call the presenter without checking for null, so it has to be
        // built here first.
        presenter = new UserFragmentPresenter(this, new UserFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String api, int code, String message) {
                LogUtil.e(api + "  " + code + "   " + message);
                toast(message);
                // Rolls back the failed page so the next load-more asks for it again; page 1 stays
                // as it is.
                if (currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getUserFollowListSuccess(String data) {
                LogUtil.i("朋友列表：" + data);
                // A null parse leaves totalSize unchanged; showUI then appends nothing but still
                // closes the indicators.
                resultBean = JSONObject.parseObject(data, UserFollowListResultBean.class);
                if (resultBean != null) {
                    totalSize = resultBean.getTotal();
                }
                showUI();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int heldCount = rlAdapter == null ? 0 : rlAdapter.getmData().size();
                LogUtil.i("当前数量" + heldCount + "   总数：" + totalSize);
                // Example: 10 held of 30 requests another page, while 30 held of 30 ends paging
                // with the no-more toast.
                if (heldCount < totalSize) {
                    currentPage++;
                    presenter.getUserFollowList(1, 0, currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 tells showUI to empty the list before the new rows arrive.
                currentPage = 1;
                presenter.getUserFollowList(1, 0, currentPage);
            }
        });
    }

    @Override
    public void lazyInit() {
        presenter.getUserFollowList(1, 0, currentPage);
    }

    private void showUI() {
        // The first response creates the adapter and adds the divider decoration once; repeating
        // addItemDecoration would draw duplicate dividers.
        if (rlAdapter == null) {
            rlAdapter = new MyFriendRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12f)));
        } else {
            // An existing adapter on page 1 is the refresh case, so stale rows are cleared; any
            // later page is appended.
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        if (resultBean != null) {
            rlAdapter.addData(resultBean.getRows());
        }
        stopRefresh();
    }

    /**
     * Ends both indicators with a 300 ms delay, whether a refresh or a load-more was active.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
