package com.wd.libcommon.fileUtil;

import java.net.URLConnection;

/**
 * MIME types of file names, for the media store entries of downloaded files.
 */
public class FileTypeUtill {

    /**
     * The MIME type of the file name's extension, e.g. "image/png" for "a.png";
     * "application/octet-stream" when the extension is unknown or missing.
     */
    public static String getMIMETypeByName(String fileName) {
        String type = MediaFile.getMediaType(fileName);
        if (type == null && fileName != null) {
            type = URLConnection.guessContentTypeFromName(fileName);
        }
        return type == null ? "application/octet-stream" : type;
    }
}
