/*
 * Rounds the corners of a linear layout by calling the image view's static roundCorners on itself,
 * so both views share one radius and one outline clip.
 */
package com.wd.libviews.LinearLayoutCompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.wd.libviews.ImageView.CustomRoundAngleImageView;

/**
 * Linear layout whose content is clipped to a rectangle with rounded corners, like
 * {@link CustomRoundAngleImageView}.
 */
public class CustomRoundAngleLinearLayout extends LinearLayoutCompat {

    public CustomRoundAngleLinearLayout(Context context) {
        this(context, null);
    }

    public CustomRoundAngleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clipping to the outline cuts the children too, so any child drawn past a corner is
        // hidden there.
        CustomRoundAngleImageView.roundCorners(this);
    }
}
