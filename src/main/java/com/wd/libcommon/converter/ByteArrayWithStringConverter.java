package com.wd.libcommon.converter;

import com.wd.libcommon.java.HexUtil;

/**
 * HexUtil under the names the certificate helpers call: bytes to lower-case hex text and back.
 */
public class ByteArrayWithStringConverter extends HexUtil {

    public static String bytesToHexString(byte[] bytes) {
        return toHexString(bytes);
    }

    public static byte[] hexStringToBytes(String hex) {
        return fromHexString(hex);
    }
}
