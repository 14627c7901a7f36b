/*
 * Runs the first step of the real-name flow: it reads a name and an ID card number, validates
 * them, and passes both to the host activity through MyListener. The host is cast to MyListener in
 * onAttach, so an activity that doesn't implement it makes attach throw ClassCastException.
 */
package com.ixvera.popularitymap.ui.setting.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.databinding.FragmentRealName1Binding;
import com.wd.libcommon.utils.FormatJudgeUtil;
import com.wd.libcommon.utils.KeyBoardUtils;

/**
 * @package: com.ixvera.popularitymap.ui.setting.fragment
 */
public class RealName1Fragment extends BaseThemeFragment<FragmentRealName1Binding> implements View.OnClickListener {
    private MyListener myListener;
    private String realName;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement MyListener.
        myListener = (MyListener) getActivity();
    }

    @Override
    protected FragmentRealName1Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRealName1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next) {
            // Trimmed, so whitespace-only input counts as empty.
            realName = binding.etRealName.getText().toString().trim();
            // The keyboard is closed on every tap, before any check can return early.
            KeyBoardUtils.closeKeybord(binding.etRealName, mActivity);
            // Checks run in order: name, then ID presence, then ID format. The first failure shows
            // its toast and stops.
            if (TextUtils.isEmpty(realName)) {
                toast("请输入真实姓名");
                return;
            }
            //身份证号
            String idCardNumber = binding.etIdCardNumber.getText().toString().trim();
            if (TextUtils.isEmpty(idCardNumber)) {
                toast("请输入身份证号");
                return;
            }
            if (!FormatJudgeUtil.isCardFormat(idCardNumber)) {
                toast("身份证号格式有误");
                return;
            }
            // Both values are passed only after all three checks succeed.
            if (myListener != null) {
                myListener.sendContent(realName, idCardNumber);
            }
        }
    }

    public interface MyListener {
        void sendContent(String name, String idCard);
    }
}
