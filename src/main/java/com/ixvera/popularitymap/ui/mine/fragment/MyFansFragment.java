/*
 * Shows the user's fans as a paged, pull-to-refresh list and lets each row follow back or cancel a
 * follow. initViewData builds the presenter and immediately calls readMessage(4). The presenter's
 * callbacks parse list pages, flip a row's isToo flag after a follow change, and post a read
 * event. lazyInit and the refresh and load-more listener request pages by currentPage, and showUI
 * creates the adapter, divider and click handler on the first page, then clears or appends rows.
 * The row position sent with a follow request comes back in the success callback and is used to
 * update that same row.
 */
package com.ixvera.popularitymap.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.beans.user.UserFollowListBean;
import com.ixvera.popularitymap.beans.user.UserFollowListResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.CommonRecyclerviewSmartrefreshBinding;
import com.ixvera.popularitymap.manager.EventTypes;
import com.ixvera.popularitymap.ui.mine.adapter.MyFansRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserFragmentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
* @description:  我的粉丝
*/
public class MyFansFragment extends BaseThemeFragment<CommonRecyclerviewSmartrefreshBinding> {
    /**
     * 当前页面
     */
    private int currentPage = 1;

    /**
     * 数据接口请求
     */
    private UserFragmentPresenter presenter;

    /**
     * 粉丝列表适配器
     */
    private MyFansRLAdapter rlAdapter;

    /**
     * 总的条数
     */
    private int totalSize = 0;

    /**
     * 接口数据返回
     */
    private UserFollowListResultBean resultBean;

    @Override
    protected CommonRecyclerviewSmartrefreshBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return CommonRecyclerviewSmartrefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        binding.stateView.showContent();
        presenter = new UserFragmentPresenter(this, new UserFragmentPresenter.IMerchantListView() {
            @Override
            public void mError(String apiName, int code, String msg) {
                LogUtil.e(apiName +"  "+ code + "   "+ msg);
                // Only a failed load-more rolls the page back; for example, if page 2 fails while
                // loading, currentPage returns to 1. A failed refresh leaves page 1 alone.
                if (binding.refreshLayout.isLoading() && currentPage > 1) currentPage--;
                stopRefresh();
                toast(msg);
            }

            @Override
            public void getUserFollowListSuccess(String json) {
                LogUtil.i("我的粉丝：" + json);
                resultBean = JSONObject.parseObject(json, UserFollowListResultBean.class);
                // A null parse result only stops the spinner, so showUI never sees a null
                // resultBean, and the old list and totalSize stay.
                if (resultBean == null) {
                    stopRefresh();
                    return;
                }
                totalSize = resultBean.getTotal();
                showUI();
            }

            @Override
            public void followTooSuccess(String json, int position) {
                LogUtil.i("回关：" + json + "   " + position);
                // Marks the row as followed back using the position sent with the request, and
                // redraws only that row. The adapter list must still hold the same rows as when
                // the click was made.
                rlAdapter.getData().get(position).setIsToo(1);
                rlAdapter.notifyItemChanged(position);
                toast("你们已成为好友，赶紧去聊吧");
            }

            @Override
            public void cancelFollowSuccess(String json, int position) {
                LogUtil.i("取消关注：" + json + "   " + position);
                // Reverses the flag for the same row, so the next click on it follows back again.
                rlAdapter.getData().get(position).setIsToo(0);
                rlAdapter.notifyItemChanged(position);
                toast("已取消关注");
            }

            @Override
            public void readMessageSuccess(String json) {
                LogUtil.i("已读");
                // Tells EventBus subscribers that messages were read, using the MESSAGE_READ event
                // type.
                EventBus.getDefault().post(new EventBusBean("已读",EventTypes.MESSAGE_READ));
            }
        });
        // Runs once per view setup, before any list request, and is independent of the paging
        // state.
        presenter.readMessage(4);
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
                // Example: 20 rows shown with a total of 26 sends a request for page 2. At 26
                // rows, only the "no more" toast appears and the spinner stops.
                if (rlAdapter.getData().size() < totalSize ) {
                    currentPage++;
                    presenter.getUserFollowList(3,0,currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes showUI replace the rows instead of appending them.
                currentPage = 1;
                presenter.getUserFollowList(3,0,currentPage);
            }
        });
    }

    @Override
    public void lazyInit() {
        presenter.getUserFollowList(3,0,currentPage);
    }


    /**
     * Sets up the adapter only on the first successful page. Later page-1 responses clear the
     * existing rows before appending, and other pages add to them.
     */
    private void showUI() {
        //设置适配器
        if (rlAdapter == null) {
            rlAdapter = new MyFansRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            // This is inside the first-time branch, so the divider is attached once and not
            // stacked again on every page.
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are turned off on the default animator first, because the cast
            // needs it to be non-null; then all item animation is removed, so notifyItemChanged
            // after a follow change redraws the row in place with no animation.
            binding.recyclerView.setItemAnimator(null);
            rlAdapter.setOnAdapterStateListener(new MyFansRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // An isToo of 1 means the row is already followed back, so a click cancels the
                    // follow; any other value follows back. The position travels with the request
                    // to the success callback.
                    if (rlAdapter.getData().get(position).getIsToo() == 1) {
                        //取关
                        presenter.cancelFollow(rlAdapter.getData().get(position).getId(),position);
                    } else {
                        //回关
                        presenter.followToo(rlAdapter.getData().get(position).getId(),position);
                    }
                }
            });
        } else {
            if (currentPage == 1) rlAdapter.updateData(new ArrayList<>());
        }
        rlAdapter.addData(resultBean.getRows());

        stopRefresh();
    }


    /**
     * Ends whichever indicator is active, refresh or load more, after a 300 ms delay.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
