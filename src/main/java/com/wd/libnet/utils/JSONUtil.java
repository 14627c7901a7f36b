/*
 * Wraps fastjson parsing so that bad input gives a fallback value instead of an exception. Object
 * parsing falls back to a no-arg instance of the target class, and list parsing falls back to an
 * empty list when parsing throws. The tag helpers return null on empty input or failure. The
 * static methods and their instance twins follow the same rules.
 */
package com.wd.libnet.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：JSON工具类
 */

public class JSONUtil {
    //判断是否是JSON格式
    public static boolean isJson(String json) {
        // Null or empty text is rejected before any parse is tried.
        if (TextUtils.isEmpty(json))
            return false;
        boolean isJsonObj = true;
        boolean isJsonArray = true;
        try {
            //拿去转换成一个JSONObject，转换异常则不是JSONObject
            JSONObject.parseObject(json);
        } catch (Exception e) {
            isJsonObj = false;
        }
        try {
            //拿去转换成一个JSONArray，转换异常则不是JSONArray
            JSONObject.parseArray(json);
        } catch (Exception e) {
            isJsonArray = false;
        }
        // A string counts as JSON when at least one of the two parses completes without throwing.
        return isJsonObj || isJsonArray;
    }

    //json 转成JavaBean对象
    public static <E> E parseObj(String json, Class<E> tClass) {
        E model = null;
        try {
            model = JSON.parseObject(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // This fallback needs an accessible no-arg constructor; if creating the instance
                // also fails, null is returned.
                model = tClass.newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return model;
    }

    /**
     * json 数组转成 list
     */
    public static <E> List<E> parseArray(String json, Class<E> tClass) {
        // This empty list is returned only when parsing throws; otherwise the list from fastjson
        // replaces it.
        List<E> list = new ArrayList<>();
        try {
            list = JSON.parseArray(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析 str 中 tag 节点下的 JSON 数组
     */
    public <T> List<T> parserArray(String str, String tag, Class<T> tClass) {
        try {
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(tag)) return null;
            List<T> list = new ArrayList<>();
            // For {"data":[{"a":1}]} and tag "data", nodes becomes [{"a":1}], which is then parsed
            // into the list.
            String nodes = getNoteJson(str, tag);
            if (!TextUtils.isEmpty(nodes)) {
                list = JSON.parseArray(nodes, tClass);
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is also returned when the tag is absent or its value is empty, so callers must
        // check for null rather than an empty list.
        return null;
    }

    /**
     * @param result //返回JSON
     * @param tag    //节点标签
     * @return //返回节点JSON
     */
    public String getNoteJson(String result, String tag) {
        String json = null;
        //解析JSON
        try {
            if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(tag)) {
                // The input must parse as a JSON object; if it is an array or malformed, the catch
                // below makes the method return null.
                JSONObject JsonObject = JSONObject.parseObject(result);
                json = JsonObject.getString(tag);
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same behaviour as parseObj, including the no-arg instance fallback, but called on an
     * instance.
     */
    public <E> E parseObject(String json, Class<E> tClass) {
        E model = null;
        try {
            model = JSON.parseObject(json, tClass);

        } catch (Exception e) {
            e.printStackTrace();
            try {
                model = tClass.newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Same behaviour as parseArray: an exception leaves the empty list in place.
     */
    public <E> List<E> parseList(String json, Class<E> tClass) {
        List<E> list = new ArrayList<E>();
        try {
            list = JSON.parseArray(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
