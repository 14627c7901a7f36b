package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView (com.github.Dimezis:BlurView, not served here): a plain blur. Once set up
 * and enabled it covers what lies behind it with a veil (the frame clear drawable, then a
 * translucent white whose strength grows with the radius), and draws its own children on top.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {
    private boolean mSetUp;
    private boolean mBlurEnabled = true;
    private float mBlurRadius = 16f;
    private Drawable mFrameClearDrawable;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        mSetUp = true;
        invalidate();
        return this;
    }

    /** A copy is drawn, so the bounds of the given drawable (often the window's) stay. */
    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        Drawable.ConstantState state = frameClearDrawable == null ? null : frameClearDrawable.getConstantState();
        mFrameClearDrawable = state == null ? null : state.newDrawable().mutate();
        invalidate();
        return this;
    }

    /** The veil is drawn on every frame, so it always follows what is behind. */
    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        mBlurEnabled = enabled;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        mBlurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSetUp && mBlurEnabled) {
            if (mFrameClearDrawable != null) {
                mFrameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
                mFrameClearDrawable.draw(canvas);
            }
            int alpha = (int) Math.min(255, 160 + mBlurRadius * 4);
            canvas.drawARGB(alpha, 255, 255, 255);
        }
        super.onDraw(canvas);
    }
}
