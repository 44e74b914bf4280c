/*
 * Draws one expanding, fading ring around a centred avatar. A repeating one-second animator from 0
 * to 1 only invalidates the view. onDraw reads the current fraction and draws a stroked circle
 * whose radius grows from mRadius to half the smaller side while its alpha falls from 255 to 0.
 * pauseAnim cancels and redraws, and detaching also cancels, so nothing is drawn while stopped.
 */
package com.raltedex.module_live_party.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 说话时头像外的音波：从半径处向外扩散并变淡的圆环
 */
public class WaveView extends View
{
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Start radius in pixels; it stays 0 until setRadius is called, and then the ring grows from
     * the centre.
     */
    private int mRadius;

    public WaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.parseColor("#FF4081"));
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                invalidate();
            }
        });
    }

    /**
     * 音波开始的半径（头像的半径）
     */
    public void setRadius(int radius)
    {
        mRadius = radius;
    }

    public void startAnim()
    {
        // Skips start while running, so repeated calls do not reset the wave to its beginning.
        if (!mAnimator.isStarted())
        {
            mAnimator.start();
        }
    }

    public void pauseAnim()
    {
        mAnimator.cancel();
        // Redraws so onDraw sees the animator stopped and clears the ring.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (!mAnimator.isStarted())
        {
            return;
        }
        final float fraction = (float) mAnimator.getAnimatedValue();
        final float max = Math.min(getWidth(), getHeight()) / 2f;
        // At fraction 0.25 the alpha is 191. In a 120px view with mRadius 40, max is 60, so the
        // radius is 40+20*0.25=45.
        mPaint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mRadius + (max - mRadius) * fraction, mPaint);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mAnimator.cancel();
    }
}
