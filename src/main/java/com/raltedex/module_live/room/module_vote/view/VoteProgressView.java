/*
 * Draws a two-part vote bar: the left part grows from the left edge in one gradient, and the right
 * part fills the rest from the right edge in a second gradient. When both parts are non-zero, a
 * slanted white block marks where they meet. Drawing happens in an off-screen layer: the
 * background drawable is painted first, and both fills use SRC_ATOP, so they appear only where the
 * background has pixels and take its shape. setProgress clamps the value, derives the right part
 * as the remainder and redraws; the size fields come from the measure and size-change callbacks.
 */
package com.raltedex.module_live.room.module_vote.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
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
import com.sd.lib.utils.context.FResUtil;

/**
 * 投票进度条，左右两段进度，中间绘制分隔块
 */
public class VoteProgressView extends View {

    private int mMaxProgress = 100;//最大进度值
    private int mProgress = 0;//当前进度值
    /**
     * Right-hand share; only setProgress assigns it, as mMaxProgress minus mProgress, so a
     * progress read from XML attributes alone leaves it at 0 and no right part is drawn.
     */
    private int twoProgress = 0;//第二段进度值
    private int mViewWidth, mViewHeight;//View宽高
    private Drawable backgroundDrawable = null;
    Xfermode xfermode;
    Paint oneDrawPaint;
    Paint twoDrawPaint;
    /**
     * Width in pixels of the divider block's top and bottom edges; the block is also slanted by
     * half this width.
     */
    private int thumbWidth = FResUtil.dp2px(5);
    /**
     * Solid white paint for the divider; it never gets the xfermode, so the divider is drawn with
     * normal blending on top of the fills.
     */
    private final Paint thumbPaint;

    public VoteProgressView(Context context) {
        this(context, null);
    }

    private int mProgressStartColor;
    private int mProgressEndColor;
    private int mProgressTwoStartColor;
    private int mProgressTwoEndColor;

