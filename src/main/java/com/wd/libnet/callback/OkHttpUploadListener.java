package com.wd.libnet.callback;

/**
 * Progress of an upload body (OkHttpRequestBody), called on the thread that sends it.
 */
public interface OkHttpUploadListener {

    /**
     * @param written bytes sent so far
     * @param total   the body's length, or -1 when unknown
     */
    void onProgress(long written, long total);
}
