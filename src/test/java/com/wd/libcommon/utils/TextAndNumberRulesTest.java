/*
 * Pins the formatting and validation rules in com.wd.libcommon.utils by calling static helpers of
 * NumberUtil, StringUtil and FormatJudgeUtil with edge values and comparing their exact results.
 * No case needs Android or shared state, so it runs as a plain JUnit test.
 */
package com.wd.libcommon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules of what the screens show (amounts, distances, map scale, masked phone numbers, HTML
 * text) and of what they accept (phone numbers, passwords, ID numbers).
 */
public class TextAndNumberRulesTest {

    @Test
    public void numbersAreShortAndRoundedHalfUp() {
        // Trailing zeros go and at most two decimals remain. Halves round up: 0.125 gives 0.13,
        // and 2.675 gives 2.68 although the double nearest 2.675 lies slightly below it.
        assertEquals("12.5", NumberUtil.getDoubleString(12.50));
        assertEquals("100", NumberUtil.getDoubleString(100.0));
        assertEquals("0.13", NumberUtil.getDoubleString(0.125));
        assertEquals("2.68", NumberUtil.getDoubleString(2.675));
        // Large values are neither grouped nor switched to exponent form.
        assertEquals("1234567.8", NumberUtil.getDoubleString(1234567.8));
        // 1534 / 1000.0 is 1.534, which to one decimal is 1.5. 1.96 rounds to 2.0 and loses its
        // trailing zero.
        assertEquals("1.5", NumberUtil.getOneDoubleString(1534 / 1000.0));
        assertEquals("2", NumberUtil.getOneDoubleString(1.96));
        // the scale bar follows the zoom level and keeps to its ends
        assertEquals("1km", NumberUtil.formatMapScale(14));
        assertEquals("50m", NumberUtil.formatMapScale(18));
        // Zoom 25 and zoom 1 lie past the usual zoom levels and get the smallest and largest
        // scales.
        assertEquals("5m", NumberUtil.formatMapScale(25));
        assertEquals("2000km", NumberUtil.formatMapScale(1));
    }

    @Test
    public void textIsMaskedAndHtmlIsRecognised() {
        // Keeps 3 leading and 4 trailing characters and masks what lies between. The
        // seven-character input has nothing between them and comes back unchanged, and null gives
        // an empty string.
        assertEquals("138****5678", StringUtil.hideString("13812345678", 3, 4));
        assertEquals("1234567", StringUtil.hideString("1234567", 3, 4));
        assertEquals("", StringUtil.hideString(null, 3, 4));

        // A tag, a self-closing br or an entity counts as HTML. Bare angle brackets in a
        // comparison do not.
        assertTrue(StringUtil.isHtml("<p>规则</p>"));
        assertTrue(StringUtil.isHtml("第一条<br/>第二条"));
        assertTrue(StringUtil.isHtml("A&amp;B"));
        assertFalse(StringUtil.isHtml("1 < 2 and 3 > 2"));
        assertFalse(StringUtil.isHtml("plain text"));
        assertFalse(StringUtil.isHtml(null));
    }

    @Test
    public void inputFormats() {
        // Eleven digits with an accepted prefix pass. A 12 prefix is refused, as are ten and
        // twelve digits.
        assertTrue(FormatJudgeUtil.isPhoneFormat("13812345678"));
        assertTrue(FormatJudgeUtil.isPhoneFormat("19912345678"));
        assertFalse(FormatJudgeUtil.isPhoneFormat("12812345678"));
        assertFalse(FormatJudgeUtil.isPhoneFormat("1381234567"));
        assertFalse(FormatJudgeUtil.isPhoneFormat("138123456789"));
        assertFalse(FormatJudgeUtil.isPhoneFormat(null));

        // A password needs at least one letter and one digit and nothing else.
        assertTrue(FormatJudgeUtil.isLetterDigit("abc123"));
        assertFalse(FormatJudgeUtil.isLetterDigit("abcdef"));
        assertFalse(FormatJudgeUtil.isLetterDigit("123456"));
        assertFalse(FormatJudgeUtil.isLetterDigit("abc12!"));

        // Eighteen-character ID numbers whose check character may be X in either case. The third
        // one carries a leap-day birth date.
        assertTrue(FormatJudgeUtil.isCardFormat("11010519491231002X"));
        assertTrue(FormatJudgeUtil.isCardFormat("11010519491231002x"));
        assertTrue(FormatJudgeUtil.isCardFormat("110105200002291235"));
        // a wrong check character, a day that does not exist, a birth date to come
        assertFalse(FormatJudgeUtil.isCardFormat("110105194912310021"));
        assertFalse(FormatJudgeUtil.isCardFormat("440304199002301232"));
        assertFalse(FormatJudgeUtil.isCardFormat("440304209901011235"));
        // Seventeen characters are refused by length alone.
        assertFalse(FormatJudgeUtil.isCardFormat("11010519491231002"));
    }
}
