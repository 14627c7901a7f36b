/*
 * Holds one feedback kind: display text, a value and a selected flag.
 */
package com.ixvera.popularitymap.beans.setting;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A kind of feedback.
 */
public class FeedbackTypeBean extends BaseBean {
    private String text;
    private String value;
    /**
     * False by default; setting it on one entry does not clear it on others, so single choice is
     * up to the caller.
     */
    private boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
