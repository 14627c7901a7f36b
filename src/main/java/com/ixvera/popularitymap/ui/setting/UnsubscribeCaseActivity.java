/*
 * Collects why the user wants to close the account: one of three fixed reasons chosen from a
 * single-choice list, plus required free text. The list click updates cancelType, and submit
 * checks that and the text field before passing both on to UnsubscribeRiskWarningActivity in a
 * Bundle. Nothing is sent to a server from this page.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.CommonListBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityUnsubscribeCaseBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.setting.adapter.UnsubscribeCaseRLAdapter;
import com.wd.libcommon.uiSetting.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UnsubscribeCaseActivity extends BaseThemeActivity<ActivityUnsubscribeCaseBinding> implements View.OnClickListener {
    /**
     * Id of the selected reason ("1", "2" or "3"); it stays null until the first tap, which makes
     * submit show the "choose a reason" toast.
     */
    private String cancelType;

    @Override
    protected ActivityUnsubscribeCaseBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUnsubscribeCaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Same status-bar spacer sizing as the other setting pages.
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("注销账号");


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        List<CommonListBean> mList = new ArrayList<>();
        // The string ids become cancelType and are later sent as the close-account type; the last
        // argument is not read in this class.
        CommonListBean common1 = new CommonListBean("1", "多账号，释放手机号", 1);
        CommonListBean common2 = new CommonListBean("2", "不想用了", 2);
        CommonListBean common3 = new CommonListBean("3", "其他", 3);
        mList.add(common1);
        mList.add(common2);
        mList.add(common3);
        UnsubscribeCaseRLAdapter mAdapter = new UnsubscribeCaseRLAdapter(mList);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnAdapterStateListener(new UnsubscribeCaseRLAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Clears every item before marking the tapped one, so at most one reason is
                // selected. For example, tapping position 2 leaves only "其他" selected and sets
                // cancelType to "3".
                for (int i = 0; i < mAdapter.getmData().size(); i++) {
                    mAdapter.getmData().get(i).setSelected(false);
                }
                mAdapter.getmData().get(position).setSelected(true);
                cancelType = mAdapter.getmData().get(position).getId();
                // Rebinds the whole list so the previously selected row loses its highlight.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_submit:
                // The reason must be chosen before the text is checked, so an empty form shows
                // only the reason toast.
                if (TextUtils.isEmpty(cancelType)) {
                    toast("请选择注销账号的原因");
                    return;
                }
                // Trimmed first, so text made only of whitespace is rejected as empty.
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请填写注销原因");
                    return;
                }
                Bundle bundle = new Bundle();
                // These keys must match the getStringExtra calls in
                // UnsubscribeRiskWarningActivity.
                bundle.putString("cancelType", cancelType);
                bundle.putString("reason", content);
                MyApp.openActivity(mActivity, UnsubscribeRiskWarningActivity.class, bundle);
                break;
        }
    }
}
