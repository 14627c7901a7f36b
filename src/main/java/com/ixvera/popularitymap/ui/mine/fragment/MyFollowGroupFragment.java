/*
 * Shows the groups the user follows as a paged, pull-to-refresh list. The presenter's list
 * callback reads "rows" and "total" straight from the JSON rather than through a result bean, then
 * hands the parsed list to showUI. showUI creates the adapter and divider on the first response,
 * and afterwards clears the list on page 1 or appends to it. lazyInit and the refresh and
 * load-more listener call getUserFollowList(2,2,currentPage), and a failed request steps
 * currentPage back so the next load-more retries that page.
 */
package com.ixvera.popularitymap.ui.mine.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.MyFollowGroupBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.CommonRecyclerviewSmartrefreshBinding;
import com.ixvera.popularitymap.ui.mine.adapter.MyFollowGroupRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserFragmentPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

/**
* @description:  我的关注 -- 群
*/
public class MyFollowGroupFragment extends BaseThemeFragment<CommonRecyclerviewSmartrefreshBinding> {

    /**
     * 当前页面
     */
    private int currentPage = 1;

    /**
     * 数据接口请求
     */
    private UserFragmentPresenter presenter;

    /**
     * 列表适配器
     */
    private MyFollowGroupRLAdapter rlAdapter;

    /**
     * 总的条数
     */
    private int totalSize = 0;

    /**
     * 接口数据返回
     */
    private List<MyFollowGroupBean> myFollowGroupBeans;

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
                // Any failure above page 1 steps the page back; for example, if page 4 fails,
                // currentPage becomes 3, so the next load-more asks for page 4 again.
                if (currentPage > 1) currentPage--;
                stopRefresh();
                toast(msg);
            }

            @Override
            public void getUserFollowListSuccess(String json) {
                LogUtil.i("我关注的群：" + json);
                JSONObject jsonObject = JSONObject.parseObject(json);
                // The rows array is kept as raw JSON text and parsed into MyFollowGroupBean
                // objects below, while total drives the load-more check.
                String rows = jsonObject.getString("rows");
                totalSize = jsonObject.getInteger("total");
                myFollowGroupBeans = JSONObject.parseArray(rows, MyFollowGroupBean.class);
                showUI();
            }
        });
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
                // Example: 10 groups shown with a total of 10 sends no request and shows a "no
                // more" toast. With a total of 18, the page moves to 2 instead.
                if (rlAdapter.getData().size() < totalSize ) {
                    currentPage++;
                    presenter.getUserFollowList(2,2,currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list instead of appending.
                currentPage = 1;
                presenter.getUserFollowList(2,2,currentPage);
            }
        });
    }

    @Override
    public void lazyInit() {
        presenter.getUserFollowList(2,2,currentPage);
    }


    /**
     * The first response builds the adapter and the divider once. Later page-1 responses empty the
     * list before the new groups are appended.
     */
    private void showUI() {
        //设置适配器
        if (rlAdapter == null) {
            rlAdapter = new MyFollowGroupRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(12)));
        } else {
            if (currentPage == 1) rlAdapter.updateData(new ArrayList<>());
        }
        rlAdapter.addData(myFollowGroupBeans);

        stopRefresh();
    }


    /**
     * Ends both the refresh and load-more indicators after 300 ms, whichever one started the
     * request.
     */
    private void stopRefresh() {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
