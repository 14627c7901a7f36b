/*
 * Pairs a local file with two URLs for its uploaded copy; the fields are set together by the full
 * constructor or one at a time by the setters.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

public class UploadFileBean extends BaseBean {

    private String localPath;
    private String halfUrl;
    private String fullUrl;

    public UploadFileBean() {
    }

    /**
     * All three parameters are Strings, so swapping their order still compiles; keep the order
     * local path, half URL, full URL.
     */
    public UploadFileBean(String localPath, String halfUrl, String fullUrl) {
        this.localPath = localPath;
        this.halfUrl = halfUrl;
        this.fullUrl = fullUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }
}
