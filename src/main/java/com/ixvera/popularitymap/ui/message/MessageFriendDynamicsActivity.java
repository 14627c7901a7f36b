/*
 * Shows the user's friend-activity messages in a list paged 15 rows at a time through
 * MessagePresenter. On open it marks these messages read, and on success it broadcasts a read
 * event over EventBus; it also requests page 1. Each page response is parsed from its "total" and
 * "rows" fields into MessageListBean items, which are appended to the adapter. Refresh resets to
 * page 1, so showUI clears the adapter first, and load-more advances only while fewer rows are
 * shown than the total. Errors set the page counter to match the rows on screen and close the
 * refresh indicators.
 */
package com.ixvera.popularitymap.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMessageFriendDynamicsBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.message.adapter.MessageFriendDynamicsRLAdapter;
import com.ixvera.popularitymap.ui.message.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFriendDynamicsActivity extends BaseThemeActivity<ActivityMessageFriendDynamicsBinding> implements View.OnClickListener {
    /**
     * Rows of the most recent response, which showUI hands to the adapter.
     */
    private List<MessageListBean> listBeans;
    private MessagePresenter presenter;
    private int currentPage = 1;
    /**
     * Server total that decides whether load-more requests another page.
     */
    private int totalSize = 0;
    private MessageFriendDynamicsRLAdapter rlAdapter;

    @Override
    protected ActivityMessageFriendDynamicsBinding getViewBinding() {
        //透明状态栏，状态栏背景透明，内容布局不需要填充
        StatusBarUtil.TransparencyBar(this);
        //状态栏黑色字体
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMessageFriendDynamicsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置显示高度
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("朋友动态");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        presenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {
                LogUtil.e(method + "  " + code + "   " + msg);
                toast(msg);
                if (rlAdapter != null) {
                    // Keep the page counter in step with the rows actually shown.
                    currentPage = (rlAdapter.getData().size() + 14) / 15;
                }
                stopRefresh();
            }

            @Override
            public void readMessageSuccess(String data) {
                LogUtil.i("已读");
                // Posted so that listeners elsewhere can react to these messages being marked
                // read.
                EventBus.getDefault().post(new EventBusBean("已读",EventTypes.MESSAGE_READ));
            }

            @Override
            public void queryPageFriendDynaListSuccess(String data) {
                LogUtil.i("朋友动态：" + data);
                JSONObject jsonObject = JSONObject.parseObject(data);
                // getIntValue yields 0 when "total" is absent, and load-more then reports that
                // there are no more rows.
                totalSize = jsonObject.getIntValue("total");
                listBeans = JSONObject.parseArray(jsonObject.getString("rows"), MessageListBean.class);
                showUI();
            }
        });
        presenter.readMessage(2);
        presenter.queryPageFriendDynaList(currentPage, 15);
        // Content is shown at once; the list fills in when the first response arrives.
        binding.stateView.showContent();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+rlAdapter.getData().size()+"   总数："+totalSize);
                // Example: with 15 rows shown and a total of 20, page 2 is requested; with 20 of
                // 20 shown, loading stops and the no-more toast appears.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;
                    presenter.queryPageFriendDynaList(currentPage, 15);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                presenter.queryPageFriendDynaList(currentPage, 15);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_page_back) {
            finish();
        }
    }

    private void showUI() {
        // The adapter, divider and animator setup happen once, on the first successful page.
        if (rlAdapter == null) {
            rlAdapter = new MessageFriendDynamicsRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f),UIUtils.dip2Px(12)));
            ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.setItemAnimator(null);
        } else if (currentPage == 1) {
            // Clearing only on page 1 means a refresh replaces the rows, while load-more pages are
            // appended.
            rlAdapter.updateData(new ArrayList<MessageListBean>());
        }
        rlAdapter.addData(listBeans);
        stopRefresh();
    }

    /**
     * Finishes both indicators after 300 ms, so it closes whichever one started the request.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
