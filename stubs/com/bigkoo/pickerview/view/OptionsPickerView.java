package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for PickerView (com.contrarywind:Android-PickerView, not served here): a picker of one
 * to three linked option lists; confirm hands the wheel positions to the builder's listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelOptions<T> mWheelOptions;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheelOptions = new WheelOptions<>(addWheel(), addWheel(), addWheel());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mWheelOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * The positions are applied at once, so a call made before setPicker is lost, because
     * setPicker resets the wheels. The library stores them and applies them again in setPicker.
     */
    public void setSelectOptions(int option1, int option2) {
        mWheelOptions.setCurrentItems(option1, option2, 0);
    }

    public WheelOptions<T> getWheelOptions() {
        return mWheelOptions;
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] items = mWheelOptions.getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], v);
        }
    }
}
