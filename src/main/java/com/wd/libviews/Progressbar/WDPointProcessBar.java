/*
 * Draws a horizontal step indicator: a track line with evenly spaced circles and a text label
 * under each circle, where the first mProgress points, the track up to the last of them and their
 * labels use the selected colours. Colours and sizes come from styled attributes read once in the
 * constructor, which then builds the paints. show or refreshTextList must run before anything is
 * drawn, since they fill mBounds and defaultHeight. They then request layout so onMeasure can use
 * the new height, and onDraw recomputes the circle positions from the current width on every pass.
 */
package com.wd.libviews.Progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.wd.libcommon.uiSetting.UIUtils;
import com.wd.libcommon.utils.CommonLogUtil;
import com.wd.libviews.R;

import java.util.ArrayList;
import java.util.List;

public class WDPointProcessBar extends View {

    /**
     * Sizes are in pixels converted from dp, and the styled attributes in the constructor may
     * replace them.
     */
    float mLineHeight = UIUtils.dip2Px(3);
    float mCircleHeight = UIUtils.dip2Px(12);
    float mCircleFillRadius = UIUtils.dip2Px(3);
    float mTextSize = UIUtils.dip2Px(14);
    float mMarginTop = UIUtils.dip2Px(12);
    //默认高度，圆圈高度+文字间距+文字高度
    int defaultHeight;
    //等分间距
    float divideWidth;
    // 两边多余控件显示
    float lineExtend = UIUtils.dip2Px(20);
    List<String> textList = new ArrayList<>();
    /**
     * Circle centre x positions, rebuilt in each onDraw and read again there to find where the
     * selected track ends.
     */
    List<Float> circleLineJunctions = new ArrayList<>();
    /**
     * Text bounds, one per label in textList order; null until measureText runs, and onDraw draws
     * nothing while it is null.
     */
    List<Rect> mBounds;
    int circleCount;
    //默认选择第一个
    int mProgress = 1;
    private Paint mTextPaint;
    private Paint mTextSelPaint;
    private Paint mLinePaint;
    private Paint mLineSelectedPaint;
    private Paint mCircleSelPaint;
    private Paint mCircleUnSelectedPaint;
    private Paint mCircleSelectedPaint;

    private int mColorUnselected = Color.parseColor("#1ca8b0d9");
    private int mColorUnselectedCircle = Color.parseColor("#1ca8b0d9");
    private int mColorTextUnselected = Color.parseColor("#5c030f09");
    private int mColorSelected = Color.parseColor("#61A4E4");
    private int mColorRing = Color.parseColor("#61A4E4");
    private TypedArray typedArray;

    public WDPointProcessBar(Context context) {
        this(context, null);
    }

