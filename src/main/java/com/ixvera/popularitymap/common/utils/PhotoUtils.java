/*
 * Starts PictureSelector pickers for gallery photos, camera photos and gallery videos, and
 * supplies the two engines the picker calls back into for compressing and cropping. Both engines
 * read images through decode, which opens the uri once for pixels and once more for the EXIF
 * orientation, then turns the bitmap upright with applyOrientation. Each engine answers through
 * the picker's own channel: the compressor with a key and path per item, the cropper with an
 * activity result delivered straight to the picker's fragment. selectPhotoShow then picks which of
 * the resulting paths to show.
 */
package com.ixvera.popularitymap.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.ixvera.popularitymap.common.image.pictureSelector.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking photos and videos with PictureSelector. The pickers answer in the activity's
 * onActivityResult under the request code given (read with PictureSelector.obtainSelectorList).
 */
public class PhotoUtils {

    private PhotoUtils() {
    }

    /**
     * The local file of a picked item: the compressed copy, else the cropped one, else the
     * original.
     */
    public static String selectPhotoShow(Activity activity, LocalMedia media) {
        // Each flag is paired with an empty check, so a flag set without a path falls through to
        // the next choice.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        // The last choice needs no flag, so an item neither compressed nor cropped still yields a
        // path.
        return TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
    }

