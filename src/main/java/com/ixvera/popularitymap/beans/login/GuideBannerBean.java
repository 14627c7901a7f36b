package com.ixvera.popularitymap.beans.login;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * One page of the guide banner.
 */
public class GuideBannerBean extends BaseBean {
    private String thumb; // image url

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
