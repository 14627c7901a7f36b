package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for PickerView (com.contrarywind:Android-PickerView, not served here): up to three
 * linked wheels. The second wheel shows the list of the first wheel's item, the third the list of
 * the first two; when a wheel moves, the wheels after it reload and keep their index where the new
 * list is long enough.
 */
public class WheelOptions<T> {
    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public WheelOptions(WheelView wheel1, WheelView wheel2, WheelView wheel3) {
        mWheel1 = wheel1;
        mWheel2 = wheel2;
        mWheel3 = wheel3;
        mWheel1.setOnItemSelectedListener(index -> {
            fill2(mWheel2.getCurrentItem());
            fill3(mWheel3.getCurrentItem());
        });
        mWheel2.setOnItemSelectedListener(index -> fill3(mWheel3.getCurrentItem()));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mWheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        setCurrentItems(mWheel1.getCurrentItem(), 0, 0);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        mWheel1.setCurrentItem(option1);
        fill2(option2);
        fill3(option3);
    }

    private static <E> E get(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill2(int select) {
        if (mOptions2Items == null) {
            return;
        }
        List<T> items = get(mOptions2Items, mWheel1.getCurrentItem());
        mWheel2.setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
        mWheel2.setCurrentItem(select);
    }

    private void fill3(int select) {
        if (mOptions3Items == null) {
            return;
        }
        List<T> items = get(get(mOptions3Items, mWheel1.getCurrentItem()), mWheel2.getCurrentItem());
        mWheel3.setAdapter(new ArrayWheelAdapter<>(items == null ? Collections.<T>emptyList() : items));
        mWheel3.setCurrentItem(select);
    }

    /** The positions of the three wheels; 0 for wheels that are not shown. */
    public int[] getCurrentItems() {
        return new int[]{mWheel1.getCurrentItem(),
                mOptions2Items == null ? 0 : mWheel2.getCurrentItem(),
                mOptions3Items == null ? 0 : mWheel3.getCurrentItem()};
    }

    public List<T> getmOptions1Items() {
        return mOptions1Items;
    }

    public List<List<T>> getmOptions2Items() {
        return mOptions2Items;
    }
}
