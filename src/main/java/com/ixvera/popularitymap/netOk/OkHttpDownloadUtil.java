/*
 * Downloads files over OkHttp in the background and reports each outcome to an OnDownloadListener.
 * A download can go to a given directory, into an in-memory Bitmap, or into shared storage through
 * a MediaStore row or a public external folder. Every download builds a GET request carrying the
 * caller's tag, enqueues it on the client from OkHttpsUpDownHelper, and streams the body in
 * fixed-size chunks while reporting whole-number percent progress. downFileFromServiceToPublicDir
 * picks the route: "downloads" goes to one of two downUnKnowFileFromService overloads by SDK
 * level, and any other type goes to downMusicVideoPicFromService. The same tag can later be passed
 * to stopDown. The path helpers create the directory they return.
 */
package com.ixvera.popularitymap.netOk;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixvera.popularitymap.common.cache.FilePathsUtil;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.fileUtil.FileTypeUtill;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libnet.callback.OnDownloadListener;
import com.wd.libnet.helper.OkHttpUpDownHelper;
import com.wd.libnet.helper.OkHttpsUpDownHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络下载封装类
 *
 */
public class OkHttpDownloadUtil {
    /**
     * Shared instance, built on the first getInstance call and returned by every later call.
     */
    private static OkHttpDownloadUtil downloadUtil;
    //公有目录分类
    public String DIRECTORY_DOWNLOADS = "downloads";
    /**
     * These are instance fields matched with equals against the caller's inserType, so their exact
     * text decides the route. "downloads" is also the folder name that the pre-Q downloads path
     * passes to getPublickDiskFileDirAndroid9.
     */
    public String DIRECTORY_PICTURES = "pictures";
    public String DIRECTORY_MOVIES = "movies";
    public String DIRECTORY_MUSIC = "music";

    /**
     * Lazy creation: only the first call builds the object. Later calls get that same object, so
     * the public directory-name fields are shared by all callers.
     */
    public static OkHttpDownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new OkHttpDownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * 下载文件到硬盘
     *
     * @param tag           这个下载的标签
     * @param url           下载地址
     * @param destFileDir   文件存放目录
     * @param destFileName  存放的文件名称
     * @param onDownloadListener 下载回调
     */
    public void download(final String tag, final String url, final String destFileDir, final String destFileName, final OnDownloadListener onDownloadListener) {
        // Logs the URL, target directory and name before the request is queued, so a failed
        // download can be matched to its target in the log.
        CommonLogUtil.i("文件下载地址 ："+url+"   下载路径："+destFileDir+"   文件名："+destFileName);
        // The tag is stored on the request so that stopDown, given the same tag, can reach this
        // call.
        Request request = new Request.Builder().tag(tag).url(url).build();
        //异步get请求，获下载文件
        Call call = OkHttpsUpDownHelper.getInstance().newCall(request);
        // enqueue returns at once. OkHttp later calls onFailure or onResponse on one of its own
        // background threads, so every listener callback below runs off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached for connection-level errors and cancellation. The target directory and
                // file are not touched on this path.
                onDownloadListener.onDownloadFailed(e);
            }

