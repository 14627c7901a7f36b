package com.wd.libcommon.crypto;

import android.util.Base64;

/**
 * Bytes of Base64 text, the reverse of Base64Encoder. Throws IllegalArgumentException for text
 * that is not Base64.
 */
public class Base64Decoder {

    public static byte[] decodeToBytes(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
