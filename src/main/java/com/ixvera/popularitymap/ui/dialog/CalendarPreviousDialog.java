/*
 * Shows a one-month calendar grid where the user picks a start date and an optional end date, and
 * returns both through OnAgreementListener on confirm. onCreate and changeMouth put the shown
 * year, month, day counts and weekday of the 1st into shared fields. getShowDayNums then fills
 * beans with 35 or 42 cells, padded with days of the neighbouring months. Drawing goes through a
 * message to a main-looper handler, whose callback runs showCalendarData to mark course days,
 * create or refresh the adapter and attach the selection logic. The chosen range survives month
 * changes because startBean and endBean are held outside the rebuilt list.
 */
package com.ixvera.popularitymap.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.beans.mine.CalendarBean;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.ui.dialog.adapter.CalendarPreviousAdapter;
import com.wd.libcommon.BaseBean.BaseHandler;
import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.DayOfWeekUtil;
import com.wd.libcommon.utils.TimeUtil;
import com.wd.libcommon.utils.ToastMakeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期区间选择  Dialog
 */
public class CalendarPreviousDialog extends Dialog {

    private OnAgreementListener agreementListener;

    private ImageView ivLastMouth;
    private ImageView ivLastYear;
    private TextView tvMouth;
    private ImageView ivNextMouth;
    private ImageView ivNextYear;
    private ImageView ivClose;
    private RecyclerView rvMonthCalender;
    /**
     * Calendar.DAY_OF_WEEK value of the 1st of the shown month, from 1 for Sunday to 7 for
     * Saturday.
     */
    private int dayOfWeek;
    /**
     * showMonth and currentSystemMonth are 1-based; showMonth is 0-based only between an arrow
     * handler and the start of changeMouth. MouthDays is the length of the shown month and
     * lastMouthDays the length of the month before it.
     */
    private int currentSystemMonth,currentSystemYear,showYear,showMonth,MouthDays,lastMouthDays;
    private ArrayList<CalendarBean> beans;
    private CalendarPreviousAdapter calendarAdapter;
    private TextView tv_start_time,tv_end_time;private LinearLayout ll_bottom;
    private TextView tv_sure;
    private final int NET_FAIL = 100;//获取课程失败
    private final int NET_GET_COURSE_SUCCESS = 104;//获取课程成功

    /**
     * Date strings that showCalendarData compares with each cell's year-month-day string to mark
     * course days.
     */
    private List<String> days = new ArrayList<>();
    /**
     * Current selection; a startBean with a null endBean means the next tap chooses the end.
     */
    private CalendarBean startBean,endBean;
    private String today;


    public CalendarPreviousDialog(Context context) {
        super(context);
        today = TimeUtil.dateWithOut0(TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_previous);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度
        lp.width = UIUtils.dip2Px(310);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ivLastMouth = findViewById(R.id.iv_last_mouth);
        ivLastYear = findViewById(R.id.iv_last_year);
        tvMouth = findViewById(R.id.tv_mouth);
        ivNextMouth = findViewById(R.id.iv_next_mouth);
        ivNextYear = findViewById(R.id.iv_next_year);
        ivClose = findViewById(R.id.iv_close);
        rvMonthCalender = findViewById(R.id.rv_month_calender);
        tv_start_time= findViewById(R.id.tv_start_time);
        tv_end_time= findViewById(R.id.tv_end_time);
        ll_bottom= findViewById(R.id.ll_bottom);
        tv_sure= findViewById(R.id.tv_sure);
        // Seven columns, so each run of seven cells forms one week row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),7, RecyclerView.VERTICAL,false);
        rvMonthCalender.setLayoutManager(gridLayoutManager);

        Calendar calendar = Calendar.getInstance();
        currentSystemMonth = calendar.get(Calendar.MONTH)+1;
        currentSystemYear = calendar.get(Calendar.YEAR);

        calendar = Calendar.getInstance();
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH)+1;
        int showDate = calendar.get(Calendar.DATE);
        MouthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LogUtil.i(showYear + "  月份  " + showMonth + "  日期：" + showDate + " 天数： " + MouthDays);
        tvMouth.setText(showYear+"年"+showMonth+"月");
        // Moving to the 1st gives the weekday the grid starts from.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        lastMouthDays = getLastMouthDays(showYear,showMonth);
        LogUtil.i(lastMouthDays + " 当月第一天是： " + DayOfWeekUtil.getWeekday(dayOfWeek));
        getShowDayNums();
        getCalendarSchedule();

        ivLastMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);//防止速点
                // Two decrements turn the 1-based month into the 0-based index of the previous
                // month, the form changeMouth expects; e.g. March (3) becomes 1, which is
                // February.
                showMonth--;
                showMonth--;
                changeMouth();
                setClickView(true);
            }
        });

        ivNextMouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                // Decrementing then incrementing leaves the 1-based value unchanged, which read as
                // a 0-based index is the next month; e.g. 12 stays 12, which changeMouth wraps to
                // January of the following year.
                showMonth--;
                showMonth++;
                changeMouth();
                setClickView(true);
            }
        });

        ivLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                // The year moves back one and the month is shifted to its own 0-based index, so
                // the same month of the previous year is shown.
                showYear--;
                showMonth--;
                changeMouth();
                setClickView(true);
            }
        });

        ivNextYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickView(false);
                showYear++;
                showMonth--;
                changeMouth();
                setClickView(true);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setClickView(boolean click){
        ivLastMouth.setClickable(click);
        ivLastYear.setClickable(click);
        ivNextYear.setClickable(click);
        ivNextMouth.setClickable(click);
    }


    /**
     * 只顯示一个月
     */
    private void getShowDayNums() {
        //前一个月
        boolean canLastMouth = TimeUtil.canLastMouth( new int[]{showYear,showMonth},new int[]{currentSystemYear,currentSystemMonth},100);
        //下一个月
        boolean canNextMouth = TimeUtil.canNextMouth( new int[]{showYear,showMonth},new int[]{currentSystemYear,currentSystemMonth},100);
        if(canLastMouth) {
            ivLastMouth.setVisibility(View.VISIBLE);
        }else{
            ivLastMouth.setVisibility(View.INVISIBLE);
        }
        if(canNextMouth){
            ivNextMouth.setVisibility(View.VISIBLE);
        }else{
            ivNextMouth.setVisibility(View.INVISIBLE);
        }

        if(beans == null) {
            beans = new ArrayList<>();
        }else{
            beans.clear();
        }

        // Number of leading cells filled with the previous month's days, derived by DayOfWeekUtil
        // from the Calendar weekday.
        int firstDayWeek = DayOfWeekUtil.getDayOfWeek(dayOfWeek);
        //根据天数决定显示五行或六行
        if(MouthDays + firstDayWeek > 35) {//大于35天数显示六行
            for (int i = 0; i < 42; i++) {
                assignment(firstDayWeek, i);
            }
        }else{
            for (int i = 0; i < 35; i++) {
                assignment(firstDayWeek, i);
            }
        }
    }

    /**
     * 获取前一个月的天数
     * @param mouth 当前月份
     * @return
     */
    private int getLastMouthDays(int year,int mouth){
        // Months here are 1-based and Calendar's are 0-based, so the general branch sets index
        // mouth - 2. For January that index is -1, which the lenient Calendar rolls back to
        // December of year - 1. When mouth is 2, the first branch sets December of the previous
        // year directly.
        Calendar c = Calendar.getInstance();
        if (mouth - 1 == 1) {// 如果是元旦，需要变成去年的12月
            c.set(year -1, 11, 1);
        } else {
            c.set(year, (mouth - 1) - 1, 1);
        }
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds one cell from its grid position: its day number, its festival text, its month tag
     * (-1, 0 or 1 for the previous, shown or next month), its date string and a weekend flag.
     */
    private void assignment(int firstDayWeekOfMonth,int item){
        int day = getShowDay(firstDayWeekOfMonth, item);
        String festival = getShowFestival(showYear, showMonth, day, firstDayWeekOfMonth, item);
        int tag = getCurrentTag(firstDayWeekOfMonth, item);
        // Columns 0 and 6 of every row are flagged, so the flag depends only on grid position.
        int eWeek = item % 7;
        boolean isHoliday = eWeek == 0 || eWeek == 6;

        CalendarBean dayBean = new CalendarBean(day+"", getYMDStr(day,tag), festival, null, false, tag, isHoliday);
        beans.add(dayBean);
    }

    /**
     * Turns a day and month tag into an unpadded year-month-day string. E.g. tag -1 while January
     * is shown gives month 0, which wraps to December of the previous year; tag 1 in December
     * wraps to January of the next year.
     */
    private String getYMDStr(int item, int tag) {
        int month = showMonth +tag;
        int year = showYear;
        if(month > 12){
            year = year + 1;
            month = 1;
        }else if(month <= 0){
            year = year -1;
            month = 12;
        }
        return year + "-" + month + "-" + item;
    }

    private int getCurrentTag(int firstDayWeekOfMonth, int item) {
        //前一个月的日期
        if (item < firstDayWeekOfMonth) {
            return -1;
        } else if (item < MouthDays + firstDayWeekOfMonth) {
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * 根据真实日期，获取对应下标的日期
     * @param firstDayWeekOfMonth
     * @param item
     * @return
     */
    private int getShowDay(int firstDayWeekOfMonth, int item) {
        // E.g. with a 30-day previous month and three leading cells, items 0 to 2 show 28, 29 and
        // 30 and item 3 shows 1; the first cell after the shown month shows 1 again.
        int day;
        if (item < firstDayWeekOfMonth) {
            day = (lastMouthDays - firstDayWeekOfMonth) + item + 1;
        } else if (item < MouthDays + firstDayWeekOfMonth) {
            day = item - firstDayWeekOfMonth + 1;
        } else {
            day = item - MouthDays - firstDayWeekOfMonth + 1;
        }
        return day;
    }

    /**
     * 根据真实日期，获取节假日
     * @param year
     * @param mouth
     * @param day
     * @param firstDayWeekOfMonth
     * @param item
     * @return
     */
    private String getShowFestival(int year,int mouth,int day,int firstDayWeekOfMonth,int item){
        // Works out the real month of the cell, with the year adjusted when the month wraps,
        // before asking DayOfWeekUtil for its festival.
        if (item < firstDayWeekOfMonth) {
            //顯示上個月
            int m = mouth -1 , y = year;
            if(m < 1){
                y = y -1;
                m = 12;
            }else if(m > 12){
                y = y + 1;
                m = 1;
            }
            return DayOfWeekUtil.getFestivalOfMouth(y,m,day);
        } else if (item < MouthDays + firstDayWeekOfMonth) {
            return DayOfWeekUtil.getFestivalOfMouth(year,mouth,day);
        } else {
            //顯示下個月
            int m = mouth +1 , y = year;
            if(m < 1){
                y = y -1;
                m = 12;
            }else if(m > 12){
                y = y + 1;
                m = 1;
            }
            return DayOfWeekUtil.getFestivalOfMouth(y,m,day);
        }
    }

    /**
     * 通知刷新日历数据
     */
    private void getCalendarSchedule() {
        // Rendering goes through mHandler with NET_GET_COURSE_SUCCESS, whose callback calls
        // showCalendarData on the main looper.
        mHandler.sendMyMessage(NET_GET_COURSE_SUCCESS);
    }

    /**
     * Both message codes lead to the same redraw, so a failure still shows the locally built grid.
     */
    private BaseHandler mHandler = new BaseHandler(new BaseHandler.CallBack() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NET_FAIL:
                    showCalendarData();
                    break;
                case NET_GET_COURSE_SUCCESS:
                    showCalendarData();
                    break;
            }
        }
    }, Looper.getMainLooper());

    /**
     * Sets the course marker on each cell whose date string matches an entry in days. It then
     * either creates the adapter or passes it the list and the current range bounds, with 0
     * standing for an unset bound.
     */
    private void showCalendarData() {

        //设置有课程记录的日期
        for (int i = 0; i < beans.size(); i++) {
            String ymdStr = beans.get(i).getYmdStr();
            for (int j = 0; j < days.size(); j++) {
                String s = days.get(j);
                if (ymdStr.equals(s)) {
                    beans.get(i).setDayCourseStr(s);
                }
            }
        }

        if (calendarAdapter == null) {
            calendarAdapter = new CalendarPreviousAdapter(beans);
            rvMonthCalender.setAdapter(calendarAdapter);
        } else {
            calendarAdapter.updateData(beans, startBean == null? 0 : startBean.getYmdLong(), endBean == null? 0 : endBean.getYmdLong());
        }

        calendarAdapter.setOnItemClickListener(new CalendarPreviousAdapter.OnAdapterItemClickListener(){
            @Override
            public void OnItemClick(View v, int pos) {
                  // Selection has three states. With no start, the tap sets the start. With only a
                  // start, the tap sets the end. With a full range, the tap starts over from the
                  // tapped cell, and the clicked flags are cleared so only that cell is marked.
                  if(startBean == null){
                      startBean = beans.get(pos);
                      for (int i = 0; i < beans.size(); i++) {
                          beans.get(i).setClicked(false);
                      }
                      beans.get(pos).setClicked(true);
                      calendarAdapter.updateData(beans, 0,  0 );
                      tv_start_time.setText(startBean == null? "" : startBean.getYmdStr());
                      tv_end_time.setText("");
                  }else if(endBean == null ){
                      endBean = beans.get(pos);
                      // The ends are ordered by getYmdLong so the start never follows the end;
                      // tapping the 10th and then the 3rd stores the 3rd as start. Tapping the
                      // same cell twice makes it both ends.
                      if(startBean.getYmdLong() > endBean.getYmdLong() ){
                          CalendarBean temp = startBean;
                          startBean = endBean;
                          endBean = temp;
                      }
                      calendarAdapter.updateData(beans, startBean.getYmdLong(), endBean.getYmdLong() );
                      tv_start_time.setText(startBean == null? "" : startBean.getYmdStr());
                      tv_end_time.setText(endBean == null? "" : endBean.getYmdStr());
                  }else{
                      startBean = beans.get(pos);
                      endBean = null;
                      for (int i = 0; i < beans.size(); i++) {
                          beans.get(i).setClicked(false);
                      }
                      beans.get(pos).setClicked(true);
                      calendarAdapter.updateData(beans, 0,  0 );
                      tv_start_time.setText(startBean == null? "" : startBean.getYmdStr());
                      tv_end_time.setText("");
                  }
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end date is optional, so the listener may receive a null endBean; without a
                // start, the dialog stays open.
                if(startBean == null){
                    ToastMakeUtils.getIntance().showToast("请选择开始日期");
                    return;
                }
                if(agreementListener != null) {
                    agreementListener.onAgree(startBean,endBean);
                }
                dismiss();
            }
        });

    }

    //点击监听者接口
    public interface OnAgreementListener{
        void onAgree(CalendarBean startBean,CalendarBean endBean);
    }

    //设置监听器方法
    public void setOnClickListener(OnAgreementListener listener) {
        this.agreementListener =  listener;
    }

    /**
     * 改变当前显示的月份
     */
    private void changeMouth() {
        // Takes a 0-based month from the arrow handlers and wraps it into 0 to 11, moving the
        // year; e.g. -1 becomes 11 of the previous year and 12 becomes 0 of the next.
        if(showMonth < 0){
            showMonth = 11;
            showYear = showYear-1;
        }else if(showMonth > 11) {
            showMonth = 0;
            showYear = showYear + 1;
        }
        LogUtil.i(showYear + "  月份  " + showMonth + " 天数： " + MouthDays);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,showYear);
        // The day is set to 1 so that a current date such as the 31st cannot overflow into the
        // following month when a shorter month is chosen.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.MONTH,showMonth);
        LogUtil.i(calendar.get(Calendar.YEAR) + "  月份  " + calendar.get(Calendar.MONTH) + " 天数： " + calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        showYear = calendar.get(Calendar.YEAR);
        showMonth = calendar.get(Calendar.MONTH) + 1;
        MouthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LogUtil.i(showYear + "  月份  " + showMonth + " 天数： " + MouthDays);
        tvMouth.setText(showYear+"年"+showMonth+"月");
        calendar.set(Calendar.DAY_OF_MONTH,1);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        lastMouthDays = getLastMouthDays(showYear,showMonth);
        getShowDayNums();
        getCalendarSchedule();
    }


}
