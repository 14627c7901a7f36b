/*
 * Builds the one-click phone-number login page for PhoneNumberAuthHelper and offers SMS, password
 * and WeChat login as alternatives. configAuthPage works in a fixed order: it registers an SDK
 * click listener, clears earlier custom registrations, adds a custom XML layout, then applies the
 * full UI config. The SDK's checkbox events update the shared isChecked flag. The WeChat button in
 * the custom layout reads that flag before it calls loginByWeChat. The other alternative logins
 * open OtherLoginActivity with a flag that selects password or SMS mode.
 */
package com.ixvera.popularitymap.manager.ali;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.utils.DeviceUtils;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.login.OtherLoginActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wd.libcommon.uiSetting.StatusBarUtil;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.KeyBoardUtils;
import com.wd.libcommon.utils.ToastMakeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on inherited mActivity, mAuthHelper, mScreenWidthDp, mScreenHeightDp and clickListener;
 * this class only fills in the page configuration and the WeChat request.
 */
public class CustomXmlConfig extends BaseUIConfig {

    /**
     * Mirrors the privacy checkbox as last reported by the SDK listener. It starts false, so the
     * WeChat button refuses to proceed until a 700002 or 700003 event reports the box as checked.
     */
    private boolean isChecked;
    /**
     * Holds the latest intent built by either alternative login button; each click replaces it.
     */
    private Intent intent;

    public CustomXmlConfig(BaseThemeActivity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
    }


