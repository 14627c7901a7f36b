/*
 * Shows a list of help topics fetched through AuthenticationPresenter and opens the tapped topic's
 * content in a web view. getViewBinding sets up the status bar before the layout is inflated.
 * initData sizes the header spacer, prepares the list, registers the presenter callbacks and sends
 * the first request. initListener wires pull-to-refresh to send the same request again. Each
 * successful response replaces both helpCenterBeans and the adapter, and the item click handler
 * reads helpCenterBeans by position.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.setting.HelpCenterBean;
import com.ixvera.popularitymap.common.adapter.StringArrowAdapter;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityHelpCenterBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.ui.setting.presenter.AuthenticationPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseThemeActivity<ActivityHelpCenterBinding> implements View.OnClickListener {

    private int currentPage = 1;
    private AuthenticationPresenter presenter;
    /**
     * Holds the topics from the latest successful response; list positions match its indices
     * because the titles are built from it in order.
     */
    private List<HelpCenterBean> helpCenterBeans;

    private StringArrowAdapter mAdapter;

    @Override
    protected ActivityHelpCenterBinding getViewBinding() {

        // Makes the status bar transparent with dark icons, so the header spacer below has to
        // cover the status bar's height.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);

        return ActivityHelpCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle extras) {

        // Resizes the spacer view to the status bar height so the page title sits just below the
        // transparent bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("帮助中心");

        // The content is shown straight away, so there is no loading or empty state while the
        // request runs.
        binding.stateView.showContent();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_EEEEEE), UIUtils.dip2Px(0.5f), UIUtils.dip2Px(16)));

        presenter = new AuthenticationPresenter(mActivity, new AuthenticationPresenter.IMerchantListView() {
            @Override
            public void mError(String method, int code, String msg) {

                LogUtil.e(method + code + "   " + msg);
                // Ends the refresh indicator on failure too; without this, a failed
                // pull-to-refresh would keep spinning.
                binding.refreshLayout.finishRefresh();

                toast(msg);
            }

            @Override
            public void getHelpCenterSuccess(String data) {

                LogUtil.i("帮助列表：" + data);
                binding.refreshLayout.finishRefresh();

                // Replaces the whole list on every success, so a refresh does not append to or
                // merge with earlier results.
                helpCenterBeans = JSONObject.parseArray(data, HelpCenterBean.class);
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < helpCenterBeans.size(); i++) {
                    strings.add(helpCenterBeans.get(i).getTitle());
                }

                // A new adapter is built for each response, so the click listener below always
                // indexes the list parsed in this same call.
                mAdapter = new StringArrowAdapter();
                binding.recyclerView.setAdapter(mAdapter);
                mAdapter.updateData(strings);
                mAdapter.setOnAdapterStateListener(new StringArrowAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        // The topic title becomes the page title, and its content is passed as
                        // what the web view shows.
                        Goto.toWebView(mContext, helpCenterBeans.get(position).getTitle(), helpCenterBeans.get(position).getContent());
                    }
                });
            }
        });

        presenter.getHelpCenter();
    }

    @Override
    protected void initListener() {

        binding.head.ivPageBack.setOnClickListener(this);

        // Load-more is disabled, so only onRefresh below is ever triggered.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the page counter and fetches the full list again.
                currentPage = 1;
                presenter.getHelpCenter();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.iv_page_back) {
            finish();
        }
    }
}
