/*
 * Keeps a marquee running without focus. The text is single-line with marquee ellipsis, the repeat
 * limit is -1 so it loops endlessly, the view is selected, and isFocused answers true.
 */
package com.wd.libviews.ScrollLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line text view whose text scrolls as a marquee, endlessly, without needing focus.
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Answering true lets the marquee keep going while another view holds the real focus.
        return true;
    }
}
