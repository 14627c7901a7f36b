/*
 * Restyles tab titles when TabLayout selection changes: a selected tab gets dark bold text, and an
 * unselected one gets grey regular text on a transparent background, both at 16sp. Each callback
 * reads the TextView with id android.R.id.text1, which both layouts must contain.
 */
package com.ixvera.popularitymap.listener;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvera.popularitymap.R;
import com.google.android.material.tabs.TabLayout;
import com.wd.libcommon.uiSetting.UIUtils;

public class TabBgSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A custom view, once set, is kept. So which layout a tab uses depends on whether it was
        // first seen selected or unselected.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_bg);
        }
        TextView tvTab = tab.getCustomView().findViewById(android.R.id.text1);
        tvTab.setTextColor(UIUtils.getColor(R.color.color_333333));
        tvTab.setTypeface(Typeface.DEFAULT_BOLD);
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        TextView tvTab = tab.getCustomView().findViewById(android.R.id.text1);
        tvTab.setTextColor(UIUtils.getColor(R.color.color_999999));
        tvTab.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        tvTab.setTypeface(Typeface.DEFAULT);
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
