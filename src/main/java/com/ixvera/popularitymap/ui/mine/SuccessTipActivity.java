/*
 * Shows a result page whose text comes entirely from intent extras: title, success_type,
 * type_notice, time and next_do. Each optional row is hidden when its extra is null or empty. The
 * next_do label also decides what its button does when tapped.
 */
package com.ixvera.popularitymap.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivitySuccessTipBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class SuccessTipActivity extends BaseThemeActivity<ActivitySuccessTipBinding> implements View.OnClickListener {

    /**
     * Kept as a field because onClick matches the button's action against this label.
     */
    private String nextDo;

    @Override
    protected ActivitySuccessTipBinding getViewBinding() {
        //修改状态栏
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivitySuccessTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = binding.head.ivStatus.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(params);

        String title = getIntent().getStringExtra("title");
        String successType = getIntent().getStringExtra("success_type");
        String typeNotice = getIntent().getStringExtra("type_notice");
        String time = getIntent().getStringExtra("time");
        nextDo = getIntent().getStringExtra("next_do");

        // A missing title shows as blank rather than the text "null".
        binding.head.tvPageName.setText(title == null ? "" : title);
        // TextUtils.isEmpty treats null and "" alike, so a missing extra hides the row.
        if (TextUtils.isEmpty(successType)) {
            binding.tvSuccessType.setVisibility(View.GONE);
        } else {
            binding.tvSuccessType.setVisibility(View.VISIBLE);
            binding.tvSuccessType.setText(successType);
        }

        if (TextUtils.isEmpty(typeNotice)) {
            binding.tvTypeNotice.setVisibility(View.GONE);
        } else {
            binding.tvTypeNotice.setVisibility(View.VISIBLE);
            binding.tvTypeNotice.setText(typeNotice);
        }

        if (TextUtils.isEmpty(time)) {
            binding.tvTypeTime.setVisibility(View.GONE);
        } else {
            binding.tvTypeTime.setVisibility(View.VISIBLE);
            binding.tvTypeTime.setText(time);
        }

        // The button is hidden when nextDo is null or empty, so the click branch below only runs
        // with a nonempty label.
        if (TextUtils.isEmpty(nextDo)) {
            binding.tvNextDo.setVisibility(View.GONE);
        } else {
            binding.tvNextDo.setVisibility(View.VISIBLE);
            binding.tvNextDo.setText(nextDo);
        }
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvNextDo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                this.finish();
                break;
            case R.id.tv_next_do:
                // Matches the exact label text. "查看气豆" just closes this page, "查看会员" opens
                // VIPEquityActivity and then closes, and any other label does nothing.
                switch (nextDo) {
                    case "查看气豆":
                        finish();
                        break;
                    case "查看会员":
                        MyApp.openActivity(mActivity, VIPEquityActivity.class);
                        finish();
                        break;
                }
                break;
        }
    }
}
