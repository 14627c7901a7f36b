package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for PickerView (com.contrarywind:Android-PickerView, not served here): a date and time
 * picker with one wheel per field (year, month, day, hour, minute, second; the builder's type
 * shows some of them). Each wheel offers only values inside the builder's range: a field is cut at
 * the range's start or end while all fields above it sit on that end. Confirm hands the picked
 * date to the builder's listener; fields not shown keep the values of the date given.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView[] mWheels = new WheelView[6];
    /** The picked value of each field, months counted from 1. */
    private final int[] mValues = new int[6];
    /** The value each wheel's first item stands for. */
    private final int[] mFirst = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            mWheels[i] = addWheel();
            mWheels[i].setLabel(LABELS[i]);
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setOnItemSelectedListener(index -> {
                mValues[field] = mFirst[field] + index;
                refresh(field + 1);
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static int value(Calendar calendar, int field) {
        return calendar.get(FIELDS[field]) + (field == 1 ? 1 : 0);
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            mValues[i] = value(date, i);
        }
        refresh(0);
    }

    /** Reloads the wheels from field from on, each within the range left by the fields above it. */
    private void refresh(int from) {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        boolean onStart = start != null;
        boolean onEnd = end != null;
        for (int i = 0; i < 6; i++) {
            if (i >= from) {
                int low;
                int high;
                if (i == 0) {
                    low = start != null ? value(start, 0) : DEFAULT_START_YEAR;
                    high = end != null ? value(end, 0) : DEFAULT_END_YEAR;
                } else {
                    low = i <= 2 ? 1 : 0;
                    high = i == 1 ? 12 : i == 2 ? daysInMonth() : i == 3 ? 23 : 59;
                    if (onStart) {
                        low = Math.max(low, value(start, i));
                    }
                    if (onEnd) {
                        high = Math.min(high, value(end, i));
                    }
                }
                high = Math.max(low, high);
                mValues[i] = Math.max(low, Math.min(mValues[i], high));
                List<Integer> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(v);
                }
                mFirst[i] = low;
                mWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                mWheels[i].setCurrentItem(mValues[i] - low);
            }
            onStart = onStart && mValues[i] == value(start, i);
            onEnd = onEnd && mValues[i] == value(end, i);
        }
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mValues[0], mValues[1] - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), v);
        }
    }
}
