package com.wd.libnet.callback;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Progress and result of a download of OkHttpDownloadUtil, called on OkHttp's worker thread.
 */
public interface OnDownloadListener {

    void onStartDownload(String url, long total);

    /**
     * @param progress percent of the bytes received, 0 to 100
     */
    void onDownloading(String url, int progress);

    void onDownloadSuccess(File file);

    void onDownloadBitmapSuccess(Bitmap bitmap);

    void onDownloadFailed(Exception e);
}
