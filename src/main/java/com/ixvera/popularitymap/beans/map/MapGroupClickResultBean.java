/*
 * Holds the data for one map area: its geometry both as a string and as a nested list of doubles,
 * and its distance both as an int and as a formatted string. It also has ids and user counts for a
 * position group and a comminicate group, and a nested UsersBean that pages MapUserClickBean
 * records. Each accessor only gets or sets its own field, so the paired forms are never derived
 * from one another and callers must set each one. Ints start at 0 and references at null.
 */
package com.ixvera.popularitymap.beans.map;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

public class MapGroupClickResultBean extends BaseBean {
    /**
     * geometry is raw text while fmtGeometry holds a nested List<List<Double>>, and setting one
     * never fills in the other.
     */
    private String geometry;

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    /**
     * isIn, positionGroupCanJoin and the isHas-prefixed fields are ints, not booleans, so any
     * integer is stored and an unset one reads 0.
     */
    private int isIn;

    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }

    private int positionGroupCanJoin;

    public int getPositionGroupCanJoin() {
        return positionGroupCanJoin;
    }

    public void setPositionGroupCanJoin(int positionGroupCanJoin) {
        this.positionGroupCanJoin = positionGroupCanJoin;
    }

    /**
     * radius is an int with no range check. Because 0 is both the default and a storable value, an
     * unset radius cannot be told apart from a zero one.
     */
    private int radius;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    private int areaType;
    /**
     * The comminicateGroup and positionGroup fields come in matching sets of id, Im id and user
     * count. The isHas-prefixed fields are not tied to whether these ids are null.
     */
    private String comminicateGroupId;
    private String comminicateGroupImId;
    private int comminicateGroupUserCount;
    /**
     * distance and fmtDistance are held separately, so updating the int leaves the formatted
     * string unchanged.
     */
    private int distance;
    private String fmtDistance;
    private int isHasComminicateGroup;
    private int isHasPositionGroup;
    private int likeCount;
    private String positionGroupId;
    private String positionGroupImId;

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getComminicateGroupId() {
        return comminicateGroupId;
    }

    public void setComminicateGroupId(String comminicateGroupId) {
        this.comminicateGroupId = comminicateGroupId;
    }

    public String getComminicateGroupImId() {
        return comminicateGroupImId;
    }

    public void setComminicateGroupImId(String comminicateGroupImId) {
        this.comminicateGroupImId = comminicateGroupImId;
    }

    public int getComminicateGroupUserCount() {
        return comminicateGroupUserCount;
    }

    public void setComminicateGroupUserCount(int comminicateGroupUserCount) {
        this.comminicateGroupUserCount = comminicateGroupUserCount;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getFmtDistance() {
        return fmtDistance;
    }

    public void setFmtDistance(String fmtDistance) {
        this.fmtDistance = fmtDistance;
    }

    public int getIsHasComminicateGroup() {
        return isHasComminicateGroup;
    }

    public void setIsHasComminicateGroup(int isHasComminicateGroup) {
        this.isHasComminicateGroup = isHasComminicateGroup;
    }

    public int getIsHasPositionGroup() {
        return isHasPositionGroup;
    }

    public void setIsHasPositionGroup(int isHasPositionGroup) {
        this.isHasPositionGroup = isHasPositionGroup;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getPositionGroupId() {
        return positionGroupId;
    }

    public void setPositionGroupId(String positionGroupId) {
        this.positionGroupId = positionGroupId;
    }

    public String getPositionGroupImId() {
        return positionGroupImId;
    }

    public void setPositionGroupImId(String positionGroupImId) {
        this.positionGroupImId = positionGroupImId;
    }

    public int getPositionGroupUserCount() {
        return positionGroupUserCount;
    }

    public void setPositionGroupUserCount(int positionGroupUserCount) {
        this.positionGroupUserCount = positionGroupUserCount;
    }

    private int positionGroupUserCount;

    public UsersBean getUsers() {
        return users;
    }

    public void setUsers(UsersBean users) {
        this.users = users;
    }

    /**
     * users is null until setUsers runs, so callers must check it before reading its records.
     */
    private UsersBean users;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String uid;

    /**
     * Returns the stored outer list itself, not a copy, so changes made through it, or through any
     * inner list, also alter this bean.
     */
    public List<List<Double>> getFmtGeometry() {
        return fmtGeometry;
    }

    public void setFmtGeometry(List<List<Double>> fmtGeometry) {
        this.fmtGeometry = fmtGeometry;
    }

    private List<List<Double>> fmtGeometry;

    /**
     * UsersBean holds one page of MapUserClickBean records plus paging numbers. current, pages,
     * size and total are stored as given and never checked against each other or against the
     * length of records.
     */
    public static class UsersBean extends BaseBean {
        private int current;
        private int pages;
        private List<MapUserClickBean> records;
        /**
         * searchCount is a boxed Boolean, so it can be null, and unboxing a null value into a
         * boolean throws NullPointerException.
         */
        private Boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<MapUserClickBean> getRecords() {
            return records;
        }

        public void setRecords(List<MapUserClickBean> records) {
            this.records = records;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
