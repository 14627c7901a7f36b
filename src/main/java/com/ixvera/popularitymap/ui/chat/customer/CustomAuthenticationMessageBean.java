package com.ixvera.popularitymap.ui.chat.customer;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

/**
 * Custom message inviting the other user to verify their real name ("MESSAGE_RZ"). The sender also
 * serializes it with "MESSAGE_GZ" as the follow invite, which the receiver reads as
 * CustomFollowMessageBean. The fields are read from the custom element's JSON payload.
 */
public class CustomAuthenticationMessageBean extends TUIMessageBean {

    private String businessID;
    private String sendId;
    private String receiveId;

    @Override
    public String onGetDisplayString() {
        return TUIKitUtils.customDataType(businessID == null ? "" : businessID);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        JSONObject data = JSONObject.parseObject(new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
        if (data != null) {
            businessID = data.getString("businessID");
            sendId = data.getString("sendId");
            receiveId = data.getString("receiveId");
        }
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }
}
