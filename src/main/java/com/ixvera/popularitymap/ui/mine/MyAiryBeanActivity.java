/*
 * Shows the user's bean account: three balance figures from an index request and a paged list of
 * bill records under pull-to-refresh. initData creates an AirBeanPresenter whose callback stores
 * the index bean and feeds bill pages into showUI, then requests the index and the first page of
 * bills. Both pull-to-refresh and an AIR_BEAN_UPDATE event reset to page 1 and reload both
 * requests. The stored index bean is shared state for the click handlers. They read its bind flags
 * and amounts to decide whether to open the bind, withdrawal and VIP-exchange screens and what
 * extras to pass.
 */
package com.ixvera.popularitymap.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.user.AirBeanAccountBillBean;
import com.ixvera.popularitymap.beans.user.AirBeanBillRecordBean;
import com.ixvera.popularitymap.beans.user.AirBeanIndexBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMyAiryBeanBinding;
import com.ixvera.popularitymap.lifecycleObserver.EventBusObserver;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.mine.adapter.MyAiryBeanRecordRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.AirBeanPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAiryBeanActivity extends BaseThemeActivity<ActivityMyAiryBeanBinding> implements View.OnClickListener {
    /**
     * Reused by every navigation click; each case creates a fresh Intent before starting it.
     */
    private Intent intent;
    private AirBeanPresenter presenter;
    /**
     * 1-based page of the bill list last requested; raised by onLoadMore and lowered again by
     * mError on failure.
     */
    private int currentPage = 1;
    private int totalSize = 0;
    /**
     * Stays null until the first bill page arrives, because showUI creates it lazily; onLoadMore
     * checks for that.
     */
    private MyAiryBeanRecordRLAdapter rlAdapter;
    /**
     * Last parsed index response; null until getAccountIndexSuccess runs, and the withdraw and
     * exchange clicks do nothing while it is null.
     */
    private AirBeanIndexBean airBeanIndexBean;

    @Override
    protected ActivityMyAiryBeanBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this,true);
        return ActivityMyAiryBeanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus eventBus = EventBus.getDefault();
        // Attaches an EventBusObserver holding this activity and the default bus to the lifecycle;
        // onEvent below is the subscriber method on this activity.
        getLifecycle().addObserver(new EventBusObserver(this, eventBus));

        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("我的气豆");
        binding.head.getRoot().setBackgroundResource(R.drawable.gradient_b370fe_9f81fc);
        binding.head.tvBarRight.setVisibility(View.VISIBLE);
        binding.head.tvBarRight.setText("绑定账号");

        // With auto load-more off, a further page is requested only when the user pulls up
        // explicitly.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableOverScrollBounce(false);

        presenter = new AirBeanPresenter(mActivity, new AirBeanPresenter.IMerchantListView() {
            @Override
            public void mError(String fuc, int code, String msg) {
                LogUtil.e(fuc+"  "+code+"   "+msg);
                toast(msg);
                // Any failure rolls back a page above 1, including a failure of the index request,
                // since the label in fuc is not checked here.
                if (currentPage>1){
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void getAccountIndexSuccess(String response) {
                LogUtil.i("首页数据："+response);
                // The bean is kept for the click handlers, so a later index response replaces the
                // bind flags and amounts they use.
                airBeanIndexBean = JSONObject.parseObject(response, AirBeanIndexBean.class);
                binding.tvAllBean.setText(NumberUtil.getDoubleString(airBeanIndexBean.getSumMoney()));
                binding.tvCanWithdraw.setText(NumberUtil.getDoubleString(airBeanIndexBean.getMoney()));
                binding.tvCannotWithdraw.setText(NumberUtil.getDoubleString(airBeanIndexBean.getRechargeMoney()));
            }

            @Override
            public void getAccountBillListSuccess(String response) {
                LogUtil.i("气豆流水:"+response);
                AirBeanAccountBillBean billBean = JSONObject.parseObject(response, AirBeanAccountBillBean.class);
                // A null parse leaves totalSize and the list as they were and only closes the
                // indicators.
                if (billBean!=null){
                    totalSize = billBean.getTotal();
                    showUI(billBean.getRecords());
                }else {
                    stopRefresh();
                }
            }
        });
        presenter.getAccountIndex();
        // Bill requests always use page size 30 with the same fixed filter arguments; the
        // load-more, refresh and event paths repeat this exact call, so a change to the filter
        // must be made in all four places.
        presenter.getAccountBillList(null,"2",currentPage,30,null,null);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);
        binding.tvRecharge.setOnClickListener(this);
        binding.tvLookAll.setOnClickListener(this);
        binding.tvExchangeVip.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first bill page arrives there is no adapter to measure, so the
                // gesture just ends.
                if (rlAdapter==null){
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+ rlAdapter.getData().size()+"   总数："+totalSize);
                // Example with total 70 and 30 rows per page: the adapter holds 30, then 60, then
                // 70 rows; at 70 the check fails and the toast shows instead of a fourth request.
                if (rlAdapter.getData().size()<totalSize){
                    currentPage++;
                    presenter.getAccountBillList(null,"2",currentPage,30,null,null);
                }else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                // Refresh reloads the balances as well as the list, so both agree after a
                // pull-down.
                presenter.getAccountIndex();
                presenter.getAccountBillList(null,"2",currentPage,30,null,null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_bar_right:
                intent = new Intent(mContext, AccountBindActivity.class);
                // Bind flags are passed only once the index has loaded; otherwise
                // AccountBindActivity opens without them.
                if (airBeanIndexBean!=null){
                    intent.putExtra("aliIsBind",airBeanIndexBean.getAliIsBind());
                    intent.putExtra("wxIsBind",airBeanIndexBean.getWxIsBind());
                }
                startActivity(intent);
                break;
            case R.id.tv_withdraw:
                if (airBeanIndexBean == null){
                    return;
                }
                // Withdrawal needs at least one account bound, meaning a flag equal to 1; for
                // example, aliIsBind 0 and wxIsBind 1 passes, while 0 and 0 shows the toast.
                if (airBeanIndexBean.getAliIsBind() != 1 && airBeanIndexBean.getWxIsBind() != 1) {
                    toast("请先绑定微信、支付宝账号");
                    return;
                }
                intent = new Intent(mContext,WithdrawalActivity.class);
                intent.putExtra("money",airBeanIndexBean.getMoney());
                intent.putExtra("aliIsBind",airBeanIndexBean.getAliIsBind());
                intent.putExtra("wxIsBind",airBeanIndexBean.getWxIsBind());
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                intent = new Intent(mContext,RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exchange_vip:
                if (airBeanIndexBean == null){
                    return;
                }
                intent = new Intent(mContext,MyAiryBeanExchangeVIPActivity.class);
                // The exchange screen receives the total balance, not the withdrawable amount.
                intent.putExtra("sumMoney",airBeanIndexBean.getSumMoney());
                startActivity(intent);
                break;
            case R.id.tv_look_all:
                intent = new Intent(mContext,MyAiryBeanDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showUI(List<AirBeanBillRecordBean> response) {
        // The first delivered page creates the adapter, which starts empty, so clearing is needed
        // only on later page-1 loads from refresh or an update event.
        if (rlAdapter==null){
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
            rlAdapter = new MyAiryBeanRecordRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
        }else {
            if (currentPage==1){
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        rlAdapter.addData(response);
        stopRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bus) {
        // Only AIR_BEAN_UPDATE is handled; it repeats the pull-to-refresh reload of balances and
        // page 1, and ThreadMode.MAIN delivers it on the UI thread.
        if (bus.getId()==EventTypes.AIR_BEAN_UPDATE){
            currentPage = 1;
            presenter.getAccountIndex();
            presenter.getAccountBillList(null,"2",currentPage,30,null,null);
        }
    }

    private void stopRefresh(){
        // Both indicators are closed with a 300 ms delay, because callers don't know which gesture
        // started the request.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
