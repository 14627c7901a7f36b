package com.wd.libcommon.java;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA的加解密操作
 */
public final class RSAUtil {

    public static final String RSA_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static final String KEY_ALGORITHM = "RSA";

    /*generate key pair */
    public static byte[][] genKeyPair() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        kpg.initialize(2048, new SecureRandom());
        KeyPair kp = kpg.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) kp.getPrivate();
        return new byte[][]{publicKey.getEncoded(), privateKey.getEncoded()};
    }

    /**
     * 获取公钥--二进制
     *
     * @param publicKey
     * @return 公钥，失败返回null
     */
    public static RSAPublicKey getPublicKey(byte[] publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
            return (RSAPublicKey) keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取私钥--二进制
     *
     * @param privateKey
     * @return
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    public static RSAPrivateKey getPrivateKey(byte[] privateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey);
        return (RSAPrivateKey) keyFactory.generatePrivate(pkcs8EncodedKeySpec);
    }

    /**
     * RSA公钥加密
     *
     * @param str       待加密数据
     * @param len       截取的长度
     * @param publicKey 公钥
     * @return 密文
     */
    public static byte[] publicEncrypt(byte[] str, int len, RSAPublicKey publicKey) {
        return publicEncrypt(getSubArray(str, len), publicKey);
    }

    /**
     * RSA公钥加密
     *
     * @param str       待加密数据
     * @param publicKey 公钥
     * @return 密文
     */
    public static byte[] publicEncrypt(byte[] str, RSAPublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, str, publicKey.getModulus().bitLength());
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + str + "]时遇到异常", e);
        }
    }

    /**
     * RSA私钥解密
     *
     * @param str        待解密数据
     * @param len        截取的长度
     * @param privateKey 私钥
     * @return 明文
     */
    public static byte[] privateDecrypt(byte[] str, int len, RSAPrivateKey privateKey) {
        return privateDecrypt(getSubArray(str, len), privateKey);
    }

    /**
     * RSA私钥解密
     *
     * @param str        待解密数据
     * @param privateKey 私钥
     * @return 明文
     */
    public static byte[] privateDecrypt(byte[] str, RSAPrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return rsaSplitCodec(cipher, Cipher.DECRYPT_MODE, str, privateKey.getModulus().bitLength());
        } catch (Exception e) {
            throw new RuntimeException("解密字符串[" + str + "]时遇到异常", e);
        }
    }

    /**
     * RSA私钥加密
     *
     * @param str        待加密数据
     * @param len        截取的长度
     * @param privateKey 私钥
     * @return 密文
     */
    public static byte[] privateEncrypt(byte[] str, int len, RSAPrivateKey privateKey) {
        return privateEncrypt(getSubArray(str, len), privateKey);
    }

    /**
     * RSA私钥加密
     *
     * @param str        待加密数据
     * @param privateKey 私钥
     * @return 密文
     */
    public static byte[] privateEncrypt(byte[] str, RSAPrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            return rsaSplitCodec(cipher, Cipher.ENCRYPT_MODE, str, privateKey.getModulus().bitLength());
        } catch (Exception e) {
            throw new RuntimeException("加密字符串[" + str + "]时遇到异常", e);
        }
    }

    /**
     * RSA公钥解密
     *
     * @param str       待解密数据
     * @param len       截取的长度
     * @param publicKey 公钥
     * @return 明文
     */
    public static byte[] publicDecrypt(byte[] str, int len, RSAPublicKey publicKey) {
        return publicDecrypt(getSubArray(str, len), publicKey);
    }

    /**
     * RSA公钥解密
     *
     * @param str       待解密数据
     * @param publicKey 公钥
     * @return 明文
     */
    public static byte[] publicDecrypt(byte[] str, RSAPublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            return rsaSplitCodec(cipher, Cipher.DECRYPT_MODE, str, publicKey.getModulus().bitLength());
        } catch (Exception e) {
            throw new RuntimeException("解密字符串[" + str + "]时遇到异常", e);
        }
    }

    /**
     * 获取长度 截取后的数组（取前len位）
     *
     * @param arr
     * @param len
     * @return
     */
    private static byte[] getSubArray(byte[] arr, final int len) {
        if (len != arr.length) {
            byte[] newArray = new byte[len];
            System.arraycopy(arr, 0, newArray, 0, len);
            arr = newArray;
        }
        return arr;
    }

    /**
     * Do RSA encrypt/decrypt operation.
     *
     * @param cipher      Cipher
     * @param opmode      can be Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @param datas       for encryption if opmode is ENCRYPT_MODE,else for decryption
     * @param modulusBits key size in bit,such as 1024 bits.
     */
    private static byte[] rsaSplitCodec(Cipher cipher, int opmode, byte[] datas, int modulusBits) {
        int maxBlock;
        if (opmode == Cipher.DECRYPT_MODE) {
            maxBlock = modulusBits / 8;
        } else {
            maxBlock = modulusBits / 8 - 11;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] buff;
        int i = 0;
        try {
            while (true) {
                if (datas.length <= offSet) {
                    break;
                }

                if ((datas.length - offSet) > maxBlock) {
                    //整块处理
                    buff = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    //处理剩余部分
                    buff = cipher.doFinal(datas, offSet, datas.length - offSet);
                }
                out.write(buff, 0, buff.length);
                i++;
                offSet = i * maxBlock;
            }
        } catch (Exception e) {
            throw new RuntimeException("加解密阀值为[" + maxBlock + "]的数据时发生异常", e);
        }
        return out.toByteArray();
    }


    public static void main(String[] args) throws Exception {
        byte[][] keyPair = RSAUtil.genKeyPair();
        System.out.println("public key=" + Base64Utils.encode(keyPair[0]));
        System.out.println("private key=" + Base64Utils.encode(keyPair[1]));
    }
}
