/*
 * Shows the outcome of a real-name review and lets the user start over. lazyInit reads a
 * RealNameResultBean from the arguments under "bean" and renders it with setRealNameState. The
 * retry button calls AgainListener on the host activity, which is cast in onAttach and must
 * implement the interface. setRealNameState is public and can re-render a new bean once the view
 * binding exists.
 */
package com.ixvera.popularitymap.ui.setting.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.setting.RealNameResultBean;
import com.ixvera.popularitymap.common.base.BaseThemeFragment;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.FragmentRealName4Binding;

/**
 * @package: com.ixvera.popularitymap.ui.setting.fragment
 */
public class RealName4Fragment extends BaseThemeFragment<FragmentRealName4Binding> implements View.OnClickListener {

    private AgainListener myListener;
    private RealNameResultBean realNameResultBean;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement AgainListener.
        myListener = (AgainListener) getActivity();
    }

    @Override
    protected FragmentRealName4Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRealName4Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewData() {
        LogUtil.i("审核结果：    ");
    }

    @Override
    protected void initListener() {
        binding.tvRealAgain.setOnClickListener(this);
    }

    @Override
    public void lazyInit() {
        // Expects arguments to be set. If "bean" is absent the cast yields null and the layout's
        // default content stays.
        RealNameResultBean data = (RealNameResultBean) getArguments().getSerializable("bean");
        realNameResultBean = data;
        if (realNameResultBean != null) {
            setRealNameState(realNameResultBean);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_real_again) {
            if (myListener != null) {
                // Restarting is left entirely to the host activity.
                myListener.start();
            }
        }

    }

    //重新开始
    public interface AgainListener {
        void start();
    }

    /**
     * Reads binding, so it must run after the view is created. A null bean changes nothing.
     */
    public void setRealNameState(RealNameResultBean resultBean) {
        LogUtil.i("审核结果：    " + (binding.ivResultTip == null));
        if (resultBean != null) {
            // Status 1 shows the success image and texts. Any other value, for example 0 or 2,
            // shows the failure image with the reason appended to "未通过原因：".
            if (resultBean.getStatus() == 1) {//通过
                binding.ivResultTip.setImageResource(R.drawable.success_upload);
                binding.tvResultTip.setText("审核成功");
                binding.tvTypeNotice.setText("恭喜你已实名认证成功");
            } else {//未通过
                binding.ivResultTip.setImageResource(R.drawable.fail_tip);
                binding.tvResultTip.setText("审核未通过");
                binding.tvTypeNotice.setText("未通过原因：" + resultBean.getStatusReason());
            }
        }
    }
}
