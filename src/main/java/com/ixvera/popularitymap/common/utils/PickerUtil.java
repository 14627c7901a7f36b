/*
 * Builds ready-configured wheel pickers from the pickerview library. The date pickers pick their
 * visible columns from an int type code and compute their selectable range from the current date.
 * The city pickers are filled from the bundled city.json asset. Each init method creates a fresh
 * builder, applies columns, range, default and styling, and returns the built view without showing
 * it; callers show it and get choices through the listener they pass in. The city pickers keep
 * their parsed data in local per-level lists, which the selection callback indexes by wheel
 * position before handing an AddressInfo to OnCityClickListener.
 */
package com.ixvera.popularitymap.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.picker.AddressInfo;
import com.ixvera.popularitymap.beans.picker.LocalCityBean;
import com.ixvera.popularitymap.beans.picker.LocalDistrictBean;
import com.ixvera.popularitymap.beans.picker.LocalProvinceBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libnet.utils.JSONUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickerUtil {
    /**
     * The time-picker methods compare type against the literals 1 and 3, not these fields, so any
     * other value, ALL included, gives the full year–month–day–hour–minute layout, and reassigning
     * these public non-final fields changes nothing.
     */
    public static int YEAR_MONTH_DAY = 1;
    public static int ALL = 2;
    public static int YEAR_MONTH = 3;

    private PickerUtil() {
    }

    /**
     * Returns the single instance, created lazily by the holder class; the class has no instance
     * state, so one shared instance serves every caller.
     */
    public static PickerUtil getInstance() {
        return PickerUtil.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static PickerUtil instance = new PickerUtil();
    }

    /**
     * Builds a picker preselecting the current moment, with about 52 years selectable either side;
     * color is a color resource id, resolved through ContextCompat for the confirm button and the
     * centered text. Example: type 3 shows only the year and month wheels.
     */
    public TimePickerView initTimePicker(Context context, String title,int type, int color, OnTimeSelectListener onTimeSelectListener) {
        TimePickerBuilder mTimePickerBuilder = new TimePickerBuilder(context, onTimeSelectListener);

        // Each array marks which of the year, month, day, hour, minute and second columns are
        // shown, in that order; seconds are never shown.
        boolean[] type_all = new boolean[]{true, true, true, true, true, false};//年月日时分
        boolean[] type_YEAR_MONTH_DAY = new boolean[]{true, true, true, false, false, false};//YEAR_MONTH_DAY
        boolean[] type_YEAR_MONTH = new boolean[]{true, true, false, false, false, false};//YEAR_MONTH

        if(type == 1){
            mTimePickerBuilder.setType(type_YEAR_MONTH_DAY);
        }else if(type == 3){
            mTimePickerBuilder.setType(type_YEAR_MONTH);
        }else{
          mTimePickerBuilder.setType(type_all);
        }
        // The same Calendar feeds both the range and the initial selection, so the default always
        // falls inside the range.
        Calendar selectDate = Calendar.getInstance();//系统当前时间
        starController(mTimePickerBuilder,selectDate);

        mTimePickerBuilder.setTitleText(title);
        mTimePickerBuilder.setDate(selectDate);// 设置默认选中的时间
        mTimePickerBuilder.isCenterLabel(true);
        mTimePickerBuilder.setCancelColor(ContextCompat.getColor(context, R.color.color_BFBFBF));
        mTimePickerBuilder.setSubmitColor(ContextCompat.getColor(context, color));
        mTimePickerBuilder.setTextColorCenter(ContextCompat.getColor(context, color));

        return mTimePickerBuilder.build();
    }

    /**
     * Calendar months are zero-based, so 0 is January and 11 is December. Example: for current
     * year Y the range runs from January 1 of Y−52 to December 30 of Y+52, 105 year values. The
     * three-argument Calendar.set keeps the current time of day on both bounds.
     */
    private void starController(TimePickerBuilder mTimePickerBuilder,Calendar selectDate) {
        int year = selectDate.get(Calendar.YEAR);

        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.set(year - 52, 0, 1);
        Calendar endDate = Calendar.getInstance();//结束时间
        endDate.set(year + 52, 11, 30);
        mTimePickerBuilder.setRangDate(startDate, endDate);
    }

    /*生日日期控件，可选范围为100年前至今*/
    public TimePickerView initBirthdayTimePicker(Context context, String title,int type, int color, OnTimeSelectListener onTimeSelectListener) {
        // Builds a picker for past dates: the range starts January 1, one hundred years before the
        // current year, and ends at the moment of the call, which is also preselected.
        TimePickerBuilder mTimePickerBuilder = new TimePickerBuilder(context, onTimeSelectListener);

        boolean[] type_all = new boolean[]{true, true, true, true, true, false};//年月日时分
        boolean[] type_YEAR_MONTH_DAY = new boolean[]{true, true, true, false, false, false};//YEAR_MONTH_DAY
        boolean[] type_YEAR_MONTH = new boolean[]{true, true, false, false, false, false};//YEAR_MONTH

        if(type == 1){
            mTimePickerBuilder.setType(type_YEAR_MONTH_DAY);
        }else if(type == 3){
            mTimePickerBuilder.setType(type_YEAR_MONTH);
        }else{
            mTimePickerBuilder.setType(type_all);
        }
        Calendar selectDate = Calendar.getInstance();//系统当前时间
        int year = selectDate.get(Calendar.YEAR);
        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.set(year - 100, 0, 1);
        // A fresh Calendar.getInstance() holds the current date and time, so nothing later than
        // the moment of building can be chosen.
        Calendar endDate = Calendar.getInstance();//最大时间
        mTimePickerBuilder.setRangDate(startDate, endDate);
        mTimePickerBuilder.setTitleText(title);
        mTimePickerBuilder.setDate(selectDate);// 设置默认选中的时间
        mTimePickerBuilder.isCenterLabel(true);

        return mTimePickerBuilder.build();
    }

    /*生日日期控件，可选范围为50年前至17年前*/
    public TimePickerView initBirthdayStrPicker(Context context, String title,int type, int color, OnTimeSelectListener onTimeSelectListener) {
        // Builds a birthday picker whose range runs from January 1, fifty years before the current
        // year, to today's month and day seventeen years back, with a fixed default and its own
        // title and wheel styling.
        TimePickerBuilder mTimePickerBuilder = new TimePickerBuilder(context, onTimeSelectListener);

        boolean[] type_all = new boolean[]{true, true, true, true, true, false};//年月日时分
        boolean[] type_YEAR_MONTH_DAY = new boolean[]{true, true, true, false, false, false};//YEAR_MONTH_DAY
        boolean[] type_YEAR_MONTH = new boolean[]{true, true, false, false, false, false};//YEAR_MONTH

        if(type == 1){
            mTimePickerBuilder.setType(type_YEAR_MONTH_DAY);
        } else if(type == 3){
            mTimePickerBuilder.setType(type_YEAR_MONTH);
        }else{
            mTimePickerBuilder.setType(type_all);
        }

        Calendar selectDate = Calendar.getInstance();//系统当前时间
        Calendar selectDate2 = Calendar.getInstance();//默认选中的时间
        // Calendar months are zero-based, so 1 - 1 is January; this default is fixed and does not
        // follow the current date the way the bounds do.
        selectDate2.set(2001, 1 - 1, 01);
        int year = selectDate.get(Calendar.YEAR);
        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.set(year - 50, 0, 1);
        Calendar endDate = Calendar.getInstance();//最大时间
        // Copying the current MONTH and DATE puts the upper bound exactly seventeen years before
        // today. Example: built on the 15th of month M in year Y, the last selectable day is the
        // 15th of M in Y−17. On February 29, Y−17 is never a leap year, so the lenient default
        // Calendar rolls the bound to March 1.
        endDate.set(year - 17, selectDate.get(Calendar.MONTH), selectDate.get(Calendar.DATE));

        mTimePickerBuilder.setRangDate(startDate, endDate);

        mTimePickerBuilder.setTitleText(title);
        mTimePickerBuilder.setDate(selectDate2);// 设置默认选中的时间 2001
        mTimePickerBuilder.isCenterLabel(true);

        mTimePickerBuilder.setTitleBgColor(Color.parseColor("#00333333"));
        mTimePickerBuilder.setCancelColor(UIUtils.getColor(R.color.color_BFBFBF));
        mTimePickerBuilder.setTitleColor(Color.parseColor("#333333"));
        mTimePickerBuilder.setTitleBgColor(Color.parseColor("#00333333"));
        mTimePickerBuilder.setTitleSize(16);
        mTimePickerBuilder.setItemVisibleCount(5);
        mTimePickerBuilder.setContentTextSize(16);
        mTimePickerBuilder.setLineSpacingMultiplier(3.0F);
        mTimePickerBuilder.setSubmitColor(ContextCompat.getColor(context, color));

        return mTimePickerBuilder.build();
    }

    /**
     * 省市县三级联动
     */

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionsPickerView initCityPicker(Context context, OnCityClickListener mOnCityClickListener) {
        // Builds a three-wheel province, city and district picker with its data already set. If
        // opening or reading city.json throws IOException, the error is logged and null is
        // returned, so callers must check for null before showing it.
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        String temp;
        try {
            // The asset's lines are joined with no separator; JSON treats line breaks between
            // tokens as whitespace, so parsing is unaffected.
            br = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json")));
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }
            ArrayList<LocalProvinceBean> options1Items = new ArrayList<LocalProvinceBean>();
            ArrayList<ArrayList<LocalCityBean>> options2Items = new ArrayList<ArrayList<LocalCityBean>>();
            ArrayList<ArrayList<ArrayList<LocalDistrictBean>>> options3Items = new ArrayList<ArrayList<ArrayList<LocalDistrictBean>>>();

            // Each LocalProvinceBean carries city_list and each LocalCityBean carries
            // district_list; the loops below lift these nested lists into the per-level
            // collections that setPicker takes.
            List<LocalProvinceBean> local = JSONUtil.parseArray( sb.toString(), LocalProvinceBean.class);
            options1Items.addAll(local);
            for (int i = 0; i < options1Items.size(); i++) {
                // Provinces whose city_list is null add no entry; lists are added by reference, so
                // options2Items shares them with the parsed beans.
                ArrayList<LocalCityBean> options2ItemsList = options1Items.get(i).city_list;
                if (options2ItemsList != null)
                    options2Items.add(options2ItemsList);
            }
            if (options2Items.size() != 0) {
                for (int i = 0; i < options2Items.size(); i++) {
                    // Collects each city's district_list in city order, so
                    // options3Items.get(p).get(c) holds the districts of city c in province p.
                    ArrayList<ArrayList<LocalDistrictBean>> options3ItemsList = new ArrayList<ArrayList<LocalDistrictBean>>();
                    if (options2Items.get(i) != null) {
                        int size = options2Items.get(i).size();
                        for (int j = 0; j < size; j++) {
                            options3ItemsList.add(options2Items.get(i).get(j).district_list);
                        }
                        options3Items.add(options3ItemsList);
                    }
                }
            }
            // The listener captures the three local lists, which live as long as the returned
            // view. Example: confirming wheel positions (2, 0, 3) reads province 2, that
            // province's first city and that city's fourth district.
            OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    LogUtil.i("数据：" + options1 + "   " + options2 + "    " + options3);
                    // The label joins the three names with single spaces and becomes pcd; an
                    // AddressInfo is built and delivered only when a listener was supplied.
                    String tx = options1Items.get(options1).province_name
                            + " "
                            + options2Items.get(options1).get(options2).city_name
                            + " "
                            + options3Items.get(options1).get(options2)
                            .get(options3).district_name;
                    if (mOnCityClickListener != null) {
                        AddressInfo address = new AddressInfo();
                        address.proviceName = options1Items.get(options1).province_name;
                        address.province_id = options1Items.get(options1).province_id;
                        address.city_id = options2Items.get(options1).get(options2).city_id;
                        address.cityName = options2Items.get(options1).get(options2).city_name;
                        address.district_id = options3Items.get(options1).get(options2)
                                .get(options3).district_id;
                        address.districtName = options3Items.get(options1).get(options2)
                                .get(options3).district_name;
                        address.pcd = tx;
                        mOnCityClickListener.onCityClick(address);
                    }
                }
            }).setTitleText("请选择").isCenterLabel(true).setTitleBgColor(Color.parseColor("#00333333"))
                    .setCancelColor(UIUtils.getColor(R.color.color_BFBFBF))
                    .setCancelColor(UIUtils.getColor(R.color.color_BFBFBF))
                    .setTitleColor(UIUtils.getColor(R.color.color_333333))
                    .setTitleBgColor(UIUtils.getColor(R.color.white))
                    .setItemVisibleCount(5)
                    .setTitleSize(16)
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(3.0F)
                    .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
                    .build();


            mOptionsPickerView.setPicker(options1Items, options2Items, options3Items);
            return mOptionsPickerView;
        } catch (IOException e) {
            LogUtil.e("报错：" + e.getMessage());
        } finally {
            // The finally block closes the asset stream whether parsing returns or throws; a
            // failure on close is ignored because the outcome is already set.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /*
     * 省市二级联动
     * */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionsPickerView initTwoLevelCityPicker(Context context, OnCityClickListener mOnCityClickListener) {
        // Works like initCityPicker but with provinces and cities only: the selection fills no
        // district fields, pcd is "province city", and the method returns null if the asset cannot
        // be read.
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        String temp;
        try {
            br = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json")));
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }
            ArrayList<LocalProvinceBean> options1Items = new ArrayList<LocalProvinceBean>();
            ArrayList<ArrayList<LocalCityBean>> options2Items = new ArrayList<ArrayList<LocalCityBean>>();

            List<LocalProvinceBean> local =JSONUtil.parseArray( sb.toString(), LocalProvinceBean.class);
            options1Items.addAll(local);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<LocalCityBean> options2ItemsList = options1Items.get(i).city_list;
                if (options2ItemsList != null) {
                    options2Items.add(options2ItemsList);
                }
            }
            OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    LogUtil.i("数据：" + options1 + "   " + options2 + "    " + options3);
                    String tx = options1Items.get(options1).province_name
                            + " "
                            + options2Items.get(options1).get(options2).city_name;
                    if (mOnCityClickListener != null) {
                        AddressInfo address = new AddressInfo();
                        address.proviceName = options1Items.get(options1).province_name;
                        address.province_id = options1Items.get(options1).province_id;
                        address.city_id = options2Items.get(options1).get(options2).city_id;
                        address.cityName = options2Items.get(options1).get(options2).city_name;
                        address.pcd = tx;
                        mOnCityClickListener.onCityClick(address);
                    }
                }
            }).setTitleText("请选择").isCenterLabel(true).setTitleBgColor(Color.parseColor("#00333333"))
                    .setCancelColor(UIUtils.getColor(R.color.color_BFBFBF))
                    .setCancelColor(UIUtils.getColor(R.color.color_BFBFBF))
                    .setTitleColor(UIUtils.getColor(R.color.color_333333))
                    .setTitleBgColor(UIUtils.getColor(R.color.white))
                    .setItemVisibleCount(5)
                    .setTitleSize(16)
                    .setContentTextSize(16)
                    .setLineSpacingMultiplier(3.0F)
                    .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
                    .build();
            // The two-argument setPicker gives only two linked wheels, so the callback never uses
            // options3.
            mOptionsPickerView.setPicker(options1Items, options2Items);
            return mOptionsPickerView;
        } catch (IOException e) {
            LogUtil.e("报错：" + e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Called when a selection is confirmed in either city picker, but only if a non-null listener
     * was passed.
     */
    public interface OnCityClickListener {
        public void onCityClick(AddressInfo address);
    }
}
