package com.ixvera.popularitymap.common.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.manager.NetApi;

/**
 * The app's Glide loads: heads show the default head while loading and on failure, pictures the
 * loading and load-error images. A picture may be an uploaded one's OSS key.
 */
public class GlideRequestOptionHelp {

    private GlideRequestOptionHelp() {
    }

    /**
     * The server names uploaded pictures by their OSS key ("And/123.jpg"): those load from
     * {@link NetApi#OSS_BASE}; web addresses and local files load as they are.
     */
    private static String source(String url) {
        if (url == null || url.isEmpty() || url.startsWith("/") || url.contains("://")) {
            return url;
        }
        return NetApi.OSS_BASE + url;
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
        Glide.with(context).load(source(url)).apply(headOptions().centerCrop()).into(imageView);
    }

    /**
     * A user's head, cut to a circle.
     */
    public static void loadCircleHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).apply(headOptions().circleCrop()).into(imageView);
    }

    /**
     * A picture (web address or local file), centre-cropped.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).apply(imageOptions().centerCrop()).into(imageView);
    }

    /**
     * A picture shown whole, as the view's scale type puts it (e.g. a QR code).
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).apply(imageOptions().dontTransform()).into(imageView);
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
        Glide.with(context).load(source(url)).apply(imageOptions().centerCrop()).into(imageView);
    }
}
