/** Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): the notice strip above the messages, hidden at first. */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView mContent;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        mContent = new TextView(context);
        addView(mContent);
        setVisibility(GONE);
    }

    public TextView getContent() {
        return mContent;
    }
}
