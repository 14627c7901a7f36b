package com.wd.libviews.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager as tall as its current page: each page reports its view with
 * {@link #setViewPosition(View, int)}, and the pager takes that view's height whenever the page
 * changes.
 */
public class CustomTouchViewpager extends ViewPager {

    private final SparseArray<View> mViews = new SparseArray<>();

    public CustomTouchViewpager(Context context) {
        this(context, null);
    }

    public CustomTouchViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    /**
     * Registers the view of the page at the given position.
     */
    public void setViewPosition(View view, int position) {
        mViews.put(position, view);
        if (position == getCurrentItem()) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = mViews.get(getCurrentItem());
        if (view != null) {
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
