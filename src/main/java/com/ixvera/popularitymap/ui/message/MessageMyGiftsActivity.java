/*
 * Shows a paged list of received-gift messages and lets the user follow or unfollow each sender
 * from the list. On start it calls presenter.readMessage(3) and requests page 1 with 15 rows; each
 * list response is parsed into totalSize and listBeans and handed to showUI, which creates the
 * adapter once and then clears or appends rows. Pull-to-refresh resets currentPage to 1, load-more
 * increments it, and a failed gift-list request rolls it back. Follow and unfollow results are
 * written into the adapter's existing rows and redrawn in place, without reloading the page.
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
import com.ixvera.popularitymap.databinding.ActivityMessageMyGiftsBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.message.adapter.MessageMyGiftsRLAdapter;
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
 * 收获礼物-页面
 */
public class MessageMyGiftsActivity extends BaseThemeActivity<ActivityMessageMyGiftsBinding> implements View.OnClickListener {

    /**
     * 1-based page index sent with each list request; showUI also reads it, and a value of 1 on an
     * existing adapter means the old rows must be cleared.
     */
    private int currentPage = 1;
    /**
     * Taken from the last response's "total" field; onLoadMore compares the adapter's row count
     * against it.
     */
    private int totalSize = 0;
    private MessagePresenter presenter;

    private MessageMyGiftsRLAdapter rlAdapter;
    /**
     * Holds only the most recently fetched page, not the whole list; showUI appends it to the
     * adapter.
     */
    private List<MessageListBean> listBeans;

    @Override
    protected ActivityMessageMyGiftsBinding getViewBinding() {
        // Status bar styling is applied here, before the binding is inflated and returned to the
        // base class.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);

        return ActivityMessageMyGiftsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Gives the header spacer the status bar's height, so the header content starts below the
        // transparent bar.
        ViewGroup.LayoutParams param = binding.head.ivStatus.getLayoutParams();
        param.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(param);

        binding.head.tvPageName.setText("收获礼物");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        presenter = new MessagePresenter(mActivity, new MessagePresenter.IMerchantListView() {
            @Override
            public void mError(String url, int code, String msg) {
                LogUtil.e(url + "  " + code + "   " + msg);
                toast(msg);
                // Only a gift-list error steps the page back, so a failed follow request leaves
                // paging alone; e.g. if page 3 fails, currentPage returns to 2 and the next
                // load-more asks for page 3 again.
                if ("礼物消息".equals(url) && currentPage > 1) {
                    currentPage--;
                }
                // Ends both spinners even when no data arrived, so a failed request does not leave
                // the indicator running.
                stopRefresh();
            }

            @Override
            public void readMessageSuccess(String data) {
                LogUtil.i("已读");

                //通知已读状态变化
                EventBus.getDefault().post(new EventBusBean("已读", EventTypes.MESSAGE_READ));
            }

            @Override
            public void queryPageGiftListSuccess(String data) {
                LogUtil.i("礼物列表：" + data);
                JSONObject json = JSONObject.parseObject(data);
                // getIntValue yields 0 when "total" is absent, so the next load-more finds nothing
                // more and shows "暂无更多".
                totalSize = json.getIntValue("total");

                listBeans = JSONObject.parseArray(json.getString("rows"), MessageListBean.class);

                showUI();
            }

            @Override
            public void userDeleteFollowSuccess(String data, String userId) {
                LogUtil.i("取消关注：" + userId);
                // The loop does not stop at the first match, because the same userId can appear in
                // several gift rows and every one of them must change.
                for (int i = 0; i < rlAdapter.getData().size(); i++) {
                    if (userId.equals(rlAdapter.getData().get(i).getUserId())) {
                        rlAdapter.getData().get(i).setIsToo(0);
                        // Maps followStatus 3 to 2 and any other value to 0, e.g. 1 becomes 0.
                        rlAdapter.getData().get(i).setFollowStatus(rlAdapter.getData().get(i).getFollowStatus() == 3 ? 2 : 0);
                        rlAdapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void userFollowSuccess(String data, String userId) {
                LogUtil.i("关注成功：" + userId);
                for (int i = 0; i < rlAdapter.getData().size(); i++) {
                    if (userId.equals(rlAdapter.getData().get(i).getUserId())) {
                        rlAdapter.getData().get(i).setIsToo(1);
                        // The reverse of the unfollow mapping: 2 becomes 3 and any other value
                        // becomes 1.
                        rlAdapter.getData().get(i).setFollowStatus(rlAdapter.getData().get(i).getFollowStatus() == 2 ? 3 : 1);
                        rlAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
        // Its success callback posts a MESSAGE_READ event on EventBus, so other screens observing
        // that event can refresh.
        presenter.readMessage(3);

        //显示内容布局
        binding.stateView.showContent();
        //查询礼物
        presenter.queryPageGiftList(currentPage, 15);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before the first page arrives the adapter is null and the count is taken as 0.
                // Example: with 15 rows loaded and a total of 40, page 2 is requested.
                int loadedSize = rlAdapter == null ? 0 : rlAdapter.getData().size();
                LogUtil.i("当前数量" + loadedSize + "   总数：" + totalSize);
                if (loadedSize < totalSize) {
                    currentPage++;
                    presenter.queryPageGiftList(currentPage, 15);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows stay visible until the page-1 response arrives; showUI then clears
                // them.
                currentPage = 1;
                presenter.queryPageGiftList(currentPage, 15);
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
        // The adapter is created lazily on the first successful response, so setup, decoration and
        // the click listener are attached only once.
        if (rlAdapter == null) {
            rlAdapter = new MessageMyGiftsRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);

            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            binding.recyclerView.setItemAnimator(null);

            rlAdapter.setOnAdapterStateListener(new MessageMyGiftsRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemFollowClick(View view, int position) {
                    // When getIsToo() is 1 the tap calls userFollowDeleteFollow, otherwise
                    // userFollowIsTooFollow; the matching success callback then sets isToo to 0 or
                    // 1.
                    if (rlAdapter.getData().get(position).getIsToo() == 1) {
                        presenter.userFollowDeleteFollow(rlAdapter.getData().get(position).getUserId());
                    } else {
                        presenter.userFollowIsTooFollow(rlAdapter.getData().get(position).getUserId());
                    }
                }
            });
        } else {
            //刷新
            if (currentPage == 1) {
                // Page 1 arriving while an adapter already exists means this is a refresh, so the
                // list is emptied before the new page is appended. Later pages are only appended.
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        rlAdapter.addData(listBeans);

        stopRefresh();
    }

    private void stopRefresh() {
        // Both finishers run with a 300 ms delay, whichever of the two gestures is active, so one
        // helper serves refresh, load-more and errors.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
