/*
 * Lists past feedback entries one page at a time, with pull-to-refresh and load-more. currentPage
 * holds the last page requested and totalSize holds the total count from the latest reply. Each
 * success parses the page and calls showUI, which creates the adapter on the first reply and
 * afterwards either replaces the rows (page 1) or appends them. A failed request moves the page
 * counter back one step and closes the refresh indicators.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.setting.FeedbackResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityFeedbackRecordBinding;
import com.ixvera.popularitymap.ui.setting.adapter.FeedbackRecordsRLAdapter;
import com.ixvera.popularitymap.ui.setting.presenter.AuthenticationPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

/**
 * @Description 历史反馈
 */
public class FeedbackRecordActivity extends BaseThemeActivity<ActivityFeedbackRecordBinding> implements View.OnClickListener {

    private AuthenticationPresenter presenter;
    /**
     * The page number starts at 1; refresh resets it to 1 and load-more advances it.
     */
    private int currentPage = 1;
    /**
     * Total row count from the latest reply, compared with the adapter's row count to decide
     * whether more pages exist.
     */
    private int totalSize;
    /**
     * Holds only the most recent page reply; showUI reads its rows.
     */
    private FeedbackResultBean feedbackResultBean;
    private FeedbackRecordsRLAdapter mAdapter;

    @Override
    protected ActivityFeedbackRecordBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityFeedbackRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("历史反馈");
        binding.stateView.showContent();
        presenter = new AuthenticationPresenter(mActivity, new AuthenticationPresenter.IMerchantListView() {
            @Override
            public void mError(String base, int code, String msg) {
                LogUtil.e(base + code + "   " + msg);
                // Rolls back the page that failed, e.g. a failed page-3 request leaves currentPage
                // at 2 so the next load-more asks for page 3 again; page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                stopRefresh();
                toast(msg);
            }

            @Override
            public void getFeedbackListSuccess(String data) {
                LogUtil.i("反馈列表：" + data);
                feedbackResultBean = JSONObject.parseObject(data, FeedbackResultBean.class);
                if (feedbackResultBean != null) {
                    totalSize = feedbackResultBean.getTotal();
                }
                showUI();
            }
        });
        presenter.getFeedbackList(currentPage);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Before any reply has arrived there is no adapter, so load-more repeats the
                // current page request without advancing the counter.
                if (mAdapter == null) {
                    presenter.getFeedbackList(currentPage);
                    return;
                }
                LogUtil.i("当前数量" + mAdapter.getmData().size() + "   总数：" + totalSize);
                // Example: 20 rows loaded of 25 total requests the next page; 25 of 25 closes the
                // indicator and shows the no-more toast.
                if (mAdapter.getmData().size() < totalSize) {
                    currentPage = currentPage + 1;
                    presenter.getFeedbackList(currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showUI clear the list before adding the fresh rows.
                currentPage = 1;
                presenter.getFeedbackList(currentPage);
            }
        });

    }

    private void stopRefresh() {
        // Both indicators are closed after a 300 ms delay because either one may be the one
        // running.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    private void showUI() {
        stopRefresh();
        // The layout manager is set once, when the list is first created.
        if (mAdapter == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            // 分割线只在首次创建列表时添加一次
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
            mAdapter = new FeedbackRecordsRLAdapter(feedbackResultBean.getRows());
            binding.recyclerView.setAdapter(mAdapter);
        } else {
            // A page-1 reply, from refresh, replaces the old rows instead of appending to them.
            if (currentPage == 1) {
                mAdapter.setmData(new ArrayList<>());
            }
            // Later pages append after the rows already shown.
            mAdapter.addData(feedbackResultBean.getRows());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        }
    }
}
