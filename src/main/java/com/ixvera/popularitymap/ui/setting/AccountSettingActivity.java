/*
 * Shows the account settings screen, sizing the header's status-bar spacer and labelling the
 * certification state read from the cached login. Taps on the rows open the password,
 * phone-binding and real-name screens. The cancellation tap first asks the presenter for the
 * cancel-application status. Its success callback parses the JSON reply and picks the upload-state
 * screen or the cancellation form, passing type, status and reason in a bundle. Presenter errors
 * are logged and shown as a toast.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityAccountSettingBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * @Description 账号设置
 */
public class AccountSettingActivity extends BaseThemeActivity<ActivityAccountSettingBinding> implements View.OnClickListener {

    private SettingPresenter presenter;
    /**
     * Rebuilt on each status reply; holds the type, status and reason extras handed to the next
     * cancellation screen.
     */
    private Bundle bundle;

    @Override
    protected ActivityAccountSettingBinding getViewBinding() {
        // The status bar is made transparent with dark icons, so initData must give the header
        // spacer the status bar's height to keep the title below it.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityAccountSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("账号设置");

        // Only 0 counts as uncertified; any other value, such as 1 or 2, shows the certified
        // label.
        if (SPLoginMsg.getInstance().getUserLogin().getIsCertification() == 0){
            binding.tvState.setText("未认证");
        }else {
            binding.tvState.setText("已认证");
        }

        // The presenter is created here, so the cancellation branch in onClick relies on initData
        // having run first.
        presenter=new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {
            @Override
            public void mError(String base, int code, String msg) {
                LogUtil.e(base+"  "+code+"   "+msg);
                toast(msg);
            }

            @Override
            public void getCancelApplyStatusSuccess(String data) {
                LogUtil.i("注销状态："+data);
                JSONObject jsonObject=JSONObject.parseObject(data);
                if (jsonObject!=null){
                    Integer status=jsonObject.getInteger("status");
                    bundle=new Bundle();
                    bundle.putInt("type",jsonObject.getInteger("type"));
                    // The status value already read into the local variable is stored again under
                    // "status" for the next screen.
                    bundle.putInt("status",jsonObject.getInteger("status"));
                    bundle.putString("reason",jsonObject.getString("reason"));

                    // Example: a reply with status -1 opens UnsubscribeActivity; status 0 or 1
                    // opens UnsubscribeUploadStateActivity.
                    if (status!=-1){
                        MyApp.openActivity(mActivity, UnsubscribeUploadStateActivity.class,bundle);
                    }else {
                        MyApp.openActivity(mActivity, UnsubscribeActivity.class,bundle);
                    }
                }else {
                    // When the reply parses to null, the cancellation form opens with no extras at
                    // all.
                    MyApp.openActivity(mActivity, UnsubscribeActivity.class);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.rlChangeLoginPwd.setOnClickListener(this);
        binding.rlChangeBindPhone.setOnClickListener(this);
        binding.rlRealNameAuthentication.setOnClickListener(this);
        binding.tvAccountCancellation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.rl_change_login_pwd) {//修改密码
            MyApp.openActivity(mActivity, AccountChangePasswordActivity.class);
        } else if (id == R.id.rl_change_bind_phone) {//修改绑定手机号
            // This local bundle shadows the field and carries only a title and an event key to the
            // verification screen.
            Bundle bundle = new Bundle();
            bundle.putString("title", "修改绑定手机号");
            bundle.putString("event", "verifyPhone");
            MyApp.openActivity(mActivity, VerifyPhoneNumberActivity.class, bundle);
        } else if (id == R.id.rl_real_name_authentication) {//实名认证
            MyApp.openActivity(mActivity, RealNameAuthenticationActivity.class);
        } else if (id == R.id.tv_account_cancellation) {//注销账户
               // The result comes back through getCancelApplyStatusSuccess, which decides which
               // screen to open.
               presenter.getCancelApplyStatus();
        }
    }
}
