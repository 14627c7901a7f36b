/*
 * Draws its own boxes instead of the edit text's usual look. The constructor limits input to
 * LENGTH numeric characters and hides the cursor and background. onDraw, which does not call
 * super, lays LENGTH square boxes centred across the view, outlines the box at the index equal to
 * the text length in the accent colour, and draws each typed character centred in its box.
 */
package com.wd.libviews.EditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code input drawn as a row of boxes, one digit in each: at most {@link #LENGTH} digits, the box
 * of the next digit outlined in the accent colour.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    private final float mDensity;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density turns the dp sizes below (1 dp stroke, 8 dp gap, 4 dp corners) into pixels.
        mDensity = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * mDensity;
        // The box side is the width share left after the gaps, capped by the height minus one
        // stroke. Example at density 2, width 600, height 100: gap 16, (600 − 80) / 6 ≈ 86.7,
        // below 98.
        float size = Math.min((getWidth() - gap * (LENGTH - 1)) / LENGTH, getHeight() - mDensity);
        // Centres the row. With the numbers above: (600 − 520 − 80) / 2 = 0.
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        for (int i = 0; i < LENGTH; i++) {
            mBox.set(left, top, left + size, top + size);
            // Once all six digits are in, the text length is 6, so no box gets the accent.
            mBoxPaint.setColor(i == text.length() ? Color.parseColor("#BD58FF") : Color.parseColor("#CBCBCB"));
            canvas.drawRoundRect(mBox, 4 * mDensity, 4 * mDensity, mBoxPaint);
            if (i < text.length()) {
                // Shifting the centre by half of ascent plus descent puts the glyph's middle, not
                // its baseline, at the box centre.
                float baseline = mBox.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), mBox.centerX(), baseline, mTextPaint);
            }
            left += size + gap;
        }
    }
}
