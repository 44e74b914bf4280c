/*
 * Draws a horizontal bar of up to three stacked segments with rounded right ends, each clipped to
 * the shape of a background drawable. onDraw paints the background into an off-screen layer, then
 * draws the third, second and first segments in that order with SRC_ATOP. Each later segment
 * covers the earlier ones where they overlap, and none shows outside the background's pixels.
 * setProgress changes only the first segment, setProgressThree sets all three, and both then
 * redraw. The size comes from the measure and size-change callbacks, and drawableToBitmap turns
 * the background into a bitmap on each draw.
 */
package com.raltedex.module_live.room.module_wish.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltedex.live.R;
import com.sd.lib.utils.FMathUtil;
import com.sd.libcore.utils.LogUtil;

/**
 * 能够设置圆角的水平进度条
 */
public class RadiusHorzProgressView extends View {

    private int mMaxProgress = 100;//最大进度值
    private int mProgress = 0;     //当前进度值
    /**
     * Second and third segment lengths, in the same units as mProgress; only setProgressThree sets
     * them, and it stores them unclamped.
     */
    private int twoProgress = 0;     //第二段进度值
    private int threeProgress = 0;     //第三段进度值
    private int mViewWidth, mViewHeight;//View宽高
    private Drawable backgroundDrawable = null;
    Xfermode xfermode;
    Paint oneDrawPaint;
    Paint twoDrawPaint;
    Paint threeDrawPaint;

    public RadiusHorzProgressView(Context context) {
        this(context, null);
    }

    private int mProgressStartColor;
    private int mProgressEndColor;
    /**
     * Solid colors for the second and third segments; both default to the same end-color resource
     * as the first segment's gradient.
     */
    private int mProgressTwoColor;
    private int mProgressThreeColor;

    public RadiusHorzProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Removes the View background so the layer's only destination pixels come from
        // backgroundDrawable.
        setBackgroundResource(0);
        //创建混合模式，先画dst后画src
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        oneDrawPaint = new Paint();
        //抗锯齿
        oneDrawPaint.setAntiAlias(true);
        //过滤位图化
        oneDrawPaint.setFilterBitmap(false);

        twoDrawPaint = new Paint();
        //抗锯齿
        twoDrawPaint.setAntiAlias(true);
        //过滤位图化
        twoDrawPaint.setFilterBitmap(false);

        threeDrawPaint = new Paint();
        //抗锯齿
        threeDrawPaint.setAntiAlias(true);
        //过滤位图化
        threeDrawPaint.setFilterBitmap(false);

