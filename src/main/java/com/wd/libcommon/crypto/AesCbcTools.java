/*
 * Runs AES/CBC/PKCS5Padding with one key and one IV held by a lazily created shared instance,
 * whose key and IV strings come from AppSafeCheck.getKey and getSignIV when it is built. encrypt
 * takes raw bytes and returns Base64 text; decrypt takes Base64 text and returns a string. The
 * public overloads taking mode, key and IV can also be called directly with other cipher settings.
 * Cipher failures are printed and surface as a null return.
 */
package com.wd.libcommon.crypto;

import com.wd.libcommon.AppSafeCheck;
import com.wd.libcommon.utils.CommonLogUtil;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcTools {

    /**
     * Field initializers run before the constructor body, so sKey and ivParameter are set by the
     * time the key and IV are built.
     */
    String sKey = AppSafeCheck.getKey();
    private static volatile AesCbcTools instance;
    private String ivParameter = AppSafeCheck.getSignIV();
    public final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
    public SecretKeySpec skforAES = null;
    public IvParameterSpec IV;
    private byte[] iv;

    public AesCbcTools() {
        this.iv = ivParameter.getBytes();
        try {
            // ASCII is a standard charset alias, so the catch is not reached in practice; had it
            // been, skforAES would stay null and cipher init would fail later.
            skforAES = new SecretKeySpec(sKey.getBytes("ASCII"), "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IV = new IvParameterSpec(iv);
    }

    public static AesCbcTools getInstance() {
        if (instance == null) {
            synchronized (AesCbcTools.class) {
                if (instance == null) {
                    instance = new AesCbcTools();
                }
            }
        }
        return instance;
    }


    public String encrypt(byte[] data) {
        byte[] ciphertext = this.encrypt(this.CIPHERMODEPADDING, skforAES, IV, data);
        // Concatenating byte arrays prints their object identity, not their contents.
        CommonLogUtil.i("plaintext:  "+data+  "ciphertext: "+ciphertext);
        return ciphertext == null ? null : Base64Encoder.encode(ciphertext);
    }

    public String decrypt(String data) {
        byte[] unciphertext = Base64Decoder.decodeToBytes(data);
        byte[] plaintext = this.decrypt(CIPHERMODEPADDING, skforAES, IV, unciphertext);
        // A null from the cipher is passed on as null; otherwise new String decodes with the
        // platform default charset.
        return plaintext == null ? null : new String(plaintext);
    }

    public byte[] encrypt(String mode, SecretKey key, IvParameterSpec iv,
                          byte[] plaintext) {
        try {
            Cipher c = Cipher.getInstance(mode);
            c.init(Cipher.ENCRYPT_MODE, key, iv);
            return c.doFinal(plaintext);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public byte[] decrypt(String mode, SecretKey key, IvParameterSpec iv,
                          byte[] ciphertext) {
        try {
            Cipher c = Cipher.getInstance(mode);
            c.init(Cipher.DECRYPT_MODE, key, iv);
            return c.doFinal(ciphertext);
        } catch (Exception e) {
            e.printStackTrace();
            CommonLogUtil.e(e.getMessage());
            return null;
        }

    }

}
