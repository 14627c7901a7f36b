package com.wd.libcommon.java;

import com.wd.libcommon.crypto.Base64Encoder;

/**
 * Base64Encoder under the name RSAUtil calls: encode(byte[]) gives one-line Base64 text.
 */
public class Base64Utils extends Base64Encoder {
}
