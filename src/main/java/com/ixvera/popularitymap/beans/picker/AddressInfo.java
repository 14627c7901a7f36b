/*
 * Holds one picked province, city and district, each as a display name plus an id, with a combined
 * pcd string.
 */
package com.ixvera.popularitymap.beans.picker;

import com.wd.libcommon.BaseBean.BaseBean;

public class AddressInfo extends BaseBean {

    public String proviceName;
    public String cityName;
    public String districtName;

    public String province_id;
    public String city_id;
    public String district_id;

    public String pcd;
}
