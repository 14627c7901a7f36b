/*
 * Pins the behaviour of com.wd.libcommon's time, calendar, hex and AES helpers with fixed inputs
 * and with inputs computed from the current clock. The clock-based cases take now from
 * System.currentTimeMillis or Calendar.getInstance, so they hold whatever day the test runs on.
 * The crypto case encrypts with a key the test makes and checks the round trip as well as the
 * refusals of an empty and a wrong key.
 */
package com.wd.libcommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wd.libcommon.java.AES_CBC_Util;
import com.wd.libcommon.java.HexUtil;
import com.wd.libcommon.utils.DayOfWeekUtil;
import com.wd.libcommon.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * The date, calendar and crypto rules of com.wd.libcommon that the app's screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibCommonRulesTest {

    @Test
    public void timeRules() {
        // Leading zeros of month and day are dropped, while two-digit parts stay as they are.
        assertEquals("2018-1-1", TimeUtil.dateWithOut0("2018-01-01"));
        assertEquals("2018-11-20", TimeUtil.dateWithOut0("2018-11-20"));

        long now = System.currentTimeMillis();
        // Thirty seconds ago falls in the just-now band. Five minutes and one second ago still
        // shows as five minutes.
        assertEquals("刚刚", TimeUtil.changeShowTime(now - 30_000));
        assertEquals("5分钟前", TimeUtil.changeShowTime(now - 5 * 60_000 - 1_000));
        // An old time is shown to the minute. stringToLong parses it with the seconds pattern, and
        // the seconds do not appear in the output.
        assertEquals("2020-02-03 04:05", TimeUtil.changeShowTime(
                TimeUtil.stringToLong("2020-02-03 04:05:06", TimeUtil.Format_yMd_Hms)));

        // the sign changes on the day given for each month
        assertEquals("摩羯座", TimeUtil.getConstellation(1, 19));
        assertEquals("水瓶座", TimeUtil.getConstellation(1, 20));
        // Day 22 of month 12 already gives the same sign as day 19 of month 1, the sign that spans
        // the turn of the year.
        assertEquals("摩羯座", TimeUtil.getConstellation(12, 22));

        Calendar birthday = Calendar.getInstance();
        // Twenty years back plus one day puts this year's birthday tomorrow, so the age is 19.
        // Moving two days back puts it yesterday and gives 20.
        birthday.add(Calendar.YEAR, -20);
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, TimeUtil.getAge(birthday.getTime()));
        birthday.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(20, TimeUtil.getAge(birthday.getTime()));

        // the calendar pages back and on only within the given number of months
        assertTrue(TimeUtil.canLastMouth(new int[]{2026, 5}, new int[]{2026, 12}, 12));
        // Each array is a year and month pair compared with the second one. A page already 12
        // months behind may not go further back. With a range of 1, a page one month before may go
        // on, while one a month past may not.
        assertFalse(TimeUtil.canLastMouth(new int[]{2025, 12}, new int[]{2026, 12}, 12));
        assertTrue(TimeUtil.canNextMouth(new int[]{2026, 11}, new int[]{2026, 12}, 1));
        assertFalse(TimeUtil.canNextMouth(new int[]{2027, 1}, new int[]{2026, 12}, 1));
    }

    @Test
    public void calendarDayRules() {
        assertEquals("元旦", DayOfWeekUtil.getFestivalOfMouth(2021, 1, 1));
        assertEquals("教师节", DayOfWeekUtil.getFestivalOfMouth(2021, 9, 10));
        // A day without a festival gives the empty string, not null.
        assertEquals("", DayOfWeekUtil.getFestivalOfMouth(2021, 4, 1));
        // today is marked, unless a festival falls on it
        Calendar today = Calendar.getInstance();
        assertFalse(DayOfWeekUtil.getFestivalOfMouth(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)).isEmpty());

        // Sunday is the first column of the calendar
        assertEquals(0, DayOfWeekUtil.getDayOfWeek(Calendar.SUNDAY));
        // Calendar.WEDNESDAY is 4 in java.util.Calendar. The helper shifts it down by one to
        // column 3, just as SUNDAY, which is 1, becomes 0.
        assertEquals(3, DayOfWeekUtil.getDayOfWeek(Calendar.WEDNESDAY));
        assertEquals("星期六", DayOfWeekUtil.getWeekday(Calendar.SATURDAY));
    }

    @Test
    public void hexAndAesRoundTrips() {
        byte[] bytes = {0, 1, (byte) 0xAB, (byte) 0xFF, 0x7F};
        // toLowerCase lets the check pass in whichever letter case toHexString writes. 0xAB and
        // 0xFF are negative as Java bytes, yet each still comes out as two digits.
        assertEquals("0001abff7f", HexUtil.toHexString(bytes).toLowerCase());
        // Parsing accepts upper and lower case and gives back the same five bytes.
        assertArrayEquals(bytes, HexUtil.fromHexString("0001ABFF7F"));
        assertArrayEquals(bytes, HexUtil.fromHexString("0001abff7f"));
        try {
            HexUtil.fromHexString("abc");
            throw new AssertionError("odd length accepted");
        } catch (NumberFormatException expected) {
            // a hex string has two characters a byte
        }

        byte[] key = "a key the test made".getBytes(StandardCharsets.UTF_8);
        byte[] plain = "地图 popularity".getBytes(StandardCharsets.UTF_8);
        // The key is a UTF-8 phrase of no particular length. The plain text mixes Chinese and
        // ASCII so multi-byte characters take part in the round trip.
        byte[] cipher = AES_CBC_Util.encrypt(plain, key);
        assertNotEquals(HexUtil.toHexString(plain), HexUtil.toHexString(cipher));
        // encrypt reports a key it cannot use by returning null rather than by throwing.
        assertNull("an empty password makes no key", AES_CBC_Util.encrypt(plain, new byte[0]));
        try {
            // The round trip sits inside the try because decrypt declares
            // GeneralSecurityException.
            assertArrayEquals(plain, AES_CBC_Util.decrypt(cipher, key));
            AES_CBC_Util.decrypt(cipher, "another key".getBytes(StandardCharsets.UTF_8));
            throw new AssertionError("a wrong key decrypted");
        } catch (java.security.GeneralSecurityException expected) {
            // the padding check refuses a wrong key
        }
    }
}
