/*
 * Sends files, local file paths or a bitmap to a URL as asynchronous HTTP POST uploads, through
 * the shared client from OkHttpUpDownHelper.getInstance(). Each method builds its request body
 * first, either a multipart form or a raw stream, and then checks the network. If the network is
 * unavailable, the caller's OkResponseCallback gets error 1002 on the calling thread and nothing
 * is sent. Otherwise the request is enqueued with an OKCallback wrapping that callback. Two
 * methods first read a login token and, when it is empty, fail with -201 and post a re-login event
 * on the default EventBus.
 */
package com.ixvera.popularitymap.netOk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.EventTypes;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libnet.callback.OKCallback;
import com.wd.libnet.callback.OkHttpUploadListener;
import com.wd.libnet.callback.OkResponseCallback;
import com.wd.libnet.callback.ServiceBackDataListener;
import com.wd.libnet.helper.OkHttpUpDownHelper;
import com.wd.libnet.networkState.NetworkUtil;
import com.wd.libnet.okRequestBody.OkHttpRequestBody;
import com.wd.libnet.utils.MediaTypeUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传文件
 */

public class OkHttpUploadUtil {

    /**
     * Holds the single shared instance; it stays null until the first getInstance call creates it.
     */
    private static OkHttpUploadUtil uploadUtil;


    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call. The check and the assignment are not synchronized.
     */
    public static OkHttpUploadUtil getInstance() {
        if (uploadUtil == null) {
            uploadUtil = new OkHttpUploadUtil();
        }
        return uploadUtil;
    }


