/*
 * Shows a paged list of blocked entries that the user can refresh, extend and remove items from.
 * initViewData builds a SettingFragmentPresenter whose callbacks parse each result and hand it to
 * showUI. initListener maps pull-to-refresh to page 1 and load-more to the next page, and lazyInit
 * asks for the first page. currentPage, totalSize and resultBean are shared between these
 * callbacks and listeners. The adapter is only created by the first successful result, so
 * load-more before that simply stops the indicator.
 */
package com.ixvera.popularitymap.ui.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.beans.setting.BlackBookResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.CommonRecyclerviewSmartrefreshBinding;
import com.ixvera.popularitymap.ui.setting.adapter.BlackBookRLAdapter;
import com.ixvera.popularitymap.ui.setting.presenter.SettingFragmentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * @description: 黑名单列表
 */
public class BlackBookFragment extends BaseThemeFragment<CommonRecyclerviewSmartrefreshBinding> {
    private SettingFragmentPresenter presenter;
    private BlackBookRLAdapter rlAdapter;
    /**
     * One-based page number. Load-more raises it before requesting, an error during load-more
     * lowers it again, and refresh resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Server-side total from the last parsed result; load-more compares the adapter's item count
     * against it.
     */
    private int totalSize = 0;
    /**
     * List kind read from the arguments and sent with every page request.
     */
    private int type;
    /**
     * Last parsed page. If parsing yields null it stays null and showUI adds no rows.
     */
    private BlackBookResultBean resultBean;

    @Override
    protected CommonRecyclerviewSmartrefreshBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonRecyclerviewSmartrefreshBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores type in the fragment arguments under "type", where initViewData reads it back.
     */
    public static BlackBookFragment getInstance(int type) {
        BlackBookFragment fragment = new BlackBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the animator removed entirely, inserted, changed and removed rows appear without
        // animation.
        binding.recyclerView.setItemAnimator(null);
        binding.stateView.showContent();
        // Falls back to 0 when no "type" argument was set.
        type=requireArguments().getInt("type",0);

        presenter = new SettingFragmentPresenter(this, new SettingFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName + "  " + code + "   " + msg);
                toast(msg);
                // Only a failed load-more rolls the page back. For example, page 2 becomes 3 for a
                // request that fails, returns to 2, and the next load-more asks for 3 again;
                // refresh failures leave the page at 1.
                if (binding.refreshLayout.isLoading() && currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getQueryBlackListSuccess(String data) {
                LogUtil.i("黑名单：" + data);
                resultBean = JSONObject.parseObject(data, BlackBookResultBean.class);
                if (resultBean != null) {
                    // On a null parse the previous total is kept.
                    totalSize = resultBean.getTotal();
                }
                showUI();
            }

            @Override
            public void blackListDeleteSuccess(String data, int position) {
                LogUtil.i("移除拉黑：" + data);
                // The position is the one captured when the delete was requested from the row tap.
                rlAdapter.reduceBean(position);
            }
        });

    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A null adapter means no page has arrived yet, so there is nothing to extend.
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+rlAdapter.getData().size()+"   总数："+totalSize);
                // For example, 15 rows shown with total 40 requests page 2; 40 rows shown with
                // total 40 shows "暂无更多" instead.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    presenter.getQueryBlackList(type,currentPage, 15);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showUI clear the list before adding the new first page.
                currentPage = 1;
                presenter.getQueryBlackList(type,currentPage, 15);
            }
        });
    }

    @Override
    public void lazyInit() {
        // currentPage is still 1 here unless a refresh or load-more ran earlier.
        presenter.getQueryBlackList(type,currentPage, 15);
    }

    /**
     * On the first result it creates the adapter and wires row taps to deletion. On later results
     * it empties the list first when currentPage is 1, so a refresh replaces rows while load-more
     * appends. It then adds the parsed rows and always ends both indicators.
     */
    private void showUI() {
        if (rlAdapter == null) {
            rlAdapter = new BlackBookRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            rlAdapter.setOnAdapterStateListener(new BlackBookRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // Sends the tapped item together with its position, which comes back in
                    // blackListDeleteSuccess.
                    presenter.blackListDelete(rlAdapter.getData().get(position),position);
                }
            });
        } else {
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        if (resultBean != null) {
            rlAdapter.addData(resultBean.getRows());
        }
        stopRefresh();
    }

    private void stopRefresh() {
        // Both are finished because this is shared by refresh and load-more paths; each finishes
        // after a 300 ms delay.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
