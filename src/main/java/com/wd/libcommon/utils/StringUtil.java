package com.wd.libcommon.utils;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Text helpers of the screens and the certificate log.
 */
public class StringUtil {
    /**
     * An HTML tag such as "<p>", "</a>" or "<br/>", or a character reference such as "&amp;".
     */
    private static final Pattern HTML = Pattern.compile(
            "</?[A-Za-z][A-Za-z0-9]*(\\s[^<>]*)?/?>|&(#\\d+|#[xX][0-9A-Fa-f]+|[A-Za-z]+);");

    /**
     * Masks the middle of the text with one "*" per character, keeping keepStart characters in
     * front and keepEnd at the end: ("13812345678", 3, 4) gives "138****5678". Text no longer
     * than both parts stays as it is; null gives "".
     */
    public static String hideString(String text, int keepStart, int keepEnd) {
        if (text == null) {
            return "";
        }
        if (text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - keepEnd)).toString();
    }

    /**
     * Whether the text holds HTML markup, so that it is shown through Html.fromHtml.
     */
    public static boolean isHtml(String text) {
        return text != null && HTML.matcher(text).find();
    }

    /**
     * The byte values for a log line, e.g. "[1, -2, 3]".
     */
    public static String getByteArrayToString(byte[] bytes) {
        return Arrays.toString(bytes);
    }
}