    /**
     * 上传多个 文件 和 字符串参数
     */
    public void uploadMultipartFileAndParams(Object tag, String url, Map<String, Object> params, List<File> fileList, OkResponseCallback callback) {

        //第一步：构建 RequestBody 对象
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //第二步：设置为表单类型 setType(MultipartBody.FORM)
        requestBuilder.setType(MultipartBody.FORM);

        //RequestBody.create()：MediaType.parse("application/octet-stream")：'application/octet-stream'是二进制流文件，文件上传/下载时指定参数。
        //第三步：遍历文件列表
        for (File file : fileList) {
            // Each file becomes its own part under the same field name "file", so three files give
            // three parts named "file". A null list throws NullPointerException here. An empty
            // list with no params leaves the builder with no parts, and OkHttp's build() then
            // throws IllegalStateException.
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            //第四步：构建上传参数body
            requestBuilder.addFormDataPart("file", file.getName(), fileBody);
        }


        //第五步：遍历map(非必选)，添加参数
        if (params != null && params.size() > 0) {
            // Parameters are added after all the file parts. Keys and values go through
            // String.valueOf, so a null value is sent as the text "null".
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                requestBuilder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        //第六步：构建请求体
        MultipartBody requestBody = requestBuilder.build();
        // The tag is stored on the request, so the same object can be read back from the call that
        // carries it.
        Request mRequest = new Request.Builder().tag(tag).url(url).post(requestBody).build();
        // The params map is serialized with fastjson only for this log line; the request body is
        // already built above.
        CommonLogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        // The network check comes after the body is built. When offline, the callback's
        // onError(1002) runs synchronously on the caller's thread, and the call is never enqueued.
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        //第七步：执行请求操作
        OkHttpUpDownHelper.getInstance().newCall(mRequest).enqueue(new OKCallback(callback));
    }


    /**
     * 上传多个 文件
     */
    public void uploadMultipartFile(Object tag, String url, List<File> fileList, OkResponseCallback callback) {

        //第一步：构建 RequestBody 对象
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //第二步：设置为表单类型 setType(MultipartBody.FORM)
        requestBuilder.setType(MultipartBody.FORM);

        //RequestBody.create()：MediaType.parse("application/octet-stream")：'application/octet-stream'是二进制流文件，文件上传/下载时指定参数。
        //第三步：遍历文件列表
        for (File file : fileList) {
            // The files here go under the field name "file[]", whereas the other multipart methods
            // use "file" or "files". The server must expect whichever name the chosen method
            // sends.
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            //第四步：构建上传参数body
            requestBuilder.addFormDataPart("file[]", file.getName(), fileBody);
        }

        //第五步：构建请求体
        MultipartBody requestBody = requestBuilder.build();
        // Unlike uploadMultipartFileAndParams, this request carries only file parts and no text
        // parameters.
        Request mRequest = new Request.Builder().tag(tag).url(url).post(requestBody).build();
        CommonLogUtil.i(tag + "   请求时数据：" + url);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        //第六步：执行请求操作
        OkHttpUpDownHelper.getInstance().newCall(mRequest).enqueue(new OKCallback(callback));
    }


    /**
     * 上传多个 文件 需要token
     */
    public void uploadMultipartFileWhitToken(Object tag, String url, List<File> fileList, OkResponseCallback callback) {

        // The token comes from SPLoginMsg.getToken(). uploadSingleBitmap reads its token through
        // getPres("token") instead.
        String token = SPLoginMsg.getInstance().getToken();
        LogUtil.i("TOKEN present:" + !TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            // The callback gets -201 and an ABNORMAL_ACCOUNT_LOGIN_AGAIN event is posted. This
            // happens before any body is built, so no file is touched.
            callback.onError(-201, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录", EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }

        //第一步：构建 RequestBody 对象
        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();

        //第二步：设置为表单类型 setType(MultipartBody.FORM)
        requestBuilder.setType(MultipartBody.FORM);

        //RequestBody.create()：MediaType.parse("application/octet-stream")：'application/octet-stream'是二进制流文件，文件上传/下载时指定参数。
        //第三步：遍历文件列表
        for (File file : fileList) {
            RequestBody fileBody = RequestBody.create(file, MediaType.parse("application/octet-stream"));
            //第四步：构建上传参数body
            requestBuilder.addFormDataPart("files", file.getName(), fileBody);
        }

        //第五步：构建请求体
        MultipartBody requestBody = requestBuilder.build();
        // The token is sent in a request header named "token", not as a form field.
        Request mRequest = new Request.Builder().tag(tag).url(url).header("token", token).post(requestBody).build();
        CommonLogUtil.i(tag + "   请求时数据：" + url);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        //第六步：执行请求操作

        OKCallback okCallback = new OKCallback(callback);
        // The listener is attached before the call is enqueued, so it is already registered when
        // OKCallback receives the response.
        okCallback.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int code, String errorMsg) {

                // Only service code 9990 posts the re-login event with the server's message; any
                // other code does nothing in this listener.
                switch (code) {
                    case 9990: {

                        EventBus.getDefault().post(new EventBusBean(errorMsg, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                        break;
                    }
                }
            }
        });
        // Enqueues the OKCallback that carries the 9990 listener, not a plain one.
        OkHttpUpDownHelper.getInstance().newCall(mRequest).enqueue(okCallback);
    }


    /**
     * 上传单个文件
     */
    public void uploadSingleFile(Object tag, String url, String path, OkResponseCallback callback) {

        //构建RequestBody。第一个参数是要上传的文件;第二个参数是MediaType文件上传类型
        RequestBody body = RequestBody.create(new File(path), MediaTypeUtil.STREAM);

        //得到 Request对象
        Request request = new Request.Builder().tag(tag).url(url).post(body).build();
        // The body is the file's raw bytes with no multipart form around it. OkHttp reads the file
        // only when it writes the body, so the path is not checked before this point.
        CommonLogUtil.i(tag + "   请求时数据：" + url + "\n" + path);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }

        //异步回调返回Response
        OkHttpUpDownHelper.getInstance().newCall(request).enqueue(new OKCallback(callback));
    }


    /**
     * 上传文件--实时更新进度
     */
    public void uploadFileWithProgress(Object tag, String url, String path, OkResponseCallback callback, OkHttpUploadListener onProgressListener) {

        //构建RequestBody。第一个参数是要上传的文件;第二个参数是MediaType文件上传类型
        RequestBody fileBody = RequestBody.create(new File(path), MediaTypeUtil.STREAM);
        //使用OkHttpRequestBody构建requestBody
        OkHttpRequestBody requestBody = new OkHttpRequestBody(fileBody, onProgressListener);

        //得到 Request对象
        Request request = new Request.Builder().tag(tag).url(url).post(requestBody).build();
        // The progress listener and the raw file body are passed together into OkHttpRequestBody,
        // and that wrapper is what gets posted.
        CommonLogUtil.i(tag + "   请求时数据：" + url + "\n" + path);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }

        //异步回调返回Response
        OkHttpUpDownHelper.getInstance().newCall(request).enqueue(new OKCallback(callback));
    }


