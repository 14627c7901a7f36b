package com.ixvera.popularitymap.common.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.wd.libcommon.BaseApplication;

/**
 * Turns media uris back into file paths.
 */
public class FilePathsUtil {

    private FilePathsUtil() {
    }

    /**
     * The file behind a file or media-store uri, or null when it has none.
     */
    public static String getPath(Uri uri) {
        return getPathFromContentUri(uri, BaseApplication.getMyAPP().getContext())[0];
    }

    /**
     * The files behind the uri: its path for a file uri, else the data column of each row the
     * content resolver gives for it; a single null when there is none.
     */
    public static String[] getPathFromContentUri(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new String[]{uri.getPath()};
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || cursor.getCount() == 0) {
                return new String[]{null};
            }
            String[] paths = new String[cursor.getCount()];
            int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            for (int i = 0; cursor.moveToNext(); i++) {
                paths[i] = cursor.getString(column);
            }
            return paths;
        }
    }
}
