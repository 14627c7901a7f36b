/*
 * Creates Material snackbars with a short, long or custom duration and recolors them, returning
 * each one unshown so the caller must call show(). The overloads that take a type code pass it to
 * switchType, which turns it into a background color from the public color fields. Explicit-color
 * overloads call setSnackbarColor directly. ShowSnackbar uses a private overload whose blue comes
 * from a color resource.
 */
package com.wd.libcommon.uiSetting;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.wd.libcommon.R;

public class SnackbarUtil {


    public static Snackbar ShortSnackbar(View view, String text, int message_color, int background_color) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        setSnackbarColor(snackbar, message_color, background_color);
        return snackbar;
    }

    public static Snackbar LongSnackbar(View view, String text, int message_color, int background_color) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        setSnackbarColor(snackbar, message_color, background_color);
        return snackbar;
    }

    /**
     * The duration passed as miao replaces LENGTH_INDEFINITE, so the snackbar hides after it;
     * Snackbar reads the value as milliseconds or as one of its LENGTH_ constants.
     */
    public static Snackbar IndefiniteSnackbar(View view, String text, int miao, int message_color, int background_color) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).setDuration(miao);
        setSnackbarColor(snackbar, message_color, background_color);
        return snackbar;
    }

    public static Snackbar ShortSnackbar(View view, String text, int type) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        switchType(snackbar, type);
        return snackbar;
    }

    public static Snackbar LongSnackbar(View view, String text, int type) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        switchType(snackbar, type);
        return snackbar;
    }

    public static Snackbar IndefiniteSnackbar(View view, String text, int miao, int type) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE).setDuration(miao);
        switchType(snackbar, type);
        return snackbar;
    }

    /**
     * INFO, CONFIRM and WARNING change only the background and keep the default text color, while
     * ERROR also sets white text; any other code leaves the snackbar's default colors untouched.
     */
    private static void switchType(Snackbar snackbar, int type) {
        switch (type) {
            case INFO:
                setSnackbarColor(snackbar, blue);
                break;
            case CONFIRM:
                setSnackbarColor(snackbar, green);
                break;
            case WARNING:
                setSnackbarColor(snackbar, orange);
                break;
            case ERROR:
                setSnackbarColor(snackbar, Color.WHITE, red);
                break;
            default:
                break;
        }
    }

    /**
     * 设置背景颜色
     */
    public static void setSnackbarColor(Snackbar snackbar, int BackgroundColor) {
        View view = snackbar.getView();//拿到该提示框视图
        if (view != null) {
            view.setBackgroundColor(BackgroundColor);//更改背景颜色
        }
    }

    /**
     * 添加View到ShackBar
     */
    public static void SnackbarAddView(Snackbar snackbar, int layoutId, int index) {
        // The cast requires the snackbar's root view to be a SnackbarLayout, so a different root
        // layout would throw ClassCastException here.
        Snackbar.SnackbarLayout parent = (Snackbar.SnackbarLayout) snackbar.getView();
        final View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);

        // The view is inflated without a parent, so the root attributes of its layout are dropped;
        // these wrap-content, vertically centered params stand in for them.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        // index is the child position inside the snackbar layout; with ViewGroup.addView, -1
        // appends the view after the existing children.
        parent.addView(view, index, params);
    }

    /**
     * @param snackbar     提示框
     * @param TextColor    字体颜色
     * @param BackgroundColor 背景颜色
     */
    public static void setSnackbarColor(Snackbar snackbar, int TextColor, int BackgroundColor) {
        // The text color is applied by looking up the child with id R.id.snackbar_text and casting
        // it to TextView.
        View view = snackbar.getView();//拿到该提示框视图
        if (view != null) {
            view.setBackgroundColor(BackgroundColor);//更改背景颜色
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(TextColor);//更改字体颜色
        }
    }

    private static void setSnackbarColor(Snackbar snackbar) {
        View view = snackbar.getView();//拿到该提示框视图
        if (view != null) {
            view.setBackgroundColor(UIUtils.getColor(R.color.tv_blue));//更改背景颜色
        }
    }

    public static Snackbar ShowSnackbar(View addView, String errorText) {
        Snackbar snackbar = Snackbar.make(addView, errorText, Snackbar.LENGTH_SHORT);
        setSnackbarColor(snackbar);
        return snackbar;
    }

    /**
     * Type codes 1 to 4 are matched only in switchType.
     */
    public static final int INFO = 0x1;

    /**
     * Colors are ARGB with full alpha; these fields are not final, so reassigning one recolors
     * every later snackbar of that type.
     */
    public static int blue = 0xFF2195F3;

    public static final int CONFIRM = 0x2;

    public static int green = 0xFF4CAF50;

    public static final int WARNING = 0x3;

    public static int orange = 0xFFFFC107;

    public static final int ERROR = 0x4;

    public static int red = 0xFFf44336;
}
