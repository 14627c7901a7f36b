/** Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): a text message that quotes an earlier one. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyMessageBean extends TextMessageBean {
    /** Key of the quote in the message's cloud custom data. */
    public static final String KEY = "messageReply";

    private String originMsgId;
    private String originText;

    public String getOriginMsgId() {
        return originMsgId;
    }

    public String getOriginText() {
        return originText;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        super.onProcessMessage(v2TIMMessage);
        try {
            JSONObject reply = new JSONObject(v2TIMMessage.getCloudCustomData()).getJSONObject(KEY);
            originMsgId = reply.optString("messageID", null);
            originText = reply.optString("messageAbstract", null);
        } catch (JSONException | NullPointerException e) {
            originMsgId = null;
            originText = null;
        }
    }
}
