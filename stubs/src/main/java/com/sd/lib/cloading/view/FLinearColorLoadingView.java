// Stand-in for the com.sd.lib cloading library: a line whose colours run across it while loading.
package com.sd.lib.cloading.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sd.lib.cloading.IColorLoading;

public class FLinearColorLoadingView extends View implements IColorLoading
{
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private int[] mColors = {0xFFFFFFFF, 0x00FFFFFF};
    private long mDuration = 1000;
    private ValueAnimator mAnimator;
    private float mOffset;

    public FLinearColorLoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setDuration(long duration)
    {
        mDuration = duration;
    }

    @Override
    public void setColors(int[] colors)
    {
        if (colors != null && colors.length >= 2)
        {
            mColors = colors;
            invalidate();
        }
    }

    @Override
    public void start()
    {
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(mDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    public void stop()
    {
        if (mAnimator != null)
        {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final int width = getWidth();
        final LinearGradient gradient = new LinearGradient(0, 0, width, 0, mColors, null, Shader.TileMode.MIRROR);
        mMatrix.setTranslate(mOffset * width * 2, 0);
        gradient.setLocalMatrix(mMatrix);
        mPaint.setShader(gradient);
        canvas.drawRect(0, 0, width, getHeight(), mPaint);
    }
}