            // OkHttp calls onResponse for any HTTP status, not only 2xx. Non-2xx statuses are
            // reported as failure before the body is written.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream in = null;
                FileOutputStream fos = null;
                long total_now = 0;
                //获取文件总长度
                final long total_totel = response.body().contentLength();
                // Chunk size for copying. A read can return fewer bytes than this, and the loop
                // writes only len bytes each time.
                byte[] buffer = new byte[2048];//缓冲数据，读取完流的内容就结束了，一般是小于等于缓存区的
                int len = 0;
                // The directory is made before the status is checked, so a non-2xx response still
                // leaves the directory behind.
                File dir = new File(destFileDir);
                if (!dir.exists()) {//不存在目录，就移库才创建目录
                    dir.mkdirs();
                }
                // Opening a FileOutputStream on this path truncates any file that already has this
                // name, so a repeat download overwrites it.
                File file = new File(dir, destFileName);
                try {
                    if (!response.isSuccessful()) {
                        // Closing the response releases its connection, because the body is never
                        // read on this branch.
                        response.close();
                        onDownloadListener.onDownloadFailed(new IOException("HTTP " + response.code()));
                        return;
                    }
                    // A zero-length body leaves an empty file at that path and is reported as
                    // success.
                    if (total_totel == 0) {
                        // Opening the stream is what creates the empty file. The finally block
                        // closes it.
                        fos = new FileOutputStream(file);
                        onDownloadListener.onDownloadSuccess(file);
                        return;
                    }
                    // OkHttp's contentLength is -1 when the length is unknown. In that case -1 is
                    // passed here, and the progress below stays at 0 for the whole copy.
                    onDownloadListener.onStartDownload(call.request().url().toString(),0+total_totel);
                    in = response.body().byteStream();
                    // Reads the same length again, used as the divisor for progress.
                    final long total_over = response.body().contentLength();
                    //实例化 FileOutputStream 输出流
                    fos = new FileOutputStream(file);
                    // Copy loop: each chunk is written and counted before progress is reported, so
                    // the reported percent never gets ahead of what has been written.
                    while ((len = in.read(buffer)) != -1) {//等于-1 说明流已读取完毕
                        fos.write(buffer, 0, len); //写入本地文件，实现本地下载
                        total_now += len;
                        // Percent comes from a float ratio truncated to int. For example, 1024 of
                        // 4096 bytes gives 0.25 × 100 = 25, and 4095 of 4096 gives 99 until the
                        // last chunk reaches 100. A total of 0 or less always gives 0.
                        final int pre = total_over > 0 ? (int)(total_now*1.0f/total_over*100) : 0;
                        onDownloadListener.onDownloading(call.request().url().toString(),pre);
                    }
                    fos.flush();//缓存只写了一部分的，这里还有一部分数据在缓冲区中只有写完了才全部写入本地文件
                    // Success is reported only after the loop has hit end of stream and the
                    // buffered bytes have been flushed.
                    onDownloadListener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any failure while reading or writing ends here, and the bytes written so far
                    // stay in the file.
                    onDownloadListener.onDownloadFailed(e);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // A close error is only logged. The listener has already had its success
                        // or failure call by this point.
                        CommonLogUtil.e("关闭文件流读写：" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 下载网络图片
     *
     * @param tag           这个下载的标签
     * @param url           图片路径
     * @param onDownloadListener 下载回调
     */
    public void downloadToBitmap(final String tag, final String url, final OnDownloadListener onDownloadListener) {
        // Logs the image URL before the request is queued.
        CommonLogUtil.i("文件下载地址 ："+url);
        // Tagged like the other downloads, so stopDown can cancel it.
        Request request = new Request.Builder().tag(tag).url(url).build();
        //异步get请求，获下载文件
        Call call = OkHttpsUpDownHelper.getInstance().newCall(request);
        // The result is delivered on OkHttp's background thread, like the file download.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadListener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Both streams are closed in finally whether decoding succeeds or not.
                InputStream in = null;
                ByteArrayOutputStream outputStream = null;
                try {
                    long total_now = 0;
                    // Each chunk is at most 1024 bytes and is appended to the in-memory buffer.
                    byte[] buff = new byte[1024];
                    int len = 0;
                    //将得到的数据转为二进制
                    in = response.body().byteStream();
                    // -1 when the length is unknown, which keeps progress at 0.
                    final long total_totel = response.body().contentLength();
                    // The whole body is held in memory, because BitmapFactory.decodeByteArray
                    // needs the complete byte array.
                    outputStream = new ByteArrayOutputStream();
                    while ((len = in.read(buff)) != -1) {
                        //byteArrayOutputStream
                        outputStream.write(buff, 0, len);
                        total_now += len;
                        // Same truncated percent as in download. For example, 512 of 2048 bytes
                        // gives 25.
                        onDownloadListener.onDownloading(call.request().url().toString(),total_totel > 0 ? (int)(total_now*1.0f/total_totel*100) : 0);
                    }
                    //最终得到所有的数据
                    byte[] datas = outputStream.toByteArray();
                    //位图工厂
                    if (datas != null && datas.length > 0) {
                        // decodeByteArray returns null for bytes it cannot decode; that case is
                        // reported as failure.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length);
                        // A null result means the bytes are not an image format BitmapFactory can
                        // decode.
                        if (bitmap == null) {
                            onDownloadListener.onDownloadFailed(new Exception("图片解码失败"));
                        } else {
                            onDownloadListener.onDownloadBitmapSuccess(bitmap);
                        }
                    }else{
                        // An empty body is reported as failure without trying to decode.
                        onDownloadListener.onDownloadFailed(new Exception("批注图片为空"));
                    }
                } catch (Exception e) {
                    onDownloadListener.onDownloadFailed(e);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        onDownloadListener.onDownloadFailed(e);
                        CommonLogUtil.e("关闭文件流读写：" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 取得磁盘缓存路径
     *
     * @param context  当前上下文
     * @param fileName 附加的单个文件名（不要使用绝对路径！）
     */
    public String getPublickDiskCacheDir(Context context, String fileName) {
        // Builds "<cache dir>/<fileName>" and creates it as a directory, so fileName names a
        // subfolder, not a file.
        String cachePath;
        //判断是否存在SD卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // External storage can be reported as mounted while getExternalCacheDir still returns
            // null. In that case the internal cache directory is used instead.
            File externalCache = context.getExternalCacheDir();
            cachePath = (externalCache != null ? externalCache : context.getCacheDir()).getPath() + "/" + fileName;
        } else {
            //获取到的路径是 data/data/这个app的包名/cache 路径
            cachePath = context.getCacheDir().getPath() + "/" + fileName;
        }
        //创建一个目录
        File file = new File(cachePath);
        if (!file.exists()) {
            // mkdirs creates any missing parents too. Its boolean result is not checked, so the
            // path is returned even if creation failed.
            file.mkdirs();
        }
        // Returned as an absolute path whether the folder was just made or already existed.
        return file.getAbsolutePath();//获取的是绝对路径
    }

    /**
     * 取得磁盘文件存储路径
     *
     * @param context  当前上下文
     * @param fileName 附加的单个文件名（不要使用绝对路径！）
     */
    public String getPublickDiskFileDir(Context context, String fileName) {
        // Same storage check as the cache variant, but the result lives under the app's files area
        // instead of its cache.
        String cachePath;
        //判断是否存在SD卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // getExternalFilesDir(fileName) gives a subfolder with that name inside the
            // app-specific external files directory.
            cachePath = context.getExternalFilesDir(fileName).getAbsolutePath();
        } else {
            //获取到的路径是 data/data/这个app的包名/files 路径
            cachePath = context.getFilesDir().getPath() + "/" + fileName;
        }
        //创建一个目录
        File file = new File(cachePath);
        // Creates the folder if it is missing, the same way the cache variant does.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();//获取的是绝对路径
    }

    /**
     * 取得磁盘文件存储路径 --android9
     *
     * @param fileName 附加的单个文件名（不要使用绝对路径！）
     */
    public String getPublickDiskFileDirAndroid9( String fileName) {
        // Resolves a folder in shared external storage, not in the app's own area.
        String cachePath;
        //判断是否存在SD卡
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // getExternalStoragePublicDirectory(fileName) resolves a folder with that name
            // directly under the shared external storage root.
            cachePath =  Environment.getExternalStoragePublicDirectory(fileName).getPath();
        } else {
            //没有可用的外部存储
            cachePath = null;
        }
        //创建一个目录
        File file = new File(cachePath);
        // The folder is created here if needed, so callers can put files in it right away.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();//获取的是绝对路径
    }

    /**
     * 从服务器下载到公有目录
     *
     * @param tag      请求tag
     * @param downPathUrl 下载地址
     * @param inserType       下载入库文件的类型：DIRECTORY_DOWNLOADS 下载、DIRECTORY_PICTURES 图片、DIRECTORY_MUSIC 音乐、DIRECTORY_MOVIES 视频
     * @param fileNameUp      下载入库的文件名称(可以不带后缀名)，仅用于 DIRECTORY_DOWNLOADS
     * @param callBack        下载回调
     */
    public void downFileFromServiceToPublicDir(String tag, String downPathUrl, String inserType, String fileNameUp, OnDownloadListener callBack) {

        // inserType must not be null because equals is called on it. Any value other than
        // "downloads", including an unknown one, takes the else branch.
        if(inserType.equals(DIRECTORY_DOWNLOADS)){
            //android Q
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                downUnKnowFileFromService(tag,downPathUrl,inserType,fileNameUp, callBack);
            }else{
                // The three-argument overload writes a plain file under the public "downloads"
                // folder.
                downUnKnowFileFromService(tag,downPathUrl,fileNameUp, callBack);
            }
        }else{
            // The argument order here is URL first, then tag, which differs from the other two
            // routes.
            downMusicVideoPicFromService(downPathUrl, tag, inserType, callBack);
        }
    }



    /**
     * 下载入库未知类型文件--Android Q 及以上
     *
     * @param tag      请求tag
     * @param downPathUrl 下载地址
     * @param fileNameUp  下载入库的文件名称(可以不带后缀名)
     * @param callBack    下载回调
     */
    private void downUnKnowFileFromService(String tag, String downPathUrl, final String inserType, final String fileNameUp, final OnDownloadListener callBack) {
        // Tagged so that stopDown can cancel it.
        Request request = new Request.Builder().tag(tag).url(downPathUrl).build();
        //OkHttp发送get请求到service服务器  --下载文件输入流
        Call call = OkHttpsUpDownHelper.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                CommonLogUtil.e("下载失败："+e.getMessage());
                callBack.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is checked before any MediaStore row is inserted, so a failed status
                // leaves no entry in Downloads.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream in = null;
                InputStream bis = null;
                OutputStream fos = null;
                //获取文件名称
                String fileName = fileNameUp;
                LogUtil.i("文件名称："+fileNameUp);

                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, FileTypeUtill.getMIMETypeByName(fileName));
                // The insert below creates the Downloads row, and its content Uri is where the
                // bytes are written.
                values.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis());

