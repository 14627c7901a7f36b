package com.ixvera.popularitymap.common.utils;

import com.wd.libcommon.BaseApplication;
import com.wd.libcommon.utils.CommonLogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger: i/e/d/iLongMsg are {@link CommonLogUtil}'s (inherited, so the caller's file
 * and line still head each entry); writeTextToFile also keeps a message in a daily log file.
 */
public class LogUtil extends CommonLogUtil {

    private LogUtil() {
    }

    /**
     * Appends the message with a time stamp to "log_yyyy-MM-dd.txt" in the app's cache folder.
     */
    public static void writeTextToFile(String msg) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        File file = new File(BaseApplication.getMyAPP().getContext().getCacheDir(), "log_" + day + ".txt");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now) + " " + msg + "\n");
        } catch (IOException e) {
            e("写入日志失败：" + e.getMessage());
        }
    }
}
