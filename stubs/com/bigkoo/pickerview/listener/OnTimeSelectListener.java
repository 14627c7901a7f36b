package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for PickerView (com.contrarywind:Android-PickerView, not served here): hears the date a
 * time picker is confirmed with.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