    @Override
    public void configAuthPage() {
        // The SDK calls back with a code and an optional JSON payload. Three codes close both the
        // login page and the host activity, two refresh isChecked, and the remaining listed codes
        // only log.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                JSONObject jsonObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    // If parsing fails, an empty object is used, so optBoolean then yields false
                    // and optString yields an empty string.
                    jsonObj = new JSONObject();
                }
                switch (code) {

                    case "700000":
                        LogUtil.i("点击了授权页默认返回按钮");
                        // Both the SDK page and mActivity are closed, so leaving the login page
                        // also leaves the host activity; 700010 and 700011 below repeat the same
                        // pair of calls.
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700002":
                        // Updating isChecked on this code as well keeps the flag read by the
                        // WeChat button current whenever the SDK's own login button is tapped.
                        isChecked = jsonObj.optBoolean("isChecked");
                        if (!isChecked) {

                            LogUtil.i("点击一键登录没有勾选协议");
                        }
                        break;
                    case "700003":
                        // Keeps isChecked in step with every checkbox toggle reported by the SDK.
                        isChecked = jsonObj.optBoolean("isChecked");
                        LogUtil.i("checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                        break;
                    case "700004":
                        LogUtil.i("点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                        break;
                    case "700001":
                        LogUtil.i("点击了授权页默认切换其他登录方式");
                        break;

                    case "700010":
                        LogUtil.i("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    case "700011":
                        LogUtil.i("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                        mAuthHelper.quitLoginPage();
                        mActivity.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        // Removing all four kinds of registered XML and view configs first means only the layout
        // added below is attached, even when configAuthPage has run before.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();

        // The SDK inflates ali_custom_full_port, and onViewCreated wires its views once they
        // exist; findViewById there resolves ids through the delegate.
        AuthRegisterXmlConfig xmlConfig = new AuthRegisterXmlConfig.Builder().
                setLayout(R.layout.ali_custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The iv_status spacer is resized to the real status bar height because
                        // the page is laid out under the status bar (fullscreen layout flag
                        // below), which pushes the custom views beneath it.
                        View mStatusBar = findViewById(R.id.iv_status);
                        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
                        layoutParams.height = StatusBarUtil.getStatusBarHeight(mActivity);
                        mStatusBar.setLayoutParams(layoutParams);
                        // Each cast requires the layout to declare these ids with these widget
                        // types; otherwise building the page fails at this point.
                        AppCompatTextView tvQuestion = (AppCompatTextView) findViewById(R.id.tv_question);
                        AppCompatEditText etInvite = (AppCompatEditText) findViewById(R.id.et_invite_code);
                        AppCompatTextView tvCodeLogin = (AppCompatTextView) findViewById(R.id.tv_code_login);
                        AppCompatTextView tvPwdLogin = (AppCompatTextView) findViewById(R.id.tv_pwd_login);
                        AppCompatImageView ivWxLogin = (AppCompatImageView) findViewById(R.id.iv_wx_login);
                        tvQuestion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // clickListener is optional; without one, taps on the question
                                // text do nothing.
                                if (clickListener != null) {
                                    clickListener.OnQuestionClick();
                                }
                            }
                        });
                        etInvite.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtil.i("邀请码");
                                // The invite field asks for the soft keyboard explicitly when
                                // tapped.
                                KeyBoardUtils.showSoftInput(mActivity, etInvite);
                            }
                        });
                        tvCodeLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The keyboard opened for the invite field is closed before any
                                // other login option runs; the password and WeChat handlers below
                                // do the same first.
                                KeyBoardUtils.closeKeybord(etInvite, mActivity);
                                LogUtil.i("短信验证码登录");
                                intent = new Intent(mActivity, OtherLoginActivity.class);
                                // OtherLoginActivity receives loginPwd=false here for SMS code
                                // login and true in the next handler for password login; the login
                                // page itself stays registered with the SDK.
                                intent.putExtra("loginPwd", false);
                                mActivity.startActivity(intent);
                            }
                        });
                        tvPwdLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyBoardUtils.closeKeybord(etInvite, mActivity);
                                LogUtil.i("密码登录");
                                intent = new Intent(mActivity, OtherLoginActivity.class);
                                intent.putExtra("loginPwd", true);
                                mActivity.startActivity(intent);
                            }
                        });
                        ivWxLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyBoardUtils.closeKeybord(etInvite, mActivity);
                                LogUtil.i("微信登录");
                                // The checks run in order, agreement first and then WeChat
                                // installation; either failure shows a toast and returns before
                                // any request is sent.
                                if (!isChecked) {
                                    ToastMakeUtils.getIntance().showToast("请先阅读并同意《用户注册协议》与《隐私政策》");
                                    return;
                                }
                                if (!DeviceUtils.isWeChatInstalled()) {
                                    ToastMakeUtils.getIntance().showToast("请先安装微信");
                                    return;
                                }
                                loginByWeChat();
                            }
                        });
                    }
                })
                .build();
        // The XML layout is registered before the UI config is set, so both are in place when the
        // helper builds the page.
        mAuthHelper.addAuthRegisterXmlConfig(xmlConfig);
        // The privacy alert is sized from the inherited screen dimensions: half the height and
        // three quarters of the width. For example, 800 by 360 gives a pop-up 400 high and 270
        // wide.
        int popPortraitHeight = (int) (mScreenHeightDp / 2.0f);
        int popPortraitWidth = (int) (mScreenWidthDp * 3 / 4.0f);

        //状态选择器
        StateListDrawable checkboxStateListDrawable = new StateListDrawable();
        //未选中状态，选择选中状态以外的所有状态
        checkboxStateListDrawable.addState(new int[]{-android.R.attr.state_pressed},
                mActivity.getResources().getDrawable(R.drawable.check_box_unselected));
        checkboxStateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                mActivity.getResources().getDrawable(R.drawable.check_box_selected));
        checkboxStateListDrawable.addState(new int[]{-android.R.attr.state_focused},
                mActivity.getResources().getDrawable(R.drawable.check_box_unselected));
        checkboxStateListDrawable.addState(new int[]{}, mActivity.getResources().getDrawable(R.drawable.check_box_unselected));


        // Android 8.0 单独设置屏幕方向
        int sysVer = Build.VERSION.SDK_INT;
        int orientation;
        // On API level 26 the page follows the orientation of the activity beneath it; on every
        // other level it is locked to sensor portrait.
        if (sysVer == 26)
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        else
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The vertical offsets 40, 150, 190 and 340 place the logo, the number, the slogan and the
        // login button top-down in that order, so moving one may require moving the others to
        // avoid overlap.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                //状态栏
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarHidden(false)
                .setStatusBarColor(UIUtils.getColor(R.color.white))
                //导航
                .setNavHidden(true)
                //背景图片
                .setPageBackgroundDrawable(UIUtils.getDrawable(R.color.white))
                //activity跳入跳出动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundDrawable(UIUtils.getDrawable(R.color.white))
                .setScreenOrientation(orientation)
                .setLightColor(true)//状态栏字体亮黑色
                // logo
                .setLogoHidden(false)
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setLogoScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLogoImgDrawable(UIUtils.getDrawable(R.mipmap.ic_launcher))
                .setLogoOffsetY(40)
                .setNumberSizeDp(24)
                .setNumberColor(Color.BLACK)
                .setNumberLayoutGravity(Gravity.CENTER_VERTICAL)
                .setNumFieldOffsetY(150)//号码栏y坐标
                //slogan
                .setSloganHidden(false)
                .setSloganTextColor(UIUtils.getColor(R.color.color_999999))
                .setSloganTextSizeDp(11)
                .setSloganOffsetY(190)

                //登录按钮
                .setLogBtnBackgroundDrawable(UIUtils.getDrawable(R.drawable.gradient_raduis20_b370fe_9f81fc))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(340)
                .setLogBtnHeight(40)
                .setSwitchAccHidden(true)

                //协议栏
                .setAppPrivacyOne("《用户协议》", "111")
                .setAppPrivacyTwo("《隐私协议》", "222")
                .setPrivacyBefore("已阅读并同意")
                .setProtocolAction("com.ixvera.auth")
                .setPrivacyOffsetY_B(12)
                .setPrivacyTextSize(10)// 协议栏字体大小
                .setPrivacyState(true)//false是隐私政策没打钩，true是默认打钩
                .setAppPrivacyColor(UIUtils.getColor(R.color.color_666666), UIUtils.getColor(R.color.theme_color))
                .setPrivacyState(false)   //CheckBox未选中
                //选择框
                //选择框是否显示
                .setCheckboxHidden(false)
                .setCheckBoxHeight(12)
                .setCheckBoxWidth(12)
                .setCheckedImgDrawable(UIUtils.getDrawable(R.drawable.check_box_selected))
                .setUncheckedImgDrawable(UIUtils.getDrawable(R.drawable.check_box_unselected))

                .setHiddenLoading(false)

                .setLoadingImgDrawable(UIUtils.getDrawable(R.drawable.loading))

                //协议界面配置
                .setWebViewStatusBarColor(Color.WHITE)

                .setWebNavTextSizeDp(24)

                //AuthActivity隐私自定义弹窗
                .setPrivacyAlertIsNeedShow(true)//是否需要开启协议自定义弹窗
                .setPrivacyAlertIsNeedAutoLogin(true)//点击登录按钮时，勾选协议后是否直接拉起授权登录
                .setPrivacyAlertMaskIsNeedShow(true)//协议弹窗是否需要蒙层
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(Color.WHITE)//协议弹窗的背景色
                .setPrivacyAlertOneColor(UIUtils.getColor(R.color.theme_color))//协议弹窗内非运营商的协议字体色
                .setPrivacyAlertTwoColor(UIUtils.getColor(R.color.theme_color))
                .setPrivacyAlertThreeColor(UIUtils.getColor(R.color.theme_color))
                .setPrivacyAlertOperatorColor(UIUtils.getColor(R.color.theme_color))//协议弹窗的运营商协议字体色
                .setPrivacyAlertWidth(popPortraitWidth)
                .setPrivacyAlertHeight(popPortraitHeight)
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})//圆角设置
                .setPrivacyAlertTitleTextSize(15)//弹窗标题字体的大小
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentColor(Color.GREEN)
                .setPrivacyAlertContentBaseColor(Color.GRAY)
                .setPrivacyAlertContentHorizontalMargin(40)//设置协议提示框中内容的左右外边距
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(30)//设置文字与上下边距
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextSize(14)
                .setPrivacyAlertBtnBackgroundImgDrawable(UIUtils.getDrawable(R.drawable.gradient_raduis20_b370fe_9f81fc))
                .setPrivacyAlertBtnWidth(100)
                .setPrivacyAlertBtnHeigth(40)
                .setPrivacyAlertEntryAnimation("in_activity");

        // Applying the built config completes setup. This method only registers configuration and
        // listeners; it does not open the login page.
        mAuthHelper.setAuthUIConfig(builder.create());
    }

    /**
     * Builds a WeChat SendAuth request with scope snsapi_userinfo and hands it to WeChat through
     * sendReq; any authorization result arrives outside this method, which returns nothing.
     */
    private void loginByWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_ben_ben";
        api.sendReq(req);
    }
}
