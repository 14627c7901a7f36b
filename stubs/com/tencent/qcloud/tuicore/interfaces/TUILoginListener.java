/** Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served here): told when the IM cloud ends the session of the logged-in user. */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
