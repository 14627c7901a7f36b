/*
 * Shows the user's withdrawal records as a paged list, 15 per page, optionally limited to a date
 * range picked from a calendar dialog. The initial load, pull-to-refresh, load-more and a new date
 * range all call queryWithdraws with the shared currentPage, startTime and endTime. Every
 * successful reply goes through showUI, which clears the list when currentPage is 1 and otherwise
 * appends. The total from each reply decides whether load-more asks for another page.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.CalendarBean;
import com.ixvera.popularitymap.beans.user.WithdrawalDetailResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityWithdrawalDetailBinding;
import com.ixvera.popularitymap.ui.dialog.CalendarPreviousDialog;
import com.ixvera.popularitymap.ui.mine.adapter.WithdrawalDetailRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

/**
 * 提现明细
 *
 */
public class WithdrawalDetailActivity extends BaseThemeActivity<ActivityWithdrawalDetailBinding> implements View.OnClickListener {

    private AirBeanPresenter presenter;
    /**
     * Both are null until a range is picked in the dialog. After that, an unpicked end is stored
     * as an empty string, and both are passed to the presenter unchanged.
     */
    private String startTime, endTime;
    /**
     * currentPage is the page last requested, not the page last received. totalSize is the total
     * record count from the latest parsed reply.
     */
    private int currentPage = 1, totalSize = 0;
    private WithdrawalDetailRLAdapter rlAdapter;
    private WithdrawalDetailResultBean resultBean;

    @Override
    protected ActivityWithdrawalDetailBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityWithdrawalDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);
        binding.head.tvPageName.setText("提现明细");
        binding.head.ivBarRight.setVisibility(View.VISIBLE);
        binding.head.ivBarRight.setImageResource(R.drawable.calendar);
        binding.head.ivBarRight.setPadding(
                UIUtils.dip2Px(12),
                UIUtils.dip2Px(12),
                UIUtils.dip2Px(12),
                UIUtils.dip2Px(12));
        binding.body.stateView.showContent();
        binding.body.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.body.recyclerView.addItemDecoration(new MyDecoration(
                UIUtils.getColor(R.color.color_EEEEEE),
                UIUtils.dip2Px(0.5f),
                UIUtils.dip2Px(16)));
        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String api, int code, String msg) {
                LogUtil.e(api+"  "+code+"   "+msg);
                // Only load-more asks for a page above 1, so a failed one hands its page back.
                if (currentPage > 1) currentPage--;
                // Failures must also end the spinner. Otherwise the refresh or load-more indicator
                // would keep spinning.
                stopRefresh();
                toast(msg);
            }

            @Override
            public void queryWithdrawsSuccess(String response) {
                LogUtil.i("明细："+response);
                resultBean = JSONObject.parseObject(response, WithdrawalDetailResultBean.class);
                // If parsing yields null, totalSize keeps its previous value, and showUI leaves
                // the list as it is, apart from clearing on page 1.
                if (resultBean != null) totalSize = resultBean.getTotal();
                showUI();
            }
        });
        // The first request uses page 1 with null dates, so no date filter is applied.
        presenter.queryWithdraws(currentPage, 15, startTime, endTime);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.ivBarRight.setOnClickListener(this);
        binding.body.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A null adapter means no reply has arrived yet, so load-more is refused. With a
                // total of 40, 15 loaded asks for page 2, 30 asks for page 3, and 40 stops with
                // "暂无更多".
                int loadedSize = rlAdapter == null ? 0 : rlAdapter.getmData().size();
                LogUtil.i("当前数量"+loadedSize+"   总数："+totalSize);
                if (rlAdapter != null && loadedSize < totalSize) {
                    currentPage++;
                    presenter.queryWithdraws(currentPage,15,startTime,endTime);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // Resetting to page 1 makes showUI clear the old rows before adding the fresh first
               // page.
               currentPage = 1;
               presenter.queryWithdraws(currentPage,15,startTime,endTime);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_bar_right:
                CalendarPreviousDialog calendarPreviousDialog = new CalendarPreviousDialog(mContext);
                calendarPreviousDialog.setOnClickListener(new CalendarPreviousDialog.OnAgreementListener() {
                    @Override
                    public void onAgree(CalendarBean startBean, CalendarBean endBean) {
                        // A missing endpoint becomes an empty string rather than null, so after
                        // the first pick the dates are never null again.
                        startTime = startBean == null ? "" : startBean.getYmdStr();
                        endTime = endBean == null ? "" : endBean.getYmdStr();

                        // A new range restarts from page 1, so the filtered results replace the
                        // current list instead of being appended to it.
                        currentPage = 1;
                        presenter.queryWithdraws(currentPage,15,startTime,endTime);
                    }
                });
                calendarPreviousDialog.show();
                break;
        }
    }

    private void showUI() {
        // The first reply creates and attaches the adapter, which starts empty, so no clearing is
        // needed. Later replies for page 1 replace the rows, and replies for other pages append to
        // them.
        if (rlAdapter == null) {
            rlAdapter = new WithdrawalDetailRLAdapter();
            binding.body.recyclerView.setAdapter(rlAdapter);
        } else {
            if (currentPage == 1) rlAdapter.updateData(new ArrayList<>());
        }
        if (resultBean != null) rlAdapter.addData(resultBean.getRecords());
        stopRefresh();
    }

    private void stopRefresh() {
        // Both finishers are called because the caller does not record whether a refresh or a
        // load-more started the request. Each one ends its indicator after 300 ms.
        binding.body.refreshLayout.finishLoadMore(300);
        binding.body.refreshLayout.finishRefresh(300);
    }
}
