/*
 * Helpers for chat notifications: deciding whether an IM message needs no notification, reducing a
 * message to short notification text, and checking the quiet window stored in SPCacheUtil, which
 * MessageNotification.notify consults before posting.
 */
package com.ixvera.popularitymap.ui.chat.config;

import android.text.TextUtils;

import com.ixvera.popularitymap.common.cache.SPCacheUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuisearch.util.MessageInfoUtil;
import com.wd.libcommon.utils.TimeUtil;

/**
 * tuikit 工具类
 */
public class TUIKitUtils {

    /**
     * One day in milliseconds, used to shift the window across midnight.
     */
    private static final long MILLIS_DAY = 86400000L;

    /**
     * Only typing-indicator custom messages are ignored. A null message, custom element or data
     * array means the message is not ignored.
     */
    public static boolean ignoreNotification(V2TIMMessage message) {
        if (message == null) {
            return false;
        }
        V2TIMCustomElem elem = message.getCustomElem();
        if (elem == null) {
            return false;
        }
        byte[] data = elem.getData();
        if (data == null) {
            return false;
        }
        if (MessageInfoUtil.isTyping(data)) {
            return true;
        }
        return false;
    }

    /**
     * 获取通知栏上需要推送的内容
     *
     * @param message
     * @return
     */
    public static String msgDesc(V2TIMMessage message) {
        // The first non-null element wins in the order text, image, sound, file, custom. The
        // custom branch decodes the extension bytes with the platform default charset.
        String desc = "您有一条新消息";
        if (message.getTextElem() != null) {
            desc = message.getTextElem().getText();
        } else if (message.getImageElem() != null) {
            desc = "[图片]";
        } else if (message.getSoundElem() != null) {
            desc = "[语音]";
        } else if (message.getFileElem() != null) {
            desc = "[文件]";
        } else if (message.getCustomElem() != null) {
            desc = new String(message.getCustomElem().getExtension());
        }
        return desc;
    }

    public static boolean isFreeTimePeriod(){
        String periodStart = SPCacheUtil.getInstance().getStringPres("periodStart");
        String periodEnd = SPCacheUtil.getInstance().getStringPres("periodEnd");
        // If either bound is missing there is no quiet window.
        if (TextUtils.isEmpty(periodStart) || TextUtils.isEmpty(periodEnd)) {
            return false;
        }
        long timeMillis = System.currentTimeMillis();
        String today = TimeUtil.getNowTimeFormat(TimeUtil.Format_yMd);
        // Seconds are appended to the stored values, so each value must hold hours and minutes
        // only. Adding :59 to the end time keeps its whole last minute inside the window.
        String startT = today + " " + periodStart + ":00";//当天开始时间和结束时间
        String endT = today + " " + periodEnd + ":59";
        long startMillis = TimeUtil.stringToLong(startT, TimeUtil.Format_yMd_Hms);
        long endMillis = TimeUtil.stringToLong(endT, TimeUtil.Format_yMd_Hms);
        LogUtil.i(startT+"   开始时间："+startMillis);
        LogUtil.i(endT+"   结束时间："+endMillis);
        // Take start 22:00 and end 06:00, which gives startMillis > endMillis. At 23:30 the second
        // clause holds, running from today 22:00:00 to tomorrow 06:00:59. At 05:00 the first
        // clause holds, running from yesterday 22:00:00 to today 06:00:59.
        if (startMillis > endMillis) {
            // 跨天时段：昨天开始到今天结束，或今天开始到明天结束
            LogUtil.i((startMillis-MILLIS_DAY)+"   偏倚时间："+(MILLIS_DAY+endMillis));
            return (timeMillis >= (startMillis - MILLIS_DAY) && timeMillis <= endMillis)
                    || (timeMillis >= startMillis && timeMillis <= (endMillis + MILLIS_DAY));
        } else {
            // A same-day window includes both ends. For example, 12:00 to 14:00 covers 12:00:00
            // through 14:00:59.
            return startMillis <= timeMillis && endMillis >= timeMillis;
        }
    }


    /**
     * desc must not be null, because a switch on a null String throws NullPointerException. Both
     * MESSAGE_GZ and MESSAGE_RZ show the invite label, and any other value gets the generic label.
     */
    public static String customDataType(String desc){

        switch (desc){
            case "MESSAGE_GZ":
                return "[邀请]";
            case "MESSAGE_RZ":
                return "[邀请]";
            case "MESSAGE_MAP":
                return "[地图]";
            case "MESSAGE_GIFT":
                return "[礼物]";
            default:
                return "自定义消息";
        }
    }
}
