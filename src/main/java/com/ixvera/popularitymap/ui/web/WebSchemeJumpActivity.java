/*
 * Receives an outside link, copies its "id" query value into a bundle with type 1, and forwards
 * that bundle to MainActivity, or sends the user to Goto.goMain when no saved login exists. When
 * MainActivity is already on the AppManageHelper stack the hand-off is immediate. Otherwise SDK
 * setup runs first, and if no IM session is active, an IM login with the saved user id and
 * signature must finish before forwarding. The activity finishes itself on every path; in the
 * login case it waits for the callback.
 */
package com.ixvera.popularitymap.ui.web;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.databinding.ActivityWebSchemeJumpBinding;
import com.ixvera.popularitymap.db.Goto;
import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.MyApp;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.chat.TIMAppService;
import com.ixvera.popularitymap.ui.login.ImproveInformationActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.wd.libcommon.activitys.AppManageHelper;
import com.wd.libcommon.uiSetting.StatusBarUtil;

/**
 * @Description:外部跳转
 */
public class WebSchemeJumpActivity extends BaseThemeActivity<ActivityWebSchemeJumpBinding> {

    // Tencent IM SDKAppID
    private static final int IM_SDK_APP_ID = 0;

    @Override
    protected ActivityWebSchemeJumpBinding getViewBinding() {
        StatusBarUtil.TransparencyBar(mActivity);

        return ActivityWebSchemeJumpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // The bundle is built even without link data, so a launch with no URI forwards an empty
        // bundle with neither "id" nor "type".
        Bundle bundle = new Bundle();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            LogUtil.i("uri="+uri);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getPath();
            // For a link ending in "?id=42&x=1" this yields "42"; a missing parameter gives null,
            // which is stored as is.
            String id = uri.getQueryParameter("id");
            LogUtil.i("scheme="+scheme+",host="+host+",port="+port+",path="+path+",query="+uri.getQuery()+",id="+id);
            bundle.putString("id", id);
            bundle.putInt("type", 1);
        }
        ActivityManager mAm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Raises this task to the foreground before routing; MOVE_TASK_WITH_HOME places the home
        // screen behind it, so backing out lands on home.
        mAm.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        // A live MainActivity means the app is already running, so this branch skips SDK setup and
        // IM login and checks only the saved login JSON.
        if (AppManageHelper.getInstance().findActivity(MainActivity.class) != null) {
            LogUtil.i("走在11");
            if (!TextUtils.isEmpty(SPLoginMsg.getInstance().getUserLoginJSON())) {
                MyApp.openActivity(mActivity, MainActivity.class, bundle);
            } else {
                Goto.goMain(mActivity);
            }
            finish();
        } else {
            // Cold start: SDK setup happens here, ahead of the IM login below.
            MyApp.getInstance().initSDK();//SDK初始化
            if (!TextUtils.isEmpty(SPLoginMsg.getInstance().getUserLoginJSON())) {
                LogUtil.i("走在22");
                final UserLoginBean userLoginBean = SPLoginMsg.getInstance().getUserLogin();
                // An existing IM session lets the link forward at once without logging in again.
                if (TUILogin.isUserLogined()) {
                    MyApp.openActivity(mActivity, MainActivity.class, bundle);
                    finish();
                } else {
                    //需要在登陆前设置 init 以及推送配置
                    TIMAppService.getInstance().initBeforeLogin(IM_SDK_APP_ID);

                    // The result arrives asynchronously, so this activity stays open until one of
                    // the callbacks calls finish().
                    TUILogin.login(MyApp.getMyAPP(), IM_SDK_APP_ID, userLoginBean.getId(), userLoginBean.getUserSig(), new TUICallback() {
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            LogUtil.e("IM登录失败：" + errorCode + "   " + errorMsg);
                            // On failure the saved login is cleared, so the user is routed as if
                            // logged out.
                            CommonData.LoginOutClear();
                            Goto.goMain(mContext);
                            finish();
                        }

                        @Override
                        public void onSuccess() {
                            final UserLoginBean userLogin = SPLoginMsg.getInstance().getUserLogin();
                            if (userLogin != null) {
                                // A completeInformation of 0 opens ImproveInformationActivity, and
                                // the link's bundle is not passed there; a null saved user falls
                                // through to MainActivity.
                                if (userLogin.getCompleteInformation() == 0) {
                                    Intent intent = new Intent(mContext, ImproveInformationActivity.class);
                                    startActivity(intent);
                                } else {
                                    MyApp.openActivity(mActivity, MainActivity.class, bundle);
                                }
                            } else {
                                MyApp.openActivity(mActivity, MainActivity.class, bundle);
                            }
                            finish();
                        }
                    });
                }
            } else {
                LogUtil.i("走在33");
                // Without a saved login the link's bundle is dropped.
                Goto.goMain(mContext);
                finish();
            }
        }

    }


    @Override
    protected void initListener() {

    }

}
