package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the server replacement: its parameters from the query string and from a form or
 * JSON body, its headers, and the logged-in user once the token is checked.
 */
public final class Request {

    private final HttpExchange exchange;
    private final Map<String, String> params = new HashMap<>();
    /** The user the token names; null on endpoints that need no log-in. */
    public String userId;

    Request(HttpExchange exchange, byte[] body) {
        this.exchange = exchange;
        AppServer.parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && text.trim().startsWith("{")) {
            JSONObject json = JSON.parseObject(text);
            for (String key : json.keySet()) {
                Object value = json.get(key);
                params.put(key, value == null ? null : value instanceof String ? (String) value : JSON.toJSONString(value));
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            AppServer.parseForm(text, params);
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be present and not blank; otherwise the request is refused. */
    public String required(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiException.fail(message);
        }
        return value.trim();
    }

    /** An int parameter, or the default when absent or not a number. */
    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /** A double parameter, or the default when absent or not a number. */
    public double doubleParam(String name, double defaultValue) {
        try {
            return Double.parseDouble(params.get(name).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
