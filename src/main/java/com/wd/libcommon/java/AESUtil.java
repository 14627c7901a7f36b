/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. The key is derived
 * from a password, and one static IV is shared by every call. Both encrypt and decrypt build the
 * key through getSecretKey, so the same password always gives the same key. Any exception is
 * logged and turned into a null result.
 */
package com.wd.libcommon.java;

import com.wd.libcommon.utils.CommonLogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密 的工具类 --固定IV
 */
@Deprecated
public class AESUtil {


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

    private static String ivParameter = "AES/AES/AES/AES/";
    /**
     * The 16-character string encodes to the 16 bytes CBC needs, and because it never changes, the
     * same content and password always produce the same ciphertext.
     */
    private static IvParameterSpec IV = new IvParameterSpec(ivParameter.getBytes(StandardCharsets.UTF_8));

    /**
     * AES 加密操作
     *
     * @param content  待加密内容
     * @param password 加密密码
     * @return 返回加密后的二进制数据，失败返回null
     */
    public static byte[] encrypt(byte[] content, byte[] password) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);// 创建密码器

            SecretKeySpec secretKey = getSecretKey(password);
            // 初始化为加密模式的密码器
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IV);

            return cipher.doFinal(content);
        } catch (Exception e) {
            CommonLogUtil.e(e.getMessage());
        }
        return null;
    }

    /**
     * AES 解密操作
     *
     * @param content
     * @param password
     * @return 解密后的二进制数据，失败返回null
     */
    public static byte[] decrypt(byte[] content, byte[] password) {
        try {
            //实例化
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            //使用密钥初始化，设置为解密模式
            SecretKeySpec secretKey = getSecretKey(password);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IV);

            //执行操作
            return cipher.doFinal(content);
        } catch (Exception e) {
            // Decrypting with the wrong password usually fails in the padding check, which ends up
            // here, so callers get null rather than an exception.
            CommonLogUtil.e(e.getMessage());
        }
        return null;
    }


    /**
     * The SHA-256 digest is 32 bytes, and Arrays.copyOf keeps the first 128 / 8 = 16 of them. This
     * gives an AES-128 key for a password of any length, including an empty one.
     */
    private static SecretKeySpec getSecretKey(byte[] password) throws NoSuchAlgorithmException {
        // 密钥长度为 128，以密码的 SHA-256 摘要确定性地派生密钥
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(password);
        //转换为AES专用密钥
        return new SecretKeySpec(Arrays.copyOf(digest, SECRET_KEY_LENGTH / 8), KEY_ALGORITHM);
    }
}
