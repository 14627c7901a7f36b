/*
 * Singleton for short toasts shown through the application context from BaseApplication, and short
 * Snackbars on a caller's view. The one-argument showToast centres the toast with a y offset from
 * UIUtils.dip2Px(300). The overload that takes a height anchors it to the bottom edge instead. The
 * last toast is kept in the toast field for closeToast, and the INFO, WARNING and ERROR codes
 * choose the Snackbar styling, with ERROR recolouring the bar.
 */
package com.wd.libcommon.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.wd.libcommon.BaseApplication;
import com.wd.libcommon.R;
import com.wd.libcommon.uiSetting.UIUtils;

/**
 * 描述: 中间弹出的Toast
 */
public class ToastCenterUtils {
    private Toast toast;
    private final static  ToastCenterUtils toastUtils=new ToastCenterUtils();
    private ToastCenterUtils(){

    }
    public static ToastCenterUtils getIntance(){
        return toastUtils;
    }
    public void showToast(String  message){
        try {
            // Exceptions from building or showing the toast, such as calling from a thread without
            // a Looper, are printed and swallowed.
            toast = Toast.makeText(BaseApplication.getMyAPP().getContext(), message, Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            // With CENTER gravity, the y offset moves the toast down from the middle of the screen
            // by that many pixels.
            toast.setGravity(Gravity.CENTER,0, UIUtils.dip2Px(300));
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showToast(String  message,int mHeight){
        try {
            toast = Toast.makeText(BaseApplication.getMyAPP().getContext(), message, Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            // This overload uses BOTTOM gravity, so mHeight is converted by UIUtils.dip2Px and
            // measured up from the bottom edge.
            toast.setGravity(Gravity.BOTTOM,0,UIUtils.dip2Px(mHeight));
            toast.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void closeToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }

    public static final int INFO = 1;///normal
    public static final int ERROR = 2;///错误
    public static final int WARNING = 3;///警告

    public void showToast(View view, String message, int which) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT); //指定时长
        // Codes other than INFO, WARNING and ERROR match no case, so the Snackbar is never shown.
        snackbar = this.switchType(snackbar, which);
    }

    private Snackbar switchType(Snackbar snackbar, int which) {
        switch (which) {
            case INFO:
            case WARNING:
                snackbar.show();
                break;
            case ERROR:
                this.setSnackbarColor(snackbar, R.color.white, R.color.red);
                snackbar.show();
                break;
        }
        return snackbar;
    }

    private void setSnackbarColor(Snackbar snackbar, int msgColor, int bgColor) {
        View view = snackbar.getView();
        if (view != null) {
            // Background and text colours are resource ids resolved by Utils.getColor; the text
            // view is looked up by the Material library's snackbar_text id.
            view.setBackgroundColor(Utils.getColor(bgColor));
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Utils.getColor(msgColor));
        }
    }
}
