/*
 * Lets the user pick a start and an end time on four wheels, for hour and minute of each end. The
 * constructor seeds the four fields from the stored "periodStart"/"periodEnd" strings, or keeps
 * 12:30 for both when either is missing, before setContentView. onViewCreated positions each wheel
 * on its field's value through wheelViewSetting. Scroll events then overwrite the fields from the
 * DefaultData lists, and confirm joins them into two "hour:minute" strings for
 * OnSelectValueListener.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.databinding.PopupTimeIntervalBinding;
import com.ixvera.popularitymap.db.DefaultData;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.AnimationUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectTimeIntervalPopWindow extends BasePopupWindow implements View.OnClickListener {
    private  OnSelectValueListener listener;
    /**
     * The four fields hold the strings returned on confirm and start at 12:30 for both ends.
     */
    private String startHour = "12";
    private String startMinute = "30";
    private String endHour = "12";
    private String endMinute = "30";

    private PopupTimeIntervalBinding binding;

    public SelectTimeIntervalPopWindow(Context context,OnSelectValueListener listener) {
        super(context);
        this.listener = listener;
        String start = SPCacheUtil.getInstance().getStringPres("periodStart");
        String end = SPCacheUtil.getInstance().getStringPres("periodEnd");
        // Both stored values must be non-empty, or neither is used. Each is split on ':', so
        // "08:15" gives hour "08" and minute "15".
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            String[] starTemp = start.split(":");
            startHour = starTemp[0];
            startMinute = starTemp[1];
            String[] endTemp = end.split(":");
            endHour = endTemp[0];
            endMinute = endTemp[1];
        }

        setContentView(R.layout.popup_time_interval);
        setShowAnimation(AnimationUtil.bottomInmAnim());
        setDismissAnimation(AnimationUtil.bottomOutAnim());
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PopupTimeIntervalBinding.bind(contentView);

        wheelViewSetting(binding.startHour, DefaultData.hoursData(),startHour);
        wheelViewSetting(binding.startMinute, DefaultData.minuteData(),startMinute);

        wheelViewSetting(binding.endHour, DefaultData.hoursData(),endHour);
        wheelViewSetting(binding.endMinute, DefaultData.minuteData(),endMinute);

        binding.startHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Indexes a freshly fetched DefaultData list. This relies on hoursData() returning
                // the same order that wheelViewSetting gave the wheel.
                startHour = DefaultData.hoursData().get(index);
            }
        });
        binding.startMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                startMinute = DefaultData.minuteData().get(index);
            }
        });
        binding.endHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endHour = DefaultData.hoursData().get(index);
            }
        });
        binding.endMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endMinute = DefaultData.minuteData().get(index);
            }
        });
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

    }

    /**
     * Finds the index whose entry equals the given time string. If none match, it falls back to
     * size/2 - 1, which is 11 for a 24-entry list.
     */
    private void wheelViewSetting(WheelView wheelView, List<String> dataList,String time) {
        int pos = dataList.size()/2 -1;

        // The loop does not stop at a match, so with duplicate entries the last equal one wins.
        for (int i = 0;i<dataList.size();i++){
            if (time.equals(dataList.get(i))){
                // If the stored value is not in the list, the wheel shows the fallback entry while
                // the field keeps the stored string until that wheel is scrolled.
                pos = i;
            }
        }

        wheelView.setIsOptions(true);
        wheelView.setAdapter(new ArrayWheelAdapter<>(dataList));
        wheelView.setCurrentItem(pos);

        wheelView.setItemsVisibleCount(5);
        wheelView.setCyclic(false);
        wheelView.setTextSize(16);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.isCenterLabel(true);

        wheelView.setLineSpacingMultiplier(3.0f);
        wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.color_333333));
        wheelView.setTextColorOut(getContext().getResources().getColor(R.color.color_BFBFBF));
        // A transparent divider hides the selection lines around the centre row.
        wheelView.setDividerColor(UIUtils.getColor(R.color.transparent));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (listener != null){
                    // onCancel is called before dismissing, so the caller can react while the
                    // popup is still attached.
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null){
                    // Sends the current fields, e.g. "08:15" and "22:00", even for wheels that
                    // were never scrolled.
                    listener.onSelect(startHour+":"+startMinute,endHour+":"+endMinute);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setListener(OnSelectValueListener listener) {
        this.listener = listener;
    }

    /**
     * onSelect receives start and end as "hour:minute" strings taken from the wheel data. onCancel
     * is called only from the cancel button.
     */
    public interface OnSelectValueListener {

        void onSelect(String start, String end);
        void onCancel();
    }
}
