/*
 * Holds the tags to pick from as a list of named groups, each group holding UserTabBean children,
 * plus the user's custom tag as one string.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

/**
 * The status tags to pick from, grouped, and the user's own custom tag.
 */
public class UserTabDetailBean extends BaseBean {
    /**
     * Null until set; each group's children list can also be null, so both levels need a check.
     */
    private List<TagsBean> tags;
    private String customStatusTag;

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getCustomStatusTag() {
        return customStatusTag;
    }

    public void setCustomStatusTag(String customStatusTag) {
        this.customStatusTag = customStatusTag;
    }

    /**
     * A group of tags under its name.
     */
    public static class TagsBean extends BaseBean {
        private String name;
        /**
         * The group's tags; their pid is kept separately and is not checked against this group.
         */
        private List<UserTabBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<UserTabBean> getChildren() {
            return children;
        }

        public void setChildren(List<UserTabBean> children) {
            this.children = children;
        }
    }
}
