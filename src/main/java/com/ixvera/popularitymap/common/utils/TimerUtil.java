/*
 * Runs countdowns shown in TextViews using Android CountDownTimer: a fixed 60-second
 * verification-code countdown, plus two timers whose length comes from the static millisInFuture.
 * One of those two writes HH:MM:SS to a single view; the other fills four separate views. All
 * three timers are built when the object is constructed, so millisInFuture must be set first. The
 * constructor used decides which views exist and so which start method can run.
 */
package com.ixvera.popularitymap.common.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TimerUtil {

    private TextView tv;
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private TextView tvMillisecond;

    private String mContent;

    /**
     * Static and read only while the instance fields are initialized, so a change affects only
     * instances created afterwards.
     */
    public static long millisInFuture = 0L;

    /**
     * Ticks every millisecond and writes to whichever of the four views are non-null; its onFinish
     * enables all four, so it needs the four-view constructor.
     */
    public CountDownTimer halfMillsecondTimer = new CountDownTimer(millisInFuture, 1) {
        @Override
        public void onTick(long l) {
            // Example: l = 3,723,456 ms gives hor 1, minute 2, second 3 and millisecond 456, shown
            // as 01, 02, 03 and an unpadded 456; hours do not wrap at 24.
            Long hor = (l / (1000 * 3600));
            Long minute = ((l - hor * 60 * 60 * 1000) / (1000 * 60));
            Long second = (l - hor * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            Long millisecond = l - hor * 60 * 60 * 1000 - minute * 60 * 1000 - second * 1000;
            if (second >= 60) {
                second = second % 60;
                minute = minute + second / 60;
            }
            if (minute >= 60) {
                minute = minute % 60;
                hor = hor + minute / 60;
            }
            String hour = hor < 10 ? "0" + hor : hor + "";
            String minutes = minute < 10 ? "0" + minute : minute + "";
            String seconds = second < 10 ? "0" + second : second + "";
            if (null != tvHour) {
                tvHour.setText(hour);
            }
            if (null != tvMinute) {
                tvMinute.setText(minutes);
            }
            if (null != tvSecond) {
                tvSecond.setText(seconds);
            }
            if (null != tvMillisecond) {
                tvMillisecond.setText(millisecond + "");
            }
        }

        @Override
        public void onFinish() {
            tvHour.setEnabled(true);
            tvMinute.setEnabled(true);
            tvSecond.setEnabled(true);
            tvMillisecond.setEnabled(true);
        }
    };

    public TimerUtil(TextView tv) {
        this.tv = tv;
    }

    public TimerUtil(TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvMillisecond) {
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvMillisecond = tvMillisecond;
    }

    public TimerUtil(TextView tv, String content) {
        this.tv = tv;
        mContent = content;
    }

    /**
     * Appends six independent random digits from 0 to 9, so leading zeros are kept, as in
     * "042917".
     */
    public static String getNum() {
        StringBuilder code = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /**
     * Reads times as Unix seconds and multiplies by 1000L to get milliseconds; the result is
     * formatted in the default time zone with two spaces before the time. Text that
     * Integer.parseInt rejects, such as a decimal or a value past the int range, throws
     * NumberFormatException.
     */
    public static String times(String times) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        Long.valueOf(times).longValue();
        return sim.format(new Date(Integer.parseInt(times) * 1000L));
    }

    /**
     * Ticks once per second and needs tv. Example: 90,000 ms remaining shows 00:01:30, prefixed
     * with mContent when that is non-empty.
     */
    public CountDownTimer halfHourTimer = new CountDownTimer(millisInFuture, 1000) {
        @Override
        public void onTick(long l) {
            Long hor = (l / (1000 * 3600));
            Long minute = ((l - hor * 60 * 60 * 1000) / (1000 * 60));
            Long second = (l - hor * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            if (second >= 60) {
                second = second % 60;
                minute = minute + second / 60;
            }
            if (minute >= 60) {
                minute = minute % 60;
                hor = hor + minute / 60;
            }
            String hour = hor < 10 ? "0" + hor : hor + "";
            String minutes = minute < 10 ? "0" + minute : minute + "";
            String seconds = second < 10 ? "0" + second : second + "";
            String hrs = hour + ":" + minutes + ":" + seconds;
            if (!TextUtils.isEmpty(mContent)) {
                tv.setText(mContent + hrs);
            } else {
                tv.setText(hrs);
            }

        }

        @Override
        public void onFinish() {
            LogUtil.i("计时结束：");
            tv.setEnabled(true);
            if (null != onTimeFinishCallback) {
                onTimeFinishCallback.onFinish();
            }
        }
    };

    public void timers() {
        timer.start();
    }

    public void halfHourTimers() {
        halfHourTimer.start();
    }

    public void halfMillSecondTimers() {
        halfMillsecondTimer.start();
    }

    public CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long arg0) {
            tv.setEnabled(false);
            // Integer division truncates, so 9,500 ms remaining shows "09s".
            int i = (int) (arg0 / 1000);
            String str;
            if (i < 10) {
                str = "0" + i;
            } else {
                str = String.valueOf(i);
            }
            tv.setText("获取验证码" + "  " + str + "s");

        }

        @Override
        public void onFinish() {
            tv.setEnabled(true);
            tv.setText("获取验证码");
            if (null != onTimeFinishCallback) {
                onTimeFinishCallback.onFinish();
            }
        }
    };

    private OnTimeFinishCallback onTimeFinishCallback;

    public void setOnTimeFinishCallback(OnTimeFinishCallback onTimeFinishCallback) {
        this.onTimeFinishCallback = onTimeFinishCallback;
    }

    /**
     * Resets millisInFuture for instances created later and cancels all three timers. It nulls
     * timer, halfHourTimer and the views, so timers() and halfHourTimers() throw
     * NullPointerException if called afterwards.
     */
    public void onDestroy() {
        millisInFuture = 0L;
        if (null != timer) {
            timer.cancel();
            timer = null;
            tv = null;
        }

        if (null != halfMillsecondTimer) {
            halfMillsecondTimer.cancel();
        }

        if (null != halfHourTimer) {
            halfHourTimer.cancel();
            halfHourTimer = null;

            tvHour = null;
            tvMinute = null;
            tvSecond = null;
            tvMillisecond = null;
        }
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
