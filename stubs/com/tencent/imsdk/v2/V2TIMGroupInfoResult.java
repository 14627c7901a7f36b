/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): one group's answer to getGroupsInfo. */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupInfoResult implements Serializable {
    int resultCode;
    String resultMessage;
    V2TIMGroupInfo groupInfo;

    /** 0, or the error code for this group (e.g. 10010: no such group). */
    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /** The group's profile; for a failed result it holds only the group ID. */
    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