    public VoteProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Clears the View background so the only backdrop is backgroundDrawable, which is drawn
        // inside the layer that the fills blend against.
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

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setFilterBitmap(false);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.white));

        // Unset colors fall back to app color resources, and max and progress fall back to 100 and
        // 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusHorizontalProgressView);
        backgroundDrawable = ta.getDrawable(R.styleable.RadiusHorizontalProgressView_rhpv_background);
        mMaxProgress = ta.getInt(R.styleable.RadiusHorizontalProgressView_rhpv_max_progress, 100);
        mProgress = ta.getInt(R.styleable.RadiusHorizontalProgressView_rhpv_progress, 0);
        mProgressStartColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_start_color, ContextCompat.getColor(context, R.color.res_main_color_start));
        mProgressEndColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_end_color, ContextCompat.getColor(context, R.color.res_main_color_end));
        mProgressTwoStartColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_two_start_color, ContextCompat.getColor(context, R.color.vote_progress_start_background));
        mProgressTwoEndColor = ta.getColor(R.styleable.RadiusHorizontalProgressView_rhpv_two_end_color, ContextCompat.getColor(context, R.color.vote_progress_end_background));
        ta.recycle();
    }

    //--------------onMeasure计算，三部曲之二 --------------------
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured size; onSizeChanged later overwrites it with the laid-out size.
        mViewWidth = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //背景和进度条的填充宽度，因为两个需要重合，所以需要分别计算进度，否则圆角部分无法重合
        int pressWidth = (int) (mViewWidth * (1.0f * mProgress / mMaxProgress) + 0.5f);
        int twoProgressWidth = (int) (mViewWidth * (1.0f * twoProgress / mMaxProgress) + 0.5f);
        // An off-screen layer over the whole canvas makes the SRC_ATOP fills blend only against
        // this view's own background, not against whatever the parent drew underneath.
        int layerId = canvas.saveLayer(null, null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        //先绘制背景到离屏缓冲区
        if (backgroundDrawable != null) {
            // Drawn with oneDrawPaint before the xfermode is set, so the background lands with
            // normal blending and becomes the destination; with no background the layer stays
            // transparent and the SRC_ATOP fills leave nothing visible.
            canvas.drawBitmap(drawableToBitmap(backgroundDrawable, mViewWidth, mViewHeight), null,
                    new RectF(0, 0, mViewWidth, mViewHeight), oneDrawPaint);
        }
        //设置混合模式
        oneDrawPaint.setXfermode(xfermode);
        twoDrawPaint.setXfermode(xfermode);

        // 绘制进度块渐变
        if (twoProgress > 0) {
            // In the example the right part spans 300 - 180 = 120 to 300, and its gradient covers
            // that same range.
            Shader mShader = new LinearGradient(mViewWidth - twoProgressWidth, 0, mViewWidth, 0,
                    mProgressTwoStartColor,
                    mProgressTwoEndColor,
                    Shader.TileMode.CLAMP);
            twoDrawPaint.setShader(mShader);
            canvas.drawRect(new RectF(mViewWidth - twoProgressWidth, 0, mViewWidth, mViewHeight), twoDrawPaint);

        }

        // 绘制进度块渐变
        if (mProgress > 0) {
            Shader mShader = new LinearGradient(0, 0, pressWidth, 0,
                    mProgressStartColor,
                    mProgressEndColor,
                    Shader.TileMode.CLAMP);
            oneDrawPaint.setShader(mShader);

            // The rectangle is one full view width shifted left so that it ends at pressWidth
            // (-180 to 120 in the example); the gradient runs from 0 to pressWidth.
            canvas.drawRect(new RectF(pressWidth - mViewWidth, 0, pressWidth, mViewHeight), oneDrawPaint);

            // The divider appears only when both parts are non-zero, which after setProgress means
            // progress strictly between 0 and max.
            if (twoProgress > 0) {
                Path path2 = new Path();
                // Builds a parallelogram whose top edge spans pressWidth ± thumbWidth/2 and whose
                // bottom edge spans pressWidth - thumbWidth to pressWidth; for thumbWidth 14 the
                // top runs from pressWidth - 7 to pressWidth + 7 and the bottom from pressWidth -
                // 14 to pressWidth.
                int rightWidth = pressWidth + (thumbWidth / 2);
                path2.moveTo(rightWidth, 0);
                path2.lineTo(rightWidth - thumbWidth, 0);
                path2.lineTo(rightWidth - thumbWidth - (thumbWidth / 2), mViewHeight);
                path2.lineTo(rightWidth - thumbWidth / 2, mViewHeight);
                path2.close();
                canvas.drawPath(path2, thumbPaint);
            }


        }
        //清除混合模式
        oneDrawPaint.setXfermode(null);
        twoDrawPaint.setXfermode(null);
        //还原画布
        canvas.restoreToCount(layerId);
    }

    /**
     * Drawable转bitmap
     *
     * @param drawable
     * @return
     */
    public Bitmap drawableToBitmap(Drawable drawable, int mWidth, int mHeight) {
        // A BitmapDrawable with a loaded bitmap returns that bitmap at its own size, and onDraw
        // scales it to the view bounds; a BitmapDrawable whose bitmap is null falls through to the
        // generic path below.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapD = (BitmapDrawable) drawable;
            if (bitmapD.getBitmap() != null) {
                //已经加载好
                return bitmapD.getBitmap();
            }
        } else if (drawable instanceof GradientDrawable) {
            // A GradientDrawable has no pixel size of its own, so it is rendered at the requested
            // mWidth × mHeight.
            GradientDrawable gd = (GradientDrawable) drawable;
            Bitmap bitmap = Bitmap
                    .createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            gd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gd.draw(canvas);
            return bitmap;
        }
        Bitmap bitmap;
        // Drawables that report no intrinsic size (0 or negative) use the requested size instead.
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
        // Runs after layout with the final size; invalidate redraws with widths recomputed from
        // it.
        mViewWidth = w;
        mViewHeight = h;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to [0, mMaxProgress], so 130 with max 100 becomes 100 and -5 becomes 0; the right
        // part gets the remainder, so the two parts together span the width.
        this.mProgress = Math.min(Math.max(progress, 0), mMaxProgress);
        twoProgress = mMaxProgress - mProgress;
        invalidate();
    }

    public void setMaxProgress(int mMaxProgress) {
        // Only stores the new maximum without re-clamping mProgress or redrawing, so it belongs
        // before setProgress.
        this.mMaxProgress = mMaxProgress;
    }
}
