/*
 * The WeChat Pay request fields of an order, parsed with fastjson from the JSON text in
 * PayOrderBean.payParams. Each field maps to one key of that JSON, and all are strings, timestamp
 * included. WeChat Pay's sign covers the other fields, so changing any of them on the client makes
 * the request fail verification.
 */
package com.ixvera.popularitymap.beans.mine;

import com.alibaba.fastjson.annotation.JSONField;
import com.wd.libcommon.BaseBean.BaseBean;

/**
 * The WeChat Pay request parameters of an order (PayOrderBean.payParams).
 */
public class PayOrderWXBean extends BaseBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Held as a string, so a numeric timestamp in the JSON is kept as its text; WeChat Pay reads
     * it as seconds.
     */
    private String timestamp;
    private String sign;
    /**
     * Sent under the key "package", a Java keyword.
     */
    @JSONField(name = "package")
    private String packageX;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }
}
