package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;

/**
 * A created order with the parameters for the payment app.
 */
public class PayOrderBean extends BaseBean {
    private String payParams; // WeChat: JSON of PayOrderWXBean; Alipay: order string

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }
}
