package com.wd.libcommon.uiSetting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.wd.libcommon.BaseApplication;

/**
 * Resources, sizes and the clipboard through the application's context, so callers need no
 * context of their own. Usable once BaseApplication.onCreate has run.
 */
public class UIUtils {

    protected UIUtils() {
    }

    private static Context context() {
        return BaseApplication.getMyAPP().getContext();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context(), drawableRes);
    }

    public static String getString(int stringRes) {
        return context().getString(stringRes);
    }

    /**
     * Pixels of a length in dp on this screen, rounded to the nearest pixel, e.g. 12 dp is 36 px at
     * density 3.
     */
    public static int dip2Px(float dp) {
        return (int) (dp * context().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Puts the text on the clipboard as plain text.
     */
    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
