/*
 * One province entry for a picker wheel; province_name is the shown text and city_list holds the
 * next level of choices.
 */
package com.ixvera.popularitymap.beans.picker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class LocalProvinceBean implements IPickerViewData {

    public boolean isSelected;
    public String province_name;
    public String province_id;

    @Override
    public String getPickerViewText() {
        return province_name;
    }
    public ArrayList<LocalCityBean> city_list;
}
