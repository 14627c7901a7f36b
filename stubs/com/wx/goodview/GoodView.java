/*
 * Shows a "+1" popup that ignores touches and focus. Setters change fields that only the next
 * show() reads, so they do not alter a popup that is already running. Calling show() while the
 * popup is open closes it and starts again. The window is as wide as the anchor or the measured
 * text, whichever is larger, and is centred over the anchor. It is dismissed by a post to the text
 * view once the animation ends.
 */
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for GoodView (com.wx.goodview, not served here): a plain "+1" popup. show() opens a
 * window distance pixels tall just above the anchor; the text rises in it from translateY's from
 * to its to (pixels above the bottom) while its alpha goes from/to, then the window closes.
 */
public class GoodView extends PopupWindow {
    private final TextView mTextView;
    private float mDistance = 120;
    private float mFromY = 0;
    private float mToY = 60;
    private float mFromAlpha = 1f;
    private float mToAlpha = 0f;
    private int mDuration = 800;

    public GoodView(Context context) {
        super(context);
        FrameLayout layout = new FrameLayout(context);
        mTextView = new TextView(context);
        layout.addView(mTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
    }

    /** The text, its colour and its size in sp. */
    public void setTextInfo(String text, int textColor, float textSize) {
        mTextView.setText(text);
        mTextView.setTextColor(textColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setDistance(float distance) {
        mDistance = distance;
    }

    public void setTranslateY(float fromY, float toY) {
        mFromY = fromY;
        mToY = toY;
    }

    public void setAlpha(float fromAlpha, float toAlpha) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(anchor.getWidth(), mTextView.getMeasuredWidth());
        setWidth(width);
        setHeight((int) mDistance);
        showAsDropDown(anchor, (anchor.getWidth() - width) / 2, -anchor.getHeight() - (int) mDistance);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(new TranslateAnimation(0, 0, -mFromY, -mToY));
        animation.addAnimation(new AlphaAnimation(mFromAlpha, mToAlpha));
        animation.setDuration(mDuration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                mTextView.post(GoodView.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mTextView.startAnimation(animation);
    }
}
