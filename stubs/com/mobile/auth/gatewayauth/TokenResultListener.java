package com.mobile.auth.gatewayauth;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here; a sign-in service): hears the results of PhoneNumberAuthHelper as TokenRet JSON.
 */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
