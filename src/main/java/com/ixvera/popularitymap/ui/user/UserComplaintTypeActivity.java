/*
 * Fetches the list of complaint reasons from the server, shows each reason's title in a vertical
 * list, and returns the tapped one to the caller. The presenter's queryReportReason response is
 * parsed into complaintTypeBeans, and only the titles go to the adapter. A tap therefore looks up
 * the same position in both lists, so the two must stay index-aligned. The chosen title and value
 * go back as "title" and "value" extras with RESULT_OK, and then the activity finishes.
 */
package com.ixvera.popularitymap.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.user.ComplaintTypeBean;
import com.ixvera.popularitymap.common.adapter.StringArrowAdapter;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUserComplaintBinding;
import com.ixvera.popularitymap.ui.user.presenter.OtherUserPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libviews.RecyclerView.ItemDecorations.MyDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserComplaintTypeActivity extends BaseThemeActivity<ActivityUserComplaintBinding> implements View.OnClickListener {

    private Intent intent;
    private OtherUserPresenter presenter;
    /**
     * Parsed reasons kept in server order. A row tap reads its value by the row's position, so
     * this must hold the same items in the same order as the adapter's titles.
     */
    private List<ComplaintTypeBean> complaintTypeBeans;
    private StringArrowAdapter adapter;

    @Override
    protected ActivityUserComplaintBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUserComplaintBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent in getViewBinding, so this spacer view is sized to
        // the real status bar height to keep the header below it.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("投诉类型");
        presenter = new OtherUserPresenter(mActivity, new OtherUserPresenter.IMerchantListView() {
            @Override
            public void mError(String where, int code, String message) {
                LogUtil.e(where + "  " + code + "   " + message);
                toast(message);
            }

            @Override
            public void queryReportReasonSuccess(String data) {
                LogUtil.i("举报类型：" + data);
                // The JSON array becomes the bean list. Its order is the order the rows appear in.
                complaintTypeBeans = JSONObject.parseArray(data, ComplaintTypeBean.class);
                List<String> listS = new ArrayList<>();
                // Titles are added at the same indexes as their beans. For example, bean 0's title
                // becomes row 0, which keeps the tap lookup aligned.
                for (int i = 0; i < complaintTypeBeans.size(); i++) {
                    listS.add(complaintTypeBeans.get(i).getTitle());
                }
                // The adapter created in initListener must already exist when this response
                // arrives.
                adapter.updateData(listS);
            }
        });
        presenter.queryReportReason();
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new StringArrowAdapter();
        adapter.setOnAdapterStateListener(new StringArrowAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int positing) {
                intent = new Intent();
                intent.putExtra("title", adapter.getData().get(positing));
                // This relies on the index alignment. Tapping row 2 returns the title of row 2 and
                // the value of bean 2.
                intent.putExtra("value", complaintTypeBeans.get(positing).getValue());
                // UserComplaintUploadActivity's result callback reads these two extras. It shows
                // the title and keeps the value as the complaint reason.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.recyclerView.addItemDecoration(new MyDecoration(UIUtils.getColor(R.color.color_E1E1E1),
                UIUtils.dip2Px(0.5f), UIUtils.dip2Px(16)));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        }
    }
}
