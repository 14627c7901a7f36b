package com.wd.libviews.EditText;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input filter: digits and one decimal point, at most two digits after the point, no
 * leading zero before other digits ("05"), and a leading point typed as "0.". An edit that would
 * break these rules is dropped; deletions always pass.
 */
public class CashierInputFilter implements InputFilter {

    private static final String POINT = ".";
    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (isMoney(result)) {
            return null;
        }
        // A point typed first becomes "0."
        if (dstart == 0 && input.startsWith(POINT) && isMoney("0" + result)) {
            return "0" + input;
        }
        return "";
    }

    private static boolean isMoney(String text) {
        int point = text.indexOf(POINT);
        String integer = point < 0 ? text : text.substring(0, point);
        if (integer.isEmpty() || !isDigits(integer) || (integer.length() > 1 && integer.charAt(0) == '0')) {
            return false;
        }
        if (point < 0) {
            return true;
        }
        String decimal = text.substring(point + 1);
        return decimal.length() <= DECIMAL_DIGITS && isDigits(decimal);
    }

    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
