/*
 * Builds the system settings screen, a list of rows that open other settings screens, show an
 * agreement, clear the file cache, check for an update, rate the app or log out. Every row routes
 * through the one onClick switch by view id. Agreement and update requests go through the
 * SettingPresenter created in initData, which calls back into the listener defined there, so
 * onClick depends on initData having set presenter. Logout unbinds push, clears local login data,
 * signs out of TUILogin and then rebuilds the screen stack with the login page on top.
 */
package com.ixvera.popularitymap.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.VersionBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.FileCacheUtil;
import com.ixvera.popularitymap.common.utils.AppMsgUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivitySystemSettingBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.dialog.OneTipDialog;
import com.ixvera.popularitymap.ui.dialog.TwoButtonDialog;
import com.ixvera.popularitymap.ui.setting.presenter.SettingPresenter;
import com.nirvana.tools.core.AppUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.utils.CommonUtils;

public class SystemSettingActivity extends BaseThemeActivity<ActivitySystemSettingBinding> implements View.OnClickListener {
    /**
     * Created in initData and used by onClick for agreement, version, push-unbind and logout
     * calls.
     */
    private SettingPresenter presenter;

    @Override
    protected ActivitySystemSettingBinding getViewBinding() {
        // The status bar is made transparent with dark icons, so content draws under it; initData
        // compensates with a spacer view.
        StatusBarUtil.TransparencyBar(this);
        StatusBarUtil.setLightStatusBar(this, true);
        return ActivitySystemSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Stretches the header's spacer view to the real status bar height so the title row sits
        // below the transparent bar instead of under it.
        ViewGroup.LayoutParams lp = binding.head.ivStatus.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        binding.head.ivStatus.setLayoutParams(lp);
        binding.head.tvPageName.setText("系统设置");
        // The rating row is hidden here even though a click listener is still attached in
        // initListener.
        binding.rlRateTheApplication.setVisibility(View.GONE);
        // Shows the installed version name prefixed with "V", for example "V1.0.3".
        binding.tvCurrentVersion.setText("V" + AppUtils.getVersionName(mActivity));
        // Initial cache size label; it is not re-measured later, see the clear-cache branch.
        binding.tvCache.setText(FileCacheUtil.getCacheFileSize());

        presenter = new SettingPresenter(mActivity, new SettingPresenter.IMerchantListView() {
            @Override
            public void AgreementSuccess(String key, String value) {
                LogUtil.i("协议：" + key + "   " + value);
                // Keys other than these two fall through the switch and nothing opens.
                switch (key) {
                    case "privacyAgreement"://隐私协议
                        Goto.toWebView(mContext, "隐私协议", value);
                        break;
                    case "registrationAgreement"://用户协议
                        Goto.toWebView(mContext, "用户协议", value);
                        break;
                }
            }

            @Override
            public void queryLastVersionSuccess(String s) {
                LogUtil.i(AppMsgUtil.getVersionName() + "  查询版本：" + s);
                // Parses the raw response into a VersionBean; a null result is treated the same as
                // "already up to date".
                VersionBean bean = JSONObject.parseObject(s, VersionBean.class);
                if (bean != null) {
                    //发现新版本
                    if (AppMsgUtil.compareVersion(bean.getVersion(), AppMsgUtil.getVersionName()) > 0) {
                        //强制更新
                        if (bean.getMusted() != 0) {
                            OneTipDialog tipDialog = new OneTipDialog(mActivity, "升级提示", "发现新版本请及时更新", "去下载");
                            tipDialog.setOnClickListener(new OneTipDialog.OnAgreementListener() {
                                @Override
                                public void onAgree() {
                                    CommonUtils.gotoBrowser(mActivity, "http://app.download.example/h5/download.html");
                                }
                            });
                            tipDialog.show();
                        } else {
                            toast("发现新版本请及时更新");
                        }
                    } else {
                        toast("已是最新版本");
                    }
                } else {
                    toast("已是最新版本");
                }
            }


            @Override
            public void mError(String apiUrl, int code, String msg) {
                LogUtil.e(apiUrl + "  " + code + "   " + msg);
                // The server or network message is shown to the user as is.
                toast(msg);
            }
        });
    }

