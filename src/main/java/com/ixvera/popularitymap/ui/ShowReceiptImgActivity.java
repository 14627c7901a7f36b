/*
 * Shows a full-screen, swipeable pager of images whose URL list and starting index come from the
 * launching intent, with a "current/total" counter. initData drops an empty entry, clamps the
 * start index and builds a PhotoPageAdapter. initListener updates the counter on each page change
 * and ties the adapter's load callbacks to a rotating indicator on centerIv. showLoadingAnimation,
 * hideLoadingAnimation and showErrorLoading all drive that single view, and releaseResource stops
 * its animation, including on destroy.
 */
package com.ixvera.popularitymap.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.popularitymap.R;
import com.ixvera.popularitymap.common.base.BaseThemeActivity;
import com.ixvera.popularitymap.common.image.PhotoPageAdapter;
import com.ixvera.popularitymap.databinding.ActivityShowReceiptimgBinding;

import java.util.ArrayList;

public class ShowReceiptImgActivity extends BaseThemeActivity<ActivityShowReceiptimgBinding> {




    private PhotoPageAdapter pageAdapter;
    private int curPosition;
    /**
     * Set from the starting index and passed to the adapter along with the full list.
     */
    private String curImageUrl = "";
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ObjectAnimator objectAnimator;
    private int navigationHeight;//底部导航栏的高度

    @NonNull
    @Override
    protected ActivityShowReceiptimgBinding getViewBinding() {
        // Both translucent flags are added before inflation so the pager can draw behind the
        // status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return ActivityShowReceiptimgBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Converts a 15dp gap between pages to pixels; at density 2.0 this gives 30px.
        binding.pager.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("photoUrls");
        curPosition = getIntent().getIntExtra("tab", 0);

        // Looks up the platform's navigation_bar_height dimension by name and converts it to
        // pixels.
        int identifier = this.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        navigationHeight = getResources().getDimensionPixelSize(identifier);
        if (imageUrls != null && imageUrls.size() > 0) {
            // ArrayList.remove(Object) removes only the first empty string; if that was the sole
            // entry, the method returns with no adapter set.
            imageUrls.remove("");
            if (imageUrls.isEmpty()) return;
            // An out-of-range start falls back to the first image, e.g. tab 5 with 3 URLs shows
            // image 1 and "1/3".
            if (curPosition < imageUrls.size()) {
                curImageUrl = imageUrls.get(curPosition);
            } else {
                curImageUrl = imageUrls.get(0);
                curPosition = 0;
            }
            pageAdapter = new PhotoPageAdapter(this, imageUrls, curImageUrl);
            binding.pager.setAdapter(pageAdapter);
            // ViewPager keeps this many pages on each side of the current one, so every page stays
            // loaded after its first display.
            binding.pager.setOffscreenPageLimit(imageUrls.size());
            if (curPosition < imageUrls.size()) {
                binding.pager.setCurrentItem(curPosition);
            } else {
                binding.pager.setCurrentItem(0);
            }
            // The counter is 1-based: index 0 of 4 reads "1/4".
            binding.photoOrderTv.setText((curPosition + 1) + "/" + imageUrls.size());
        }
    }

    @Override
    protected void initListener() {
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                //顶部当前位置数量显示
                binding.photoOrderTv.setText((i + 1) + "/" + imageUrls.size());

                // When the adapter's getCurPosition(i) differs from the selected index, the
                // spinner is shown; otherwise it is hidden.
                if (pageAdapter.getCurPosition(i) != i) {
                    showLoadingAnimation();
                } else {
                    hideLoadingAnimation();
                }
                curPosition = i;
                binding.photoOrderTv.setText((i + 1) + "/" + imageUrls.size());
                // Stores the selected index on the pager as its tag.
                binding.pager.setTag(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 没有图片时未创建适配器
        if (pageAdapter == null) return;
        // A load error swaps in the error image, hideLoading stops the spinner, and tapping an
        // image closes the screen.
        pageAdapter.getPageSateListener(new PhotoPageAdapter.PhotoPageStateListener() {
            @Override
            public void ImageLoadingOK() {
            }

            @Override
            public void ImageLoadingExcept() {
                showErrorLoading();
            }

            @Override
            public void hideLoading() {
                hideLoadingAnimation();
            }

            @Override
            public void OnImageClick(View view, int i) {
                finish();
            }

            @Override
            public void OnImageLongClick(View view, int i) {
            }
        });
    }



    /**
     * 显示加载过程动画
     */
    private void showLoadingAnimation() {
        binding.centerIv.setVisibility(View.VISIBLE);
        binding.centerIv.setBackgroundResource(R.mipmap.loading);
        if (objectAnimator == null) {
            // Created once and reused: one 0–360° turn every 2000 ms, repeating until cancelled;
            // auto-cancel stops other rotation animators on the same view when this one starts.
            objectAnimator = ObjectAnimator.ofFloat(binding.centerIv, "rotation", 0f, 360f);
            objectAnimator.setDuration(2000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            objectAnimator.setAutoCancel(true);
        }
        objectAnimator.start();
    }


    /**
     * 隐藏加载过程
     */
    private void hideLoadingAnimation() {
        // Cancels first, because the infinite animator would otherwise keep running on the hidden
        // view.
        releaseResource();
        binding.centerIv.setVisibility(View.GONE);
    }


    /**
     * 显示错误图片加载
     */
    private void showErrorLoading() {
        binding.centerIv.setVisibility(View.VISIBLE);
        // Cancelling before the background swap keeps the error image from spinning.
        releaseResource();
        binding.centerIv.setBackgroundResource(R.mipmap.load_error);
    }

    /**
     * 释放资源
     */
    private void releaseResource() {
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (binding.centerIv.getAnimation() != null) {
            binding.centerIv.getAnimation().cancel();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the endless rotation before teardown.
        releaseResource();
        super.onDestroy();
    }


}
