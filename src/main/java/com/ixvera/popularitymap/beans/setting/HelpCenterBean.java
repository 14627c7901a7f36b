/*
 * Holds one help article as a title and content, both Strings with plain getters and setters.
 */
package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A help article.
 */
public class HelpCenterBean extends BaseBean {
    private String title;
    /**
     * Stored as given, null until set.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
