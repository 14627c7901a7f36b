/*
 * Holds a sender's display details in public fields that callers read and write directly, with no
 * accessors or checks.
 */
package com.ixvera.popularitymap.beans.chat;

import com.wd.libcommon.BaseBean.BaseBean;

public class CloudCustomDataBean extends BaseBean {
    public String senderFaceUrl;
    public String senderName;
    public String senderStatus;
    public int senderSex;
    public int senderCertification;
}
