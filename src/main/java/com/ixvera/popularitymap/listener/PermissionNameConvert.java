/*
 * Turns a list of Android permission strings into localized group labels and joins them into one
 * display string. getPermissionString passes the result of permissionsToNames to listToString.
 * permissionsToNames maps each permission through a switch to a string resource. Some labels
 * depend on the running SDK level or on which other permissions are in the same list. Each label
 * is kept once, in first-seen order, and no state is kept between calls.
 */
package com.ixvera.popularitymap.listener;

import android.content.Context;
import android.os.Build;

import com.ixvera.popularitymap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Final with only static methods, so it is used without an instance.
 */
public final class PermissionNameConvert {


    /**
     * Returns the joined label text for the given permissions. When none of them maps to a label,
     * listToString falls back to the unknown-permission string, so an empty or unrecognised list
     * still gives non-empty text.
     */
    public static String getPermissionString(Context context, List<String> permissions) {
        return listToString(context, permissionsToNames(context, permissions));
    }

    /**
     * Joins the labels in list order with the ideographic comma 、 and no spaces: [A, B, C] becomes
     * "A、B、C", and a single element is returned as is.
     */
    public static String listToString(Context context, List<String> data) {
        // A null or empty list yields the localized unknown-permission string instead of an empty
        // string.
        if (data == null || data.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder builder = new StringBuilder();
        for (String s : data) {
            // The separator goes before every element except the first one written. The test reads
            // the builder's length, so an empty first element leaves the length at zero and the
            // next element is appended without a separator.
            if (builder.length() == 0) {
                builder.append(s);
            } else {
                builder.append("、").append(s);
            }
        }
        return builder.toString();
    }

    /**
     * Returns a new mutable list on each call. Each label appears once, in the order its first
     * matching permission occurs, and permissions with no case here are skipped.
     */
    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // Without a context no string resources can be read, so an empty list is returned; a null
        // permission list gives the same result. A null entry inside the list would throw
        // NullPointerException at the string switch.
        if (context == null) return names;
        if (permissions == null) return names;

        for (String permission : permissions) {
            // Cases match the exact permission string, and several permissions share one label.
            // Because duplicates are checked by label text, different groups whose resources
            // resolve to the same text are also merged.
            switch (permission) {
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.SEND_SMS":
                    String sms = context.getString(R.string.common_permission_sms);
                    // Each branch adds its label only if that text is not already present, so a
                    // group with several requested permissions still contributes one entry.
                    if (!names.contains(sms)) {
                        names.add(sms);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String calender = context.getString(R.string.common_permission_calendar);
                    if (!names.contains(calender)) {
                        names.add(calender);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // The choice looks at the whole permission list, not just the current entry.
                    // On API 29 (Q) and above, [ACCESS_BACKGROUND_LOCATION] alone gives the
                    // background-location label, while [ACCESS_FINE_LOCATION,
                    // ACCESS_BACKGROUND_LOCATION] gives the plain location label once. Below API
                    // 29 the plain label is used.
                    String location;
                    // 先判断没有前台定位权限，只有后台定位权限的情况
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
                            !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        // 后台定位（仅授予后台定位权限，没有前台定位权限）
                        location = context.getString(R.string.common_permission_location_background);
                    } else {
                        // 正常情况下的定位
                        location = context.getString(R.string.common_permission_location);
                    }
                    if (!names.contains(location)) {
                        names.add(location);
                    }
                    break;
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!names.contains(contacts)) {
                        names.add(contacts);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    String calls;
                    // From API 29, call-log permissions get their own label. Below that they share
                    // the phone label, so on older devices READ_CALL_LOG plus CALL_PHONE produce a
                    // single phone entry through the contains check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 及以上使用通话记录权限组
                        calls = context.getString(R.string.common_permission_call_logs);
                    } else {
                        calls = context.getString(R.string.common_permission_phone);
                    }
                    if (!names.contains(calls)) {
                        names.add(calls);
                    }
                    break;
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!names.contains(phone)) {
                        names.add(phone);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    String microphone = context.getString(R.string.common_permission_microphone);
                    if (!names.contains(microphone)) {
                        names.add(microphone);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // Same rule as location: on API 33 (TIRAMISU) and above, the background label
                    // is used only when BODY_SENSORS is absent from the whole list. Otherwise, and
                    // on older devices, the ordinary body-sensor label is used.
                    String sensors;
                    // 先判断没有前台身体传感器权限，只有后台身体传感器权限的情况
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissions.contains("android.permission.BODY_SENSORS")) {
                        // 后台身体传感器（没有前台身体传感器权限）
                        sensors = context.getString(R.string.common_permission_body_sensors_background);
                    } else {
                        // 正常情况下的身体传感器
                        sensors = context.getString(R.string.common_permission_body_sensors);
                    }
                    if (!names.contains(sensors)) {
                        names.add(sensors);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    // The label resource is picked by SDK level: API 30 (R) and above use the
                    // api30 string, and anything lower uses the api29 string.
                    int wellDone = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? R.string.common_permission_activity_recognition_api30 : R.string.common_permission_activity_recognition_api29;
                    String activityRecognition = context.getString(wellDone);
                    if (!names.contains(activityRecognition)) {
                        names.add(activityRecognition);
                    }
                    break;
                case "android.permission.CAMERA":
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!names.contains(camera)) {
                        names.add(camera);
                    }
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // Below API 30 this permission adds no label, so a list holding only it gives
                    // an empty result, and getPermissionString then returns the unknown string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // 所有文件的管理权限
                        String storageManager = context.getString(R.string.common_permission_all_file_access);
                        if (!names.contains(storageManager)) {
                            names.add(storageManager);
                        }
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!names.contains(storage)) {
                        names.add(storage);
                    }
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    String draw = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!names.contains(draw)) {
                        names.add(draw);
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    String install_packages = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!names.contains(install_packages)) {
                        names.add(install_packages);
                    }
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    String usage_stats = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!names.contains(usage_stats)) {
                        names.add(usage_stats);
                    }
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    String notification_policy = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!names.contains(notification_policy)) {
                        names.add(notification_policy);
                    }
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    String notification = context.getString(R.string.common_permission_allow_notifications);
                    if (!names.contains(notification)) {
                        names.add(notification);
                    }
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    // Below API 33, POST_NOTIFICATIONS is skipped and contributes no label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String post_notifications = context.getString(R.string.common_permission_post_notifications);
                        if (!names.contains(post_notifications)) {
                            names.add(post_notifications);
                        }
                    }
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    String notification_listener = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!names.contains(notification_listener)) {
                        names.add(notification_listener);
                    }
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    String picture_in_picture = context.getString(R.string.common_permission_picture_in_picture);
                    if (!names.contains(picture_in_picture)) {
                        names.add(picture_in_picture);
                    }
                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                    String installed_apps = context.getString(R.string.common_permission_get_installed_apps);
                    if (!names.contains(installed_apps)) {
                        names.add(installed_apps);
                    }
                    break;
                case "android.permission.WRITE_SETTINGS":
                    String write_settings = context.getString(R.string.common_permission_modify_system_settings);
                    if (!names.contains(write_settings)) {
                        names.add(write_settings);
                    }
                    break;
                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                    // The three Bluetooth permissions and NEARBY_WIFI_DEVICES below share the
                    // nearby-devices label, which is added once. Bluetooth counts from API 31 (S)
                    // and Wi-Fi from API 33; below those levels they add nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String devices_access = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(devices_access)) {
                            names.add(devices_access);
                        }
                    }
                    break;
                case "android.permission.NEARBY_WIFI_DEVICES":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String devices_access = context.getString(R.string.common_permission_nearby_devices);
                        if (!names.contains(devices_access)) {
                            names.add(devices_access);
                        }
                    }
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    String ignore_battery = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!names.contains(ignore_battery)) {
                        names.add(ignore_battery);
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    String schedule_alarm = context.getString(R.string.common_permission_alarms_reminders);
                    if (!names.contains(schedule_alarm)) {
                        names.add(schedule_alarm);
                    }
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                    // Images and video share one label. This case and READ_MEDIA_AUDIO count only
                    // from API 33, so on older devices they produce no label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String image_video = context.getString(R.string.common_permission_image_and_video);
                        if (!names.contains(image_video)) {
                            names.add(image_video);
                        }
                    }
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String audio = context.getString(R.string.common_permission_music_and_audio);
                        if (!names.contains(audio)) {
                            names.add(audio);
                        }
                    }
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    // ACCESS_MEDIA_LOCATION counts only from API 29; on older devices it adds
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String image_location = context.getString(R.string.common_permission_access_media_location);
                        if (!names.contains(image_location)) {
                            names.add(image_location);
                        }
                    }
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    String vpn = context.getString(R.string.common_permission_vpn);
                    if (!names.contains(vpn)) {
                        names.add(vpn);
                    }
                    break;
                // Any permission string not listed above, including custom ones, is ignored
                // without error.
                default:
                    break;
            }
        }
        return names;
    }
}
