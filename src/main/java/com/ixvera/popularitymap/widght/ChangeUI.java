/*
 * Styles an unread-message badge: it shows the count and picks badge size, text size and
 * background by whether the count is above 9.
 */
package com.ixvera.popularitymap.widght;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvera.popularitymap.R;
import com.wd.libcommon.uiSetting.UIUtils;

public class ChangeUI {


    /**
     * 消息角标
     * @param view
     * @param count
     */
    public static void messageNumber(AppCompatTextView view, int count) {
        view.setText(String.valueOf(count));//显示几条消息
        // The view must already have layout params; they are edited in place and set back at the
        // end so the new size applies.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: 12 gives a 16dp badge with 10sp text; 9, 0 or any negative count gives the 14dp
        // badge with 11sp text.
        if (count>9){
            layoutParams.height = UIUtils.dip2Px(16);
            layoutParams.width = UIUtils.dip2Px(16);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);//大于两位 用大的角标
            view.setBackgroundResource(R.drawable.shape_num_16);

        }else {
            layoutParams.height = UIUtils.dip2Px(14);
            layoutParams.width = UIUtils.dip2Px(14);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);//一位小角标
            view.setBackgroundResource(R.drawable.shape_num_14);
        }
        view.setLayoutParams(layoutParams);
    }
}
