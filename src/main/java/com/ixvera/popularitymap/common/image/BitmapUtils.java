package com.ixvera.popularitymap.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes the image file at the given path; null when it is missing or not an image.
     */
    public static Bitmap loadBitmapFromSDCard(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
