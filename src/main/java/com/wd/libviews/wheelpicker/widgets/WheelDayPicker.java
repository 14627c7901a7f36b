/*
 * Sets the range from 1 to the days in the current month, e.g. 30 for a thirty-day month, then
 * selects today. The range is fixed at construction.
 */
package com.wd.libviews.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel of the days of the current month, set on today.
 */
public class WheelDayPicker extends NumberPicker {

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setMinValue(1);
        setMaxValue(today.getActualMaximum(Calendar.DAY_OF_MONTH));
        setValue(today.get(Calendar.DAY_OF_MONTH));
    }
}
