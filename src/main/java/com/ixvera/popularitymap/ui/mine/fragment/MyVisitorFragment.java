/*
 * Shows a paged, pull-to-refresh list of visitors together with a VIP prompt whose visibility
 * follows the cached user's VIP flag. initViewData creates the presenter; its success callback
 * stores the parsed result and total and calls showUI. lazyInit and the refresh/load-more listener
 * request pages with the same fixed arguments, sharing currentPage, totalSize and the adapter.
 * onResume checks the VIP flag again and re-feeds the adapter its current rows, and tapping the
 * prompt opens VIPEquityActivity.
 */
package com.ixvera.popularitymap.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.UserFollowListResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.FragmentMyVistorBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.mine.VIPEquityActivity;
import com.ixvera.popularitymap.ui.mine.adapter.MyVisitorRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserFragmentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

/**
 * 我的访客
 */
public class MyVisitorFragment extends BaseThemeFragment<FragmentMyVistorBinding> implements View.OnClickListener {
    /**
     * Created by showUI on the first successful response. While it is null, onLoadMore sees zero
     * rows and onResume skips the re-feed.
     */
    private MyVisitorRLAdapter rlAdapter;
    private UserFragmentPresenter presenter;
    /**
     * Page last requested: reset to 1 on refresh, incremented on load-more and decremented when
     * that request fails.
     */
    private int currentPage = 1;
    /**
     * Total reported by the server; load-more continues only while fewer rows than this are held.
     */
    private int totalSize = 0;
    private UserFollowListResultBean resultBean;

    @Override
    protected FragmentMyVistorBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyVistorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.stateView.showContent();

        // The prompt is hidden only when getIsVip returns 1; any other value shows it.
        if (SPLoginMsg.getInstance().getUserInfo().getIsVip() == 1) {
            //vip
            binding.tvOpenVip.setVisibility(View.GONE);
        } else {
            binding.tvOpenVip.setVisibility(View.VISIBLE);
        }

        // The presenter is created here because lazyInit and the listener use it without a null
        // check.
        presenter = new UserFragmentPresenter(this, new UserFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String api, int code, String message) {
                LogUtil.e(api + "  " + code + "   " + message);
                toast(message);
                // Undoing the increment keeps currentPage on the last page that loaded, so the
                // next pull retries the failed page.
                if (currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getUserFollowListSuccess(String data) {
                LogUtil.i("我的访客：" + data);
                // On a null parse totalSize keeps its old value, and showUI appends nothing but
                // still stops the indicators.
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
        binding.tvOpenVip.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int loadedSize = rlAdapter == null ? 0 : rlAdapter.getData().size();
                LogUtil.i("当前数量" + loadedSize + "   总数：" + totalSize);
                // Example: 15 rows held of 40 asks for the next page; 40 held stops loading and
                // shows the no-more toast.
                if (loadedSize < totalSize) {
                    currentPage++;
                    presenter.getUserFollowList(4, 0, currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes showUI clear the current rows before adding the new ones.
                currentPage = 1;
                presenter.getUserFollowList(4, 0, currentPage);
            }
        });
    }

    @Override
    public void lazyInit() {
        presenter.getUserFollowList(4, 0, currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the adapter's own list back through updateData so rows are rebuilt on return
        // without a new request.
        if (rlAdapter != null) {
            rlAdapter.updateData(rlAdapter.getData());
        }

        // Re-checked on every resume, so the prompt is hidden after the user becomes VIP and
        // returns to this screen.
        if (SPLoginMsg.getInstance().getUserInfo().getIsVip() == 1) {
            //vip
            binding.tvOpenVip.setVisibility(View.GONE);
        } else {
            binding.tvOpenVip.setVisibility(View.VISIBLE);
        }
    }

    private void showUI() {
        // The first response builds the adapter with the host activity and adds the divider once;
        // adding it again would stack dividers.
        if (rlAdapter == null) {
            rlAdapter = new MyVisitorRLAdapter(getActivity());
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12f)));
        } else {
            // An existing adapter on page 1 means a refresh, so old rows are dropped; other pages
            // append.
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
     * Finishes the load-more and refresh indicators after 300 ms each, covering whichever gesture
     * triggered the request.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    @Override
    public void onClick(View view) {
        // Only the VIP prompt registers this listener, and the id check ignores any other view.
        if (view.getId() == R.id.tv_open_vip) {
            //开通VIP
            MyApp.openActivity(mActivity, VIPEquityActivity.class);
        }
    }
}
