/*
 * Lists like-and-comment messages in pages of 15, with pull-to-refresh and load-more. On start it
 * calls readMessage(5) and requests page 1; the presenter's callbacks parse the JSON reply into a
 * total count and a list of beans, which showUI appends to the adapter. currentPage and totalSize
 * are shared between the callbacks and the refresh listener: refresh resets to page 1, load-more
 * advances the page until the adapter holds totalSize items, and an error rolls the page back.
 */
package com.ixvera.popularitymap.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMessageZanPingBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.message.adapter.MessageZanPingRLAdapter;
import com.ixvera.popularitymap.ui.message.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageZanPingActivity extends BaseThemeActivity<ActivityMessageZanPingBinding> implements View.OnClickListener {


    private MessagePresenter presenter;
    private MessageZanPingRLAdapter rlAdapter;

    private List<MessageListBean> zanPingBeans;
    /**
     * 1-based index of the last page requested; incremented before a load-more request and reset
     * to 1 on refresh.
     */
    private int currentPage = 1;
    /**
     * Row total reported by the server, compared with the adapter size to decide whether another
     * page exists.
     */
    private int totalSize = 0;

    @Override
    protected ActivityMessageZanPingBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityMessageZanPingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams ivStatus = binding.head.ivStatus.getLayoutParams();
        ivStatus.height = StatusBarUtil.getStatusBarHeight(MessageZanPingActivity.this);
        binding.head.ivStatus.setLayoutParams(ivStatus);
        binding.head.tvPageName.setText("获赞评论");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        presenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String tag, int code, String msg) {
                LogUtil.e(tag+"  "+code+"   "+msg);
                // A failed load-more rolls the counter back, so the same page is asked for next
                // time. For example, a failed request for page 3 leaves currentPage at 2. Page 1
                // stays at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
                toast(msg);
            }
            @Override
            public void readMessageSuccess(String data) {
                LogUtil.i("已读");
                // After a successful read call, a MESSAGE_READ event is posted on the default
                // EventBus for its subscribers.
                EventBus.getDefault().post(new EventBusBean("已读", EventTypes.MESSAGE_READ));
            }

            @Override
            public void queryPageLikeListSuccess(String data) {
                LogUtil.i("评论列表："+data);
                // The reply must be a JSON object with a numeric "total" and a "rows" array; the
                // rows become MessageListBean objects.
                JSONObject jsonObject = JSONObject.parseObject(data);
                totalSize = jsonObject.getIntValue("total");
                zanPingBeans = JSONObject.parseArray(jsonObject.getString("rows"), MessageListBean.class);
                showUI();
            }
        });
        presenter.readMessage(5);
        presenter.queryPageLikeList(currentPage, 15);
        // The content state is shown at once, before any reply has arrived.
        binding.stateView.showContent();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reply has built the adapter yet, so there is nothing to extend; the indicator
                // is just stopped.
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量"+rlAdapter.getData().size()+"   总数："+totalSize);
                // With 15 rows per page and a total of 37, loads yield 15, 30, then 37 items. At
                // 37 this check blocks further requests and shows a toast instead.
                if (rlAdapter.getData().size() >= totalSize){
                    stopRefresh();
                    toast("暂无更多");
                    return;
                }
                currentPage++;
                presenter.queryPageLikeList(currentPage, 15);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; showUI then empties the existing rows before
                // adding the new ones.
                currentPage = 1;
                presenter.queryPageLikeList(currentPage, 15);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_page_back) {
           finish();
        }
    }

    /**
     * 显示最新消息
     */
    private void showUI() {
        // The first successful reply creates and attaches the adapter and adds a divider
        // decoration built from color_EEEEEE and dip values 0.5 and 12. Later replies reuse the
        // same adapter.
        if(rlAdapter == null) {
            rlAdapter = new MessageZanPingRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are turned off on the default animator, which is then removed
            // entirely, so list updates are not animated.
            binding.recyclerView.setItemAnimator(null);
        }else {
            // Page 1 on an existing adapter means a refresh, so old rows are cleared with an empty
            // list before appending. Later pages append to what is already shown.
            if (currentPage == 1){
                rlAdapter.updateData(new ArrayList<MessageListBean>());
            }
        }
        rlAdapter.addData(zanPingBeans);
        stopRefresh();
    }


    /**
     * Ends both the refresh and load-more indicators after 300 ms. It is called on success, on
     * error and when load-more is skipped, so the spinner does not stay on.
     */
    private void stopRefresh(){
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }

}
