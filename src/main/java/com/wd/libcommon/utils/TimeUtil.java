/*
 * Static helpers that format, parse and compare dates, durations and year-month pairs. Text
 * becomes a time through stringToDate, which wraps ParseException in a RuntimeException.
 * stringToLong catches that exception and returns 0, while isToday and changeTimeFormat let it
 * propagate. addTimeData chains stringToLong, longToDate and dateToString, so a time string is
 * parsed, shifted, cut back to its pattern and reformatted. Every method builds its own
 * SimpleDateFormat or Calendar, so calls share no formatter state. Clock-based helpers read the
 * device time and default time zone.
 */
package com.wd.libcommon.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述: 时间相关工具类；
 */

public class TimeUtil {
    /****
     * 时间格式常量
     * ****/
    public static String Format_yMd = "yyyy-MM-dd";
    public static String Format_y = "yyyy";
    public static String Format_yM = "yyyy-MM";
    public static String Format_yMd_Hm = "yyyy-MM-dd HH:mm";
    public static String Format_yMd_Hms = "yyyy-MM-dd HH:mm:ss";
    public static String Format_HHmm = "HH:mm";
    public static String Format_hhmm = "hh:mm";
    /**
     * Millisecond multipliers, for example as the mode argument of addTimeData: addTime 5 with
     * NUIT_MINUTE adds 5 * 60000 = 300000 ms.
     */
    public static int NUIT_MINUTE = 60 * 1000;
    public static int NUIT_SENCOND = 1000;

