/*
 * Keeps the login session in a separate SharedPreferences file named cache_login, behind a lazily
 * built singleton. It stores the login and user-info JSON strings, a token and loose string
 * fields. Login and user-info JSON are parsed with fastjson into beans on each read. setUserLogin
 * also notifies every registered listener, passing true when the new login text is empty, so
 * clearing it signals a logout.
 */
package com.ixvera.popularitymap.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.UserLoginBean;
import com.ixvera.popularitymap.manager.MyApp;

import java.util.HashMap;
import java.util.Map;

public class SPLoginMsg {
    private static SPLoginMsg mInstance;
    private final SharedPreferences settings;
    /**
     * Keyed by caller-chosen strings, so a listener can later be removed by the same key; putting
     * an existing key replaces its listener.
     */
    private Map<String, OnLoginInfoChangeListener> listeners = new HashMap<>();


    private SPLoginMsg() {
        settings = MyApp.getMyAPP().getContext().getSharedPreferences("cache_login", Context.MODE_PRIVATE);
    }

    public static SPLoginMsg getInstance() {
        if (mInstance == null) {
            synchronized (SPLoginMsg.class) {
                if (mInstance == null) {
                    mInstance = new SPLoginMsg();
                }
            }
        }
        return mInstance;
    }

    //登录信息
    public String getUserLoginJSON() {
        return settings.getString("loginUser", "");
    }

    /**
     * Empty or missing JSON returns null rather than an empty bean, so callers must check for
     * null; the text is parsed afresh on every call.
     */
    public UserLoginBean getUserLogin() {
        String str = settings.getString("loginUser", "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return JSONObject.parseObject(str, UserLoginBean.class);
    }

    /**
     * The write happens before the notification, so listeners that call getUserLogin see the new
     * value.
     */
    public void setUserLogin(String str) {
        settings.edit().putString("loginUser", str).apply();
        sendLister(str);
    }

    //个人信息
    public String getUserInfoJSON() {
        return settings.getString("userInfo", "");
    }

    public UserInfoBean getUserInfo() {
        String str = settings.getString("userInfo", "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return JSONObject.parseObject(str, UserInfoBean.class);
    }

    /**
     * Unlike setUserLogin, this fires no listener.
     */
    public void setUserInfo(String str) {
        settings.edit().putString("userInfo", str).apply();

    }

    /**
     * 保存字符串值
     *
     * @param tag
     * @param msg
     */
    public void putPres(String tag, String msg) {
        if (tag.equals("userId")) {
            settings.edit().putString("userId", msg).apply();
        } else if (tag.equals("username")) {
            settings.edit().putString("username", msg).apply();
        } else if (tag.equals("status")) {
            settings.edit().putString("status", msg).apply();
        } else {
            settings.edit().putString(tag, msg).apply();
        }
    }

    public String getPres(String tag) {
        String result;
        if (tag.equals("userId")) {
            result = settings.getString("userId", "");
        } else if (tag.equals("username")) {
            result = settings.getString("username", "");
        } else if (tag.equals("status")) {
            // status defaults to "1" when unset; the other tags default to an empty string.
            result = settings.getString("status", "1");
        } else {
            result = settings.getString(tag, "");
        }

        return result;
    }

    private void sendLister(String str) {
        if (listeners != null && listeners.size() > 0) {
            for (Map.Entry<String, OnLoginInfoChangeListener> entry : listeners.entrySet()) {
                // logOut is true for null or empty login text; for example, setUserLogin("") tells
                // every listener true. A listener that adds or removes listeners during this loop
                // makes the HashMap iterator throw ConcurrentModificationException.
                entry.getValue().OnLoginInfoChange(TextUtils.isEmpty(str));
            }
        }
    }

    //添加监听
    public void addLoginInfoChangeListener(String key, OnLoginInfoChangeListener listener) {
        listeners.put(key, listener);
    }

    /**
     * 移除监听
     *
     * @param hashCode 添加监听时使用的key
     */
    public void removeListerByTag(String hashCode) {
        if (listeners.containsKey(hashCode)) {
            listeners.remove(hashCode);
        }
    }

    public String getToken() {
        return settings.getString("token", "");
    }

    public void setToken(String token) {
        settings.edit().putString("token", token).apply();
    }


    /**
     * 判断是否存在
     *
     * @param tag
     * @return boolean
     */
    public boolean existResult(String tag) {
        return settings.contains(tag);

    }

    /**
     * 删除指定key
     *
     * @param key
     */
    public void removePre(String key) {
        settings.edit().remove(key).apply();
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        // Also wipes the token and login JSON, without notifying listeners.
        settings.edit().clear().apply();
    }

    public interface OnLoginInfoChangeListener {
        void OnLoginInfoChange(boolean logOut);
    }
}
