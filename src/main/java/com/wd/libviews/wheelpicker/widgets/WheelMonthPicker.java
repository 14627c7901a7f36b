/*
 * Limits the wheel to 1 through 12 and selects the current month at construction.
 */
package com.wd.libviews.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel of the months 1 to 12, set on the current month.
 */
public class WheelMonthPicker extends NumberPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1);
        setMaxValue(12);
        // Calendar.MONTH counts from 0, so adding 1 maps January to 1 and December to 12.
        setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }
}
