package com.wd.libnet.helper;

import com.wd.libnet.interceptors.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient of the app's JSON and form requests (OkHttpRequestUtil). Sharing it keeps
 * one connection pool and one dispatcher, through which a screen cancels its calls by tag.
 */
public class OkHttpHelper {
    private static OkHttpClient sClient;

    protected OkHttpHelper() {
    }

    public static synchronized OkHttpClient getInstance() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(LoggingInterceptor.loggingInterceptor())
                    .build();
        }
        return sClient;
    }

    /**
     * Cancels the queued and running calls whose request carries this tag.
     */
    public static void cancelTag(Object tag) {
        cancelTag(getInstance(), tag);
    }

    static void cancelTag(OkHttpClient client, Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
