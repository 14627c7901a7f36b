/*
 * Wraps one SharedPreferences file named sp_secured behind a lazily built singleton. It offers
 * typed put and get helpers for strings, ints, booleans and doubles, plus key checks, removal and
 * a full clear. Getters supply per-key defaults, so absent keys read as an empty string, 0 or
 * false, or another value for a few named keys. Doubles are stored as strings and parsed back. The
 * singleton also holds in-memory state that is never persisted: the latest BDLocation and a change
 * listener. Every write uses apply, so it reaches memory at once and disk asynchronously.
 */
package com.ixvera.popularitymap.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.baidu.location.BDLocation;
import com.ixvera.popularitymap.beans.map.MapSearchGroupBean;
import com.ixvera.popularitymap.manager.MyApp;
import com.wd.libcommon.uiSetting.UIUtils;

public class SPCacheUtil {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SPCacheUtil mInstance;
    /**
     * Static but assigned in the instance constructor, so it stays null until getInstance first
     * runs; getSp rebuilds it when it is null.
     */
    private static SharedPreferences settings;
    private OnSPChangeListener onSPChangeListener;
    private BDLocation currentLocation;

    private SPCacheUtil() {
        settings = MyApp.getMyAPP().getContext().getSharedPreferences("sp_secured", Context.MODE_PRIVATE);
    }

