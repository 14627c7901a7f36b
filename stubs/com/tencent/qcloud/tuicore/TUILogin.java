/**
 * Stand-in for TUIKit's TUICore (com.tencent.qcloud.tuicore, not served here): log-in to the IM SDK stand-in
 * (V2TIMManager, backed by the in-memory IMCloud). Any SDKAppID is taken; the user ID and UserSig are checked
 * by the cloud.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.Map;
import java.util.WeakHashMap;

public class TUILogin {
    private static int sSdkAppId;
    private static final Map<TUILoginListener, V2TIMSDKListener> sListeners = new WeakHashMap<>();

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        TUIConfig.setAppContext(context);
        sSdkAppId = sdkAppId;
        // Unlike TUICore, whose login first initializes the IM SDK with sdkAppId, this stub only
        // stores sdkAppId for getSdkAppId and passes nothing of it to V2TIMManager.
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static int getSdkAppId() {
        return sSdkAppId;
    }

    public static void addLoginListener(TUILoginListener listener) {
        if (listener == null) {
            return;
        }
        V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                listener.onKickedOffline();
            }

            @Override
            public void onUserSigExpired() {
                listener.onUserSigExpired();
            }
        };
        synchronized (sListeners) {
            sListeners.put(listener, sdkListener);
        }
        V2TIMManager.getInstance().addIMSDKListener(sdkListener);
    }

    public static void removeLoginListener(TUILoginListener listener) {
        V2TIMSDKListener sdkListener;
        synchronized (sListeners) {
            sdkListener = sListeners.remove(listener);
        }
        V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
    }

    private static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }
}
