/*
 * Runs environment and signing checks for the app. Two root probes look for an su binary: one
 * tests fixed paths for the file, the other runs which through executeCommand. checkApp and
 * getSha1And256 read package signatures from PackageManager and log them along with their digests,
 * using getMessageDigest and bytesToHex to produce upper-case hex fingerprints. The native methods
 * come from the library loaded in the static block, and checkReleaseSign compares two of their
 * results.
 */
package com.wd.libcommon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;
import android.widget.Toast;

import com.wd.libcommon.utils.CommonLogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;

/**
 * 签名校验
 */

public class AppSafeCheck {
    static {
        // The library must load before any native method is called; if loading throws, class
        // initialization fails and every method of this class becomes unusable, not only the
        // native ones.
        System.loadLibrary("native-lib");
    }
    /*判断设备是否root*/


    public static boolean CheckRootPathSU() {
        // Only these five directories are probed, and the method returns true at the first one
        // that holds a file named su.
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        File f = null;
        for (int i = 0; i < paths.length; i++) {
            f = new File(paths[i] + "su");
            if (f.exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean CheckRootWhichSU() {
        String[] args = {"/system/xbin/which", "su"};
        // executeCommand returns null when the process cannot be started, and this method treats
        // that the same as empty output: no su found.
        ArrayList<String> result = executeCommand(args);
        // which 只在找到 su 时才有输出
        if (result != null && !result.isEmpty()) {
            return true;
        }
        return false;
    }


    /**
     * Runs the command directly without a shell and collects stdout line by line until end of
     * stream, leaving stderr unread. It returns null only when exec throws; a read error keeps the
     * lines gathered so far.
     */
    private static ArrayList<String> executeCommand(String[] shellCmd) {
        String line = null;
        ArrayList<String> fullResponse = new ArrayList<String>();
        Process localProcess = null;
        try {
            localProcess = Runtime.getRuntime().exec(shellCmd);
        } catch (Exception e) {
            return null;
        }
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(localProcess.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(localProcess.getInputStream()));
        try {
            while ((line = in.readLine()) != null) {
                fullResponse.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // destroy runs after both streams are closed, whether or not reading succeeded, so a
            // child that is still running does not linger.
            localProcess.destroy();
        }
        return fullResponse;
    }

    /**
     * 校验
     */
    public static boolean checkApp() {
        // On API 28 and above GET_SIGNING_CERTIFICATES is added so that signingInfo is filled;
        // below 28 the bitwise or adds 0, and only the legacy signatures array is requested.
        try {
            //通过包管理器获得指定包名包含签名的包信息
            PackageInfo packageInfo = BaseApplication.getMyAPP().getContext().getPackageManager().
                    getPackageInfo("unicom.broadbandaworryfree",
                            PackageManager.GET_SIGNATURES
                                    | (Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : 0));
            if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signInfo = packageInfo.signingInfo;
                // signingInfo can be null even on 28 and above; the detailed signer logging is
                // then skipped, while the legacy loop below still runs.
                if (signInfo != null) {
                    CommonLogUtil.i("签名信息:" + signInfo.describeContents() + "  " + signInfo.hasMultipleSigners() + "  " + signInfo.hasPastSigningCertificates());
                    for (Signature unsignedSignatures : signInfo.getApkContentsSigners()) {
                        CommonLogUtil.i("签名信息ApkContentsSigners:" + unsignedSignatures.toCharsString() + "  " + unsignedSignatures.describeContents());
                    }

                    for (Signature unsignedSignatures : signInfo.getSigningCertificateHistory()) {
                        CommonLogUtil.i("签名信息SigningCertificateHistory:" + unsignedSignatures.toCharsString() + "  " + unsignedSignatures.describeContents());
                    }
                }
            }

            Signature[] signatures = packageInfo.signatures;
            // Each signature is hashed with the "SHA" digest and Base64-encoded without line
            // breaks, so a 20-byte digest logs as a 28-character string.
            for (Signature signature : signatures) {
                try {
                    //打印出sign签名信息
                    CommonLogUtil.i("签名信息：" + signature.describeContents() + "\n" + signature.hashCode() + "\n" + signature.toByteArray());
                    CommonLogUtil.i("so文件，签名信息：" + signature.toCharsString());
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    byte[] publicKey = md.digest(signature.toByteArray());
                    String hash = Base64.encodeToString(publicKey, Base64.NO_WRAP);
                    CommonLogUtil.i("签名信息 hash: " + hash);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing target package makes this return false; otherwise it returns true
            // whatever signatures were found, because the hashes are only written to the log.
            Toast.makeText(BaseApplication.getMyAPP().getContext(), "The target package is not found!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /************************* 获取签名 MD5、SHA1、SHA256 *********************************/
    public static String[] getSha1And256(Context context) {
        // Returns MD5, SHA1 and SHA-256 hex fingerprints of the first signature of the app's own
        // package, in that order, or null if there are no signatures.
        PackageInfo packageInfo = null;
        String sig[] = new String[3];
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            // The first signature is parsed as an X.509 certificate only to log its public key;
            // the encoded key bytes are appended as signed decimals, so byte 0x82 logs as -126.
            PublicKey key = AppSafeCheck.getPublicKey(packageInfo.signatures[0].toByteArray());
            CommonLogUtil.i("证书：" + key.getAlgorithm() + " \n " + key.getFormat() + " \n " + key.toString());
            StringBuffer signCert = new StringBuffer();
            for (int i = 0; i < key.getEncoded().length; i++) {
                signCert.append(key.getEncoded()[i]);
            }
            CommonLogUtil.i("签名证书：" + signCert);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // All three digests are computed over the same first-signature bytes, and an element stays
        // null if its algorithm is unavailable.
        if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
            sig[0] = getMD5(packageInfo.signatures[0].toByteArray());
            sig[1] = getSHA1(packageInfo.signatures[0].toByteArray());
            sig[2] = getSHA256(packageInfo.signatures[0].toByteArray());
            return sig;
        }
        return null;
    }

    private static String getMD5(byte[] bytes) {
        return getMessageDigest(bytes, "MD5", null);
    }

    private static String getSHA1(byte[] bytes) {
        // SHA1 uses the default provider, like MD5 and SHA-256.
        return getMessageDigest(bytes, "SHA1", null);
    }

    private static String getSHA256(byte[] bytes) {
        return getMessageDigest(bytes, "SHA-256", null);
    }

    /**
     * alg names a provider, and null means the default provider lookup. The method returns null
     * when the algorithm or provider is missing.
     */
    private static String getMessageDigest(byte[] bytes, String type, String alg) {
        String algorithm = null;
        try {
            MessageDigest algorithmInstance;
            if (alg == null) {
                algorithmInstance = MessageDigest.getInstance(type);
            } else {
                algorithmInstance = MessageDigest.getInstance(type, alg);
            }
            algorithmInstance.update(bytes);
            algorithm = bytesToHex(algorithmInstance.digest());
            CommonLogUtil.i(type + ": " + algorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        return algorithm;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps the signed byte to 0..255, and the high and low nibbles then
            // index the table: byte -1 becomes 255, giving "FF", and 10 gives "0A". The output is
            // twice the input length.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static PublicKey getPublicKey(byte[] bytes) {
        try {
            // Returns null when the bytes are not a parseable certificate.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate c = cf.generateCertificate(new ByteArrayInputStream(bytes));
            return c.getPublicKey();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * These methods are implemented in the native library loaded in the static block.
     */
    public static native String getSignIV();

    public static native String getSignRSA();

    public static native String getClientKey();

    public static native String getKey();

    public static native String getSafeKey(Object o);

    /**
     * 校验签名
     *
     * @param context
     * @return
     */
    public static boolean checkReleaseSign(Context context) {
        // Passes only when the string from getKey equals the one the native code derives from the
        // given context.
        return getKey().equals(getSafeKey(context));
    }
}
