package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here; a sign-in service): a result of PhoneNumberAuthHelper, read from its JSON.
 */
public class TokenRet {
    private String mCode;
    private String mToken;

    public static TokenRet fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        TokenRet ret = new TokenRet();
        ret.mCode = object.optString("code", null);
        ret.mToken = object.optString("token", null);
        return ret;
    }

    public String getCode() {
        return mCode;
    }

    public String getToken() {
        return mToken;
    }
}
