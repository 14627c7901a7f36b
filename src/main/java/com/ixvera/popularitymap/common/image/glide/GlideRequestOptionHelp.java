package com.ixvera.popularitymap.common.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvera.popularitymap.R;

/**
 * The app's Glide loads: heads show the default head while loading and on failure, pictures the
 * loading and load-error images.
 */
public class GlideRequestOptionHelp {

    private GlideRequestOptionHelp() {
    }

    private static RequestOptions headOptions() {
        return new RequestOptions().placeholder(R.drawable.default_head).error(R.drawable.default_head);
    }

    private static RequestOptions imageOptions() {
        return new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.load_error);
    }

    /**
     * A user's head, centre-cropped.
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(headOptions().centerCrop()).into(imageView);
    }

    /**
     * A user's head, cut to a circle.
     */
    public static void loadCircleHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(headOptions().circleCrop()).into(imageView);
    }

    /**
     * A picture (web address or local file), centre-cropped.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(imageOptions().centerCrop()).into(imageView);
    }

    /**
     * A picture shown whole, as the view's scale type puts it (e.g. a QR code).
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(imageOptions().dontTransform()).into(imageView);
    }

    /**
     * A drawable resource, centre-cropped.
     */
    public static void loadRes(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).apply(imageOptions().centerCrop()).into(imageView);
    }

    /**
     * A video cover, centre-cropped.
     */
    public static void loadCover(ImageView imageView, String url, Context context) {
        Glide.with(context).load(url).apply(imageOptions().centerCrop()).into(imageView);
    }
}