    public static SPCacheUtil getInstance() {
        if (mInstance == null) {
            synchronized (SPCacheUtil.class) {
                if (mInstance == null) {
                    mInstance = new SPCacheUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * Each named branch writes the same key as the fallback, so the stored key always equals tag.
     * A null tag throws NullPointerException from equals.
     */
    public void putStringPres(String tag, String msg) {
        if (tag.equals("imei")) {
            settings.edit().putString("imei", msg).apply();
        } else if (tag.equals("BankList")) {
            settings.edit().putString("BankList", msg).apply();
        } else if (tag.equals("AppDownloadUrl")) {
            settings.edit().putString("AppDownloadUrl", msg).apply();
        } else if (tag.equals("WelcomeImage")) {
            settings.edit().putString("WelcomeImage", msg).apply();
        } else if (tag.equals("WelcomeImageSDPath")) {
            settings.edit().putString("WelcomeImageSDPath", msg).apply();
        } else if (tag.equals("LoginNum")) {
            settings.edit().putString("LoginNum", msg).apply();
        } else if (tag.equals("NET_STATUS")) {
            settings.edit().putString("NET_STATUS", msg).apply();
        } else if (tag.equals("productType")) {
            settings.edit().putString("productType", msg).apply();
        } else {
            settings.edit().putString(tag, msg).apply();
        }
    }

    /**
     * A missing key reads as an empty string, never null, whatever the tag.
     */
    public String getStringPres(String tag) {
        String result;
        if (tag.equals("imei")) {
            result = settings.getString("imei", "");
        } else if (tag.equals("BankList")) {
            result = settings.getString("BankList", "");
        } else if (tag.equals("AppDownloadUrl")) {
            result = settings.getString("AppDownloadUrl", "");
        } else if (tag.equals("WelcomeImage")) {
            result = settings.getString("WelcomeImage", "");
        } else if (tag.equals("WelcomeImageSDPath")) {
            result = settings.getString("WelcomeImageSDPath", "");
        } else if (tag.equals("LoginNum")) {
            result = settings.getString("LoginNum", "");
        } else if (tag.equals("NET_STATUS")) {
            result = settings.getString("NET_STATUS", "");
        } else if (tag.equals("productType")) {
            result = settings.getString("productType", "");
        } else {
            result = settings.getString(tag, "");
        }

        return result;
    }


    public void putIntPres(String tag, int msg) {
        if (tag.equals("ServiceVersion")) {
            settings.edit().putInt("ServiceVersion", msg).apply();
        } else if (tag.equals("WindowWidth")) {
            settings.edit().putInt("WindowWidth", msg).apply();
        } else if (tag.equals("WindowHeight")) {
            settings.edit().putInt("WindowHeight", msg).apply();
        } else if (tag.equals("StatusBarHeight")) {
            settings.edit().putInt("StatusBarHeight", msg).apply();
        } else if (tag.equals("SoftKeyboardHeight")) {
            settings.edit().putInt("SoftKeyboardHeight", msg).apply();
        } else {
            settings.edit().putInt(tag, msg).apply();
        }
    }

    /**
     * StatusBarHeight is the one key whose default is not 0: it falls back to
     * UIUtils.dip2Px(24.0F) until a measured height is saved.
     */
    public int getIntPres(String tag) {
        int result;
        if (tag.equals("ServiceVersion")) {
            result = settings.getInt("ServiceVersion", 0);
        } else if (tag.equals("WindowWidth")) {
            result = settings.getInt("WindowWidth", 0);
        } else if (tag.equals("WindowHeight")) {
            result = settings.getInt("WindowHeight", 0);
        } else if (tag.equals("StatusBarHeight")) {
            result = settings.getInt("StatusBarHeight", UIUtils.dip2Px(24.0F));
        } else if (tag.equals("SoftKeyboardHeight")) {
            result = settings.getInt("SoftKeyboardHeight", 0);
        } else {
            result = settings.getInt(tag, 0);
        }
        return result;
    }

    public void saveBoolean(String key, boolean b) {
        if (key.equals("NightMode")) {
            settings.edit().putBoolean(key, b).apply();
        } else if (key.equals("isFirstInstall")) {
            settings.edit().putBoolean(key, b).apply();
        } else {
            settings.edit().putBoolean(key, b).apply();
        }
    }

    /**
     * 获取布尔值
     *
     * @param key
     * @return boolean
     */
    public boolean getBoolean(String key) {
        // Defaults differ by key: isFirstInstall, noticeVoice, noticeVibration and
        // noticeShowDetail read true when unset, so a fresh install starts with them on, and every
        // other key reads false. The comparisons put the literal first, so a null key does not
        // throw here.
        boolean result;
        if ("NightMode".equals(key)) {
            result = settings.getBoolean(key, false);
        } else if ("isFirstInstall".equals(key)) {
            result = settings.getBoolean(key, true);
        } else if ("show_my_location".equals(key)) {
            result = settings.getBoolean(key, false);
        } else if ("neverGiveGiftTip".equals(key)) {
            result = settings.getBoolean(key, false);
        } else if ("noticeVoice".equals(key)) {
            result = settings.getBoolean(key, true);
        } else if ("noticeVibration".equals(key)) {
            result = settings.getBoolean(key, true);
        }else if ("noticeShowDetail".equals(key)) {
            result = settings.getBoolean(key, true);
        } else {
            result = settings.getBoolean(key, false);
        }
        return result;
    }

    /**
     * SharedPreferences has no double type, so the value is stored as its String.valueOf text; for
     * example 31.2304 becomes "31.2304", which keeps more precision than putFloat would.
     */
    public void saveDouble(String key, double b) {
        if (key.equals("lastLatitude")) {
            settings.edit().putString("lastLatitude", String.valueOf(b)).apply();
        } else if (key.equals("lastLongitude")) {
            settings.edit().putString("lastLongitude", String.valueOf(b)).apply();
        } else {
            settings.edit().putString(key, String.valueOf(b)).apply();
        }
    }

    public double getDoubleValue(String key) {
        double result;
        if (key.equals("lastLatitude")) {
            // An absent key parses "0.0" to 0.0; stored text that is not a number makes
            // parseDouble throw NumberFormatException.
            result = Double.parseDouble(settings.getString("lastLatitude", "0.0"));
        } else if (key.equals("lastLongitude")) {
            result = Double.parseDouble(settings.getString("lastLongitude", "0.0"));
        } else {
            result = Double.parseDouble(settings.getString(key, "0.0"));
        }
        return result;
    }

    public void saveTempSearch(MapSearchGroupBean bean) {
        // Only the city from the bean's info is kept, under searchItem, and getTempSearch reads it
        // back.
        settings.edit().putString("searchItem", bean.getInfo().getCity()).apply();
    }

    public String getTempSearch() {
        return settings.getString("searchItem", "");
    }


    public SharedPreferences getSp() {
        if (settings == null) {
            settings = MyApp.getMyAPP().getContext().getSharedPreferences("sp_secured", Context.MODE_PRIVATE);
        }
        return settings;
    }

    /**
     * 判断是否存在
     *
     * @param tag
     * @return boolean
     */
    public boolean existResult(String tag) {
        // True even when the stored value equals a getter's default, so it tells an unset key
        // apart from a saved default.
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
        // Removes every key in sp_secured, not only user fields, so values such as window sizes
        // revert to their getter defaults.
        settings.edit().clear().apply();

    }

    /**
     * 读取其他app内的sp值
     *
     * @param otherPackageName
     * @param spName
     */
    public void getOtherAppSP(String otherPackageName, String spName) {
        try {
            // CONTEXT_IGNORE_SECURITY lets the other package's context be created without the
            // usual security checks; if the package is not installed, the NameNotFoundException is
            // printed and swallowed.
            Context c = MyApp.getMyAPP().getContext().createPackageContext(otherPackageName, Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = c.getSharedPreferences(spName, Context.MODE_PRIVATE);
            int count = preferences.getInt("count", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single listener slot: a later call replaces the earlier listener.
     */
    public void setOnSPChangeListener(OnSPChangeListener onSPChangeListener) {
        this.onSPChangeListener = onSPChangeListener;
    }

    /**
     * Held only in memory, so it is lost when the process dies; it is null until
     * setCurrentLocation runs.
     */
    public BDLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(BDLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    public interface OnSPChangeListener {
        void OnMessageNumChange(boolean clear);
    }
}
