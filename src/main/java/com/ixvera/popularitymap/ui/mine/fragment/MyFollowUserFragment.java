/*
 * Shows a paged, pull-to-refresh list of followed users. initViewData builds the presenter, whose
 * success callback parses each response into resultBean and totalSize and then calls showUI.
 * lazyInit requests the first page, and the refresh/load-more listener requests either page 1 or
 * the next page. currentPage, totalSize and the adapter are shared between these paths. A failed
 * request rolls currentPage back, and every outcome ends in stopRefresh.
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
import com.ixvera.popularitymap.ui.mine.adapter.MyFollowUserRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserFragmentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

/**
 * 我关注的人
 */
public class MyFollowUserFragment extends BaseThemeFragment<CommonRecyclerviewSmartrefreshBinding> {
    /**
     * Created on the first successful response in showUI and null until then; onLoadMore counts a
     * null adapter as zero items held.
     */
    private MyFollowUserRLAdapter rlAdapter;
    private UserFragmentPresenter presenter;
    /**
     * Page of the latest request: it starts at 1, a refresh resets it, a load-more raises it and a
     * failure lowers it again.
     */
    private int currentPage = 1;
    /**
     * Total item count from the last parsed response, compared with the rows held to decide
     * whether another page exists.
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

        // The presenter must exist before lazyInit or the refresh listener call getUserFollowList,
        // because both use it without a null check.
        presenter = new UserFragmentPresenter(this, new UserFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String api, int code, String message) {
                LogUtil.e(api + "  " + code + "   " + message);
                // A failed load-more undoes its increment, so the next pull retries the same page
                // instead of skipping it. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
                toast(message);
            }

            @Override
            public void getUserFollowListSuccess(String data) {
                LogUtil.i("我关注的人：" + data);
                // If parsing yields null, totalSize keeps its previous value, and showUI adds no
                // rows but still stops the indicators.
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
                int heldSize = rlAdapter == null ? 0 : rlAdapter.getmData().size();
                LogUtil.i("当前数量" + heldSize + "   总数：" + totalSize);
                // Example: with totalSize 25 and 20 rows held, the next page is requested. With 25
                // held, loading stops and the no-more toast shows.
                if (heldSize < totalSize) {
                    currentPage++;
                    presenter.getUserFollowList(2, 1, currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showUI clear the existing rows before adding the
                // fresh ones.
                currentPage = 1;
                presenter.getUserFollowList(2, 1, currentPage);
            }
        });
    }

    @Override
    public void lazyInit() {
        presenter.getUserFollowList(2, 1, currentPage);
    }

    private void showUI() {
        // The adapter and its divider decoration are set up only once, because adding the
        // decoration on every response would stack dividers.
        if (rlAdapter == null) {
            rlAdapter = new MyFollowUserRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12f)));
        } else {
            // Page 1 on an existing adapter means a refresh, so old rows are dropped; later pages
            // append to them.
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
     * Closes the load-more and refresh indicators after 300 ms each, so whichever gesture started
     * the request is finished on success or failure.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
