/*
 * Holds a gift message for the chat. onProcessMessage fills the fields from the message's JSON
 * payload, and onGetDisplayString turns businessID into the text that lists show. The getters and
 * setters expose the parsed values to the code that draws the row.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

/**
 * Custom message for a gift sent in the chat ("MESSAGE_GIFT"): the gift's name, count and image,
 * read from the custom element's JSON payload.
 */
public class CustomGiftMessageBean extends TUIMessageBean {

    private String businessID;
    private String giftName;
    private String giftCount;
    private String giftUrl;
    private String sendName;

    @Override
    public String onGetDisplayString() {
        // A null businessID is passed on as an empty string, so customDataType always gets a
        // non-null key.
        return TUIKitUtils.customDataType(businessID == null ? "" : businessID);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes the custom element's bytes as UTF-8 and parses them as one JSON object. When
        // parsing gives null, every field keeps its previous value.
        JSONObject data = JSONObject.parseObject(new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
        if (data != null) {
            businessID = data.getString("businessID");
            giftName = data.getString("giftName");
            // giftCount is kept as text. A number in the JSON comes back in its text form, so 3
            // becomes "3", and no numeric check is made here.
            giftCount = data.getString("giftCount");
            giftUrl = data.getString("giftUrl");
            sendName = data.getString("sendName");
        }
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
