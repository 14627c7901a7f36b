package com.ixvera.popularitymap.widght.richtext;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that also reports taps on spans of one more class (e.g. images): the tapped span
 * goes to the handler as a message with what = {@link #MSG_SPAN_CLICK} and obj = the span.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    private static final int MSG_SPAN_CLICK = 200;

    private final Handler mHandler;
    private final Class<?> mSpanClass;

    private LinkMovementMethodExt(Handler handler, Class<?> spanClass) {
        mHandler = handler;
        mSpanClass = spanClass;
    }

    public static LinkMovementMethodExt getInstance(Handler handler, Class<?> spanClass) {
        return new LinkMovementMethodExt(handler, spanClass);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            Object[] spans = buffer.getSpans(offset, offset, mSpanClass);
            if (spans.length > 0) {
                mHandler.obtainMessage(MSG_SPAN_CLICK, spans[0]).sendToTarget();
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
