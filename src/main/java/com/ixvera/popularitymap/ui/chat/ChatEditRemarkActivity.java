/*
 * Lets the user type a chat remark and returns it to the caller under the "value" extra with
 * result code 101. An empty field shows a toast and keeps the screen open. Back closes without
 * setting a result, and the clear icon empties the field.
 */
package com.ixvera.popularitymap.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.databinding.ActivityChatUserEditRemarkBinding;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class ChatEditRemarkActivity extends BaseThemeActivity<ActivityChatUserEditRemarkBinding> implements View.OnClickListener {
    @Override
    protected ActivityChatUserEditRemarkBinding getViewBinding() {
        // The status bar is made transparent with dark icons before the layout is inflated, which
        // is why initData sizes a spacer to the status bar height.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return  ActivityChatUserEditRemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The header's status spacer takes the status bar height so the title row sits below the
        // transparent bar.
        ViewGroup.LayoutParams layoutParams = binding.head.ivStatus.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(layoutParams);
        binding.head.tvPageName.setText("聊天备注");
        binding.head.tvBarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.head.tvBarRight.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (view.getId()==R.id.iv_page_back){
            finish();
        } else if (view.getId() == R.id.iv_clear) {
            binding.etSearch.setText("");
        } else if (view.getId()==R.id.tv_bar_right){
            String value = binding.etSearch.getText().toString();
            // TextUtils.isEmpty only rejects a zero-length string, so a remark made of spaces is
            // accepted.
            if (!TextUtils.isEmpty(value)){
                InputMethodManager hintKeyBoard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                hintKeyBoard.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                Intent intent = new Intent();
                intent.putExtra("value",value);
                // Callers must check for result code 101 rather than RESULT_OK to read the remark.
                setResult(101, intent);
                finish();
            } else {
                toast("请输入备注");
            }
        }
    }
}