    /**
     * Up to maxCount photos from the gallery, compressed.
     */
    public static void selectSinglePhoto(Activity activity, int maxCount, List<LocalMedia> selected, int requestCode) {
        // The mode follows the count: 1 gives single pick, 2 or more multiple pick;
        // setSelectedData ticks the items already chosen.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxCount)
                .setSelectionMode(maxCount > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setSelectedData(selected)
                .isDisplayCamera(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(requestCode);
    }

    /**
     * Like {@link #selectSinglePhoto}, each photo cropped to cropW x cropH.
     */
    public static void selectSinglePhotoEnableCrop(Activity activity, int maxCount, List<LocalMedia> selected, int cropW, int cropH, int requestCode) {
        // New engines are made on each call, so cropW and cropH apply to this pick only.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxCount)
                .setSelectionMode(maxCount > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setSelectedData(selected)
                .isDisplayCamera(true)
                .setCropEngine(new ImageFileCropEngine(cropW, cropH))
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(requestCode);
    }

    /**
     * One photo from the camera, cropped to cropW x cropH and compressed.
     */
    public static void cameraPhotoCanCrop(Activity activity, int cropW, int cropH, int requestCode) {
        // One photo is taken, so no count, mode or earlier selection is set.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine(cropW, cropH))
                .setCompressEngine(new ImageFileCompressEngine())
                .forResultActivity(requestCode);
    }

    /**
     * Up to maxCount videos from the gallery.
     */
    public static void selectSingleVideo(Activity activity, int maxCount, List<LocalMedia> selected, int requestCode) {
        // No compress or crop engine is set, so videos come back as picked.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxCount)
                .setSelectionMode(maxCount > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setSelectedData(selected)
                .forResult(requestCode);
    }

    /**
     * Shrinks each picked photo to at most {@link #MAX_SIDE} pixels on its longer side (by
     * halving) and stores it as a JPEG in the cache folder "compress". A photo that cannot be read
     * is handed on uncompressed.
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        /**
         * sampleSize halves until the longer side is at most this; a photo already within it keeps
         * sample 1 and full size.
         */
        private static final int MAX_SIDE = 1280;

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // If the folder cannot be made, opening the output file throws an IOException, caught
            // below, and that photo goes back with a null path.
            File dir = new File(context.getCacheDir(), "compress");
            dir.mkdirs();
            for (int i = 0; i < source.size(); i++) {
                Uri uri = source.get(i);
                // The picker knows each item by its path for files, by the whole uri otherwise.
                String key = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                String out = null;
                try {
                    // Each uri is opened three times: bounds here in sampleSize, then pixels and
                    // EXIF in decode.
                    Bitmap bitmap = decode(context, uri, sampleSize(context, uri));
                    if (bitmap != null) {
                        // The millisecond time plus the index keeps file names apart within one
                        // batch, where several photos can share a millisecond.
                        File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                        try (OutputStream os = new FileOutputStream(file)) {
                            // JPEG at quality 80 whatever the source format, so any transparency
                            // is lost.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                        }
                        out = file.getAbsolutePath();
                    }
                } catch (IOException e) {
                    LogUtil.e("图片压缩失败：" + e.getMessage());
                }
                // A callback goes out for each uri in order, so the picker hears about every item
                // even after one fails.
                if (call != null) {
                    call.onCallback(key, out);
                }
            }
        }

        private static int sampleSize(Context context, Uri uri) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only width and height are read; no pixel memory is taken.
            bounds.inJustDecodeBounds = true;
            try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(is, null, bounds);
            }
            int sample = 1;
            // Example: 4000x3000 gives 4000 and 2000, both over 1280, then 1000, so sample is 4
            // and the decode is about 1000x750. Using the larger side makes the result the same
            // whichever way EXIF later turns it; unreadable bounds are not positive, so sample
            // stays 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            return sample;
        }
    }

    /**
     * Crops a photo without a crop screen: the largest centred part of the crop's aspect ratio,
     * scaled to the crop size (a square of the photo's short side when no size is set), written
     * to the picker's output as a JPEG and answered to the picker at once.
     */
    public static class ImageFileCropEngine implements CropFileEngine {

        /**
         * Target size in pixels; 0 for both means a square crop kept at its cut size.
         */
        private final int mWidth;
        private final int mHeight;

        public ImageFileCropEngine() {
            // 0 by 0 selects the square, unscaled crop.
            this(0, 0);
        }

        private ImageFileCropEngine(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            Context context = fragment.requireContext();
            Intent data = new Intent();
            try {
                // Sample 1: the cut is taken from the full-resolution, upright image.
                Bitmap source = decode(context, srcUri, 1);
                if (source == null) {
                    throw new IOException("无法读取图片：" + srcUri);
                }
                int sw = source.getWidth();
                int sh = source.getHeight();
                // Width over height of the cut; 1, a square, unless both sizes are set.
                float ratio = mWidth > 0 && mHeight > 0 ? (float) mWidth / mHeight : 1f;
                // Example: 4000x3000 with a 16:9 crop: ratio 1.778, cw = min(4000, 5333) = 4000,
                // ch = min(3000, 2250) = 2250, cut at (0, 375). Square: cw = 3000, ch = 3000, cut
                // at (500, 0).
                int cw = Math.min(sw, Math.round(sh * ratio));
                int ch = Math.min(sh, Math.round(cw / ratio));
                Bitmap cropped = Bitmap.createBitmap(source, (sw - cw) / 2, (sh - ch) / 2, cw, ch);
                if (mWidth > 0 && mHeight > 0) {
                    // Scaling follows the cut, so the output is exactly mWidth x mHeight, enlarged
                    // when the photo is smaller.
                    cropped = Bitmap.createScaledBitmap(cropped, mWidth, mHeight, true);
                }
                try (OutputStream os = context.getContentResolver().openOutputStream(destinationUri)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                // The extras give the picker the output uri, the final size, the cut's offset in
                // the upright source and its ratio.
                data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
                data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth());
                data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
                data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, (sw - cw) / 2);
                data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, (sh - ch) / 2);
                data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio);
                // Called directly on the picker's fragment, so the result arrives before
                // onStartCrop returns.
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            } catch (IOException | RuntimeException e) {
                data.putExtra(Crop.EXTRA_ERROR, e);
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data);
            }
        }
    }

    /**
     * Returns the bitmap turned upright by its EXIF orientation, or null when the stream cannot be
     * decoded; the uri is opened again for EXIF because decoding consumes the first stream.
     */
    private static Bitmap decode(Context context, Uri uri, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            if (is != null) {
                orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
        } catch (IOException e) {
            // A missing or unreadable EXIF block counts as normal, leaving the bitmap as decoded.
            orientation = ExifInterface.ORIENTATION_NORMAL;
        }
        return applyOrientation(bitmap, orientation);
    }

    /**
     * Builds the matrix that undoes the stored orientation: flips scale by -1, transpose and
     * transverse combine a quarter turn with a mirror, and normal or unknown values return the
     * input unchanged.
     */
    private static Bitmap applyOrientation(Bitmap bitmap, int orientation) {
        Matrix m = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                m.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                m.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                m.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                m.setRotate(90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                m.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                m.setRotate(-90);
                m.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                m.setRotate(-90);
                break;
            default:
                return bitmap;
        }
        // For a quarter turn width and height swap, e.g. 1000x750 becomes 750x1000; true asks for
        // filtered sampling.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // createBitmap can return its input, so the old bitmap is recycled only when a new one was
        // made, keeping the returned one usable.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
