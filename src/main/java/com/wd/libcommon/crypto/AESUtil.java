/*
 * Provides AES/CBC/PKCS5Padding with a 16-character key where each result carries its own IV.
 * Encrypt lets the cipher pick a random IV, prepends it to the ciphertext, Base64-encodes without
 * line breaks and swaps + / = for _ - ^. Decrypt reads the first 16 decoded bytes back as the IV
 * and decrypts the rest. encodeStr puts the current Unix time in seconds in front of the text
 * before encrypting; decodeStr undoes the character swap, decrypts and strips that prefix.
 * Failures are logged and come back as null.
 */
package com.wd.libcommon.crypto;

import android.util.Base64;

import com.wd.libcommon.utils.CommonLogUtil;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public  class  AESUtil {

    /**
     * 加密
     *
     * @param sSrc
     * @param sKey
     * @return
     * @throws Exception
     */
    public static String Encrypt(String sSrc, String sKey) throws Exception {
        if (sKey == null) {
            CommonLogUtil.i("Key为空null");
            return null;
        }
        // 判断Key是否为16位
        if (sKey.length() != 16) {
            CommonLogUtil.i("Key长度不是16位");
            return null;
        }
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
        // No IV is passed, so init generates a random 16-byte one, read back by getIV below.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);


        // The random IV that init chose goes in front of the ciphertext, where Decrypt reads it.
        byte[] iv = cipher.getIV();
        byte[] body = cipher.doFinal(sSrc.getBytes("utf-8"));
        // copyOf keeps the IV and pads to full length with zeros, which the body then overwrites;
        // a 5-byte input gives 16 IV bytes plus 16 ciphertext bytes, 32 in all.
        byte[] encrypted = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, encrypted, iv.length, body.length);
        String base_string = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        CommonLogUtil.i("初次加密后" + base_string);
        // The swapped form contains no +, / or =; decodeStr maps these back before calling
        // Decrypt.
        base_string = base_string.replace("+", "_").replace("/", "-").replace("=", "^");
        CommonLogUtil.i("转换后" + base_string);
        return base_string;
    }


    /**
     * 解密
     *
     * @param sSrc 待解密的字符串
     * @param sKey 解密使用的Key
     * @return 解密后的字符串
     */
    public static String Decrypt(String sSrc, String sKey) {

        try {
            // 判断Key是否正确
            if (sKey == null) {
                CommonLogUtil.i("Key为空null");
                return null;
            }
            // 判断Key是否为16位
            if (sKey.length() != 16) {
                CommonLogUtil.i("Key长度不是16位");
                return null;
            }
            byte[] raw = sKey.getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            // Input must use standard Base64 characters; Decrypt itself does not undo the _ - ^
            // mapping.
            byte[] encrypted1 = Base64.decode(sSrc, Base64.NO_WRAP);//先用base64解密
            // The first 16 bytes are the IV that Encrypt wrote; input shorter than that throws
            // here and is caught below, giving null.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(encrypted1, 0, 16));
            try {
                // Only the bytes after the IV are decrypted; a wrong key or damaged data usually
                // fails the padding check and returns null.
                byte[] original = cipher.doFinal(encrypted1, 16, encrypted1.length - 16);
                String originalString = new String(original, "utf-8");
                return originalString;
            } catch (Exception e) {
                CommonLogUtil.i(e.toString());
                return null;
            }
        } catch (Exception ex) {
            CommonLogUtil.i(ex.toString());
            return null;
        }
    }

    /**
     * 加密
     * @param unorder 待加密的字符串
     *@return 加密后的字符串
     *
     **/

    public static String encodeStr(String unorder){
        String encodedRelult = null;
        String encrypKey = "YOUR_AES_KEY_16B";
        // While the seconds value has 10 digits, def is those 10 digits followed by the text, so
        // substring(10) recovers the text and decodeStr strips the same prefix.
        long l = System.currentTimeMillis() / 1000;
        String def = "";
        def += l;
        def += unorder;
        String str_time = def.substring(10);
        //秒级时间戳拼在原文前面一起加密
        CommonLogUtil.i("加密前串： " + def + " " + "时间tt为 " + str_time);
        String words = def;
        try {
            encodedRelult = Encrypt(words,encrypKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CommonLogUtil.i("加密后的字串是："+encodedRelult);
        //把 + / = 分别替换成 _ - ^
        String base_string = encodedRelult.replace("+","_").replace("/","-").replace("=","^");
        CommonLogUtil.i("转换后"+ base_string);

        String base_string_invert = base_string.replace("_","+").replace("-","/").replace("^","=");
        CommonLogUtil.i("反转后："+base_string_invert);

        String decodedResult = null;
        try {
            decodedResult = AESUtil.Decrypt("qq7V4J/FsqlQ5zTk70ijqhxG2GPxTI+Y2/vix3h/wda/NOBzv21zUtgzHL+lhxQ0", "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();

        }

        CommonLogUtil.i("解密后的字串是："+decodedResult);


        // The returned value is Encrypt's output, already in the _ - ^ form.
        return encodedRelult;
    }

    public static String decodeStr(String unorder_str){
        String decodedResult = null;
        String word= unorder_str;

        // Maps _ - ^ back to + / = so Decrypt receives standard Base64.
        String words_2= word.replace("_","+").replace("-","/").replace("^","=");
        CommonLogUtil.i("反转后："+words_2);
        try {
            decodedResult = AESUtil.Decrypt(words_2,"YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();

        }
        CommonLogUtil.i("解密后的字串是~~~~~~~~~~~~~："+decodedResult);

        if (decodedResult == null) {
            return null;
        }
        // Drops the 10-character timestamp prefix added by encodeStr; a decrypted text shorter
        // than 10 characters throws StringIndexOutOfBoundsException.
        return decodedResult.substring(10);
    }
    }
