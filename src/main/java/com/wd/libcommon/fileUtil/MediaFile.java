package com.wd.libcommon.fileUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Tells media files apart by the extension of their path or name.
 */
public class MediaFile {
    /**
     * MIME types of the image, audio and video extensions that pickers and downloads hand over.
     */
    static final Map<String, String> MEDIA_TYPES = new HashMap<>();

    static {
        String[] types = {
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "bmp", "image/bmp", "webp", "image/webp", "heic", "image/heic",
                "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac", "wav", "audio/x-wav",
                "amr", "audio/amr", "ogg", "audio/ogg", "flac", "audio/flac",
                "mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "3g2", "video/3gpp2",
                "mkv", "video/x-matroska", "webm", "video/webm", "ts", "video/mp2ts",
                "avi", "video/x-msvideo", "mov", "video/quicktime", "wmv", "video/x-ms-wmv",
                "flv", "video/x-flv", "mpg", "video/mpeg", "mpeg", "video/mpeg"
        };
        for (int i = 0; i < types.length; i += 2) {
            MEDIA_TYPES.put(types[i], types[i + 1]);
        }
    }

    /**
     * The MIME type of a media file's extension, or null for another or no extension.
     */
    static String getMediaType(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        return MEDIA_TYPES.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * Whether the path names a video file, e.g. "/sdcard/DCIM/a.MP4".
     */
    public static boolean isVideoFileType(String path) {
        String type = getMediaType(path);
        return type != null && type.startsWith("video/");
    }
}
