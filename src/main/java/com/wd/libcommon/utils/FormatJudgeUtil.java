package com.wd.libcommon.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

/**
 * Format checks of what users type on the login, password and real-name screens.
 */
public class FormatJudgeUtil {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern LETTER_DIGIT = Pattern.compile("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]+");
    private static final Pattern CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final int[] CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CARD_CHECK = "10X98765432";

    /**
     * A mainland mobile number: 11 digits, "1" and then 3 to 9, e.g. 13812345678.
     */
    public static boolean isPhoneFormat(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    /**
     * Only letters and digits, with at least one of each, e.g. "abc123" but not "abcdef" or "abc12!".
     */
    public static boolean isLetterDigit(String text) {
        return text != null && LETTER_DIGIT.matcher(text).matches();
    }

    /**
     * An 18-character resident ID number: a real birth date (yyyyMMdd from the 7th character, not
     * in the future) and the right check character at the end (ISO 7064 MOD 11-2, "X" for 10).
     */
    public static boolean isCardFormat(String text) {
        if (text == null || !CARD.matcher(text).matches()) {
            return false;
        }
        int year = Integer.parseInt(text.substring(6, 10));
        int month = Integer.parseInt(text.substring(10, 12));
        int day = Integer.parseInt(text.substring(12, 14));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = new GregorianCalendar(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        if (birth.after(Calendar.getInstance())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(text.charAt(17)) == CARD_CHECK.charAt(sum % 11);
    }
}
