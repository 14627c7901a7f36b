/*
 * Turns a hex-encoded, AES/CBC-encrypted certificate supplied by AppSafeCheck into a readable
 * stream. It also builds an SSLSocketFactory that trusts only the certificates passed to it.
 * getCertificate decrypts with the AesCbcTools key and IV, and its stream is meant to feed
 * getSSLSocketFactory. That method loads each stream into an in-memory KeyStore and closes it.
 * Both methods report failure by returning null instead of throwing.
 */
package com.wd.libnet.ssl_ca;

import com.wd.libcommon.AppSafeCheck;
import com.wd.libcommon.converter.ByteArrayWithStringConverter;
import com.wd.libcommon.crypto.AesCbcTools;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/***
 * 加密证书工具类
 */
public class SSLSocketClient_Official {
    /**
     * 解密客户端密钥得到证书流，失败时返回 null
     */
    public static InputStream getCertificate() {
        InputStream certificate = null;
        try {
            // Two hex characters make one byte, so a key string of 64 characters gives 32
            // ciphertext bytes to decrypt.
            byte[] keyBytes = ByteArrayWithStringConverter.hexStringToBytes(AppSafeCheck.getClientKey());
            // PKCS5 padding is stripped during decryption, so the plaintext is up to one block
            // shorter than the ciphertext.
            byte[] plainText = AesCbcTools.getInstance().decrypt("AES/CBC/PKCS5Padding", AesCbcTools.getInstance().skforAES, AesCbcTools.getInstance().IV, keyBytes);
            certificate = new BufferedInputStream(new ByteArrayInputStream(plainText));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return certificate;
    }

    /**
     * 获取 SSLSocketFactory
     */
    public static SSLSocketFactory getSSLSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            //定义一个默认格式的Keystore
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; without a load call, setCertificateEntry
            // would fail because the store is uninitialised.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                //获取一个证书
                keyStore.setCertificateEntry("server" + Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            //创建一个TLS类型的SSL Context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // The trust managers come only from this store, so the factory trusts just the
            // supplied certificates and not the system CAs.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            //将生成的KeyStore添加进tmf中
            trustManagerFactory.init(keyStore);
            //使用tmf的Trust Managers初始化当前的 SSL Context
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            //获取SSL Factory
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any parsing, store or context error ends here and the caller gets null.
            e.printStackTrace();
        }
        return null;
    }

}
