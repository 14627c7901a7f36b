package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

/**
 * Stand-in for the Baidu Map SDK (not served here): keeps the privacy consent, the application
 * context and the coordinate type. As in the SDK, initialising before the user agreed to the
 * privacy policy throws. The SDK's key check reports only through a broadcast that the app does not
 * listen to; map overlays work without a key, so nothing here checks one.
 */
public class SDKInitializer {

    private static boolean sAgreePrivacy;
    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void initialize(Context context) throws BaiduMapSDKException {
        if (!sAgreePrivacy) {
            throw new BaiduMapSDKException("not agree privacyMode, please call SDKInitializer.setAgreePrivacy first");
        }
        sContext = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    public static CoordType getCoordType() {
        return sCoordType;
    }

    /** The application context given to initialize, or null before it ran. */
    public static Context getApplicationContext() {
        return sContext;
    }
}
