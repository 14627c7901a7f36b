package com.wd.libnet.helper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttpClient of uploads and downloads (OkHttpUploadUtil, OkHttpDownloadUtil): longer read
 * and write times for files, and no body logging.
 */
public class OkHttpUpDownHelper {
    private static OkHttpClient sClient;

    protected OkHttpUpDownHelper() {
    }

    public static synchronized OkHttpClient getInstance() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /**
     * Cancels the queued and running transfers whose request carries this tag.
     */
    public static void cancelTag(Object tag) {
        OkHttpHelper.cancelTag(getInstance(), tag);
    }
}
