package com.ixvera.popularitymap.beans.picker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A district of a city in the area picker.
 */
public class LocalDistrictBean implements IPickerViewData {

    public String district_name;
    public String district_id;

    /**
     * Picker wheels show district_name as this entry's text.
     */
    @Override
    public String getPickerViewText() {
        return district_name;
    }
}
