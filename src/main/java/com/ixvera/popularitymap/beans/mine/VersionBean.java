/*
 * Holds the newest version string and a musted flag, with plain getters and setters.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The newest app version.
 */
public class VersionBean extends BaseBean {
    /**
     * A plain String, so comparing versions needs parsing beyond this class.
     */
    private String version;
    private int musted; // not 0 = update required

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getMusted() {
        return musted;
    }

    public void setMusted(int musted) {
        this.musted = musted;
    }
}
