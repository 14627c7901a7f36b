/*
 * One city entry for a picker wheel, holding its districts as the next level down; the wheel shows
 * city_name as its text.
 */
package com.ixvera.popularitymap.beans.picker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class LocalCityBean implements IPickerViewData {

    public boolean isSelected;
    public String city_name;
    public String city_id;

    @Override
    public String getPickerViewText() {
        return city_name;
    }

    public ArrayList<LocalDistrictBean> district_list;
}
