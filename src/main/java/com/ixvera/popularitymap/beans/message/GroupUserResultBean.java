/*
 * Pairs two user lists, liked and nearby, each with its own count, as plain fields behind getters
 * and setters.
 */
package com.ixvera.popularitymap.beans.message;

import com.wd.libcommon.BaseBean.BaseBean;

import java.util.List;

public class GroupUserResultBean extends BaseBean {
    /**
     * likeUser : []
     * likeUserCount : 1
     * nearbyUser : []
     * nearbyUserCount : 1
     */

    private List<GroupUserListBean> likeUser;
    /**
     * likeUserCount does not depend on likeUser, since no code reads the list size; a list of 3
     * entries can sit beside a count of 10. nearbyUserCount works the same way.
     */
    private int likeUserCount;
    /**
     * The getters return the stored list reference itself, so changes made to a returned list show
     * up in this bean, and the list is null until its setter is called.
     */
    private List<GroupUserListBean> nearbyUser;
    private int nearbyUserCount;

    public List<GroupUserListBean> getLikeUser() {
        return likeUser;
    }

    public void setLikeUser(List<GroupUserListBean> likeUser) {
        this.likeUser = likeUser;
    }

    public int getLikeUserCount() {
        return likeUserCount;
    }

    public void setLikeUserCount(int likeUserCount) {
        this.likeUserCount = likeUserCount;
    }

    public List<GroupUserListBean> getNearbyUser() {
        return nearbyUser;
    }

    public void setNearbyUser(List<GroupUserListBean> nearbyUser) {
        this.nearbyUser = nearbyUser;
    }

    public int getNearbyUserCount() {
        return nearbyUserCount;
    }

    public void setNearbyUserCount(int nearbyUserCount) {
        this.nearbyUserCount = nearbyUserCount;
    }
}
