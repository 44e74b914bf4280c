/*
 * Draws one note image moving along a quadratic curve, from near the bottom of the right edge to
 * the top edge at a quarter of the width, growing as it goes and fading in then out. A repeating
 * 3-second ValueAnimator from 0 to 2 sets the progress val from 0 to 1 and also sets the view's
 * alpha, then invalidates. onDraw finds the point at that fraction of the path length and draws a
 * scaled copy of the bitmap there. The path depends on the view size, so it is rebuilt on every
 * layout.
 */
package com.raltedex.live.module_smv_play.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.raltedex.live.module_smv_play.R;

public class SMVMusicNoteView extends View {

    private Paint paint;

    private Path path;

    private Bitmap bitmap;

    private Bitmap scaledBitmap;

    private PathMeasure pathMeasure;

    private float[] pos;

    private float[] tan;

    private float val;

    private ValueAnimator valueAnimator;

    /**
     * Image resource for the note. setBitmap replaces it and rebuilds the animation state.
     */
    private int mBitmapResId = R.drawable.smv_sidebar_music_note_1;

    private float length;

    public SMVMusicNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from the constructor, from setBitmap and before each start by the music box. Each
     * call builds a new paint, animator and path and stores them in place of the old ones.
     */
    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        valueAnimator = ValueAnimator.ofFloat(0, 2);
        valueAnimator.setDuration(3 * 1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);// 无限循环
        valueAnimator.setInterpolator(new LinearInterpolator());// 匀速
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint("NewApi")
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // An animated value of 1.5 gives val 0.75, three quarters along the path, and
                // alpha |1.5 − 2| = 0.5. A value of 0.5 gives val 0.25 and alpha 0.5, so alpha
                // peaks at 1 halfway along.
                val = currentValue / 2;

                if (currentValue > 1) {
                    // second half: alpha = 1 -> 0
                    float alpha = Math.abs(currentValue - 2);
                    setAlpha(alpha);
                } else {
                    // first half: alpha = 0 -> 1
                    float alpha = currentValue;
                    setAlpha(alpha);
                }
                invalidate();
            }
        });
        initPath();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before the first layout the width and height are 0, so the path has zero length;
        // rebuilding here gives it its real shape.
        initPath();
    }

    public void setBitmap(int resId) {
        mBitmapResId = resId;
        init();
    }

    private void initPath() {
        pos = new float[2];
        tan = new float[2];
        path = new Path();
        // Start (width, height − width/6), control (0, height), end (width/4, 0). For a 60×120
        // view that is start (60, 110), control (0, 120) and end (15, 0).
        path.moveTo(getWidth(), getHeight() - (float) getWidth() / 6);
        path.quadTo(0, getHeight(), (float) getWidth() / 4, 0);
        pathMeasure = new PathMeasure(path, false);
        length = pathMeasure.getLength();
    }

    public void startAnimation() {
        // stopAnimation reverses both steps: it ends the animator and hides the view.
        valueAnimator.start();
        setVisibility(View.VISIBLE);
    }

    @SuppressLint("NewApi")
    public void stopAnimation() {
        valueAnimator.end();
        setVisibility(View.INVISIBLE);//View.INVISIBLE 不可见，但是占据原来的位置 View.GONE 直接消失
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // AT_MOST uses the suggested minimum size, not the offered maximum. UNSPECIFIED takes
            // the spec size as given.
            result = getSuggestedMinimumWidth();
        } else {
            result = specSize;
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = getSuggestedMinimumHeight();
        } else {
            result = specSize;
        }
        return result;
    }

    private Bitmap getBitmap() {
        // Decoded on first use, and decoded again after onDetachedFromWindow recycles it, so a
        // reattached view can still draw.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), mBitmapResId);
        }
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // pos gets the x, y point at the fraction val of the path length; the bitmap's top-left
        // corner is drawn there.
        pathMeasure.getPosTan(length * val, pos, tan);
        // getWidth() / 5 is integer division, so a 62-pixel view gives 12. At val 0.5 that is 6,
        // and the bitmap is drawn 10×10. The added 4 keeps the size above zero at val 0, since
        // createScaledBitmap rejects a zero width or height.
        float w = getWidth() / 5 * val;
        scaledBitmap = Bitmap.createScaledBitmap(getBitmap(), (int) w + 4, (int) w + 4, true);
        canvas.drawBitmap(scaledBitmap, pos[0], pos[1], paint);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
