/*
 * Builds hostname verifiers for HTTPS connections, and both return the platform default verifier's
 * verdict for the given hostname and session. The second one also reads the peer certificate chain
 * from the session and logs each certificate. It then AES/CBC-encrypts the encoded form of the
 * first certificate with the key and IV held by AesCbcTools. The ciphertext is written to
 * client.cer in the app's external cache directory, replacing any earlier file.
 */
package com.wd.libnet.ssl_ca;

import com.wd.libcommon.BaseApplication;
import com.wd.libcommon.converter.ByteArrayWithStringConverter;
import com.wd.libcommon.crypto.AesCbcTools;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libcommon.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public class HostnameVerifierHelper {
    /**
     * 域名验证
     **/
    public static HostnameVerifier getHostnameVerifier() {
        // Only delegates, so its answer is the same as the one HttpsURLConnection's default
        // verifier gives.
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /***
     * 记录服务端证书，加密后写入本地文件 client.cer，并校验域名
     */
    public static HostnameVerifier getHostnameVerifierMSG() {
        return new HostnameVerifier() {// 自定义校验
            @Override
            public boolean verify(String hostname, SSLSession session) {//客户端验证服务端
                // Starts as an empty array, so if the peer is unverified the logging loop below
                // runs zero times.
                Certificate[] peerCertificates = new Certificate[0];
                try {
                    peerCertificates =
                            session.getPeerCertificates();//得到服务器返回的证书
                } catch (SSLPeerUnverifiedException e) {
                    e.printStackTrace();
                }
                int length = peerCertificates.length;
                for (int i = 0; i < length; i++) {
                    CommonLogUtil.i("verify: " + peerCertificates[i].toString());
                }
                try {
                    // Only the first entry of the chain is encrypted; in a TLS session that entry
                    // is the peer's own certificate. The three log lines that follow show the
                    // ciphertext as hex and the plain and encrypted bytes side by side.
                    byte[] afterEncrypt = AesCbcTools.getInstance().encrypt("AES/CBC/PKCS5Padding", AesCbcTools.getInstance().skforAES, AesCbcTools.getInstance().IV, peerCertificates[0].getEncoded());
                    CommonLogUtil.iLongMsg("加密后转化字符串1:" + ByteArrayWithStringConverter.bytesToHexString(afterEncrypt));
                    CommonLogUtil.iLongMsg("加密前字节：" + StringUtil.getByteArrayToString(peerCertificates[0].getEncoded()));
                    CommonLogUtil.iLongMsg("加密后字节：" + StringUtil.getByteArrayToString(afterEncrypt));
                    // A write failure is caught inside the helper, so it does not reach verify or
                    // change the returned verdict.
                    createFileWithByte(afterEncrypt);
                } catch (CertificateEncodingException e) {
                    e.printStackTrace();
                }
                // The verdict comes from the default check whatever happened to the logging,
                // encryption or file write above.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);//使用默认域名校验
            }

            /**
             * 将 byte 数组写成二进制文件 client.cer
             * */
            private void createFileWithByte(byte[] bytes) {
                // The file sits in the external cache directory under a fixed name, so each
                // verification overwrites the last captured certificate.
                File file = new File(BaseApplication.getMyAPP().getContext().getExternalCacheDir(), "client.cer");
                // Try to open the file for output.
                FileOutputStream output = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    // Removing the old file and creating a new one leaves only this call's
                    // ciphertext in it.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    output = new FileOutputStream(file);
                    bufferedOutputStream = new BufferedOutputStream(output);
                    bufferedOutputStream.write(bytes);
                    bufferedOutputStream.flush();
                } catch (Exception fe) {
                    fe.printStackTrace();
                } finally {
                    // The buffer was flushed before this block, so closing the raw stream before
                    // its buffered wrapper loses no bytes.
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (bufferedOutputStream != null) {
                        try {
                            bufferedOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }
}
