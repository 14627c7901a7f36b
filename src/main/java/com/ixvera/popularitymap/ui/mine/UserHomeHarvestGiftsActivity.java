/*
 * Shows one post's content and optional image, with a paged list of the gifts it received. Each
 * list row has a follow/unfollow toggle. Pages are requested through the presenter starting at 1.
 * currentPage and totalSize decide whether a response replaces or extends the list and whether
 * load-more may go on. A follow or unfollow success reloads page 1, so the rows show the new
 * follow state.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicGiftResultBean;
import com.ixvera.popularitymap.beans.mine.UserDynamicsGiftBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.image.glide.GlideRequestOptionHelp;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserHomeHarvestGiftsBinding;
import com.ixvera.popularitymap.ui.mine.adapter.UserHomeHarvestGiftRLAdapter;
import com.ixvera.popularitymap.ui.mine.presenter.UserPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;

public class UserHomeHarvestGiftsActivity extends BaseThemeActivity<ActivityUserHomeHarvestGiftsBinding> implements View.OnClickListener {


    private UserPresenter presenter;
    private UserHomeHarvestGiftRLAdapter rlAdapter;
    private UserDynamicGiftResultBean resultBean;
    /**
     * One-based page number; page 1 means the next response replaces the list instead of being
     * appended.
     */
    private int currentPage = 1;
    /**
     * Total gift count reported by the server, compared with the loaded row count to decide
     * whether load-more fetches more.
     */
    private int totalSize = 0;
    private String id;
    private UserInfoBean userInfo;

    @Override
    protected ActivityUserHomeHarvestGiftsBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserHomeHarvestGiftsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("收获礼物");

        binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(16)));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // The post id, text and image come from intent extras; the header image is hidden when no
        // image is given.
        id = getIntent().getStringExtra("id");
        String content = getIntent().getStringExtra("content");
        String imgs = getIntent().getStringExtra("imgs");
        LogUtil.i("图片数据：" + imgs);
        if (!TextUtils.isEmpty(imgs)) {
            binding.ivUserHead.setVisibility(View.VISIBLE);
            GlideRequestOptionHelp.loadHead(mActivity, imgs, binding.ivUserHead);
        } else {
            binding.ivUserHead.setVisibility(View.GONE);
        }
        binding.tvContent.setText(content == null ? "" : content);
        userInfo = SPLoginMsg.getInstance().getUserInfo();
        presenter = new UserPresenter(mActivity, new UserPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {
                LogUtil.e(method + "  " + code + "   " + msg);
                // If a load-more fails, the page number is stepped back, so the next attempt asks
                // for the same page again.
                if (currentPage > 1 && binding.refreshLayout.isLoading()) {
                    currentPage--;
                }
                stopRefresh();

                toast(msg);
            }

            @Override
            public void userDynamicGiftListSuccess(String data) {
                LogUtil.i("动态礼物：" + data);
                // totalSize only changes when the response parses; showUI runs either way, so the
                // spinners still stop.
                resultBean = JSONObject.parseObject(data, UserDynamicGiftResultBean.class);
                if (resultBean != null) {
                    totalSize = resultBean.getTotal();
                }
                showUI();
            }

            @Override
            public void userDeleteFollowSuccess(String data, String msg) {
                LogUtil.i("取消关注：" + msg);
                // After unfollowing, only page 1 is requested, which replaces the list and drops
                // any later pages that were loaded.
                currentPage = 1;
                presenter.userDynamicGiftList(id, currentPage);
            }

            @Override
            public void userFollowSuccess(String data, String message) {
                LogUtil.i("关注成功：" + message);
                currentPage = 1;
                presenter.userDynamicGiftList(id, currentPage);
            }
        });

        presenter.userDynamicGiftList(id, currentPage);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh requests page 1, so showUI clears the list before adding rows.
                currentPage = 1;
                presenter.userDynamicGiftList(id, currentPage);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads more only while fewer rows are shown than the total; for example, with 20
                // of 25 loaded the next page is requested, and with 25 of 25 the "no more" toast
                // shows.
                int loadedSize = rlAdapter == null ? 0 : rlAdapter.getData().size();
                LogUtil.i("当前数量" + loadedSize + "   总数：" + totalSize);
                if (loadedSize < totalSize) {
                    currentPage++;
                    presenter.userDynamicGiftList(id, currentPage);
                } else {
                    stopRefresh();
                    toast("暂无更多");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }

    private void showUI() {
        // The adapter is created on the first response; because it starts empty there is nothing
        // to clear.
        if (rlAdapter == null) {
            rlAdapter = new UserHomeHarvestGiftRLAdapter();
            binding.recyclerView.setAdapter(rlAdapter);
            // A follow state of 2 means the row's user is already followed, so a tap unfollows;
            // any other value follows.
            rlAdapter.setOnAdapterStateListener(new UserHomeHarvestGiftRLAdapter.OnItemClickListener() {
                @Override
                public void OnItemFollowClick(View view, int position) {
                    //判断是否已经关注了
                    if (rlAdapter.getData().get(position).getIsFollow() == 2) {
                        //已经关注了，取消关注
                        presenter.userFollowDeleteFollow(rlAdapter.getData().get(position).getUserId());
                    } else {
                        presenter.userFollowIsTooFollow(rlAdapter.getData().get(position).getUserId());
                    }
                }
            });
        } else {
            // A page-1 response from refresh or a follow change replaces the existing rows.
            if (currentPage == 1) {
                rlAdapter.updateData(new ArrayList<>());
            }
        }
        if (resultBean != null) {
            rlAdapter.addData(resultBean.getRows());
        }
        stopRefresh();
    }

    private void stopRefresh() {
        // Stops both the refresh and load-more animations after 300 ms, whichever of them was
        // running.
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh(300);
    }
}
