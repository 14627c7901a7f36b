/*
 * Configures the authorization page of a PhoneNumberAuthHelper from an activity. The static init
 * factory always returns a CustomXmlConfig, and its configAuthPage applies the layout. Subclasses
 * share the activity, its application context, the helper and an optional click listener set
 * through setOnAdapterStateListener. They can use initSwitchView to build extra text views.
 */
package com.ixvera.popularitymap.manager.ali;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.wd.libcommon.uiSetting.UIUtils;

public abstract class BaseUIConfig {

    public OnViewClickListener clickListener;

    //Activity对象
    public BaseThemeActivity mActivity;
    public Context mContext;

    /**
     * Not set here; both stay 0 unless a subclass assigns them.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    public PhoneNumberAuthHelper mAuthHelper;


    public BaseUIConfig(BaseThemeActivity mActivity, PhoneNumberAuthHelper authHelper) {//子类初始化的时候 调用父类的构造函数
        this.mActivity = mActivity;
        // The application context outlives the activity; views are still built with mActivity.
        mContext = mActivity.getApplicationContext();
        this.mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(BaseThemeActivity mActivity, PhoneNumberAuthHelper authHelper) {
        return new CustomXmlConfig(mActivity, authHelper);
    }

    abstract public void configAuthPage();

    public void onResume() {
    }

    /**
     * Returns a black 13sp text view, 50dp tall, centred horizontally and pushed down y dp by its
     * top margin. These layout params take effect only inside a RelativeLayout parent, and the
     * caller sets the text and click handling.
     */
    protected View initSwitchView(int y) {
        TextView login = new TextView(mActivity);
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                UIUtils.dip2Px(50));
        loginParams.setMargins(0, UIUtils.dip2Px(y), 0, 0);
        loginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        login.setTextColor(Color.BLACK);
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        login.setLayoutParams(loginParams);
        return login;
    }

    /**
     * 设置点击回调
     */
    public interface OnViewClickListener {
        /**
         * The default does nothing, so a listener may ignore question clicks.
         */
        default void OnQuestionClick() {
        }
    }

    /**
     * Replaces any earlier listener; clickListener stays null until this is called.
     */
    public void setOnAdapterStateListener(OnViewClickListener listener) {
        this.clickListener = listener;
    }
}
