/*
 * Shows the system-message list in pages of 15, using the same fetch-then-render flow as the gifts
 * page but with no per-row actions. On start it requests a fusion auth token, calls
 * readMessage(1), whose success posts MESSAGE_READ on EventBus, and queries page 1. Each list
 * response sets totalSize and listBeans and calls showUI, which builds the adapter once and then
 * clears on page 1 or appends. currentPage rises on load-more, resets on refresh and steps back on
 * errors.
 */
package com.ixvera.popularitymap.ui.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.message.MessageListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityMessageSystemNoticeBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.message.adapter.MessageSystemNoticeRLAdapter;
import com.ixvera.popularitymap.ui.message.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息-页面
 */
public class MessageSystemNoticeActivity extends BaseThemeActivity<ActivityMessageSystemNoticeBinding> implements View.OnClickListener {

    /**
     * 1-based page index; showUI treats 1 on an existing adapter as a refresh that empties the
     * list first.
     */
    private int currentPage = 1;
    private int totalSize = 0;
    private MessagePresenter presenter;

    private MessageSystemNoticeRLAdapter rlAdapter;
    /**
     * Holds only the last fetched page, which showUI appends to the adapter.
     */
    private List<MessageListBean> listBeans;

    @Override
    protected ActivityMessageSystemNoticeBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);

        return ActivityMessageSystemNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Gives the header spacer the status bar's height, so the header content clears the
        // transparent bar.
        ViewGroup.LayoutParams param = binding.head.ivStatus.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(param);

        binding.head.tvPageName.setText("系统消息");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        presenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String url, int code, String msg) {
                LogUtil.e(url + "  " + code + "   " + msg);
                toast(msg);
                // There is no url check here, so any error with currentPage above 1 steps it back
                // by one. For example, if page 3 fails, currentPage becomes 2 and the next
                // load-more retries page 3.
                if (currentPage > 1) {
                    currentPage--;
                }
                stopRefresh();
            }

            @Override
            public void readMessageSuccess(String data) {
                LogUtil.i("已读");

                //通知已读状态变化
                EventBus.getDefault().post(new EventBusBean("已读", EventTypes.MESSAGE_READ));
            }

            @Override
            public void querySysMessageListSuccess(String data) {
                LogUtil.i("系统消息：" + data);
                JSONObject json = JSONObject.parseObject(data);
                // A missing "total" reads as 0, after which load-more reports "暂无更多".
                totalSize = json.getIntValue("total");

                listBeans = JSONObject.parseArray(json.getString("rows"), MessageListBean.class);

                showUI();
            }

            @Override
            public void getFusionAuthTokenSuccess(String data) {
                // The token result is only logged; nothing here stores or uses it.
                LogUtil.i("获取Token成功");
            }
        });
        //获取Token
        presenter.getFusionAuthToken();

        //已读系统消息
        presenter.readMessage(1);

        //显示内容布局
        binding.stateView.showContent();
        //请求数据
        presenter.querySysMessageList(currentPage, 15);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A null adapter means no page has arrived yet, so the spinner is stopped and no
                // request is sent.
                if (rlAdapter == null) {
                    stopRefresh();
                    return;
                }
                LogUtil.i("当前数量" + rlAdapter.getData().size() + "   总数：" + totalSize);
                // Example: with 30 rows shown and a total of 31, page 3 is requested; at 31 of 31
                // the spinner stops and "暂无更多" is shown.
                if (rlAdapter.getData().size() < totalSize) {
                    currentPage++;

                    presenter.querySysMessageList(currentPage, 15);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows remain until page 1 returns and showUI clears them.
                currentPage = 1;

                presenter.querySysMessageList(currentPage, 15);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        }
    }

    /**
     * 控件内容赋值
     */
    private void showUI() {
        if (rlAdapter == null) {
            rlAdapter = new MessageSystemNoticeRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);

            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are disabled and then the animator is removed, so updates redraw
            // without any animation.
            binding.recyclerView.setItemAnimator(null);
        } else {
            //刷新
            if (currentPage == 1) {
                // Page 1 arriving while an adapter already exists means a refresh, so existing
                // rows are dropped before the new page is appended.
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        rlAdapter.addData(listBeans);

        stopRefresh();
    }

    private void stopRefresh() {
        // Both finishers run after 300 ms, whichever gesture is active, so refresh, load-more and
        // errors all share this helper.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