    /**
     * 功能描述：获取时间
     * 传入参数：formatTime 想要获取时间的时间格式：如：HH:mm:ss 或者：yyyy-MM-dd HH:mm:ss等各种格式
     * 返回值：时间字符串
     **/
    public static String getNowTimeFormat(String formatTime) {
        // Uses the default locale; a malformed pattern makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(formatTime);
        return format.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 功能描述：日期去零处理，如2018-01-01转为2018-1-1；
     * 传入参数：date（格式：yyyy-MM-dd）：
     * 返回值：手动去零处理后的字符串
     **/
    public static String dateWithOut0(String date) {
        // Month is read from the first dash and day from the last. For "2018-01-09", index0 is 4
        // and index1 is 7; "0" at 5 makes the month substring(6,7) = 1, and "0" at 8 makes the day
        // substring(9,10) = 9, giving "2018-1-9". Month and day must be two digits: with
        // "2018-1-9", substring(5,7) is "1-" and parseInt throws NumberFormatException.
        int index0 = date.indexOf("-");
        int index1 = date.lastIndexOf("-");
        int year = Integer.parseInt(date.substring(0, index0));
        int month = 0;
        if (date.substring(index0 + 1, index0 + 2).equals("0")) {
            month = Integer.parseInt(date.substring(index0 + 2, index0 + 3));
        } else {
            month = Integer.parseInt(date.substring(index0 + 1, index0 + 3));
        }
        int day = 0;
        if (date.substring(index1 + 1, index1 + 2).equals("0")) {
            day = Integer.parseInt(date.substring(index1 + 2, index1 + 3));
        } else {
            day = Integer.parseInt(date.substring(index1 + 1, index1 + 3));
        }
        return year + "-" + month + "-" + day;
    }


    /**
     * 功能描述：返回今天的时间 如：“今天 12:30”
     **/
    public static String getTodayTime() {
        // The Chinese characters are not pattern letters, so SimpleDateFormat copies them
        // unchanged and only HH:mm is filled from the current time.
        return new SimpleDateFormat("今天 HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 功能描述：时间字符串转换为毫秒；
     * 传入参数：时间字符串，时间格式，如：“yyyy-MM-dd HH:mm:ss”
     * 返回值：毫秒时间
     **/
    public static long stringToLong(String strTime, String formatType) {
        Date date;
        try {
            // stringToDate reports parse failures as RuntimeException; catching it here turns
            // unparsable input into the 0 return below instead of an exception.
            date = stringToDate(strTime, formatType); // String类型转成date类型
        } catch (RuntimeException e) {
            date = null;
        }
        // parse either returns a Date or throws, so null here means the catch above ran.
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    /**
     * date类型转换为long类型
     * date要转换的date类型的时间
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


    /**
     * 功能描述：long转化为时间；
     * 传入参数：long long型时间，参数格式，如：“yyyy-MM-dd”
     * 返回值：该时间格式的时间
     **/
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        // Formatting and reparsing with the same pattern drops every field the pattern leaves out.
        // With "yyyy-MM-dd", any time of day becomes midnight of that day in the default time
        // zone.
        String dateString = dateToString(new Date(currentTime), formatType); // 先将long类型转成Date类型，然后转换格式
        return stringToDate(dateString, formatType); // 把String类型转换date类型
    }

    /**
     * 将long时间格式  转换为String 字符串格式
     *
     * @param currentTime 要转换的long类型的时间
     * @param formatType  要转换的string类型的时间格式
     * @return 该格式的时间字符串
     */
    public static String longToString(long currentTime, String formatType) {
        String strTime = "";
        strTime = dateToString(new Date(currentTime), formatType);
        return strTime;
    }

    /**
     * date类型转换为String类型
     * 传入参数：date 要转换的date类型的时间、formatType 要转换的格式 如：“yyyy-MM-dd”
     * 返回值：String 格式的时间
     **/
    public static String dateToString(Date data, String formatType) {
        // A new formatter per call means no SimpleDateFormat instance is shared between callers or
        // threads.
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * string类型转换为date类型
     * 传入参数：strTime 要转换的String类型的时间、formatType 要转换的格式 如：“yyyy-MM-dd”
     * 返回值：date 格式的时间
     **/
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            // The formatter is lenient by default, so out-of-range fields roll over: month 13 of
            // one year parses as January of the next.
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            // Wrapping the checked exception lets callers skip a throws clause; stringToLong
            // relies on catching exactly this RuntimeException.
            throw new RuntimeException(e);
        }
        return date;
    }

    /**
     * 时间转换
     */
    public static String clanderToDatetime(Calendar cal, String formatType) {
        String datetimestr;
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        datetimestr = formatter.format(cal.getTime());
        // formatter.format returns empty text only when the pattern yields nothing, such as an
        // empty pattern; otherwise the time is formatted a second time for the return value.
        if (TextUtils.isEmpty(datetimestr)) {
            return "";
        } else {
            return formatter.format(cal.getTime());
        }
    }


    /**
     * 功能描述：增加时间，增加量为 addTime * mode 毫秒
     **/
    public static String addTimeData(String time, String formatType, String polishType, int addTime, int mode) {
        // Example: time "10:00" with formatType and polishType "HH:mm", addTime 30 and mode
        // NUIT_MINUTE gives 10:30. An unparsable time makes stringToLong return 0, so the offset
        // is then added to the epoch rather than failing.
        try {
            long allTime = stringToLong(time, formatType);
            // The cast makes the product long: 25 days as addTime 25 times mode 86400000 is
            // 2160000000, past the int maximum of 2147483647.
            long addAllTime = allTime + (long) addTime * mode;
            Date date = longToDate(addAllTime, formatType);
            return dateToString(date, polishType);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 描述：判断是否是今天.
     * <p>
     * time—— 需要判断的时间。
     * format时间格式。这里指传入需要判断时间的时间格式
     **/
    public static boolean isToday(String time, String format) {
        //获取需要判断时间的日期
        String weekTime = dateToString(stringToDate(time, format), Format_yMd);
        //获取今天的时间
        String nowTime = getNowTimeFormat(Format_yMd);
        // Both sides are yyyy-MM-dd strings, so any time on the current calendar day matches; an
        // unparsable time throws the RuntimeException from stringToDate.
        if (weekTime.equals(nowTime)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 功能描述：时间格式转换
     * 传入参数：原时间  ，要转换的格式：如：yyyy-MM-dd 和 yyyy年MM月dd日
     **/
    public static String changeTimeFormat(String time, String formatType, String changeType) {
        // Unlike stringToLong, a parse failure here is not absorbed; the RuntimeException from
        // stringToDate reaches the caller.
        return dateToString(stringToDate(time, formatType), changeType);
    }


    /**
     * 判断当前时间是否在00:20到08:00之间，传入参数未使用
     */
    public static boolean judgeTimeRange(String beginTime, String endTime) {
        boolean flag = false;
        Calendar calendar = Calendar.getInstance();
        CommonLogUtil.i("Calendar时间" + calendar);
        int hour_24 = calendar.get(Calendar.HOUR_OF_DAY);// 24进制小时
        int minute = calendar.get(Calendar.MINUTE);//获取
        CommonLogUtil.i("Calendar时间-小时:" + hour_24 + " 分钟:" + minute);
        // Minutes since midnight: 00:20 is 20 and 08:00 is 480, both bounds inclusive, so 08:00
        // matches and 08:01 (481) does not.
        int catchTime = hour_24 * 60 + minute;
        if (catchTime >= 20 && catchTime <= 480) {
            //当前时间在00:20到08:00之间
            flag = true;
        }
        return flag;
    }


    /**
     * 返回当前时间段
     *
     * @param timestamp 当前时间精确到毫秒
     */
    public static int judgeAM_PM(long timestamp) {
        // Zero or a negative timestamp means the current time.
        if (timestamp <= 0) {
            timestamp = System.currentTimeMillis();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        CommonLogUtil.i("Calendar时间" +
                "\nyear:" + cal.get(Calendar.YEAR) +
                "\nmonth:" + (cal.get(Calendar.MONTH) + 1) +
                "\nday:" + cal.get(Calendar.DAY_OF_MONTH) +
                "\nday_of_week_in_month:" + cal.get(Calendar.DAY_OF_WEEK_IN_MONTH) +
                "\nday_of_month" + cal.get(Calendar.DAY_OF_MONTH) +
                "\nday_of_year" + cal.get(Calendar.DAY_OF_YEAR) +
                "\nhour" + cal.get(Calendar.HOUR) +
                "\nhour_24" + cal.get(Calendar.HOUR_OF_DAY) +
                "\nminute" + cal.get(Calendar.MINUTE) +
                "\nsecond" + cal.get(Calendar.MILLISECOND));
        // Calendar.AM is 0 and Calendar.PM is 1; hours 0 to 11 of the default time zone count as
        // AM.
        if (Calendar.AM == cal.get(Calendar.AM_PM)) {
            return Calendar.AM;
        } else {
            return Calendar.PM;
        }
    }


    /**
     * 功能描述：判断今天是星期几
     * 返回值：返回判断结果的汉字；
     **/
    public static String judgeDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        String dayOfWeek = "";
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        switch (day_of_week) {
            case 1:
                dayOfWeek = "星期日";
                CommonLogUtil.i("Calendar时间 今天是周日");
                break;
            case 2:
                dayOfWeek = "星期一";
                CommonLogUtil.i("Calendar时间 今天是周一");
                break;
            case 3:
                dayOfWeek = "星期二";
                CommonLogUtil.i("Calendar时间 今天是周二");
                break;
            case 4:
                dayOfWeek = "星期三";
                CommonLogUtil.i("Calendar时间 今天是周三");
                break;
            case 5:
                dayOfWeek = "星期四";
                CommonLogUtil.i("Calendar时间 今天是周四");
                break;
            case 6:
                dayOfWeek = "星期五";
                CommonLogUtil.i("Calendar时间 今天是周五");
                break;
            case 7:
                dayOfWeek = "星期六";
                CommonLogUtil.i("Calendar时间 今天是周六");
                break;
            default:
                dayOfWeek = "星期日";
                break;
        }
        return dayOfWeek;
    }

    /**
     * 时长转时间字符串:
     * timeStamp 毫秒级时长
     * return 实例   1天5小时15分钟30秒
     */
    public static String timeToDateString(long timeStamp) {
        // Each unit is the remainder left by the larger unit, then divided. 105330000 ms gives day
        // 1, remainder 18930000 / 3600000 = 5 hours, 930000 / 60000 = 15 minutes and 30000 / 1000
        // = 30 seconds: "1天5小时15分钟30秒".
        long day = timeStamp / (24 * 60 * 60 * 1000);
        long hour = (timeStamp % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        long minute = (timeStamp % (60 * 60 * 1000) / (60 * 1000));
        long second = ((timeStamp % (60 * 1000)) / 1000);
        StringBuilder sb = new StringBuilder();
        // Zero or negative parts are skipped, so 3600000 gives "1小时", and anything under one
        // second gives an empty string.
        if (day > 0) {
            sb.append(day + "天");
        }
        if (hour > 0) {
            sb.append(hour + "小时");
        }
        if (minute > 0) {
            sb.append(minute + "分钟");
        }
        if (second > 0) {
            sb.append(second + "秒");
        }
        return sb.toString();
    }


    /**
     * 功能描述：毫秒转化 返回：mm:ss，超过一小时返回 HH:mm:ss
     **/
    public static String getMillisecondToHMS(int time) {
        // Example: 125000 ms is 2 minutes, so the result is "02:05". Example: 3725000 ms is 62
        // minutes, so it takes the hour branch: 1 hour, 2 minutes and 3725 - 3600 - 120 = 5
        // seconds, giving "01:02:05".
        if (time <= 0) {
            return "00:00";
        }
        int minuteTimes = time / 1000 / 60;
        if (minuteTimes < 60) {
            int secondTimes = time / 1000 % 60;
            return unitFormat(minuteTimes) + ":" + unitFormat(secondTimes);
        }
        int hourTimes = minuteTimes / 60;
        // An int of milliseconds reaches about 596 hours, so the cap is reachable; exactly 99
        // hours is still formatted normally.
        if (hourTimes > 99) {
            return "99:59:59";
        }
        minuteTimes = minuteTimes % 60;
        int secondTimes = time / 1000 - hourTimes * 60 * 60 - minuteTimes * 60;
        return unitFormat(hourTimes) + ":" + unitFormat(minuteTimes) + ":"
                + unitFormat(secondTimes);
    }

    /**
     * 功能描述：毫秒转化 返回 ： mm分，超过一小时返回 HH小时mm分
     **/
    public static String getMillisecondToHM(int time) {
        if (time <= 0) {
            return "0分";
        }
        // Seconds are truncated: 59999 ms gives "00分", and 5400000 ms is 90 minutes, giving
        // "01小时30分".
        int minuteTimes = time / 1000 / 60;
        if (minuteTimes < 60) {
            int secondTimes = time / 1000 % 60;
            return unitFormat(minuteTimes) + "分";
        }
        int hourTimes = minuteTimes / 60;
        if (hourTimes > 99) {
            return "99小时59分";
        }
        minuteTimes = minuteTimes % 60;
        return unitFormat(hourTimes) + "小时" + unitFormat(minuteTimes) + "分";
    }

    /**
     * Pads 0 to 9 with a leading zero; 10 and above, and negatives, are returned as plain digits,
     * so -3 stays "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
    /**
     * 功能描述：
     * 传入参数：毫秒
     * 返回值：分秒 mm:ss的样式
     **/
    public static String getMillisecondToMS(int time) {
        // Seconds are rounded half-up with Math.round, not truncated, and minutes have no upper
        // cap: 6000000 ms gives "100:00".
        long minute = time / (60 * 1000);
        float f = (float) (time % (60 * 1000)) / 1000;
        long second = Math.round(f);
        // Rounding can reach 60: 59600 ms gives f = 59.6, which rounds to 60, so it carries into
        // the minute as "01:00".
        if (second == 60) {
            minute++;
            second = 0;
        }

        String ret = "";

        ret = ret + (minute < 10 ? "0" : "") + minute + ":";

        ret = ret + (second < 10 ? "0" : "") + second;

        return ret;

    }


    /**
     * 功能描述：判断目标月份是否在依据月份往前 beforeMouth 个月到往后 afterMouth 个月的范围内
     * 传入参数：int[]{year,month}
     * 返回值：是否在限制范围内
     **/
    public static boolean judgeMouthRange(int[] targetMouth, int[] currentMouth, int beforeMouth, int afterMouth) {
        if (targetMouth == null || targetMouth.length != 2) {
            try {
                throw new Exception("请输入要判断的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (currentMouth == null || currentMouth.length != 2) {
            try {
                throw new Exception("请输入依据的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //要判断的月份
        Calendar calendar = Calendar.getInstance();
        // The month value goes into Calendar.MONTH as given, and the day and time of day stay
        // those of the current moment. All three instants are built the same way before being
        // compared.
        calendar.set(Calendar.YEAR, targetMouth[0]);
        calendar.set(Calendar.MONTH, targetMouth[1]);
        long judgeDateTime = calendar.getTimeInMillis();

        //往后
        int afterYear = 0;
        int afterMonth = afterMouth;
        // Offsets above 12 split into whole years and leftover months: afterMouth 26 becomes
        // afterYear 2 and afterMonth 2.
        if (afterMonth > 12) {
            afterYear += afterMonth / 12;
            afterMonth = afterMonth % 12;
        }
        // Adds to the base month and carries one year past 12: base {2020, 11} plus 3 gives 14, so
        // the bound is month 2 of year 2021.
        if (currentMouth[1] + afterMonth > 12) {
            afterMonth = currentMouth[1] + afterMonth - 12;
            afterYear = afterYear + currentMouth[0] + 1;
        } else {
            afterMonth = currentMouth[1] + afterMonth;
            afterYear = afterYear + currentMouth[0];
        }
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, afterYear);
        calendar.set(Calendar.MONTH, afterMonth);
        long afterDateTime = calendar.getTimeInMillis();

        //往前
        int beforeYear = 0;
        // beforeYear is subtracted as a negative count of whole years: beforeMouth 26 gives
        // beforeYear -2 and beforeMonth 2.
        int beforeMonth = beforeMouth;
        if (beforeMonth > 12) {
            beforeYear -= beforeMonth / 12;
            beforeMonth = beforeMonth % 12;
        }

        int currentYear = 0;
        int currentMonth = 0;
        // Using <= 0 keeps the result in 1 to 12: base {2020, 3} minus 3 gives {2019, 12}, and
        // {2020, 2} minus 3 gives {2019, 11}.
        if (currentMouth[1] - beforeMonth <= 0) {
            currentYear = currentMouth[0] + beforeYear - 1;
            currentMonth = currentMouth[1] + 12 - beforeMonth;
        } else {
            currentYear = currentMouth[0] + beforeYear;
            currentMonth = currentMouth[1] - beforeMonth;
        }
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, currentYear);
        calendar.set(Calendar.MONTH, currentMonth);
        long beforeDateTime = calendar.getTimeInMillis();

        CommonLogUtil.i(targetMouth[0] + "-" + targetMouth[1] + "判断 当前：" + judgeDateTime);
        CommonLogUtil.i(currentMouth[0] + "-" + currentMouth[1] + "判断 依据：" + judgeDateTime);
        CommonLogUtil.i(currentYear + "-" + currentMonth + "判断  往前：" + beforeDateTime);
        CommonLogUtil.i(afterYear + "-" + afterMonth + "判断  往后：" + afterDateTime);
        // Both bounds are inclusive.
        return judgeDateTime <= afterDateTime && judgeDateTime >= beforeDateTime;
    }


    /**
     * 功能描述：判断能是否在对应的月份的基础上，再往前一个月；
     * 传入参数：int[]{year,month}
     * 返回值：判断结果
     **/
    public static boolean canLastMouth(int[] targetMouth, int[] currentMouth, int lastMouth) {
        if (targetMouth == null || targetMouth.length != 2) {
            try {
                throw new Exception("请输入要判断的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (currentMouth == null || currentMouth.length != 2) {
            try {
                throw new Exception("请输入依据的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Counting months as year * 12 + month removes year boundaries. For current {2020, 2} and
        // lastMouth 3, 24242 - 3 = 24239; target {2019, 12} is 24240, so the result is true.
        // Exactly lastMouth months back gives false because the test is strict.
        int currentDataAll = currentMouth[0] * 12 + currentMouth[1];
        int calcDate = currentDataAll - lastMouth;
        int targetDateAll = targetMouth[0] * 12 + targetMouth[1];
        return targetDateAll > calcDate;
    }


    /**
     * 功能描述：判断能是否在对应的月份的基础上，再往后一个月；
     * 传入参数：int[]{year,month}
     * 返回值：判断结果
     **/
    public static boolean canNextMouth(int[] targetMouth, int[] currentMouth, int nextMouth) {
        if (targetMouth == null || targetMouth.length != 2) {
            try {
                throw new Exception("请输入要判断的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (currentMouth == null || currentMouth.length != 2) {
            try {
                throw new Exception("请输入依据的年月两个数据");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Strict: current {2020, 11} with nextMouth 2 gives 24253. Target {2020, 12} is 24252 and
        // passes, while {2021, 1} is 24253 and fails.
        int calcDate = currentMouth[0] * 12 + currentMouth[1] + nextMouth;
        int targetDateAll = targetMouth[0] * 12 + targetMouth[1];
        return targetDateAll < calcDate;
    }

    /**
     * 时间转为中间加-连接的格式
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static String timeDuration(String startTime, String endTime) {
        // Both times need a four-digit year, one- or two-digit fields, a single space before the
        // time and optional seconds; anything else returns "".
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)
                || (!startTime.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}(:\\d{1,2})?"))
                || (!endTime.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{1,2}(:\\d{1,2})?"))) {
            try {
                throw new Exception("请输入正确的时间格式 " + startTime + "   " + endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
        String[] startTimes = startTime.split(" ");
        String[] endTimes = endTime.split(" ");
        //同一天只写一个日期
        if (startTimes[0].equals(endTimes[0])) {
            return startTimes[0] + " " + startTimes[1] + "-" + endTimes[1];
        } else {
            return startTime + " " + endTime;
        }
    }

    /**
     * 获取星座对应星座名
     * month从1开始输入
     * day从1开始输入
     */
    private static final int[] dayArr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    public static String getConstellation(int month, int day) {
        // Month and day start at 1; a day below dayArr[month - 1] keeps entry month - 1, otherwise
        // the next entry is used. Month 1 with day 19 gives index 0 and day 20 gives index 1.
        // constellationArr has 13 entries, so month 12 can reach index 12; a month outside 1 to 12
        // throws ArrayIndexOutOfBoundsException.
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    private static final String[] yearArr = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    public static String getYear(int year) {
        if (year < 1900) {
            return "未知";
        }
        int start = 1900;
        // The index cycles every 12 years from 1900: 1900 and 2020 both map to index 0, and 1913
        // to index 1. The early return for years below 1900 keeps the index from going negative.
        return yearArr[(year - start) % 12];
    }

    /**
     * 传入一个生日日期,就可以O(∩_∩)O哈！的一下,就知道他多少岁啦
     */
    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        // A birth moment later than now throws IllegalArgumentException instead of returning a
        // negative age.
        if (cal.getTime().before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday has not come:
        // birth month 5, day 15 with today month 5, day 14 loses a year; on day 15 the difference
        // stands.
        int age = yearNow - yearBirth;   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;//当前日期在生日之前，年龄减一
                }
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    /**
     * 改变时间显示格式：一分钟内显示“刚刚”，一小时内显示“x分钟前”，否则显示日期时间
     *
     * @param time 毫秒时间
     * @return 显示用的时间字符串
     */
    public static String changeShowTime(long time) {
        String reTime;
        long currentTime = System.currentTimeMillis();
        // Integer division truncates: 150 seconds gives "2分钟前". A time in the future gives a
        // negative difference and so falls into "刚刚".
        long differ = (currentTime - time) / 1000;  //秒
        if (differ < 60) {
            reTime = "刚刚";
        } else if (differ < 60 * 60) {
            reTime = differ / 60 + "分钟前";
        } else {
            reTime = TimeUtil.longToString(time, Format_yMd_Hm);
        }
        return reTime;
    }
}
