/*
 * Maps dates and Calendar.DAY_OF_WEEK values to Chinese display labels: a fixed-date holiday name
 * or "today", a Monday-based day index, and a weekday name. Each method returns a default, "" or
 * 0, for any input it does not handle. The holiday lookup uses TimeUtil.isToday with
 * TimeUtil.Format_yMd.
 */
package com.wd.libcommon.utils;

import java.util.Calendar;

public class DayOfWeekUtil {

    public static String getFestivalOfMouth(int year,int month, int day) {
        String festival = "";
        // The date string is built without zero padding, so month 5 becomes "-5-" and day 1
        // becomes "-1". The check relies on Format_yMd parsing that form.
        if (TimeUtil.isToday(year+"-"+month+"-"+day , TimeUtil.Format_yMd)){
            festival = "今天";
        }
        // This switch runs after the today check, so a holiday name replaces "今天" when both apply.
        // Months 4 and 11, and days with no listed holiday, keep the earlier value.
        switch (month) {
            case 1:
                if (day == 1) {
                    festival = "元旦";
                }
                break;
            case 2:
                if (day == 14) {
                    festival = "情人节";
                }
                break;
            case 3:
                if (day == 8) {
                    festival = "妇女节";
                }
                break;
            case 5:
                if (day == 1) {
                    festival = "劳动节";
                } else if (day == 4) {
                    festival = "青年节";
                }
                break;
            case 6:
                if (day == 1) {
                    festival = "儿童节";
                }
                break;
            case 7:
                if (day == 1) {
                    festival = "建党节";
                }
                break;
            case 8:
                if (day == 1) {
                    festival = "建军节";
                }
                break;
            case 9:
                if(day == 10){
                    festival = "教师节";
                }
                break;
            case 10:
                if (day == 1) {
                    festival = "国庆节";
                }
                break;
            case 12:
                if (day == 25) {
                    festival = "圣诞节";
                }
                break;
        }

        return festival;
    }


    /**
     * 从Calendar.DAY_OF_WEEK 得到标准的天数, MONDAY： 第一天
     */
    public static int getDayOfWeek(int OfWeek) {
        // Values outside 1–7 keep 0, the same result as Sunday, so bad input cannot be told apart
        // from Sunday.
        int mDayOfWeek = 0;
        // Calendar numbers the days Sunday=1 to Saturday=7; this shifts them down by one. For
        // example, WEDNESDAY (4) becomes 3, and Sunday becomes 0 rather than 7.
        switch (OfWeek) {
            case 2:
                mDayOfWeek = 1;
                break; // 则为周一
            case 3:
                mDayOfWeek = 2;
                break; // 为周二
            case 4:
                mDayOfWeek = 3;
                break; // 为周三
            case 5:
                mDayOfWeek = 4;
                break; // 为周四
            case 6:
                mDayOfWeek = 5;
                break; // 为周五
            case 7:
                mDayOfWeek = 6;
                break; // 为周六
            case 1:
                mDayOfWeek = 0;
                break; // 为周日
        }
        return mDayOfWeek;
    }

    /**
     * 从Calendar.DAY_OF_WEEK 得到星期几的名称
     */
    public static String getWeekday(int dayOfWeek) {
        // Any value outside Calendar.SUNDAY to SATURDAY returns the empty string.
        String dayOfWeekStr = "";
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeekStr = "星期日";
                break;
            case Calendar.MONDAY: // 则为周一
                dayOfWeekStr = "星期一";
                break;
            case Calendar.TUESDAY: // 为周二
                dayOfWeekStr = "星期二";
                break;
            case Calendar.WEDNESDAY: // 为周三
                dayOfWeekStr = "星期三";
                break;
            case Calendar.THURSDAY: // 为周四
                dayOfWeekStr = "星期四";
                break;
            case Calendar.FRIDAY: // 为周五
                dayOfWeekStr = "星期五";
                break;
            case Calendar.SATURDAY: // 为周六
                dayOfWeekStr = "星期六";
                break;
        }
        return dayOfWeekStr;
    }

}
