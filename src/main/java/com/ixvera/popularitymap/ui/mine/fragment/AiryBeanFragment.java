/*
 * Shows a paged, pull-to-refresh list of bean account bill records for one bill type, optionally
 * limited to a start and end time. initViewData reads the bill type from the arguments and builds
 * the presenter, whose callbacks parse each JSON page, update totalSize and hand the records to
 * showUI. lazyInit, the refresh and load-more listener, and setTime each send the same request
 * with the current page. currentPage is shared state: page 1 replaces the list, later pages
 * append, and a failed request steps the page back. Every request path depends on initViewData
 * having created the presenter first.
 */
package com.ixvera.popularitymap.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.beans.user.AirBeanAccountBillBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.CommonRecyclerviewSmartrefreshBinding;
import com.ixvera.popularitymap.ui.mine.adapter.MyAiryBeanRecordRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
* @description:  UI界面——气豆流水记录
*/
public class AiryBeanFragment extends BaseThemeFragment<CommonRecyclerviewSmartrefreshBinding> {
    /**
     * 当前页面
     */
    private int currentPage = 1;

    /**
     * 账单类型
     */
    private int billType;

    /**
     * 数据接口请求
     */
    private AirBeanPresenter presenter;

    /**
     * 气豆记录
     */
    private MyAiryBeanRecordRLAdapter rlAdapter;

    /**
     * 总的条数
     */
    private int totalSize = 0;

    /**
     * 气豆接口数据返回
     */
    private AirBeanAccountBillBean accountBillBean;

    /**
     * 时间
     */
    private String startTime,endTime;


    @Override
    protected CommonRecyclerviewSmartrefreshBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonRecyclerviewSmartrefreshBinding.inflate(getLayoutInflater());
    }

    /**
     * 创建实例
     */
    public static AiryBeanFragment getInstance(int billType) {
        // Stores billType in the arguments bundle so it can be read back in initViewData; a value
        // of 0 or less is later sent to the presenter as null.
        AiryBeanFragment fragment = new AiryBeanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("billType", billType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewData() {
        binding.stateView.showContent();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // A missing argument defaults to 0, which every request turns into a null bill type.
        billType = requireArguments().getInt("billType",0);
        LogUtil.i("气豆类型：" + billType);

        presenter = new AirBeanPresenter((BaseThemeActivity)requireActivity(), new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName +"  "+ code + "   "+ msg);
                toast(msg);
                // A load-more has already advanced the page before it fails, so stepping back lets
                // the next scroll retry the same page. For example, if page 3 fails, currentPage
                // returns to 2; page 1 is never stepped below.
                if (currentPage > 1) currentPage--;
                stopRefresh();
            }

            @Override
            public void getAccountBillListSuccess(String json) {
                LogUtil.i("气豆流水："+json);
                accountBillBean = JSONObject.parseObject(json, AirBeanAccountBillBean.class);
                // A null parse result keeps the previous totalSize, and showUI then adds nothing
                // but still stops the spinner.
                if (accountBillBean != null) totalSize = accountBillBean.getTotal();
                showUI();
            }
        });
    }

    /**
     * Builds the adapter on the first response. On later responses, page 1 (a refresh or a new
     * time range) clears the list before the new records are appended, while other pages
     * accumulate.
     */
    private void showUI() {
        //设置适配器
        if (rlAdapter == null) {
            rlAdapter = new MyAiryBeanRecordRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
        } else {
            if (currentPage == 1) rlAdapter.updateData(new ArrayList<>());
        }
        if (accountBillBean != null) rlAdapter.addData(accountBillBean.getRecords());

        stopRefresh();
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+ rlAdapter.getData().size() + "   总数："+ totalSize);
                // Example: with 30 items shown and a total of 45, the page goes from 2 to 3 and is
                // requested. Once the shown count reaches 45, only the "no more" toast appears.
                if (rlAdapter.getData().size() < totalSize ) {
                    currentPage++;
                    presenter.getAccountBillList(billType > 0 ? billType : null,"1",currentPage,15, startTime, endTime);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes showUI clear the old rows when the response arrives.
                currentPage = 1;
                presenter.getAccountBillList(billType > 0 ? billType : null,"1",currentPage,15, startTime, endTime);
            }
        });
    }


    @Override
    public void lazyInit() {
        presenter.getAccountBillList(billType > 0 ? billType : null,"1",currentPage,15, startTime, endTime);
    }

    /**
     * Ends both the refresh and the load-more indicators after 300 ms, since either gesture may
     * have started the request that just finished or failed.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

    /**
     * Stores the time range used by all later requests, including load more and refresh, and
     * reloads from page 1 at once. This requires the presenter created in initViewData.
     */
    public void setTime(String startTime,String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        currentPage = 1;
        presenter.getAccountBillList(billType > 0 ? billType : null,"1",currentPage,15, startTime, endTime);
    }

}
