/*
 * Sends the app's HTTP calls through a shared OkHttp client. Most public methods build a JSON,
 * form or query-string request, log it, check connectivity and then enqueue it with an OKCallback
 * that wraps the caller's OkResponseCallback. Methods that attach a login token read it from
 * SPLoginMsg first; if it is empty, they report error code 2 and post an
 * ABNORMAL_ACCOUNT_LOGIN_AGAIN event on EventBus instead of sending. The token-carrying methods
 * also post that event when their OKCallback reports server error code 2 or 5. With no network,
 * the callback gets code 1002 and nothing is enqueued.
 */
package com.ixvera.popularitymap.netOk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.beans.EventBusBean;
import com.ixvera.popularitymap.common.cache.SPLoginMsg;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.EventTypes;
import com.wd.libnet.callback.OKCallback;
import com.wd.libnet.callback.OkResponseCallback;
import com.wd.libnet.callback.ServiceBackDataListener;
import com.wd.libnet.helper.OkHttpHelper;
import com.wd.libnet.networkState.NetworkUtil;
import com.wd.libnet.utils.MediaTypeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own: every call builds its own Request and OKCallback, and the token is
 * read fresh from SPLoginMsg each time, so a login or logout takes effect on the next call.
 */
public class OkHttpRequestUtil {
    /**
     * Private so that the only instance is the one held by HttpOkHttpInstance.
     */
    private OkHttpRequestUtil() {
    }

    /**
     * The holder class is initialised on the first call, and JVM class initialisation makes this
     * lazy creation thread-safe without locking.
     */
    public static OkHttpRequestUtil getInstance() {
        return HttpOkHttpInstance.INSTANCE;
    }

    /**
     * Posts params as a JSON body with the stored token in a "token" header. Results arrive later
     * through OKCallback, while the missing-token and no-network failures are reported on the
     * calling thread before returning.
     */
    public void JsonPostWhitHead(Object tag, String url, Map<String, Object> params, final OkResponseCallback callback) {
        // The token is read on every call rather than cached, so a token cleared elsewhere is
        // noticed here before any request is built.
        String token = SPLoginMsg.getInstance().getToken();
        LogUtil.i("TOKEN:" + (TextUtils.isEmpty(token) ? "" : "***"));
        // The early failure reuses code 2, the same code that the server-error listener below
        // treats as a login failure, so callers can handle both cases alike.
        if (TextUtils.isEmpty(token)) {
            callback.onError(2, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }

        // fastjson serialises the map into the request body, and the same serialisation is written
        // to the log below.
        RequestBody body = RequestBody.create(JSONObject.toJSONString(params), MediaTypeUtil.JSON);
        // header() replaces any earlier value for a name and addHeader() appends one. "Connection:
        // close" asks for the connection not to be kept alive after this exchange, per HTTP/1.1.
        Request request = new Request.Builder().tag(tag)
                .header("Accept-Language", "zh")
                .header("token", token)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(url)
                .post(body)
                .build();
        // Only the tag, URL and params are logged; the token was masked above and is not repeated
        // here.
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        // The request is already built, but it is dropped rather than queued when there is no
        // usable network.
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        // OKCallback forwards the outcome to the caller's callback; the extra listener only adds
        // the relogin event and does not replace that forwarding.
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                // For example, a server reply carrying error code 5 reaches here and posts the
                // relogin event with the server's message, while code 3 posts nothing.
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        // enqueue returns at once and the call runs on OkHttp's dispatcher, so this method never
        // blocks on the network.
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);

    }

