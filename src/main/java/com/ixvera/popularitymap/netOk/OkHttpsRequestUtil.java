/*
 * Sends POST requests whose bodies are either JSON serialized from a map or a URL-encoded form,
 * through the client from OkHttpsHelper.getInstance(). requestPost simply delegates to
 * requestPostNoAreaCode, which serializes the map with fastjson. Every path builds the request
 * first, then checks the network, and reports refusals through OkResponseCallback.onError with
 * code 1002. Only when the checks pass is the call enqueued with an OKCallback wrapping the
 * caller's callback. The single instance comes from a holder class.
 */
package com.ixvera.popularitymap.netOk;

import com.alibaba.fastjson.JSON;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libnet.callback.OKCallback;
import com.wd.libnet.callback.OkResponseCallback;
import com.wd.libnet.helper.OkHttpsHelper;
import com.wd.libnet.networkState.NetworkUtil;
import com.wd.libnet.utils.MediaTypeUtil;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Https post请求
 */

public class OkHttpsRequestUtil {

    /**
     * Private, so the only instance is the one held by the nested holder class.
     */
    private OkHttpsRequestUtil() {

    }

    /**
     * The JVM initializes this nested class, and so creates INSTANCE, only when getInstance first
     * reads it.
     */
    private static class HttpOkHttpInstance {
        private static final OkHttpsRequestUtil INSTANCE = new OkHttpsRequestUtil();
    }

    public static OkHttpsRequestUtil getInstance() {
        return HttpOkHttpInstance.INSTANCE;
    }

    /**
     * 对外开放的请求
     *
     * @param tag      请求标记
     * @param url      请求地址
     * @param params   请求的参数集合
     * @param callback 回调结果接口
     */
    public <T> void requestPost(Object tag, String url, Map params, OkResponseCallback callback) {
        // Adds nothing of its own; the map goes to requestPostNoAreaCode unchanged.
        requestPostNoAreaCode(tag, url, params, callback);
    }


    /**
     * 不要区域码
     */
    public <T> void requestPostNoAreaCode(Object tag, String url, Map params, OkResponseCallback callback) {

        // The map is serialized once, and the same JSON string is used both as the body and in the
        // log line below.
        String json2 = JSON.toJSONString(params);
        //第一步 构建 请求体
        RequestBody body = RequestBody.create(json2, MediaTypeUtil.JSON);
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(body)
                .build();
        CommonLogUtil.i(tag + "   请求时数据：" + url + "\n" + json2);
        // When the network is unavailable, the callback gets 1002 with "请检查网络" and the call is
        // never enqueued.
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
        } else if (2 == NetworkUtil.getNetworkState()) {
            // When getNetworkState() returns 2, the call is also refused with code 1002, but with
            // the poor-signal message. The third branch is the only one that sends.
            callback.onError(1002, "当前网络信号差,请检查网络");
        } else {
            //异步调用 http请求
            OkHttpsHelper.getInstance().newCall(request).enqueue(new OKCallback(callback));
        }
    }


    /**
     * 表单模式  (Https)
     */
    public void formPost(Object tag, String url, Map<String, String> params, OkResponseCallback callback) {

        //第一步：构建FormBody 对象
        FormBody.Builder requestBody = new FormBody.Builder();

        //第二步：遍历map参数
        if (params != null && !params.isEmpty()) {
            // A null or empty map is skipped, so the form body is sent with no fields.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestBody.add(entry.getKey(), entry.getValue());
            }
        }

        //第三步：构建请求体
        FormBody body = requestBody.build();
        Request request = new Request.Builder().tag(tag).url(url).post(body).build();
        // The params map is serialized to JSON only for logging, through iLongMsg.
        CommonLogUtil.iLongMsg(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        // On success the call goes through OkHttpsHelper's client, not the OkHttpUpDownHelper
        // client used for uploads.
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            CommonLogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        //第四步：执行请求操作
        OkHttpsHelper.getInstance().newCall(request).enqueue(new OKCallback(callback));
    }


}
