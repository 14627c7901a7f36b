/*
 * Reserves space and paints in it. getItemOffsets adds mHeight pixels under each item but the
 * last, and onDraw paints a rectangle of that height under each attached child that is not last.
 * Both use the same isLast test, so a line appears only where space was reserved.
 */
package com.wd.libviews.RecyclerView.ItemDecorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line of the given colour and height under every item but the last, inset on both
 * sides by the given margin.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mMargin;

    public MyDecoration(int color, int height, int margin) {
        mPaint.setColor(color);
        mHeight = height;
        mMargin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example with height 2: every item gets 2 px at its bottom except the final adapter item,
        // which gets 0.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The margin insets both ends: parent padding plus margin on the left, and width minus
        // padding and margin on the right.
        int left = parent.getPaddingLeft() + mMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // The line starts below the child's bottom margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // The test uses the adapter position and item count, not the child index, so it picks the
        // true last item even when only part of the list is attached.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