    /**
     * Same flow as JsonPostWhitHead, but the caller supplies the JSON text itself and no
     * Accept-Language header is set.
     */
    public void JsonStrPostWhitHead(Object tag, String url, String json, final OkResponseCallback callback) {
        String token = SPLoginMsg.getInstance().getToken();
        LogUtil.i("TOKEN:" + (TextUtils.isEmpty(token) ? "" : "***"));
        if (TextUtils.isEmpty(token)) {
            // Here the caller gets code 2 with an empty message; the EventBus event still carries
            // the login prompt text.
            callback.onError(2, "");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }

        // The string is sent exactly as passed, with no parsing or validation.
        RequestBody body = RequestBody.create(json, MediaTypeUtil.JSON);
        Request request = new Request.Builder().tag(tag)
                .header("token", token)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(url)
                .post(body)
                .build();
        // Uses the long-message logger, since a raw JSON string can exceed a single log line.
        LogUtil.iLongMsg(tag + "   请求时数据：" + url + "\n" + json);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);

    }

    /**
     * Unauthenticated JSON POST: no token check, no token header and no relogin listener, so
     * server codes 2 and 5 reach only the caller's callback.
     */
    public void JsonPost(Object tag, final String url, Map<String, Object> params, final OkResponseCallback
            callback) {

        // Serialised with JSONObject.toJSONString rather than JSON.toJSONString as in the PUT
        // methods.
        RequestBody body = RequestBody.create(JSONObject.toJSONString(params), MediaTypeUtil.JSON);
        Request request = new Request.Builder().tag(tag)
                .header("Accept-Language", "zh")
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(url)
                .post(body)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));

        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * Unauthenticated JSON PUT; apart from the HTTP method, its flow and headers match JsonPost.
     */
    public void JsonPut(Object tag, final String url, Map<String, Object> params, final OkResponseCallback
            callback) {

        RequestBody body = RequestBody.create(JSON.toJSONString(params), MediaTypeUtil.JSON);
        Request request = new Request.Builder().tag(tag)
                .header("Accept-Language", "zh")
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(url)
                .put(body)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));

        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * Token-guarded JSON PUT. Unlike JsonPostWhitHead, it neither logs the token state nor sends
     * Accept-Language.
     */
    public void JsonPutWhitHead(Object tag, final String url, Map<String, Object> params, final OkResponseCallback
            callback) {
        String token = SPLoginMsg.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            callback.onError(2, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }

        RequestBody body = RequestBody.create(JSON.toJSONString(params), MediaTypeUtil.JSON);
        Request request = new Request.Builder().tag(tag)
                .header("token", token)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(url)
                .put(body)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));

        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * Token-guarded DELETE that still sends the params as a JSON body.
     */
    public void JsonDeleteWhitHead(Object tag, final String url, Map<String, Object> params, final OkResponseCallback
            callback) {
        String token = SPLoginMsg.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            callback.onError(2, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }

        // An empty map still produces a body, the serialised empty object.
        RequestBody body = RequestBody.create(JSON.toJSONString(params), MediaTypeUtil.JSON);
        // OkHttp's delete(body) variant is used so that the JSON body goes with the DELETE.
        Request request = new Request.Builder().tag(tag)
                .header("token", token)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(url)
                .delete(body)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));

        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * formData数据提交
     */
    public void formPost(Object tag, final String url, Map<String, Object> params, final OkResponseCallback callback) {
        // OkHttp's FormBody handles form encoding of keys and values, so nothing is encoded by
        // hand here. A null or empty map gives an empty form.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // String.valueOf turns a null value into the text "null", which is sent as is.
                body.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        FormBody requestBody = body.build();
        Request request = new Request.Builder().tag(tag)
                .url(url)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .post(requestBody)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * formData数据提交
     */
    public void FormPostWithHeader(Object tag, final String url, Map<String, Object> params, final OkResponseCallback callback) {
        // Token-guarded form POST that builds the url-encoded body by hand instead of using
        // FormBody, and sends it with MediaTypeUtil.FORM.
        String token = SPLoginMsg.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            callback.onError(2, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }
        // A single "&" is appended after every pair, so exactly one trailing separator must be
        // dropped once the loop ends.
        StringBuffer paramsStr = new StringBuffer();
        // The params map must be non-null, since it is iterated without a check. Pairs follow the
        // map's iteration order. Keys are written as given and values are URL-encoded from what
        // String.valueOf gives, so a null value becomes "null".
        for (Map.Entry<String, Object> param : params.entrySet()) {
            String key = param.getKey();
            String value = encodeValue(String.valueOf(param.getValue()));
            paramsStr.append(key).append("=").append(value).append("&");
        }
        // An empty map leaves the buffer empty, so the body is the empty string and no trimming is
        // done.
        String formBodyStr = paramsStr.toString();
        // For example {a=1, b=x y} builds "a=1&b=x+y&" and is trimmed to "a=1&b=x+y".
        if (paramsStr.length() > 0) {
            formBodyStr = paramsStr.substring(0, paramsStr.length() - 1);
        }
        RequestBody formBody = RequestBody.create(formBodyStr, MediaTypeUtil.FORM);
        Request request = new Request.Builder().tag(tag)
                .url(url)
                .header("token", token)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .post(formBody)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + formBodyStr);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * Token-guarded form POST that uses FormBody like formPost. It omits the Connection and Accept
     * headers that the other form methods send.
     */
    public void formPostWithHead(Object tag, final String url, Map<String, Object> params, final OkResponseCallback callback) {
        String token = SPLoginMsg.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            callback.onError(2, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }
        // Null or empty params give an empty form, but the token check above has already run, so
        // the request is still sent.
        FormBody.Builder body = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                body.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        FormBody requestBody = body.build();
        // Only the token header is set; the client defaults from OkHttpHelper apply to the rest.
        Request request = new Request.Builder().tag(tag)
                .url(url)
                .header("token", token)
                .post(requestBody)
                .build();
        LogUtil.i(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * get提交方式
     */
    public void get(Object tag, final String url, Map<String, Object> params, final OkResponseCallback callback) {
        // The query string is appended straight onto url. Null or empty params leave the URL
        // unchanged, with no "?" added.
        StringBuffer paramsStr = new StringBuffer(url);
        // The "?" is added only when at least one pair will follow, so a bare "?" never ends the
        // URL.
        if (params != null && !params.isEmpty()) {
            paramsStr.append("?");
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Values are URL-encoded from String.valueOf, so a null value becomes "null".
                // Keys are appended as given.
                paramsStr.append(param.getKey()).append("=").append(encodeValue(String.valueOf(param.getValue()))).append("&");
            }
        }
        // Each pair ends in "&", so the last one is removed. For example base "/p" with {q=a b}
        // gives "/p?q=a+b&" and then "/p?q=a+b".
        String getUrl = paramsStr.toString();
        if (getUrl.endsWith("&")) {
            getUrl = getUrl.substring(0, getUrl.length() - 1);
        }
        // No method is set on the builder, so OkHttp defaults to GET with no body.
        Request request = new Request.Builder().tag(tag)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(getUrl)
                .build();
        LogUtil.i(tag + "   请求时数据：" + getUrl);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    /**
     * Token-guarded GET that builds its query string like get. It encodes values inline rather
     * than through encodeValue, and attaches the token with addHeader.
     */
    public void getWhitHead(Object tag, final String url, Map<String, Object> params,
                            final OkResponseCallback callback) {
        String token = SPLoginMsg.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            callback.onError(2, "您还没有的登录，请先登录");
            EventBus.getDefault().post(new EventBusBean("您还没有的登录，请先登录",EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
            return;
        }
        StringBuffer paramsStr = new StringBuffer(url);
        if (params != null && !params.isEmpty()) {
            paramsStr.append("?");
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // Starts from the raw text so that a failed encode still appends a usable value
                // instead of nothing.
                String valueStr = String.valueOf(param.getValue());
                try {
                    // URLEncoder encodes spaces as "+" and reserved characters as percent escapes;
                    // for example "a&b" becomes "a%26b", so it cannot split the pair.
                    valueStr = URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtil.e("编码报错：" + e.getMessage());
                }
                paramsStr.append(param.getKey()).append("=").append(valueStr).append("&");
            }
        }
        String getUrl = paramsStr.toString();
        if (getUrl.endsWith("&")) {
            getUrl = getUrl.substring(0, getUrl.length() - 1);
        }
        // Because this is a fresh builder, addHeader adds a single token header here, just as
        // header() would.
        Request request = new Request.Builder().tag(tag)
                .addHeader("token", token)
                .addHeader("Connection", "close")
                .addHeader("Accept", " application/json, */*")
                .url(getUrl)
                .build();
        LogUtil.i(tag + "   请求时数据：\n" + getUrl);
        if (!NetworkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            LogUtil.e(tag + "    是否有网络连接:" + NetworkUtil.isNetworkConnected() + "  网络是否可用:" + NetworkUtil.isNetworkAvailable() + " 获取当前网络连接的类型信息:" + NetworkUtil.getNetworkState() + "   运营商信息：" + NetworkUtil.getNetworkState());
            return;
        }
        OKCallback callBack = new OKCallback(callback);
        callBack.addServiceBackDataListener(new ServiceBackDataListener() {
            @Override
            public void onBackDataError(int errorCode, String errorStr) {
                if (errorCode == 2 || errorCode == 5) {
                    EventBus.getDefault().post(new EventBusBean(errorStr, EventTypes.ABNORMAL_ACCOUNT_LOGIN_AGAIN));
                }
            }
        });
        OkHttpHelper.getInstance().newCall(request).enqueue(callBack);
    }

    public void getChatPageInfo(String url, String userId, Map<String, Object> params, final OkResponseCallback
            callback) {

    }

    /**
     * URL-encodes a value as UTF-8 for get and FormPostWithHeader. Every Java platform must
     * support UTF-8, and on an encoding error the unencoded value is returned so the caller still
     * gets a string.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("编码报错：" + e.getMessage());
            return value;
        }
    }

    /**
     * Lazy-holder pattern: INSTANCE is created only when this nested class is first touched, which
     * happens in getInstance.
     */
    private static class HttpOkHttpInstance {
        /**
         * Built once per class loader and shared by every caller, which is sound because the
         * instance keeps no mutable fields.
         */
        private static final OkHttpRequestUtil INSTANCE = new OkHttpRequestUtil();
    }
}