    /**
     * 上传单个文件--更新进度  表单模式
     */
    public void uploadFileFormWithProgress(Object tag, String url, String path, OkResponseCallback callback, OkHttpUploadListener onProgressListener) {

        // A null or empty path fails at once with 2001.
        if (TextUtils.isEmpty(path)) {
            callback.onError(2001, "文件路径有误");
            return;
        }
        // A path that names no existing file also fails with 2001, but with a different message,
        // so callers can tell the two cases apart only by that message.
        File file = new File(path);
        if (!file.exists()) {
            callback.onError(2001, "文件不存在");
            return;
        }
        //第一步：构建 RequestBody 对象
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        //第二步：设置为表单类型 setType(MultipartBody.FORM)
        requestBody.setType(MultipartBody.FORM);
        //第三步：创建文件的RequestBody
        RequestBody fileBody = RequestBody.create(file, MediaTypeUtil.FORM_DATA);
        // The part's file name is the current time in milliseconds, an underscore, then the
        // original name; if the clock read 123, "a.jpg" would be sent as "123_a.jpg".
        String fileName = System.currentTimeMillis() + "_" + file.getName();
        //第四步：构建上传参数body
        requestBody.addFormDataPart("file", fileName, fileBody);
        //第五步：构建请求体
        MultipartBody requestBuilder = requestBody.build();
        //第六步：使用OkHttpRequestBody构建requestBody
        OkHttpRequestBody onRequestBody = new OkHttpRequestBody(requestBuilder, onProgressListener);
        // Here the progress wrapper encloses the whole multipart body, not just the file part as
        // in uploadFileWithProgress.
        Request request = new Request.Builder().tag(tag).url(url).post(onRequestBody).build();
        // Logs the generated upload name and the local path.
        CommonLogUtil.i(tag + "   请求时数据：" + url + "\n" + fileName + "\n" + path);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }

        //异步回调返回Response  表单模式
        OkHttpUpDownHelper.getInstance().newCall(request).enqueue(new OKCallback(callback));
    }


    /**
     * 上传一张图片  表单模式
     */
    public void uploadSingleBitmap(Object tag, String url, Bitmap bitmap, OkResponseCallback callback, OkHttpUploadListener onProgressListener) {

        // The token is checked before the bitmap is compressed, so no encoding work is done when
        // the user is not logged in.
        String token = SPLoginMsg.getInstance().getPres("token");
        LogUtil.i("TOKEN present:" + !TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            callback.onError(-201, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录", EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }

        // The whole PNG is encoded into memory; the uploaded bytes are the full array from
        // toByteArray().
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //把bitmap以PNG、质量100压缩 到 output对象里
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // For PNG, Android ignores the quality value 100 because the format is lossless.
        byte[] array = output.toByteArray();

        //第一步：构建 RequestBody 对象
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        //第二步：设置为表单类型 setType(MultipartBody.FORM)
        requestBody.setType(MultipartBody.FORM);
        //第三步：创建图片数据的RequestBody
        RequestBody fileBody = RequestBody.create(array, MediaTypeUtil.FORM_DATA);
        // Every bitmap is sent under a name of the form "<millis>_temp.png", whatever the source
        // image was.
        String fileName = System.currentTimeMillis() + "_temp.png";
        //第四步：构建上传参数body
        requestBody.addFormDataPart("file", fileName, fileBody);
        //第五步：构建请求体
        MultipartBody requestBuilder = requestBody.build();
        //第六步：使用OkHttpRequestBody构建requestBody
        OkHttpRequestBody onRequestBody = new OkHttpRequestBody(requestBuilder, onProgressListener);
        // As in uploadMultipartFileWhitToken, the token travels in the "token" header. Unlike that
        // method, no 9990 listener is attached here.
        Request request = new Request.Builder().tag(tag).url(url).header("token", token).post(onRequestBody).build();
        CommonLogUtil.i(tag + "   请求时数据：" + url);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }

        //异步回调返回Response  表单模式
        OkHttpUpDownHelper.getInstance().newCall(request).enqueue(new OKCallback(callback));
    }


}
