/*
 * Builds absolute paths under Android's app-private, external and system storage, and creates the
 * app's working folders on demand. The public getters for the download, cache, icon and camera
 * folders each pick a base directory through isSDAvailable, append or pass a subfolder name, and
 * call mkdirs before returning, so callers can write into the result at once. Base paths come from
 * the Context that MyApp.getMyAPP() supplies, so that object must be ready before any call. The
 * other helpers test, delete and size files recursively, and format the current time for file
 * names.
 */
package com.ixvera.popularitymap.common.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ixvera.popularitymap.manager.CommonData;
import com.ixvera.popularitymap.manager.MyApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    //缓存文件夹名
    private static final String CACHE = "cache";
    //下载文件夹名
    private static final String Down = "download";
    private static final String ERROR = CACHE + File.separator + ".error";
    //图标缓存文件夹名
    private static final String ICON = "icon";
    //项目根目
    private static final String ROOT = CommonData.PACKAGE_LAST_NAME;
    //拍照文件夹名
    private static final String CAMERA = "camera";


    /**
     * 获取当前app的内部/cache路径
     *
     * @return
     */
    private static String appCacheDirPath() {
        return MyApp.getMyAPP().getContext().getCacheDir().getAbsolutePath();
    }

    /**
     * Only reached from getCachePath after isSDAvailable returns true, since getExternalCacheDir
     * can return null when shared storage is not mounted.
     */
    private static String appExternalCacheDirPath() {
        return MyApp.getMyAPP().getContext().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 获取当前app的内部/files路径
     *
     * @return
     */
    public static String appFilesDirPath() {
        return MyApp.getMyAPP().getContext().getFilesDir().getAbsolutePath();
    }

    /**
     * 获取当前app的私有目录 app_XX
     *
     * @param type 文件类型如 icon/photo
     * @return
     */
    public static String appDirPath(String type) {
        // getDir creates the folder if it is missing, so the returned path exists once the call
        // returns.
        return MyApp.getMyAPP().getContext().getDir(type, Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * 获取当前app的下级/files/XX路径(公共路径)
     * /storage/emulated/0/Android/data/包名/files/XX
     *
     * @param type 文件类型如 icon/photo
     * @return
     */
    public static String appExternalFilesDirPath(String type) {
        return MyApp.getMyAPP().getContext().getExternalFilesDir(type).getAbsolutePath();
    }

    public static String appDatabasePath(String name) {
        return MyApp.getMyAPP().getContext().getDatabasePath(name).getAbsolutePath();
    }

    /**
     * 获取手机SD卡路径
     *
     * @return 手机SD卡路径，/sdcard
     */
    private static String externalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取手机内存
     *
     * @return /data路径，内部内存
     */
    private static String dataDirectory() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * 获取系统下载缓存路径
     *
     * @return 下载缓存文件路径，/cache
     */
    public static String downloadCacheDirectory() {
        return Environment.getDownloadCacheDirectory().getAbsolutePath();
    }

    /**
     * 获取手机公共照片文件夹路径
     *
     * @return 照片文件夹路径 /sdcard/Pictures
     */
    public static String externalStoragePublicDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * 获取手机系统路径
     *
     * @return 系统路径 /system
     */
    public static String rootDirectory() {
        return Environment.getRootDirectory().getAbsolutePath();
    }

    /**
     * 下载文件夹路径
     *
     * @return
     */
    public static String getDownFolderPath() {
        // Resolves to the external files directory for download when storage is writable,
        // otherwise to the private download folder that getDir gives.
        return appPackageLongFolder(Down).getAbsolutePath();
    }


    /**
     * 缓存文件夹路径
     *
     * @return
     */
    public static String getCacheFilePath() {
        // Gives a folder named cache inside the app cache directory, not the cache directory
        // itself.
        return getCachePath(CACHE).getAbsolutePath();
    }

    /**
     * 图标缓存文件夹路径
     *
     * @return
     */
    public static String getIconFolderPath() {
        return getCachePath(ICON).getAbsolutePath();
    }

    /**
     * 拍照文件夹路径
     *
     * @return
     */
    public static String getCameraFolderPath() {
        // Unlike the cache and download folders, this sits in a ROOT folder at the top of shared
        // external storage, outside the app's own directories.
        return foreignFolder(CAMERA).getAbsolutePath();
    }

    /**
     * 应用专属文件路径
     *
     * @param type 文件类型文件夹name
     * @return
     */
    private static File appPackageLongFolder(String type) {
        // The subfolder name goes into the platform call itself instead of being appended, so both
        // branches give a directory named after type: the external files directory for type, or
        // getDir(type) under private data.
        StringBuilder builder = new StringBuilder();
        if (isSDAvailable()) {
            builder.append(appExternalFilesDirPath(type));
        } else {
            builder.append(appDirPath(type));
        }
        File file = new File(builder.toString());
        // A regular file with the same name fails isDirectory and so also leads to mkdirs;
        // creating missing parents here lets callers open files directly under the returned
        // folder.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 对外文件路径
     *
     * @param type 文件类型文件夹name
     * @return
     */
    private static File foreignFolder(String type) {
        StringBuilder builder = new StringBuilder();
        if (isSDAvailable()) {
            // The shared branch yields external root, then ROOT, then type; the fallback starts
            // from getDir(ROOT), a private folder, and then appends type.
            builder.append(externalStorageDirectory()).append(File.separator).append(ROOT);
        } else {
            builder.append(appDirPath(ROOT));
        }
        // A null or empty type returns the ROOT folder itself.
        if (!TextUtils.isEmpty(type)) {
            builder.append(File.separator).append(type);
        }
        File file = new File(builder.toString());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 内部缓存文件路径
     *
     * @param type 文件类型文件夹name
     * @return
     */
    private static File getCachePath(String type) {
        StringBuilder builder = new StringBuilder();
        if (isSDAvailable()) {
            builder.append(appExternalCacheDirPath());
        } else {
            builder.append(appCacheDirPath());
        }
        // Example: with writable storage, getCachePath("icon") gives the external cache directory
        // plus /icon; with an empty type it gives the cache base itself.
        if (!TextUtils.isEmpty(type)) {
            builder.append(File.separator).append(type);
        }
        File file = new File(builder.toString());
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * SD卡是否存在并可写
     *
     * @return
     */
    public static boolean isSDAvailable() {
        // Both conditions are needed: the state must be MEDIA_MOUNTED and the storage root must
        // report writable. A mounted but read-only card returns false, which sends every folder
        // helper to private internal storage.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File path = new File(Environment.getExternalStorageDirectory().getPath());
            if (path.canWrite()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * SD卡可用时返回SD卡路径，否则返回/data路径
     *
     * @return
     */
    private static String getRootPath() {
        // Falls back to Environment's data directory when external storage is not writable.
        if (isSDAvailable()) {
            return externalStorageDirectory();
        } else {
            return dataDirectory();
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return
     */
    public static boolean fileExists(String path) {
        // A null or empty path returns false without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }


    /**
     * 删除文件
     *
     * @param file
     */
    public static void deleleFile(String file) {
        // Wraps the string in a File; the File constructor throws NullPointerException on a null
        // path.
        deleteFile(new File(file));
    }

    /**
     * 删除文件
     *
     * @param file
     */
    public static void deleteFile(File file) {
        // A null or missing file is ignored, and the outcome of delete is not reported to the
        // caller.
        if (file != null && file.exists()) {
            file.delete();
        }
    }


    /**
     * 删除文件夹下所有文件
     *
     * @param path 文件路径
     * @return
     */
    public static boolean delAllFile(String path) {
        // Returns true only when path names a single file, which it deletes. For a directory it
        // deletes every file inside and recurses into subdirectories, but leaves the folders
        // themselves in place, and returns false. A missing path also returns false.
        File root = new File(path);
        if (!root.exists()) {
            return false;
        }
        if (root.isFile()) {
            root.delete();
            return true;
        }

        File[] tempList = root.listFiles();
        for (int i = 0; i < tempList.length; i++) {
            File file = tempList[i];
            if (file.isDirectory()) {
                String subpath = file.getAbsolutePath();
                delAllFile(subpath);
            } else {
                file.delete();
            }
        }

        return false;
    }


    /**
     * 文件夹总大小
     *
     * @param folderPath
     * @return
     */
    public static long getFolderSize(File folderPath) {
        // Sums file lengths in bytes and recurses into subfolders. Example: files of 100 and 50
        // bytes plus a subfolder holding 25 bytes give 175. Any exception during listing stops the
        // loop and returns the total reached so far.
        long size = 0;
        if (!folderPath.exists()) {
            return size;
        }
        try {
            File[] files = folderPath.listFiles();
            for (int i = 0; i < files.length; i++) {
                size += files[i].isDirectory() ? getFolderSize(files[i]) : files[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取现在的时间,以作文件名称
     */
    public static String getFileName() {
        // The pattern has only the day, so every call on the same day returns the same name;
        // formatting uses the device's default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 以(yyyy-MM-dd HH:mm:ss)格式输出当前时间
     * 请看SimpleDateFormat
     *
     * @return 返回当前时间的(yyyy-MM-dd HH:mm:ss)的格式
     */
    public static String getDateEN() {
        // A new formatter is built on each call, which keeps it unshared across threads, as
        // SimpleDateFormat requires.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sDateFormat.format(new Date(System.currentTimeMillis()));
    }
}
