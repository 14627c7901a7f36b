/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): told when the cloud ends the session of the logged-in user. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
