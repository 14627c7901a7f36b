package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for PickerView (com.contrarywind:Android-PickerView, not served here): hears the wheel
 * positions an options picker is confirmed with (0 for wheels it does not show).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
