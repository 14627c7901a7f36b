/*
 * Reads the app's first signing certificate and returns it as a 32-character lowercase MD5 hex
 * string. The first successful result is cached in a static field so later calls skip the package
 * lookup.
 */
package com.ixvera.popularitymap.manager.ali;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class PackageUtil {
    /**
     * Stays null until a digest is computed, so after a failed lookup the next call tries again.
     */
    private static String APP_SIGNATURE = null;

    /**
     * Returns the cached value when present; on any exception it prints the stack trace and
     * returns an empty string without caching it.
     */
    public static String getSign(Context ctx) {
        try {
            if (APP_SIGNATURE == null) {
                PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                byte[] sig = null;
                // 只取第一组签名
                sig = pi.signatures[0].toByteArray();
                String s = hexdigest(sig);
                APP_SIGNATURE = s;
                return APP_SIGNATURE;
            } else {
                return APP_SIGNATURE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * Hashes the bytes with MD5 and writes each of the 16 digest bytes as two hex characters, high
     * nibble first; returns null if anything throws.
     */
    public static String hexdigest(byte[] paramArrayOfByte) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(paramArrayOfByte);
            byte[] bytes = digest.digest();
            char[] arrayOfChar = new char[32];
            int j = 0;
            for (int i = 0; i < 16; i++) {
                byte b = bytes[i];
                // The byte is sign-extended to int before the shift, but the 0xF mask keeps only
                // the high nibble: 0xA7 (-89) becomes 0x0FFFFFFA after >>> 4, masks to 0xA and
                // gives 'a', and the next line gives '7'.
                arrayOfChar[(j++)] = HEX_DIGITS[(b >>> 4 & 0xF)];
                arrayOfChar[(j++)] = HEX_DIGITS[(b & 0xF)];
            }
            String s = new String(arrayOfChar);
            return s;
        } catch (Exception localException) {
        }
        return null;
    }

}
