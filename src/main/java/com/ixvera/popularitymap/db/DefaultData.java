/*
 * Supplies fixed picker options and display labels: string lists for complaint reasons, height,
 * weight, hours and minutes, plus lookups from type codes to Chinese labels. Each list method
 * builds a new ArrayList on every call, so a caller can modify its copy without affecting later
 * calls. The lookup methods return a label for known codes and a fallback for any other input.
 */
package com.ixvera.popularitymap.db;

import java.util.ArrayList;
import java.util.List;

/**
 * description:默认数据
 */
public class DefaultData {

    /**
     * Nine fixed reasons in display order, with the catch-all 其他 placed last.
     */
    public static List<String> userComplaintTypes() {
        List<String> list = new ArrayList<>();
        list.add("欺诈");
        list.add("色情低俗");
        list.add("诱导");
        list.add("传播不实信息");
        list.add("违法犯罪");
        list.add("骚扰");
        list.add("侵权（诋谤、抄袭）");
        list.add("恶意营销");
        list.add("其他");
        return list;
    }

    public static List<String> userHeight() {
        List<String> list = new ArrayList<>();
        int min = 120;
        int max = 260;
        list.add(String.valueOf(min));
        // min is added first, then the loop makes count = 140 increments, giving "120" through
        // "260" inclusive: 141 entries.
        int count = max - min;
        for (int i = 0; i < count; i++) {
            min = min + 1;
            list.add(String.valueOf(min));
        }
        return list;
    }

    public static List<String> userWeight() {
        List<String> list = new ArrayList<>();
        int min = 40;
        int max = 140;
        // Same scheme as userHeight: "40" followed by 100 increments gives "40" through "140", 101
        // entries.
        list.add(String.valueOf(min));
        int count = max - min;
        for (int i = 0; i < count; i++) {
            min = min + 1;
            list.add(String.valueOf(min));
        }
        return list;
    }

    public static List<String> hoursData() {
        List<String> list = new ArrayList<>();
        int min = 0;
        int max = 23;

        // The single digits are written out by hand because String.valueOf on an int would give
        // "0" rather than the zero-padded "00".
        list.add(String.valueOf("00"));
        list.add(String.valueOf("01"));
        list.add(String.valueOf("02"));
        list.add(String.valueOf("03"));
        list.add(String.valueOf("04"));
        list.add(String.valueOf("05"));
        list.add(String.valueOf("06"));
        list.add(String.valueOf("07"));
        list.add(String.valueOf("08"));
        list.add(String.valueOf("09"));

        min = 10;
        list.add(String.valueOf(min));
        // From 10 the loop runs 23 - 10 = 13 times and adds "11" to "23", so the list has 24
        // entries, "00" to "23".
        int count = max - min;
        for (int i = 0; i < count; i++) {
            min = min + 1;
            list.add(String.valueOf(min));
        }
        return list;
    }

    public static List<String> minuteData() {
        List<String> list = new ArrayList<>();
        int min = 0;
        int max = 59;
        list.add(String.valueOf("00"));
        list.add(String.valueOf("01"));
        list.add(String.valueOf("02"));
        list.add(String.valueOf("03"));
        list.add(String.valueOf("04"));
        list.add(String.valueOf("05"));
        list.add(String.valueOf("06"));
        list.add(String.valueOf("07"));
        list.add(String.valueOf("08"));
        list.add(String.valueOf("09"));
        min = 10;
        list.add(String.valueOf(min));
        // The loop runs 59 - 10 = 49 times and ends at "59", so the list holds 60 entries, "00" to
        // "59".
        int count = max - min;
        for (int i = 0; i < count; i++) {
            min = min + 1;
            list.add(String.valueOf(min));
        }
        return list;
    }

    public static String getAgreementType(String type) {
        // A switch on a null String throws NullPointerException; any unrecognised type falls
        // through to the default privacy policy label.
        switch (type) {
            case "loginQuestion":
                return "登录遇到问题";
            case "registrationAgreement":
                return "注册协议";
            case "payAgreement":
                return "支付协议";
            default:
                return "隐私政策";
        }
    }

    public static String getCancelApplyType(int type) {

        // Only codes 1 to 3 have labels; every other code, including 0 and negatives, gives an
        // empty string.
        switch (type) {
            case 1:
                return "多账号，释放手机号";
            case 2:
                return "不想用了";
            case 3:
                return "其他";
            default:
                return "";
        }
    }

    public static String getDynamicsLimitType(int type) {

        // Codes 1, 2 and 3 map to the private, friends-only and public labels; every other code
        // gives an empty string.
        switch (type) {
            case 1:
                return "私密";
            case 2:
                return "好友公开";
            case 3:
                return "公开";
            default:
                return "";
        }
    }
}
