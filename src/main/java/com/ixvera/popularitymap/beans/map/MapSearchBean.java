package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A map search result.
 */
public class MapSearchBean extends BaseBean {
}
