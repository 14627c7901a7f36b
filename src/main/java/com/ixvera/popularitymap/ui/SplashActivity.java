/*
 * Runs the launch screen. It records the real screen size and status bar height in SPCacheUtil and
 * creates a MainPresenter whose callbacks open agreement text in a web view or toast errors. When
 * the stored "isFirstInstall" flag is true, a consent dialog with two clickable agreement links
 * appears: agreeing clears the flag, opens the main screen and initializes the SDK, while
 * declining just closes. Otherwise notFirstLogic initializes the SDK and, after two seconds,
 * routes by the saved login data and the IM login state.
 */
package com.ixvera.popularitymap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivitySplashBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.db.StringData;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.Presenters.MainPresenter;
import com.ixvera.popularitymap.ui.chat.TIMAppService;
import com.ixvera.popularitymap.ui.dialog.AgreementDialog;
import com.ixvera.popularitymap.ui.login.ImproveInformationActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.uiSetting.StatusBarUtil;

public class SplashActivity extends BaseThemeActivity<ActivitySplashBinding> {

    private MainPresenter presenter;

    @Override
    protected ActivitySplashBinding getViewBinding() {
        // Makes the status bar transparent before the layout is inflated.
        StatusBarUtil.TransparencyBar(mActivity);
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas such as the navigation
        // bar.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Saved under these keys so other screens can read the dimensions later.
        SPCacheUtil.getInstance().putIntPres("WindowHeight", height);
        SPCacheUtil.getInstance().putIntPres("WindowWidth", width);
        SPCacheUtil.getInstance().putIntPres("StatusBarHeight", StatusBarUtil.getStatusBarHeight(this));
        LogUtil.i("屏幕宽高：" + width + "    " + height);
        presenter = new MainPresenter(mActivity, new MainPresenter.IMerchantListView() {
            @Override
            public void AgreementSuccess(String tag, String richText) {
                //用户协议
                Goto.toWebView(mContext, DefaultData.getAgreementType(tag), richText);
            }

            @Override
            public void mError(String tag, int errCode, String errMsg) {
                LogUtil.e(tag + "   " + errCode + "  " + errMsg);
                toast(errMsg);
            }

        });

        // True shows the consent dialog; false skips straight to notFirstLogic.
        if (SPCacheUtil.getInstance().getBoolean("isFirstInstall")) {
            //用户协议
            SpannableString userAgreement = new SpannableString(StringData.agreement);

            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Clicking fetches the agreement; the text arrives in AgreementSuccess above.
                    presenter.getAgreement("registrationAgreement");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Both links use the theme color without an underline.
                    ds.setColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    presenter.getAgreement("privacyAgreement");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(mContext, R.color.theme_color));
                    ds.setUnderlineText(false);
                }
            };
            // The spans cover characters 74–79 and 81–86 of StringData.agreement (end exclusive),
            // so these offsets must change whenever that text changes.
            userAgreement.setSpan(span, 74, 80, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            userAgreement.setSpan(span1, 81, 87, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AgreementDialog dialog = new AgreementDialog(mContext, "服务协议和隐私保护提示", userAgreement, "同意", "不同意");
            dialog.setOnClickListener(new AgreementDialog.OnAgreementListener() {
                @Override
                public void onAgree() {
                    // Clears the flag first so the next launch takes the notFirstLogic path.
                    SPCacheUtil.getInstance().saveBoolean("isFirstInstall", false);
                    // The main screen starts before SDK initialization; the finally block closes
                    // the splash even when the 200 ms sleep is interrupted and rethrown.
                    Goto.goMain(mContext);
                    try {
                        // 初始化SDK
                        MyApp.getInstance().initSDK();
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    } finally {
                        finish();
                    }
                }

                @Override
                public void onNotAgree() {
                    // The flag stays set, so the dialog appears again on the next launch.
                    finish();
                }
            });
            dialog.show();

        } else {
            notFirstLogic();
        }

    }

    /**
     * Initializes the SDK at once, then waits 2000 ms on a Handler bound to the calling thread's
     * looper before choosing a destination.
     */
    private void notFirstLogic() {
        // 初始化SDK
        MyApp.getInstance().initSDK();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Routes three ways: with no saved login JSON, go to main; with the IM session
                // already logged in, go to main; otherwise log in to IM with the saved id and
                // userSig.
                if (!TextUtils.isEmpty(SPLoginMsg.getInstance().getUserLoginJSON())) {
                    if (TUILogin.isUserLogined()) {
                        //已经登录
                        Goto.goMain(mContext);
                        finish();
                    } else {
                        //先登录IM
                        UserLoginBean loginBean = SPLoginMsg.getInstance().getUserLogin();
                        // Passes the same numeric id as the TUILogin.login call below, so the two
                        // must stay in step.
                        TIMAppService.getInstance().initBeforeLogin(1400826391);
                        TUILogin.login(MyApp.getMyAPP(), 1400826391, loginBean.getId(),
                                loginBean.getUserSig(), new TUICallback() {
                                    @Override
                                    public void onError(int i, String s) {
                                        LogUtil.e("IM登录失败：" + i + "   " + s);
                                        // On IM login failure, the local login data is cleared and
                                        // the user still lands on the main screen.
                                        CommonData.LoginOutClear();
                                        Goto.goMain(mContext);
                                        finish();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UserLoginBean loginBean = SPLoginMsg.getInstance().getUserLogin();
                                        // A stored profile with completeInformation equal to 0
                                        // goes to ImproveInformationActivity; a null bean or any
                                        // other value goes to main.
                                        if (loginBean != null && loginBean.getCompleteInformation() == 0) {
                                            Intent intent = new Intent(mContext, ImproveInformationActivity.class);
                                            startActivity(intent);
                                        } else {
                                            Goto.goMain(mContext);
                                        }
                                        // Each branch finishes the splash so Back does not return
                                        // to it.
                                        finish();
                                    }
                                });
                    }
                } else {
                    Goto.goMain(mContext);
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    protected void initListener() {

    }

}
