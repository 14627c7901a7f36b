/*
 * Final confirmation step of account closing: shows the risks and, after a second confirmation
 * dialog, sends the type and reason passed from UnsubscribeCaseActivity through
 * SettingPresenter.unsubscribe. On success it finishes the two earlier pages of the flow, opens
 * UnsubscribeUploadStateActivity and closes itself. On failure it stays open and shows the server
 * message, so the user can try again.
 */
package com.ixvera.popularitymap.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityUnsubscribeRiskWarningBinding;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;

//注销风险提醒
public class UnsubscribeRiskWarningActivity extends BaseThemeActivity<ActivityUnsubscribeRiskWarningBinding> implements View.OnClickListener {
    /**
     * Created in initData; the confirm dialog's onAgree calls it.
     */
    private SettingPresenter presenter;

    @Override
    protected ActivityUnsubscribeRiskWarningBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivityUnsubscribeRiskWarningBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Same status-bar spacer sizing as the other setting pages.
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("注销账号");


        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {

            @Override
            public void UnsubscribeSuccess(String apiUrl) {
                LogUtil.i("注销成功：" + apiUrl);
                // Finishes the earlier pages so pressing back from the status page does not return
                // into the closing flow.
                AppManageHelper.getInstance().finishActivity(UnsubscribeActivity.class);
                AppManageHelper.getInstance().finishActivity(UnsubscribeCaseActivity.class);
                MyApp.openActivity(mActivity, UnsubscribeUploadStateActivity.class);
                finish();
            }

            @Override
            public void mError(String apiUrl, int code, String msg) {
                LogUtil.e(apiUrl + code + "  " + msg);
                // The page stays open so the user can submit again.
                toast(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                // Back and cancel share one branch and both just finish this page, returning to
                // the reason page.
                case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                TwoButtonDialog dialog = new TwoButtonDialog(mContext, "请再次确认，你已了解注销风险，并要继续执行该操作", "确定", "取消");
                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        // Extras are read when the user confirms; if the previous page did not
                        // supply them, null values are passed to unsubscribe.
                        String cancelType=getIntent().getStringExtra("cancelType");
                        String reason=getIntent().getStringExtra("reason");
                        presenter.unsubscribe(cancelType,reason);
                    }

                    @Override
                    public void onNotAgree() {

                    }
                });
                dialog.show();
                break;
        }
    }
}
