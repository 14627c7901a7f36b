package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here; a sign-in service). The service signs in with the number of the SIM card through its carrier; there is no
 * carrier here, so the environment check and the token request fail: each posts onTokenFailed
 * (code 600007, no SIM card) to the listener set at the time it is delivered, and the sign-in page
 * never opens. The page settings are taken and not kept, as nothing would show them.
 */
public class PhoneNumberAuthHelper {
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";

    private static PhoneNumberAuthHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper of the app; the listener given replaces the one before. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Checks whether this device can sign in with its number; the result goes to the listener. */
    public void checkEnvAvailable(int type) {
        postNoSim();
    }

    /** Whether this device can sign in with its number. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** Asks for a sign-in token; the result goes to the listener. */
    public void getLoginToken(Context context, int timeout) {
        postNoSim();
    }

    private void postNoSim() {
        mHandler.post(() -> {
            TokenResultListener listener = mListener;
            if (listener == null) {
                return;
            }
            try {
                listener.onTokenFailed(new JSONObject().put("code", CODE_ERROR_NO_SIM_FAIL)
                        .put("msg", "未检测到sim卡").toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void userControlAuthPageCancel() {
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
