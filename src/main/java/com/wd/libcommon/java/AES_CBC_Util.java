/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. The key is made by
 * fitting the password bytes to 16 bytes, and the IV is built from a constant string. encrypt
 * catches the checked crypto exceptions, prints them and returns null. decrypt lets the same
 * exceptions reach the caller, so a wrong password or damaged input can be told apart from
 * success. Both directions call getSecretKey and getIvParameterSpec, so data only round-trips when
 * the same password bytes are given.
 */
package com.wd.libcommon.java;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密 的工具类 --固定IV
 */
public class AES_CBC_Util {
    /**
     * 定义加密方式
     */
    private static final String KEY_ALGORITHM = "AES";
    /**
     * 定义加密/解密 算法
     */
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * 密钥长度
     */
    private static final Integer SECRET_KEY_LENGTH = 128;

    /**
     * AES 加密操作
     *
     * @param content  待加密内容
     * @param password 加密密码
     * @return 返回二进制数据，失败返回null
     */
    public static byte[] encrypt(byte[] content, byte[] password) {
        try {
            SecretKeySpec secretKeySpec = getSecretKey(password);
            IvParameterSpec ivSpec = getIvParameterSpec();

            // 创建密码器
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            // 初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);

            return cipher.doFinal(content);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException |
                InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            // Only the listed checked exceptions are caught, so a null password still escapes as a
            // NullPointerException thrown from getSecretKey.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES 解密操作
     *
     * @param encrypted 加密后的二进制数据
     * @param password  加密密码
     * @return 返回二进制数据
     */
    public static byte[] decrypt(byte[] encrypted, byte[] password) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {

        SecretKeySpec secretKeySpec = getSecretKey(password);
        IvParameterSpec ivSpec = getIvParameterSpec();

        // 创建密码器
        Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
        // 初始化为解密模式的密码器
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

        return cipher.doFinal(encrypted);
    }

    /**
     * 根据密码生成密钥key：长度不足时循环填充，超出时按位异或折叠；空密码不能生成密钥
     *
     * @param password
     * @return
     */
    private static SecretKeySpec getSecretKey(byte[] password) throws InvalidKeyException {

        // 128 >> 3 = 16 bytes, the AES-128 key size.
        int targetLen = SECRET_KEY_LENGTH >> 3;
        if (password.length == 0) {
            throw new InvalidKeyException("empty password");
        }

        // A password of exactly 16 bytes is used as the key directly.
        if (password.length == targetLen) {
            return new SecretKeySpec(password, KEY_ALGORITHM);
        }

        byte[] targetArr = new byte[targetLen];
        if (password.length < targetLen) {
            int passwordLen = password.length;
            for (int i = 0; i < targetLen; ++i) {
                // Short passwords repeat to fill the key, so a 3-byte password abc gives the key
                // bytes a b c a b c and so on, up to 16 bytes.
                targetArr[i] = password[i % passwordLen];
            }
        } else {
            for (int i = 0, len = password.length; i < len; ++i) {
                // Long passwords fold by XOR into a zeroed array, so with 20 bytes, bytes 0 to 15
                // fill the key and bytes 16 to 19 are XORed into positions 0 to 3.
                targetArr[i % targetLen] ^= password[i];
            }
        }

        return new SecretKeySpec(targetArr, KEY_ALGORITHM);
    }

    private static IvParameterSpec getIvParameterSpec() {
        // The constant ASCII string is 16 bytes, matching the AES block size, and every call gets
        // the same IV.
        byte[] iv = "org.slf4j.Logger".getBytes(StandardCharsets.US_ASCII);
        return new IvParameterSpec(iv);
    }

}