        // Besides the shared gradient and progress attributes, rhpv_two_color and rhpv_three_color
        // supply the solid segment colors.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusHorizontalProgressView);
        backgroundDrawable = ta.getDrawable(R.styleable.RadiusHorizontalProgressView_rhpv_background);
        mMaxProgress = ta.getInt(R.styleable.RadiusHorizontalProgressView_rhpv_max_progress, 100);
        mProgress = ta.getInt(R.styleable.RadiusHorizontalProgressView_rhpv_progress, 0);
        mProgressStartColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_start_color, ContextCompat.getColor(context, R.color.res_main_color_start));
        mProgressEndColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_end_color, ContextCompat.getColor(context, R.color.res_main_color_end));
        mProgressTwoColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_two_color, ContextCompat.getColor(context, R.color.res_main_color_end));
        mProgressThreeColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_three_color, ContextCompat.getColor(context, R.color.res_main_color_end));
        ta.recycle();
    }

    //--------------onMeasure计算，三部曲之二 --------------------
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //背景和进度条的填充宽度，因为两个需要重合，所以需要分别计算进度，否则圆角部分无法重合
        int pressWidth = (int) (mViewWidth * (1.0f * mProgress / mMaxProgress) + 0.5f);
        int twoProgressWidth = (int) (mViewWidth * (1.0f * twoProgress / mMaxProgress) + 0.5f);
        int threeProgressWidth = (int) (mViewWidth * (1.0f * threeProgress / mMaxProgress) + 0.5f);
        // The layer keeps SRC_ATOP limited to this view's background instead of whatever lies
        // beneath the view.
        int layerId = canvas.saveLayer(null, null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        //先绘制背景到离屏缓冲区
        if (backgroundDrawable != null) {
            // Drawn before any xfermode is set, so the background lands normally and becomes the
            // shape the segments are clipped to.
            canvas.drawBitmap(drawableToBitmap(backgroundDrawable, mViewWidth, mViewHeight), null,
                    new RectF(0, 0, mViewWidth, mViewHeight), oneDrawPaint);
        }
        //设置混合模式
        oneDrawPaint.setXfermode(xfermode);
        twoDrawPaint.setXfermode(xfermode);
        threeDrawPaint.setXfermode(xfermode);
        //绘制进度
        // 绘制过度圆弧
        if (threeProgress > 0) {
            threeDrawPaint.setColor(mProgressThreeColor);
            // Every segment starts at pressWidth - mViewWidth (-150 in the example), so its left
            // rounded end sits off the canvas while pressWidth is below the width, and only the
            // right end, at its own width (160 here), shows the half-height corner radius.
            canvas.drawRoundRect(new RectF(pressWidth - mViewWidth, 0, threeProgressWidth, mViewHeight), mViewHeight / 2, mViewHeight / 2, threeDrawPaint);
        }

        if (twoProgress > 0) {
            twoDrawPaint.setColor(mProgressTwoColor);
            // Drawn after the third segment, so it covers it from the left up to twoProgressWidth,
            // 100 in the example.
            canvas.drawRoundRect(new RectF(pressWidth - mViewWidth, 0, twoProgressWidth, mViewHeight), mViewHeight / 2, mViewHeight / 2, twoDrawPaint);
        }

        // 绘制进度块渐变
        if (mProgress > 0) {

            // The gradient ends at getWidth() scaled by mProgress over mMaxProgress through
            // FMathUtil.divide, instead of reusing pressWidth.
            Shader mShader = new LinearGradient(0, 0, (int) (getWidth() * FMathUtil.divide(mProgress, mMaxProgress, 2)), 0,
                    mProgressStartColor,
                    mProgressEndColor,
                    Shader.TileMode.CLAMP);

            oneDrawPaint.setShader(mShader);
            // The first segment is drawn last so it sits on top, spanning -150 to 50 in the
            // example; when it is full, its left edge lands at 0 and its left corners are rounded
            // too.
            canvas.drawRoundRect(new RectF(pressWidth - mViewWidth, 0, pressWidth, mViewHeight), mViewHeight / 2, mViewHeight / 2, oneDrawPaint);
        }
        //清除混合模式
        oneDrawPaint.setXfermode(null);
        twoDrawPaint.setXfermode(null);
        threeDrawPaint.setXfermode(null);
        //还原画布
        canvas.restoreToCount(layerId);
    }

    public Bitmap drawableToBitmap(Drawable drawable, int mWidth, int mHeight) {
        // A loaded BitmapDrawable is returned at its own size; a GradientDrawable is rendered at
        // the requested size; any other drawable is rendered at its intrinsic size, or at the
        // requested size when it reports none.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapD = (BitmapDrawable) drawable;
            if (bitmapD.getBitmap() != null) {
                //已经加载好
                return bitmapD.getBitmap();
            }
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) drawable;
            Bitmap bitmap = Bitmap
                    .createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            gd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gd.draw(canvas);
            return bitmap;
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Drawable转bitmap
     *
     * @param drawable
     * @return
     */
    public Bitmap progressDrawableToBitmap(Drawable drawable, int mWidth, int mHeight) {

        // Follows drawableToBitmap, except that a GradientDrawable is rendered into a bitmap as
        // wide as the view width scaled by mProgress over mMaxProgress, at mHeight tall, and the
        // sizes involved are logged.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapD = (BitmapDrawable) drawable;
            if (bitmapD.getBitmap() != null) {
                //已经加载好
                return bitmapD.getBitmap();
            }
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gd = (GradientDrawable) drawable;
            Bitmap bitmap = Bitmap
                    .createBitmap((int) (getWidth() * FMathUtil.divide(mProgress, mMaxProgress, 2)), mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            LogUtil.i("进度："+mProgress +" 总："+ mMaxProgress+" ssss:"+canvas.getWidth() + " layout："+getWidth()+" mWidth："+mWidth+" mHeight："+mHeight + " ggg:"+(int) (getWidth() * FMathUtil.divide(mProgress, mMaxProgress, 2)));
            gd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gd.draw(canvas);
            return bitmap;
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The final laid-out size replaces the measured one, and invalidate redraws with it.
        mViewWidth = w;
        mViewHeight = h;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps only the first segment to [0, mMaxProgress]; the second and third keep their
        // earlier values.
        this.mProgress = Math.min(Math.max(progress, 0), mMaxProgress);
        invalidate();
    }

    //设置三个进度条
    public void setProgressThree(int progress,int twoProgress,int threeProgress) {
        // Only the first value is clamped; a twoProgress or threeProgress above mMaxProgress
        // yields a width past the right edge, and one of 0 or less skips that segment in onDraw.
        this.mProgress = Math.min(Math.max(progress, 0), mMaxProgress);
        this.twoProgress = twoProgress;
        this.threeProgress = threeProgress;
        invalidate();
    }

    public void setMaxProgress(int mMaxProgress) {
        // Stores the maximum without re-clamping any segment or redrawing; the new value takes
        // effect on the next draw.
        this.mMaxProgress = mMaxProgress;
    }
}
