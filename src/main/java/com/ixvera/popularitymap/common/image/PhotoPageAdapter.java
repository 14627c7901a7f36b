/*
 * Feeds a ViewPager one ImageView per URL, built in instantiateItem and removed in destroyItem.
 * The pager's setPrimaryItem calls keep mCurrent on the page shown. Glide's callbacks for each
 * page add to mLoaded, which getCurPosition reads, and compare their page with mCurrent, so only
 * the page shown reports a failure or ends the loading state. Clicks and long clicks go to the
 * listener set through getPageSateListener, and every listener call is skipped until one is set.
 */
package com.ixvera.popularitymap.common.image;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Pages of full-screen photos, loaded by Glide. It tells its listener how loading goes: each
 * photo loaded or failed, and hideLoading when the photo of the page on screen has arrived.
 */
public class PhotoPageAdapter extends PagerAdapter {

    private final Activity mActivity;
    private final ArrayList<String> mUrls;
    /**
     * Filled by onResourceReady and read by getCurPosition; an entry stays after its page's view
     * is destroyed.
     */
    private final Set<Integer> mLoaded = new HashSet<>();
    /**
     * Starts at the index of the opening URL, then follows setPrimaryItem; the Glide callbacks
     * read it when they fire.
     */
    private int mCurrent;
    private PhotoPageStateListener mListener;

    public PhotoPageAdapter(Activity activity, ArrayList<String> urls, String currentUrl) {
        mActivity = activity;
        mUrls = urls;
        // indexOf gives -1 for a URL not in the list, so max starts the pager at page 0; e.g. urls
        // [a, b, c] with "x" gives 0, with "c" gives 2.
        mCurrent = Math.max(0, urls.indexOf(currentUrl));
    }

    /**
     * The given position when its photo has loaded, else -1.
     */
    public int getCurPosition(int position) {
        return mLoaded.contains(position) ? position : -1;
    }

    public void getPageSateListener(PhotoPageStateListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page object, so an identity check
        // matches a view to its page.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mActivity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The lambdas capture position, so each view reports the page it was built for.
        imageView.setOnClickListener(v -> {
            if (mListener != null) mListener.OnImageClick(v, position);
        });
        imageView.setOnLongClickListener(v -> {
            if (mListener != null) mListener.OnImageLongClick(v, position);
            // Returning true consumes the long press, so it does not also fire as a click.
            return true;
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mActivity).load(mUrls.get(position)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // Only the page on screen reports a failure; failed loads of neighbouring pages
                // built ahead of time pass without a call.
                if (mListener != null && position == mCurrent) mListener.ImageLoadingExcept();
                // Returning false lets Glide go on to set its own result on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                mLoaded.add(position);
                if (mListener != null) {
                    mListener.ImageLoadingOK();
                    // ImageLoadingOK fires for each page that loads, but hideLoading only when the
                    // arriving page is the one mCurrent points to at that moment.
                    if (position == mCurrent) mListener.hideLoading();
                }
                return false;
            }
        }).into(imageView);
        return imageView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this as it settles on a page, so mCurrent follows swipes.
        mCurrent = position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface PhotoPageStateListener {
        void ImageLoadingOK();

        void ImageLoadingExcept();

        void hideLoading();

        void OnImageClick(View view, int position);

        void OnImageLongClick(View view, int position);
    }
}
