/*
 * Holds one air bean balance change: a title, a sign, the amount, the time, a type code and the
 * other user's nickname and show id.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A change of the air bean balance.
 */
public class AirBeanBillRecordBean extends BaseBean {
    private String title;
    private String sign; // "+" or "-"
    /**
     * The direction sits in sign, not here; for example sign "-" with changeMoney 20.0 is a
     * decrease of 20.
     */
    private double changeMoney;
    private String createTime;
    /**
     * Codes other than 6 and 7 are not described here.
     */
    private int type; // 6 = reward given, 7 = reward received
    /**
     * Null until set; nothing here ties these two fields to the type.
     */
    private String targetUserNickname;
    private String targetUserShowId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public double getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(double changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetUserNickname() {
        return targetUserNickname;
    }

    public void setTargetUserNickname(String targetUserNickname) {
        this.targetUserNickname = targetUserNickname;
    }

    public String getTargetUserShowId() {
        return targetUserShowId;
    }

    public void setTargetUserShowId(String targetUserShowId) {
        this.targetUserShowId = targetUserShowId;
    }
}
