/*
 * Models one cell of a calendar view: the day label, its date string, a festival name, a course
 * status, a selected flag, a weekend flag, and which month the day falls in relative to the one
 * shown. The only derived value is the long from getYmdLong, which TimeUtil parses from ymdStr
 * with the Format_yMd pattern on every call.
 */
package com.ixvera.popularitymap.beans.mine;

import com.wd.libcommon.BaseBean.BaseBean;
import com.wd.libcommon.utils.TimeUtil;

/**
 * 日历
 */
public class CalendarBean extends BaseBean {
    private String dayNum;      //天数
    private String ymdStr;      //年月日
    private String festivalName;  //节日
    private String dayCourse;//0表示无课程，1表示已签到，-1表示有课程
    private boolean clicked;    //是否选中
    private int current;   //0：本月，-1：上个月，1：下个月
    private boolean weekend;  //是否周末
    private long ymdLong;      //年月日

    /**
     * This is the only constructor, so Java supplies no no-argument one, and every instance must
     * be built with all seven values; ymdLong is not among them.
     */
    public CalendarBean(String dayNum, String ymdStr, String festivalName,
                        String dayCourse, boolean clicked,
                        int current, boolean weekend) {
        this.dayNum = dayNum;
        this.ymdStr = ymdStr;
        this.festivalName = festivalName;
        this.dayCourse = dayCourse;
        this.clicked = clicked;
        this.current = current;
        this.weekend = weekend;
    }

    public long getYmdLong() {
        // Reads ymdStr rather than the ymdLong field, so after setYmdStr the next call reflects
        // the new date string; the result depends on ymdStr being in the Format_yMd form.
        return TimeUtil.stringToLong(ymdStr, TimeUtil.Format_yMd);
    }

    public void setYmdLong(long ymdLong) {
        this.ymdLong = ymdLong;
    }

    public String getYmdStr() {
        return ymdStr;
    }

    public void setYmdStr(String ymdStr) {
        this.ymdStr = ymdStr;
    }

    /**
     * Despite the Str suffix in their names, these accessors read and write the dayCourse field
     * directly.
     */
    public String getDayCourseStr() {
        return dayCourse;
    }

    public void setDayCourseStr(String dayCourse) {
        this.dayCourse = dayCourse;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    @Override
    public String toString() {
        // Prints the stored ymdLong field, which is 0 unless setYmdLong was called, not the value
        // that getYmdLong parses.
        return "CalendarBean{" +
                "dayNum='" + dayNum + '\'' +
                ", ymdStr='" + ymdStr + '\'' +
                ", festivalName='" + festivalName + '\'' +
                ", dayCourse='" + dayCourse + '\'' +
                ", clicked=" + clicked +
                ", current=" + current +
                ", weekend=" + weekend +
                ", ymdLong=" + ymdLong +
                '}';
    }
}
