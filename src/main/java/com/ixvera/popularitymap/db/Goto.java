/*
 * Starts the app's screens from any Context: login, main, registration, profile completion, the
 * phone dialler and an in-app web page. Each method builds an Intent and calls startActivity at
 * once; none waits for a result or finishes the calling screen.
 */
package com.ixvera.popularitymap.db;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.login.ImproveInformationActivity;
import com.ixvera.popularitymap.ui.login.OneClickLoginActivity;
import com.ixvera.popularitymap.ui.login.RegisterActivity;
import com.ixvera.popularitymap.ui.web.WebViewActivity;

/**
 * description:跳转类
 */
public class Goto {
    public static void goLogin(Context context){
        LogUtil.i("登录跳转：");
        context.startActivity(new Intent(context,OneClickLoginActivity.class));
    }
    public static void goMain(Context context){
        context.startActivity(new Intent(context, MainActivity.class));
    }
    public static void goRegister(Context context){
        context.startActivity(new Intent(context, RegisterActivity.class));
    }
    public static void goImproveInformation(Context context){
        context.startActivity(new Intent(context, ImproveInformationActivity.class));
    }
    public static void toDialMobile(Context context,String mobile){
        // A null or empty number does nothing. ACTION_DIAL only opens the dialler with a tel:
        // number filled in and needs no call permission; a device with no app to handle it throws
        // ActivityNotFoundException, which is caught and printed so the caller carries on.
        if (TextUtils.isEmpty(mobile)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The extras go under the keys title, url, title_bg, back_res and status_bar; the receiving
     * screen reads values by key, so renaming a key here means that value is no longer picked up.
     */
    public static void toWebView(Context context, String title, String url,int statusBarColor,int back,boolean isLight) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("title_bg",statusBarColor);
        intent.putExtra("back_res",back);
        intent.putExtra("status_bar",isLight);
        context.startActivity(intent);
    }

    /**
     * Sets only title and url; title_bg, back_res and status_bar are not put on this Intent.
     */
    public static void toWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

}
