/*
 * Shows the state of an account cancellation request, choosing an icon, a heading and a notice
 * from the "status" intent extra. The user can go back or, after a rejection, start a new request.
 * initData fills the page once from the extras. initListener wires the back and submit buttons to
 * onClick, which either closes the page or opens UnsubscribeActivity and then closes this one.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityUnsubscribeUploadSuccessBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * 注销账号申请状态
 */
public class UnsubscribeUploadStateActivity extends BaseThemeActivity<ActivityUnsubscribeUploadSuccessBinding> implements View.OnClickListener {

    @Override
    protected ActivityUnsubscribeUploadSuccessBinding getViewBinding() {
        // Status bar styling is applied here, before the layout is inflated and handed to the base
        // class.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUnsubscribeUploadSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置页头
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        // The header's status view is sized to the status bar height, so the title row sits below
        // the transparent bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("注销账号");

        String reason = getIntent().getStringExtra("reason");
        int type = getIntent().getIntExtra("type", 1);
        // A missing status gives -1, so the plain "submitted" screen is the default. Values above
        // 2 match no branch and leave the layout as inflated.
        int status = getIntent().getIntExtra("status", -1);
        if (status < 0) {
            binding.ivState.setImageResource(R.drawable.unsubscribe_upload_success);
            binding.tvStateType.setText("注销申请提交成功");
            binding.tvNotice.setText("我们工作人员将会对您的账号进行审核，审核通过后，账号将会被注销，请知悉。");
        } else if (status == 0) {
            binding.ivState.setImageResource(R.drawable.unsubscribe_upload_dealing);
            binding.tvStateType.setText("处理中");
            // In review states the notice shows the reason category that DefaultData gives for
            // type (default 1), then the free-text reason on a new line.
            binding.tvNotice.setText("注销理由：" + DefaultData.getCancelApplyType(type) + "\n" + reason);
        } else if (status == 1) {
            binding.ivState.setImageResource(R.drawable.fail_tip);
            binding.tvStateType.setText("审核未通过");
            binding.tvNotice.setText("注销理由：" + DefaultData.getCancelApplyType(type) + "\n" + reason);
            // Only a rejected request reveals the submit button, which reopens the application
            // form.
            binding.tvSubmit.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            binding.ivState.setImageResource(R.drawable.unsubscribe_upload_success);
            binding.tvStateType.setText("审核通过");
            binding.tvNotice.setText("注销理由：" + DefaultData.getCancelApplyType(type) + "\n" + reason);
        }

    }


    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            // Finishing after opening the form keeps this state page off the back stack.
            MyApp.openActivity(mActivity, UnsubscribeActivity.class);
            finish();
        } else if (id == R.id.iv_page_back) {
            finish();
        }
    }
}
