/** Stand-in for TUIKit's TUISearch (com.tencent.qcloud.tuikit.tuisearch, not served here): message helpers. */
package com.tencent.qcloud.tuikit.tuisearch.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static final String TYPING_BUSINESS_ID = "user_typing_status";

    /** Whether a custom payload is a typing notice: JSON whose "businessID" is "user_typing_status". */
    public static boolean isTyping(byte[] data) {
        if (data == null) {
            return false;
        }
        try {
            return TYPING_BUSINESS_ID.equals(
                    new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID"));
        } catch (JSONException e) {
            return false;
        }
    }
}
