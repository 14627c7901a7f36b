package com.ixvera.popularitymap.common.cache;

import android.content.Context;

import com.wd.libcommon.BaseApplication;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache (its internal and external cache folders, image caches included): size and
 * clearing, for the settings page.
 */
public class FileCacheUtil {

    private FileCacheUtil() {
    }

    private static File[] cacheDirs() {
        Context context = BaseApplication.getMyAPP().getContext();
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /**
     * Total size of the cache, e.g. "0B", "12.50KB", "3.20MB".
     */
    public static String getCacheFileSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            if (dir != null) {
                size += FileUtils.getFolderSize(dir);
            }
        }
        return formatSize(size);
    }

    /**
     * Deletes every file in the cache folders.
     */
    public static void cleanAllCacheFile() {
        for (File dir : cacheDirs()) {
            if (dir != null) {
                FileUtils.delAllFile(dir.getAbsolutePath());
            }
        }
    }

    static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + units[0] : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
