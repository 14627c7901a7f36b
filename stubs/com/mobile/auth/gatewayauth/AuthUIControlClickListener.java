package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here; a sign-in service): hears clicks on the sign-in page's own controls.
 */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
