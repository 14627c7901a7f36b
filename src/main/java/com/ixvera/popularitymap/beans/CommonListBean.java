package com.ixvera.popularitymap.beans;

/**
 * A choice of a local list: its id, its label, its kind and whether it is picked.
 */
public class CommonListBean {
    private String id;
    private String name;
    private int type;
    private boolean selected;

    public CommonListBean(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
