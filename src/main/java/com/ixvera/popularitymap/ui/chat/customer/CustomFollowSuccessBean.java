package com.ixvera.popularitymap.ui.chat.customer;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

/**
 * Custom message telling the other side that the follow state changed ("MESSAGE_GZ_SUCCESS"). It
 * is a signal rather than a text: it shows nothing in lists and the receiver deletes it once seen.
 * The fields are read from the custom element's JSON payload.
 */
public class CustomFollowSuccessBean extends TUIMessageBean {

    private String businessID;
    private String sendId;
    private String receiveId;

    @Override
    public String onGetDisplayString() {
        return "";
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