                // The resulting Uri is the target for openOutputStream and is also used for
                // cleanup in the catch block.
                Uri uri = MyApp.getMyAPP().getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                try {
                    in = response.body().byteStream();
                    bis = new BufferedInputStream(in);
                    // Writes go through the ContentResolver into the row's backing file, not to a
                    // path this code opens itself.
                    fos = MyApp.getMyAPP().getContext().getContentResolver().openOutputStream(uri);

                    byte[] buffer = new byte[1024];//缓冲数据，读取完流的内容就结束了，一般是小于等于缓存区的
                    int len = 0;
                    long total_now = 0;

                    //获取文件总长度
                    final long total_totel = response.body().contentLength();
                    int progress = 0;
                    while ((len = bis.read(buffer)) != -1) {//等于-1 说明流已读取完毕
                        fos.write(buffer, 0, len); //写入本地文件，实现本地下载
                        total_now += len;
                        // Percent example: 3000 of 6000 bytes gives 50.
                        progress = total_totel > 0 ? (int)(total_now*1.0f/total_totel*100) : 0;
                        if (callBack != null) {
                            callBack.onDownloading(request.url().toString(),progress);
                        }
                    }
                    fos.flush();//缓存只写了一部分的，这里还有一部分数据在缓冲区中只有写完了才全部写入本地文件
                    // FilePathsUtil.getPath turns the content Uri into a file path. Success is
                    // reported only if a file exists at that path.
                    String imgPath = FilePathsUtil.getPath(uri);
                    File file = new File(imgPath);
                    if (!file.exists()) {
                        callBack.onDownloadFailed(new Exception("文件转化失败"));
                        return;
                    }
                    callBack.onDownloadSuccess(file);

                } catch (Exception e) {
                    CommonLogUtil.e("下载失败："+e.getMessage());
                    // On any failure the inserted row is deleted, so no half-written entry stays
                    // in the Downloads collection.
                    if (uri != null) {
                        MyApp.getMyAPP().getContext().getContentResolver().delete(uri, null, null);
                    }
                    callBack.onDownloadFailed(e);
                } finally {
                    try {
                        if (bis!= null) {
                            bis.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // A close error is also passed to onDownloadFailed, after the success or
                        // failure call already made.
                        callBack.onDownloadFailed(e);
                        CommonLogUtil.e("关闭文件流读写：" + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 下载入库未知类型文件--Android Q 以下
     *
     * @param tag      请求tag
     * @param downPathUrl 下载地址
     * @param fileNameUp  下载入库的文件名称(可以不带后缀名)
     * @param callBack    下载回调
     */
    private void downUnKnowFileFromService(String tag, String downPathUrl, final String fileNameUp, final OnDownloadListener callBack) {
        // Tagged so that stopDown can cancel it.
        Request request = new Request.Builder().tag(tag).url(downPathUrl).build();
        //OkHttp发送get请求到service服务器  --下载文件输入流
        Call call = OkHttpsUpDownHelper.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream in = null;
                InputStream bis = null;
                FileOutputStream fos = null;
                //获取文件名称
                String fileName = fileNameUp;
                try {
                    // This check runs inside try, so the finally block still runs. No stream is
                    // open yet, so nothing is closed there.
                    if (!response.isSuccessful()) {
                        response.close();
                        callBack.onDownloadFailed(new IOException("HTTP " + response.code()));
                        return;
                    }
                    //本地文件保存路径
                    File rootFile = new File(getPublickDiskFileDirAndroid9(DIRECTORY_DOWNLOADS),fileName);
                    if (!rootFile.getParentFile().exists()) {
                        rootFile.getParentFile().mkdirs();
                    }
                    // createNewFile does nothing if the file already exists. The FileOutputStream
                    // below then truncates it.
                    if (!rootFile.exists()){
                        rootFile.createNewFile();
                    }
                    //获取输入流
                    in = response.body().byteStream();
                    bis = new BufferedInputStream(in);
                    //实例化 FileOutputStream 输出流
                    fos = new FileOutputStream(rootFile);

                    // Copy loop matching the Q variant, but it writes straight to rootFile.
                    byte[] buffer = new byte[1024];//缓冲数据，读取完流的内容就结束了，一般是小于等于缓存区的
                    int len = 0;
                    long total_now = 0;

                    //获取文件总长度
                    final long total_totel = response.body().contentLength();
                    int progress = 0;
                    while ((len = bis.read(buffer)) != -1) {//等于-1 说明流已读取完毕
                        fos.write(buffer, 0, len); //写入本地文件，实现本地下载
                        total_now += len;
                        // Percent example: 1 of 3 bytes gives 33.
                        progress = total_totel > 0 ? (int)(total_now*1.0f/total_totel*100) : 0;
                        if (callBack != null) {
                            callBack.onDownloading(request.url().toString(),progress);
                        }
                    }
                    fos.flush();//缓存只写了一部分的，这里还有一部分数据在缓冲区中只有写完了才全部写入本地文件
                    // Reports the plain File that was just written. No path conversion is needed
                    // here.
                    callBack.onDownloadSuccess(rootFile);

                } catch (Exception e) {
                    callBack.onDownloadFailed(e);
                } finally {
                    try {
                        if (bis!= null) {
                            bis.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // A close error gives the listener another onDownloadFailed call.
                        callBack.onDownloadFailed(e);
                        CommonLogUtil.e("关闭文件流读写：" + e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 从服务器下载入库音频、视频、图片文件
     *
     * @param downPathUrl 下载地址
     * @param tag          请求标识
     * @param inserType    下载入库的文件类型 --图片、视频、音频
     */
    private void downMusicVideoPicFromService(final String downPathUrl, String tag, final String inserType, final OnDownloadListener callBack) {
        // Tagged so that stopDown can cancel it.
        Request request = new Request.Builder().tag(tag).url(downPathUrl).build();
        //OkHttp发送get请求到service服务器  --下载文件输入流
        Call call = OkHttpsUpDownHelper.getInstance().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is checked before any MediaStore row is inserted, so a failed status
                // leaves nothing in the media collections.
                if (!response.isSuccessful()) {
                    response.close();
                    callBack.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream in = null;
                OutputStream fos = null;
                InputStream bis = null;
                Uri uri = null;
                ContentValues values = null;
                //从下载地址取后缀名
                String fileNameHouzhui = downPathUrl.substring(downPathUrl.lastIndexOf(".") + 1);
                // A Content-Disposition filename from the server takes priority over the URL path.
                String disposition = response.headers().get("Content-Disposition");
                String fileName = null;
                if (disposition != null && disposition.indexOf("filename=") >= 0) {
                    // The value after "filename=", up to any following ";", is URL-decoded and its
                    // double quotes are dropped, e.g. attachment; filename="a%20b+c.png" gives
                    // a b c.png, since URLDecoder also turns "+" into a space.
                    String namePart = disposition.substring(disposition.indexOf("filename=") + 9);
                    if (namePart.indexOf(";") >= 0) {
                        namePart = namePart.substring(0, namePart.indexOf(";"));
                    }
                    fileName = URLDecoder.decode(namePart.trim(), "UTF-8").replaceAll("\"", "");
                } else {
                    //文件标识绝对路劲"/"提取文件名称
                    String fileString = response.request().url().url().getPath();
                    // URL.getPath() drops the query string, so a request path /x/pic.jpg?v=1
                    // yields the name pic.jpg.
                    fileName = fileString.substring(fileString.lastIndexOf("/") + 1);
                }

                // An empty name, such as for a path ending in "/", becomes "<current
                // millis>.<extension>", for example "<millis>.mp4".
                if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileNameHouzhui)) {
                    fileName = System.currentTimeMillis() + "." + fileNameHouzhui;
                }

                // A row is inserted only in the collection that matches inserType. For any other
                // type, uri stays null.
                if (inserType.equals(DIRECTORY_PICTURES)) {
                    values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, FileTypeUtill.getMIMETypeByName(fileName));
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    uri = MyApp.getMyAPP().getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else if (inserType.equals(DIRECTORY_MOVIES)) {
                    values = new ContentValues();
                    values.put(MediaStore.Video.Media.MIME_TYPE, FileTypeUtill.getMIMETypeByName(fileName));
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());

                    uri = MyApp.getMyAPP().getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                } else if (inserType.equals(DIRECTORY_MUSIC)) {
                    values = new ContentValues();
                    values.put(MediaStore.Audio.Media.MIME_TYPE, FileTypeUtill.getMIMETypeByName(fileName));
                    values.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
                    // DATE_TAKEN is set for audio only from Q on. The picture and video branches
                    // set it unconditionally.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.put(MediaStore.Audio.Media.DATE_TAKEN, System.currentTimeMillis());
                    }
                    uri = MyApp.getMyAPP().getContext().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                }

                try {
                    //获取输入流
                    in = response.body().byteStream();
                    bis = new BufferedInputStream(in);
                    //打开媒体库条目的输出流
                    fos = MyApp.getMyAPP().getContext().getContentResolver().openOutputStream(uri);
                    // If the resolver gives no stream, the copy is skipped and the code goes
                    // straight to the steps below.
                    if (fos != null) {
                        int len = 0;
                        long down_now = 0;

                        byte[] buffer = new byte[1024];//缓冲数据，读取完流的内容就结束了，一般是小于等于缓存区的
                        final long down_totle = response.body().contentLength();
                        int progress = 0;
                        while ((len = bis.read(buffer)) != -1) {//等于-1 说明流已读取完毕
                            fos.write(buffer, 0, len); //写入本地文件，实现本地下载
                            down_now += len;
                            // Percent example: 750 of 1000 bytes gives 75.
                            progress = down_totle > 0 ? (int)(down_now*1.0f/down_totle*100) : 0;
                            if (callBack != null) {
                                callBack.onDownloading(request.url().toString(),progress);
                            }
                        }
                    }

                    //相册
                    if (inserType.equals(DIRECTORY_PICTURES)) {
                        // For pictures, the row's file path is looked up and handed to the media
                        // scanner. The MIME type passed is always image/jpeg, and the completion
                        // listener does nothing.
                        final String[] paths = FilePathsUtil.getPathFromContentUri(uri, MyApp.getMyAPP().getContext());
                        MediaScannerConnection.scanFile(MyApp.getMyAPP().getContext(), new String[]{paths[0]}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {

                            @Override
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                    }

                    // Flush runs after the scan request, once the copy loop has finished writing.
                    fos.flush();//缓存只写了一部分的，这里还有一部分数据在缓冲区中只有写完了才全部写入本地文件

                    // As in the Q downloads path, success needs a file to exist at the path
                    // resolved from the Uri.
                    String imgPath = FilePathsUtil.getPath(uri);
                    File file = new File(imgPath);
                    if (!file.exists()) {
                        callBack.onDownloadFailed(new Exception("文件转化失败"));
                        return;
                    }
                    callBack.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Any exception during copying, scanning or path lookup ends here.
                    callBack.onDownloadFailed(e);
                } finally {
                    try {
                        if (bis!= null) {
                            bis.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // A close error gives the listener another onDownloadFailed call.
                        callBack.onDownloadFailed(e);
                        CommonLogUtil.e("关闭文件流读写：" + e.getMessage());
                    }

                }
            }
        });
    }

    /**
     * Cancels through OkHttpUpDownHelper.cancelTag using the tag each download set with
     * Request.Builder.tag. A cancelled call usually ends in onFailure, so the listener still hears
     * about it.
     */
    public void stopDown(String requestTag){
        OkHttpUpDownHelper.cancelTag(requestTag);
    }


}
