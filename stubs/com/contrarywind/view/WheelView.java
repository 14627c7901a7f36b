package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for wheelview (com.contrarywind:wheelview, not served here): a vertical wheel of items
 * drawn on the platform's Canvas. Dragging moves it by whole items, a tap on an outer row brings
 * that row to the centre, and the listener hears the index the wheel stops on.
 */
public class WheelView extends View {
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private int mCurrentItem;
    private int mVisibleCount = 7;
    private float mLineSpacingMultiplier = 1.6f;
    private boolean mCyclic;
    private boolean mCenterLabel = true;
    private String mLabel;
    private int mGravity = Gravity.CENTER;
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint();

    /** Drag distance not yet turned into whole items, in pixels; positive moves items down. */
    private float mOffset;
    private float mDownY;
    private float mLastY;
    private int mItemAtDown;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20);
        mPaintOuter.setColor(0xFFA8A8A8);
        mPaintCenter.setColor(0xFF2A2A2A);
        mPaintDivider.setColor(0xFFD5D5D5);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = clamp(mCurrentItem);
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Selects an item without telling the listener, as a preset does. */
    public void setCurrentItem(int currentItem) {
        mCurrentItem = clamp(currentItem);
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(mCurrentItem);
    }

    /** Visible rows; an even count gets one more so that one row sits in the centre. */
    public void setItemsVisibleCount(int count) {
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** The size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintOuter.setTextSize(px);
        mPaintCenter.setTextSize(px);
        requestLayout();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    /** With true the label is drawn after the centre row only, else after every row. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mPaintCenter.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mPaintOuter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mPaintDivider.setColor(color);
        invalidate();
    }

    /** Items are shown by their own text in either mode, so the flag changes nothing here. */
    public void setIsOptions(boolean options) {
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, count() - 1));
    }

    /** The adapter index shown at position index, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int index) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    private float itemHeight() {
        return mPaintCenter.getTextSize() * mLineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = mAdapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < count(); i++) {
            textWidth = Math.max(textWidth, mPaintCenter.measureText(textAt(i) + (mLabel == null ? "" : mLabel)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * This stub draws rows flat, evenly spaced by itemHeight. The library's wheel draws them on a
     * curved, perspective surface.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int half = mVisibleCount / 2;
        for (int row = -half - 1; row <= half + 1; row++) {
            int index = indexAt(mCurrentItem + row);
            if (index < 0) {
                continue;
            }
            float y = centerY + row * itemHeight + mOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? mPaintCenter : mPaintOuter;
            String text = textAt(index);
            if (mLabel != null && (center || !mCenterLabel)) {
                text += mLabel;
            }
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2;
            }
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (mPaintDivider.getColor() != Color.TRANSPARENT) {
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mPaintDivider);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mPaintDivider);
        }
    }

    /** Moves the selection by step items when the wheel has room for that. */
    private boolean move(int step) {
        if (indexAt(mCurrentItem + step) < 0) {
            return false;
        }
        mCurrentItem = indexAt(mCurrentItem + step);
        return true;
    }

    /**
     * In this stub the wheel moves only by dragging or tapping, in whole-item steps. The library's
     * wheel also flings with inertia and eases onto the nearest item with an animation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mItemAtDown = mCurrentItem;
                mDragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragged = true;
                }
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > itemHeight / 2 && move(-1)) {
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && move(1)) {
                    mOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    while (rows != 0 && move(Integer.signum(rows))) {
                        rows -= Integer.signum(rows);
                    }
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                // This stub calls the listener at once, on release or cancel. The library calls it
                // after its settling scroll ends.
                if (mCurrentItem != mItemAtDown && mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(mCurrentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