    @Override
    protected void initListener() {
        binding.head.ivPageBack.setOnClickListener(this);
        binding.rlAccountSetting.setOnClickListener(this);
        binding.rlMsgSetting.setOnClickListener(this);
        binding.rlPrivacySetting.setOnClickListener(this);
        binding.rlBlackNameList.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlUserRegistrationAgreement.setOnClickListener(this);
        binding.rlPrivacyPolicy.setOnClickListener(this);
        binding.rlHelpCenter.setOnClickListener(this);
        binding.rlAboutUs.setOnClickListener(this);
        binding.rlClearCache.setOnClickListener(this);
        binding.rlCheckUpdate.setOnClickListener(this);
        // The listener is attached although the row was set to GONE in initData, so this branch is
        // reachable only if the row is shown again.
        binding.rlRateTheApplication.setOnClickListener(this);
        binding.tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.rl_account_setting://账号设置
                MyApp.openActivity(mActivity, AccountSettingActivity.class);
                break;
            case R.id.rl_msg_setting://通知消息设置
                MyApp.openActivity(mActivity, SettingMessageActivity.class);
                break;
            case R.id.rl_privacy_setting://隐私设置
                MyApp.openActivity(mActivity, PrivacySettingsActivity.class);
                break;
            case R.id.rl_black_name_list://黑名单
                MyApp.openActivity(mActivity, BlackBookActivity.class);
                break;
            case R.id.rl_feedback://意见反馈
                MyApp.openActivity(mActivity, FeedbackActivity.class);
                break;
            case R.id.rl_user_registration_agreement://用户协议
                presenter.getAgreement("registrationAgreement");
                break;
            case R.id.rl_privacy_policy://隐私政策
                presenter.getAgreement("privacyAgreement");
                break;
            case R.id.rl_help_center://帮助中心
                MyApp.openActivity(mActivity, HelpCenterActivity.class);
                break;
            case R.id.rl_about_us://关于我们
                MyApp.openActivity(mActivity, AboutUSActivity.class);
                break;
            case R.id.rl_clear_cache://清除缓存
                // Cache clearing happens only after the user confirms in the dialog.
                TwoButtonDialog dialog = new TwoButtonDialog(mContext, "确定要清除本地缓存？", "确定", "取消");
                dialog.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        FileCacheUtil.cleanAllCacheFile();
                        // The label is set to "0M" directly instead of calling getCacheFileSize
                        // again.
                        binding.tvCache.setText("0M");
                    }
                });
                dialog.show();
                break;
            case R.id.rl_check_update://检查更新
                presenter.queryLastVersion();
                break;
            case R.id.rl_rate_the_application://给应用评分
                // Tries a market: details link first; if no installed app can handle it, falls
                // back to the Play Store web page built from this app's package name; if neither
                // resolves, the click does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + "com.tencent.mobileqq"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_login_out://安全退出
                //退出登录
                TwoButtonDialog dialog1 = new TwoButtonDialog(mContext, "确定退出当前帐号？", "确定", "取消");
                dialog1.setOnClickListener(new TwoButtonDialog.OnAgreementListener() {
                    @Override
                    public void onAgree() {
                        // The loading indicator stays up until one of the TUILogin callbacks
                        // closes it.
                        showLoading("正在退出");
                        // The push unbind request and the local clear are both started before the
                        // IM logout, so local login state is gone whatever that logout returns.
                        presenter.userJpushUntie();
                        CommonData.LoginOutClear();

                        TUILogin.logout(new TUICallback() {
                            @Override
                            public void onSuccess() {
                                LogUtil.i("IM用户主动下线");
                                // UI work is posted with runOnUiThread, so it runs on the main
                                // thread whichever thread delivers the callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeLoading();
                                        // Finishes the existing MainActivity, opens a fresh one,
                                        // then puts the login screen above it, so going back from
                                        // login lands on a new main screen rather than the old
                                        // session's.
                                        AppManageHelper.getInstance().finishActivity(MainActivity.class);
                                        MyApp.openActivity(mActivity, MainActivity.class);
                                        Goto.goLogin(mActivity);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String desc) {
                                // Same navigation as onSuccess, so a failed IM logout never keeps
                                // the user on this screen.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeLoading();
                                        AppManageHelper.getInstance().finishActivity(MainActivity.class);
                                        MyApp.openActivity(mActivity, MainActivity.class);
                                        Goto.goLogin(mActivity);
                                        finish();
                                    }
                                });
                            }

                        });
                    }
                });
                dialog1.show();
                break;
        }
    }


}
