/*
 * Wraps AES in CBC mode with PKCS5 padding behind one lazily created shared instance. The
 * constructor builds the key from the ASCII bytes of the given string and the IV from the bytes of
 * ivParameter, and encrypt and decrypt reuse both on every call. Text goes to UTF-8 bytes, then
 * through the cipher, then to Base64; decrypt reverses the Base64 and cipher steps. clear drops
 * the shared instance so the next getInstance call builds a new one with the key it is given.
 */
package com.wd.libcommon.crypto;

import android.text.TextUtils;

import com.wd.libcommon.utils.CommonLogUtil;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCBCUtil {
    private final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
    private static volatile AESCBCUtil instance;
    private SecretKeySpec skforAES = null;
    /**
     * CBC 模式的初始向量
     */
    private static String ivParameter = "AES/AES/AES/AES/";
    private IvParameterSpec IV;
    private byte[] iv;

    /**
     * AES needs the key to be 16, 24 or 32 ASCII bytes; a wrong length is not checked here but
     * makes Cipher.init throw inside the private encrypt or decrypt, which log it and return null.
     */
    public AESCBCUtil(String sKey) {
        this.iv = ivParameter.getBytes();
        skforAES = new SecretKeySpec(sKey.getBytes(StandardCharsets.US_ASCII), "AES");
        IV = new IvParameterSpec(iv);
    }

    /**
     * Double-checked locking on the volatile field; the key is used only when the instance is
     * first built, so later calls with another key get the existing instance until clear runs.
     */
    public static AESCBCUtil getInstance(String key) {
        if (instance == null) {
            synchronized (AESCBCUtil.class) {
                if (instance == null) {
                    instance = new AESCBCUtil(key);
                }
            }
        }
        return instance;
    }

    public String encrypt(String data) {
        // Null or empty input returns an empty string without touching the cipher.
        if (!TextUtils.isEmpty(data)) {
            byte[] bData = data.getBytes(StandardCharsets.UTF_8);
            byte[] ciphertext = this.encrypt(this.CIPHERMODEPADDING, skforAES, IV, bData);
            // The private encrypt returns null when the cipher fails, so this throws
            // NullPointerException instead of Base64-encoding nothing.
            Objects.requireNonNull(ciphertext);
            return Base64Encoder.encode(ciphertext);
        }
        return "";
    }

    public String decrypt(String data) {
        try {
            byte[] unciphertext = Base64Decoder.decodeToBytes(data);
            // Any failure here, including a null from the private decrypt reaching new String, is
            // caught, logged and turned into an empty string.
            return new String(this.decrypt(CIPHERMODEPADDING, skforAES, IV, unciphertext));
        } catch (Exception e) {
            CommonLogUtil.e(e.getMessage());
            return "";
        }
    }

    private byte[] encrypt(String mode, SecretKey key, IvParameterSpec iv,
                           byte[] plaintext) {
        try {
            Cipher c = Cipher.getInstance(mode);
            c.init(Cipher.ENCRYPT_MODE, key, iv);
            return c.doFinal(plaintext);
        } catch (Exception e) {
            CommonLogUtil.e(e.toString());
            return null;
        }
    }

    private byte[] decrypt(String mode, SecretKey key, IvParameterSpec iv,
                           byte[] ciphertext) {
        try {
            Cipher c = Cipher.getInstance(mode);
            c.init(Cipher.DECRYPT_MODE, key, iv);
            return c.doFinal(ciphertext);
        } catch (Exception e) {
            CommonLogUtil.e(e.toString());
            return null;
        }

    }

    public void clear() {
        instance = null;
    }
}
