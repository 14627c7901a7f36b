/*
 * Supplies images for Html.fromHtml text shown in one TextView. getDrawable returns a drawable at
 * once. For remote or image-file sources this is an empty LevelListDrawable that Glide fills in
 * later; for anything else it is a drawable read synchronously from assets. When a bitmap arrives,
 * the holder switches to it and the TextView's text is set again so the image is laid out at its
 * real size.
 */
package com.ixvera.popularitymap.widght.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.InputStream;

/**
* @Description:    Html.ImageGetter公用类
*/
public class MImageGetter  implements Html.ImageGetter {
    private Context context;
    /**
     * The TextView whose text holds the returned drawables; it is redrawn and re-laid out when a
     * bitmap loads.
     */
    private TextView container;//文字view

    /**
     * 构造方法，传入容器
     *
     * @param container 容器view
     */
    public MImageGetter(TextView container, Context context) {
        this.context=context;
        this.container = container;
    }

    public Drawable getDrawable(String source) {
        // A substring test, so "https" addresses match too, as does any source with "http"
        // anywhere in it.
        if (!TextUtils.isEmpty(source) && source.contains("http")) {
            // Has no level-0 image and no bounds yet, so it takes no space until the bitmap
            // arrives.
            final LevelListDrawable drawable = new LevelListDrawable();
            LogUtil.i("图片地址："+source);
            Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.loading)
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable bitmapDrawable =
                                    new BitmapDrawable(context.getResources(), resource);
                            drawable.addLevel(1, 1, bitmapDrawable);
                            // Bounds are the bitmap's pixel size, so a 600x400 image gives a
                            // 600x400 area.
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            drawable.setLevel(1);
                            container.invalidate();
                            // Re-setting the same text makes the TextView lay out again with the
                            // new bounds; invalidate alone only redraws.
                            container.setText(container.getText());
                        }
                    });
            return drawable;
        } else {
            // Local files are picked by an extension substring, so ".jpg", ".jpeg" or ".png"
            // anywhere in the source counts.
            if (!TextUtils.isEmpty(source) && (source.contains(".jpg") || source.contains(".png") || source.contains(".jpeg"))) {
                final LevelListDrawable drawable = new LevelListDrawable();
                if (source.contains("../")){
                    // Example: "../img/a.png" becomes "/img/a.png" before Glide loads it.
                    source = source.replace("../", "/");
                }
                LogUtil.i("图片地址："+source);
                Glide.with(context)
                        .asBitmap()
                        .placeholder(R.drawable.loading)
                        .load(source)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                BitmapDrawable bitmapDrawable =
                                        new BitmapDrawable(context.getResources(), resource);
                                drawable.addLevel(1, 1, bitmapDrawable);
                                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                drawable.setLevel(1);
                                container.invalidate();
                                container.setText(container.getText());
                            }
                        });
                return drawable;
            } else {
                LogUtil.i("图片地址："+source);
                // 其余按 assets 中的文件加载
                try {
                    // Sources with neither marker, including null or empty ones, are looked up as
                    // asset paths.
                    InputStream is = null;
                    is = context.getResources().getAssets().open(source);
                    TypedValue mTypedValue = new TypedValue();
                    mTypedValue.density = 0;
                    Drawable mDrawable = Drawable.createFromResourceStream(null, mTypedValue, is, "src");
                    is.close();

                    // Unlike the Glide branches, this drawable is ready now, so its bounds come
                    // from its intrinsic size straight away.
                    mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                    return mDrawable;
                } catch (Exception e) {
                    System.out.println("图片地址："+e);
                    return null;
                }
            }
        }
    }
}
