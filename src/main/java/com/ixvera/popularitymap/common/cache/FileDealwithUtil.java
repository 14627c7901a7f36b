package com.ixvera.popularitymap.common.cache;

/**
 * File name helpers.
 */
public class FileDealwithUtil {

    private FileDealwithUtil() {
    }

    /**
     * The suffix of a file's name with its point, e.g. ".jpg" for "/a/b.c/photo.jpg"; "" when the
     * name has none.
     */
    public static String getFileSuffix(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int point = name.lastIndexOf('.');
        return point < 0 ? "" : name.substring(point);
    }
}
