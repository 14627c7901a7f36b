/*
 * Holds the payload of a first-chat custom message: a tip text and a user profile, kept as a raw
 * JSON string for the holder to parse later. onProcessMessage fills both from the message's custom
 * element.
 */
package com.ixvera.popularitymap.ui.chat.customer;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.HashMap;

public class CustomFirstChatMessageBean extends TUIMessageBean {

    private String tip; //tip文本
    private String businessID;
    private String userInfoJson; //用户json

    @Override
    public String onGetDisplayString() {
        return "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        // The custom element bytes are decoded with the platform default charset and parsed as a
        // JSON object. A non-string value under 'tip' or 'userInfoJson' would make the String
        // casts below throw ClassCastException.
        HashMap customFirstChatMessageBean = JSONObject.parseObject(new String(data), HashMap.class);
        if (customFirstChatMessageBean != null) {
            // Missing keys leave the field null, which the holder treats as empty and hides the
            // matching section.
            tip = (String) customFirstChatMessageBean.get("tip");
            userInfoJson = (String) customFirstChatMessageBean.get("userInfoJson");
        }
        setExtra("");
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getUserInfoJson() {
        return userInfoJson;
    }

    public void setUserInfoJson(String userInfoJson) {
        this.userInfoJson = userInfoJson;
    }
}
