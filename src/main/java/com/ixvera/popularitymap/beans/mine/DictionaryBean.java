/*
 * One selectable entry of a server dictionary. id and name come from the reply, while position
 * records the picked wheel index and defaults to 0, the first row.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * An entry of a dictionary (emotion, job, education, income).
 */
public class DictionaryBean extends BaseBean {
    private String id;
    private String name;
    private int position; // selected wheel index

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
