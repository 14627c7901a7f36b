package com.wd.libnet.interceptors;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志拦截器
 */
public class LoggingInterceptor {

    /**
     * Every log line OkHttp emits passes through log() below; with Level.BODY that includes
     * headers and bodies.
     */
    public static HttpLoggingInterceptor loggingInterceptor() {
        //初始化日志拦截器
        HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    private final int JSON_INDENT = 2;
                    // Collects the lines of the exchanges and is emptied when an end marker
                    // arrives; the shared client's threads log one line at a time.
                    private StringBuilder messages = new StringBuilder();

                    @Override
                    public synchronized void log(String message) {

                        try {
                            // Only a line that both starts and ends with a brace or bracket is
                            // parsed. A parse failure prints the stack trace and logs the raw line
                            // unchanged.
                            if (message.startsWith("{") && message.endsWith("}")) {
                                JSONObject jsonObject = new JSONObject(message);
                                message = jsonObject.toString(JSON_INDENT);
                            } else if (message.startsWith("[") && message.endsWith("]")) {
                                JSONArray jsonArray = new JSONArray(message);
                                message = jsonArray.toString(JSON_INDENT);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        messages.append(message);
                        messages.append("\n");
                        // 请求或者响应结束，清空已缓存的日志
                        if (message.startsWith("<-- END HTTP")) {
                            // Clearing comes after the append and the output, so the marker line
                            // is logged too and the buffer starts empty for the next request.
                            HttpLoggingInterceptor.Logger.DEFAULT.log(messages.toString());
                            messages.delete(0, messages.length());
                        }
                    }

                });
        // 设置打印数据的级别
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return loggingInterceptor;
    }
}
