package com.wd.libnet.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.wd.libcommon.BaseBean.HandlerDelivery;
import com.wd.libcommon.utils.CommonLogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the reply envelope of the app's server, {"code": 1, "msg": "...", "data": ...}, and hands
 * the result to an OkResponseCallback on the main thread:
 * <ul>
 * <li>code 1: onSuccess(data as JSON text, msg, code);</li>
 * <li>any other code: the ServiceBackDataListener, if one was added, gets onBackDataError(code,
 * msg) (2 and 5 mean the login token is invalid), then the callback gets onError(code, msg);</li>
 * <li>an HTTP status other than 2xx: onError(status, ...);</li>
 * <li>a reply that is not such an envelope: onError(ERROR_DATA, ...);</li>
 * <li>a request that fails to reach the server: onError(ERROR_REQUEST, ...).</li>
 * </ul>
 * A call cancelled through a helper's cancelTag reports nothing: its screen is gone.
 */
public class OKCallback implements Callback {
    public static final int CODE_SUCCESS = 1;
    public static final int ERROR_REQUEST = 1001;
    public static final int ERROR_DATA = 1003;

    private final OkResponseCallback mCallback;
    private ServiceBackDataListener mListener;

    public OKCallback(OkResponseCallback callback) {
        mCallback = callback;
    }

    public void addServiceBackDataListener(ServiceBackDataListener listener) {
        mListener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            CommonLogUtil.i(call.request().tag() + "   请求已取消");
            return;
        }
        CommonLogUtil.e(call.request().tag() + "   请求失败：" + e);
        deliverError(ERROR_REQUEST, "网络请求失败，请稍后重试", false);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body;
        try (Response reply = response) {
            body = reply.body() == null ? "" : reply.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        CommonLogUtil.iLongMsg(call.request().tag() + "   返回数据：" + response.code() + "\n" + body);
        if (!response.isSuccessful()) {
            deliverError(response.code(), "服务器异常(" + response.code() + ")", false);
            return;
        }
        Integer code = null;
        JSONObject envelope = null;
        try {
            envelope = JSON.parseObject(body, Feature.OrderedField);
            code = envelope == null ? null : envelope.getInteger("code");
        } catch (RuntimeException e) {
            CommonLogUtil.e(call.request().tag() + "   数据解析失败：" + e.getMessage());
        }
        if (code == null) {
            deliverError(ERROR_DATA, "数据解析失败", false);
            return;
        }
        final String msg = envelope.getString("msg");
        if (code == CODE_SUCCESS) {
            final String data = envelope.getString("data");
            HandlerDelivery.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSuccess(data, msg, String.valueOf(CODE_SUCCESS));
                }
            });
        } else {
            deliverError(code, msg, true);
        }
    }

    /**
     * Posts the error to the main thread; a server code goes to the listener first.
     */
    private void deliverError(final int code, final String msg, final boolean fromServer) {
        HandlerDelivery.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (fromServer && mListener != null) {
                    mListener.onBackDataError(code, msg);
                }
                mCallback.onError(code, msg);
            }
        });
    }
}
