/*
 * Styles TabLayout tabs by their selection state. A selected tab's text becomes bold, 20 sp and
 * tab_selected in colour; an unselected tab's text becomes plain, 14 sp and color_666666. Both
 * states keep a transparent background.
 */
package com.ixvera.popularitymap.listener;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvera.popularitymap.R;
import com.google.android.material.tabs.TabLayout;
import com.wd.libcommon.uiSetting.UIUtils;

public class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a custom view gets tab_item first, so the lookup below depends on that
        // layout holding a TextView with id android.R.id.text1. Reselecting a tab changes nothing.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        @SuppressLint("ResourceType") TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(UIUtils.getColor(R.color.tab_selected));
        textView.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        @SuppressLint("ResourceType") TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(UIUtils.getColor(R.color.color_666666));
        textView.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        textView.setTypeface(Typeface.DEFAULT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
