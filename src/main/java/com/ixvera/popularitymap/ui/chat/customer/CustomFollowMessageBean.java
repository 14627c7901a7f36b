package com.ixvera.popularitymap.ui.chat.customer;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.ui.chat.config.TUIKitUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.nio.charset.StandardCharsets;

/**
 * Custom message inviting the other user to follow back ("MESSAGE_GZ"). The sender builds its
 * payload with CustomAuthenticationMessageBean; the row only needs to know who sent it.
 */
public class CustomFollowMessageBean extends TUIMessageBean {

    private String businessID;

    @Override
    public String onGetDisplayString() {
        return TUIKitUtils.customDataType(businessID == null ? "" : businessID);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        JSONObject data = JSONObject.parseObject(new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8));
        if (data != null) {
            businessID = data.getString("businessID");
        }
    }
}
