/*
 * Static helpers hand off to system activities: browser, dialer, mail and document pickers. Other
 * helpers compare version strings, check image paths and pull HTML attribute values. Each intent
 * launcher either checks that the intent resolves or catches the failure, so a missing handler is
 * logged or ignored rather than crashing the app. match and convertCollectionToArray are instance
 * methods. getSystemMemory and startAppSettings are private instance methods with no caller in
 * this class.
 */
package com.wd.libcommon.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * 启动浏览器并打开网页
     */
    public static void gotoBrowser(Context context, String url) {
        // create an ACTION_VIEW intent with network address as data
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // if there is an activity which can carry out your intent
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // start the activity
            Intent intentChooser = Intent.createChooser(intent, "请选择浏览器");
            // This is reached only when some activity can handle the URL; the chooser makes the
            // user pick a browser each time.
            context.startActivity(intentChooser);
        }
    }

    /**
     * 进入拨打电话界面
     */
    public static void gotoCallPhone(Context context, String phoneNumber) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context.
            context.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNumber))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转的邮箱界面
     */
    public static void sendEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + email));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        // A null version is rejected with a checked Exception instead of a NullPointerException.
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);//取最小长度值
        int diff = 0;
        // Each segment is compared first by length, then as a string, which matches numeric order
        // when there are no leading zeros. Example: "1.10.2" against "1.9.5" stops at index 1,
        // where the lengths 2 and 1 give a diff of 1.
        while (idx < minLength
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0//先比较长度
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {//再比较字符
            ++idx;
        }
        //如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    /**
     * 获得每个应用程序最大的可用内存
     */
    public static String getAPPMaxMemorSize() {
        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        // maxMemory is in bytes; integer division by 1024*1024 gives whole MiB, rounded down.
        return "maxMemory:" + Long.toString(maxMemory / (1024 * 1024));
    }

    /**
     * 判断是否是图片
     */
    public static boolean isPic(String path) {
        if (TextUtils.isEmpty(path)) return false;
        // The match is a case-sensitive substring test anywhere in the path, so ".JPG" returns
        // false and "a.jpg.txt" returns true.
        if (path.contains(".jpg")) {
            return true;
        }
        if (path.contains(".bmp")) {
            return true;
        }
        if (path.contains(".jpeg")) {
            return true;
        }
        if (path.contains(".png")) {
            return true;
        }
        return false;
    }


    /**
     * document选取，依次尝试PICK、OPEN_DOCUMENT、GET_CONTENT，成功启动任意一个即返回true
     *
     * @param extraMimeTypes null表示不需要额外的type
     */
    public static boolean pick(Activity activity, Fragment fragment, String primaryType, String[] extraMimeTypes, int requestCode) {
        // At least one host is needed; when both are given, the fragment is used to start the
        // activity.
        if (activity == null && fragment == null) {
            return false;
        }
        String[] actions = {Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT};
        for (String action : actions) {
            // 有多个额外类型时跳过PICK
            if (action.equalsIgnoreCase(Intent.ACTION_PICK) && extraMimeTypes != null && extraMimeTypes.length > 1) {
                continue;
            }
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setType(primaryType);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            if (extraMimeTypes != null && extraMimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
            }
            if (action.equalsIgnoreCase(Intent.ACTION_OPEN_DOCUMENT) || action.equalsIgnoreCase(Intent.ACTION_GET_CONTENT)) {
                // CATEGORY_OPENABLE limits results to items that can be opened as a stream;
                // ACTION_PICK does not get it.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
            // Any exception, such as no matching activity, is printed and the loop moves on to the
            // next action. The first launch that succeeds returns true.
            try {
                CommonLogUtil.i("请求类型：" + intent.getType() + "    " + intent.getAction());
                if (intent.getCategories() != null && intent.getCategories().size() > 0) {
                    Iterator it = intent.getCategories().iterator();
                    while (it.hasNext()) {
                        CommonLogUtil.i("请求Categories：" + it.next());
                    }
                }

                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when every action tried has thrown.
        return false;
    }

    /**
     * 属性匹配
     */
    public List<String> match(String str, String nodeName, String attrName) {
        List<String> result = new ArrayList<>();
        // 例如：<img src="..." />
        Pattern pattern = Pattern.compile("<" + nodeName + "[^<>]*?\\s" + attrName + "=['\"]?(.*?)['\"]?(\\s.*?)?>");
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            result.add(matcher.group(1));
        }
        return result;
    }

    /**
     * 获取手机系统内存
     */
    private void getSystemMemory(Context context) {
        // availMem and threshold are in bytes; a shift by 10 then a division by 1024 turns them
        // into whole MiB.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);

        Runtime r = Runtime.getRuntime();
        long maxMemory = r.maxMemory();
        String str = "maxMemory:" + Long.toString(maxMemory / (1024 * 1024));
        CommonLogUtil.e(str);

        CommonLogUtil.e("系统剩余内存:" + (outInfo.availMem >> 10) / 1024 + "m");//转化为M为单位
        CommonLogUtil.e("系统是否处于低内存运行：" + outInfo.lowMemory);
        CommonLogUtil.e("当系统剩余内存低于" + (outInfo.threshold >> 10) / 1024 + "m" + "时就看成低内存运行");
    }

    /**
     * 手机开启应用界面
     */
    private void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens the details settings page of this app's own package.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 如何将Java的 Collection 转换成 数组
     */
    public void convertCollectionToArray(){
        List<String> list = new ArrayList<>();
        list.toArray(); // 返回的是 Object[]

        // Passing a typed array gives back a String[] instead of Object[]; an array of exactly
        // size() is filled in place.
        String[] arr1 = list.toArray(new String[list.size()]);

        Set<String> set = new HashSet<>();
        set.toArray();
        String[] arr2 = set.toArray(new String[set.size()]);
    }
}