    public WDPointProcessBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDPointProcessBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.WDPointProcessBar);
        try {
            mColorUnselected = typedArray.getColor(R.styleable.WDPointProcessBar_color_unselected, mColorUnselected);
            mColorUnselectedCircle = typedArray.getColor(R.styleable.WDPointProcessBar_color_unselected_circle, mColorUnselectedCircle);
            mColorTextUnselected = typedArray.getColor(R.styleable.WDPointProcessBar_color_unselected_text, mColorTextUnselected);

            mColorSelected = typedArray.getColor(R.styleable.WDPointProcessBar_color_selected, mColorSelected);
            mColorRing = typedArray.getColor(R.styleable.WDPointProcessBar_color_ring, mColorRing);

            // Each dimension, including the dp default when the attribute is absent, is cut to
            // whole pixels by the int cast, e.g. 4.5px becomes 4.
            mLineHeight = (int) typedArray.getDimension(R.styleable.WDPointProcessBar_line_height, mLineHeight);
            mCircleHeight = (int) typedArray.getDimension(R.styleable.WDPointProcessBar_circle_height, mCircleHeight);
            mCircleFillRadius = (int) typedArray.getDimension(R.styleable.WDPointProcessBar_circle_fill_radius, mCircleFillRadius);
            mTextSize = (int) typedArray.getDimension(R.styleable.WDPointProcessBar_text_size, mTextSize);
            mMarginTop = (int) typedArray.getDimension(R.styleable.WDPointProcessBar_text_margin_top, mMarginTop);
            lineExtend = (int) typedArray.getDimension(R.styleable.WDPointProcessBar_line_extend, lineExtend);
        } finally {
            // Recycling in finally frees the TypedArray even if a lookup throws; it must not be
            // used after this.
            typedArray.recycle();
        }
        // Paints are built after the attributes so they pick up the styled colours and sizes;
        // changing a colour field later has no effect until initPaint runs again.
        initPaint();
    }

    private void initPaint() {
        CommonLogUtil.i("自定义数据：初始化");

        mLinePaint = new Paint();
        mLineSelectedPaint = new Paint();
        mTextPaint = new Paint();
        mTextSelPaint = new Paint();
        mCircleUnSelectedPaint = new Paint();
        mCircleSelectedPaint = new Paint();
        mCircleSelPaint = new Paint();

        mLinePaint.setColor(mColorUnselected);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(mLineHeight);
        // Round caps make each line end reach half the stroke width past its endpoint.
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setAntiAlias(true);

        mLineSelectedPaint.setColor(mColorSelected);
        mLineSelectedPaint.setStyle(Paint.Style.FILL);
        mLineSelectedPaint.setStrokeWidth(mLineHeight);
        mLineSelectedPaint.setStrokeCap(Paint.Cap.ROUND);
        mLineSelectedPaint.setAntiAlias(true);

        mCircleUnSelectedPaint.setColor(mColorUnselectedCircle);
        mCircleUnSelectedPaint.setStyle(Paint.Style.FILL);
        mCircleUnSelectedPaint.setStrokeWidth(1);
        mCircleUnSelectedPaint.setAntiAlias(true);

        // Outer disc of a selected point; mCircleSelPaint draws the smaller filled centre on top
        // of it.
        mCircleSelectedPaint.setColor(mColorRing);
        mCircleSelectedPaint.setStyle(Paint.Style.FILL);
        mCircleSelectedPaint.setAntiAlias(true);

        mCircleSelPaint.setStyle(Paint.Style.FILL);
        mCircleSelPaint.setStrokeWidth(1);
        mCircleSelPaint.setAntiAlias(true);
        mCircleSelPaint.setColor(mColorSelected);

        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mColorTextUnselected);
        mTextPaint.setAntiAlias(true);
        // Centre alignment makes the x passed to drawText the middle of the label, so each label
        // sits under its circle centre.
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mTextSelPaint.setTextSize(mTextSize);
        mTextSelPaint.setColor(mColorSelected);
        mTextSelPaint.setAntiAlias(true);
        mTextSelPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Width always follows the spec size. Height is defaultHeight only when the height mode is
        // AT_MOST, and the spec size otherwise. defaultHeight stays 0 until show or
        // refreshTextList has measured the text.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, defaultHeight);
        } else {
            setMeasuredDimension(widthSize, heightSize);
        }
    }

    /**
     * 画线
     * 在有多个控件时，画一条总的控制条//背景色（未选择部分背景色）
     * 画一个选中的条//选择部分背景色
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (textList == null || textList.isEmpty()) {
            return;
        }

        // Without measured bounds there is nothing to place the text by, so the view stays blank
        // until show or refreshTextList runs.
        if (mBounds == null || mBounds.isEmpty()) {
            return;
        }

        circleCount = textList.size();
        float viewWidth = (float) getWidth();
        // The circles span the width minus lineExtend and mLineHeight at each side. E.g. width
        // 300px, mLineHeight 3, lineExtend 20 and four labels give 300-6-40 = 254, divideWidth
        // 84.67, and centres at 23, 107.67, 192.33 and 277.
        float totalLineWidth = viewWidth - (mLineHeight * 2) - (lineExtend * 2);
        divideWidth = totalLineWidth / (circleCount - 1);
        //控件位置 位于中间
        float circleCenterX = 0;
        // 控件绝对中间 // 可能涉及边框问题，因此 -mLineHeight
        float top = mCircleHeight > mLineHeight ? (mCircleHeight - mLineHeight) / 2f : 0;
        float circleCenterY = mLineHeight / 2f + top;
        // 每次绘制重新计算圆心位置
        circleLineJunctions.clear();
        for (int i = 0; i < circleCount; i++) {
            circleCenterX = i * (divideWidth) + lineExtend + mLineHeight;
            circleLineJunctions.add(circleCenterX);
        }

        //基准线背景
        canvas.drawLine(mLineHeight  , circleCenterY ,getWidth() - mLineHeight/2f , circleCenterY , mLinePaint);
        // The track runs past the first and last circles into the lineExtend margins. With every
        // point selected, the whole track is coloured. Otherwise the coloured part ends
        // mLineHeight/2 before the centre of circle mProgress-1, and a progress of 0 leaves the
        // whole track unselected.
        if (mProgress == textList.size()) {
            canvas.drawLine(mLineHeight  , circleCenterY ,getWidth() - mLineHeight/2f , circleCenterY , mLineSelectedPaint);
        } else {
            if (mProgress > 0) {
                canvas.drawLine(mLineHeight  , circleCenterY ,circleLineJunctions.get(mProgress-1)-mLineHeight/2f , circleCenterY , mLineSelectedPaint);
            }
        }

        //画圈  描绘选中 未选中 字体颜色
        for (int i = 0; i < circleCount; i++) {
            // mProgress counts selected points from the left, so the default 1 marks only the
            // first. Selected points get the ring colour with a smaller filled centre. Label
            // baselines sit mCircleHeight + mMarginTop + half the label's own height below the
            // view top.
            if (i < mProgress) {
                //画圈
                canvas.drawCircle(circleLineJunctions.get(i), circleCenterY, mCircleHeight / 2f
                        , mCircleSelectedPaint);
                //画圆心
                canvas.drawCircle(circleLineJunctions.get(i), circleCenterY, mCircleFillRadius
                        , mCircleSelPaint);
                //描绘字体
                canvas.drawText(textList.get(i), circleLineJunctions.get(i), (float) (mCircleHeight + mMarginTop + mBounds.get(i).height()/2d), mTextSelPaint);

            } else {
                //画未选择点
                canvas.drawCircle(circleLineJunctions.get(i), circleCenterY, mCircleHeight / 2f
                        , mCircleUnSelectedPaint);
                //描绘字体
                canvas.drawText(textList.get(i), circleLineJunctions.get(i),(float)(mCircleHeight + mMarginTop + mBounds.get(i).height()/2d), mTextPaint);
            }
        }

    }

    /**
     * 测量文字
     */
    private void measureText() {
        // Bounds are measured with the unselected text paint; both text paints share mTextSize, so
        // the sizes also hold for selected labels.
        mBounds = new ArrayList<>();
        for (String text : textList) {
            Rect bound = new Rect();
            mTextPaint.getTextBounds(text, 0, text.length(), bound);
            mBounds.add(bound);

        }
    }

    /**
     * 测量默认高度，包含文字高度+圆圈高度
     */
    private void measureHeight() {
        if (mBounds == null || mBounds.size() == 0) {
            defaultHeight = (int) (mCircleHeight + mMarginTop);
            return;
        }
        // Only the first label's height counts, so a taller later label can extend past the
        // measured height.
        defaultHeight = (int) (mCircleHeight + mMarginTop + mBounds.get(0).height());

    }

    /**
     * 展示文字，填满并等分控件显示
     *
     * @param textList 文字列表，为空时沿用原列表
     * @param progress 选中进度
     */
    public void show(List<String> textList, int progress) {
        // A null or empty list keeps the current labels, so show can change only the progress
        // while still remeasuring.
        if (textList != null && !textList.isEmpty()) {
            this.textList = textList;
        }
        this.mProgress = progress;
        measureText();
        measureHeight();
        // requestLayout lets onMeasure pick up the new defaultHeight, and invalidate redraws with
        // the new labels and progress.
        requestLayout();
        invalidate();
    }

    /**
     * 刷新列表
     *
     * @param textList 文字列表
     */
    public void refreshTextList(List<String> textList) {
        // Unlike show, this stores the list as given, even when it is empty, and an empty list
        // makes onDraw draw nothing.
        this.textList = textList;
        measureText();
        measureHeight();
        requestLayout();
        invalidate();
    }

    /**
     * 获取当前选中进度
     *
     * @return 选中进度
     */
    public int getSelectedIndexSet() {
        // This is the count of selected points, not a zero-based index.
        return mProgress;
    }

    /**
     * 刷新选中点位置
     *
     * @param progress 选中进度
     */
    public void refreshProgress(int progress) {
        this.mProgress = progress;
        // Only a redraw is needed, since progress does not change the measured height.
        invalidate();
    }
}
