/*
 * Draws one slot of a rolling number display: it shows a list of strings one at a time, sliding
 * each entry up and out while the next slides in, until the last entry stays and the callback
 * reports it. setNumbers loads the list after a delay. From then on each onDraw posts a step that
 * moves the shared offset and invalidates again, so drawing and stepping drive each other until
 * the end position. Each string is drawn twice: a flat-coloured shadow shifted 5 px right and
 * down, then a gradient-filled main glyph. The size and font setters re-measure the glyph height
 * that is used to centre the text vertically.
 */
package com.raltedex.module_live.room.module_send_gift.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class FlipNumberChildView extends View
{

    //底层控件的中心
    private float mTextCenterX;
    //基本画笔对象
    private Paint mPaint;
    //文字阴影画笔
    private Paint mPaintShadow;
    //文字边界
    private Rect mTextBounds = new Rect();
    //文字大小
    private int mTextSize = sp2px(13f);
    //文字高度
    private int mTextHeight;
    //文字颜色
    private int mTextColor = Color.BLACK;
    //翻动滑动的距离
    private float mOffset;
    //当前/下一个 的位置
    private int mCurrentPosition, mNextPosition;
    private int mDiffCount;

    //基准速度
    private int mVelocity = DEFAULT_VELOCITY;
    /**
     * Each step moves the offset by velocity × 0.01 of the view height, scaled by the easing term
     * in onDraw.
     */
    public static final int DEFAULT_VELOCITY = 15;
    //默认开始颜色、结束颜色
    private static final int DEFAULT_START_COLOR = Color.parseColor("#FF0000");
    private static final int DEFAULT_END_COLOR = Color.parseColor("#FFFF00");
    //显示的数字
    private List<String> listNumber = new ArrayList<>();
    //结束的位置
    private int mEndPosition;
    //数字总个数
    private int mFlipSize;
    //字体
    private Typeface mTypeface;
    /**
     * Kept for setTextFont, which loads fonts from this context's assets.
     */
    private Context mContext;

    //先加速后减速的插值器
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private Callback mCallback;

    public FlipNumberChildView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mTextSize);
        Typeface fontType = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
        mPaint.setTypeface(fontType);

        mPaintShadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintShadow.setTextAlign(Paint.Align.CENTER);
        mPaintShadow.setTextSize(mTextSize);
        mPaintShadow.setTypeface(fontType);

        if (mTypeface != null)
        {
            mPaint.setTypeface(mTypeface);
        }
        // The constructor runs with mCurrentPosition at 0, so the initial height comes from the
        // glyph "0".
        measureTextHeight();
    }

    public FlipNumberChildView(Context context)
    {
        this(context, null);
    }

    public FlipNumberChildView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    //依据当前的数字测量文本的高度
    private void measureTextHeight()
    {
        // Measures only the first character of the current position number (position 0 measures
        // "0"). Both paints write into the same rect, so the shadow paint's bounds are the ones
        // kept.
        mPaint.getTextBounds(mCurrentPosition + "", 0, 1, mTextBounds);
        mPaintShadow.getTextBounds(mCurrentPosition + "", 0, 1, mTextBounds);
        mTextHeight = mTextBounds.height();
    }

    public void setVelocity(int velocity)
    {
        mVelocity = velocity;
    }

    public void setNumbers(final List<String> numbers, long delayTime)
    {
        // The list is filled only after delayTime ms, on the UI thread. New numbers are appended
        // to any existing entries, and playback restarts from index 0 with the last entry of the
        // combined list as the stop. An empty list leaves onDraw drawing nothing.
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                listNumber.addAll(numbers);
                mCurrentPosition = 0;
                mNextPosition = 1;
                mOffset = 0f;
                mEndPosition = listNumber.size() - 1;
                mFlipSize = listNumber.size();
                invalidate();
            }
        }, delayTime);
    }

    public void setTextSize(int textSize)
    {
        mTextSize = sp2px(textSize);
        mPaint.setTextSize(mTextSize);
        mPaintShadow.setTextSize(mTextSize);
        measureTextHeight();
        requestLayout();
        invalidate();
    }

    /**
     * 设置字体
     *
     * @param fileName 放在assets中的字体全名称（需要带后缀）
     */
    public void setTextFont(String fileName)
    {
        if (TextUtils.isEmpty(fileName))
        {
            // A null or empty name is rejected before the assets are touched.
            throw new IllegalArgumentException("please check file name end with '.ttf' or '.otf'");
        }
        // The loaded font replaces the italic default on both paints. Glyph size can change, so
        // the height is re-measured and a new layout requested.
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), fileName);
        if (mTypeface == null)
        {
            throw new RuntimeException("please check your font!");
        }
        mPaint.setTypeface(mTypeface);
        mPaintShadow.setTypeface(mTypeface);
        measureTextHeight();

        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor)
    {
        mTextColor = textColor;
        mPaint.setColor(mTextColor);
        mPaintShadow.setColor(mTextColor);
        invalidate();
    }


    public void setInterpolator(Interpolator interpolator)
    {
        mInterpolator = interpolator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // Horizontal centre of the content width, halved with an unsigned shift. Both paints use
        // centre alignment, so each string is centred on this x.
        mTextCenterX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) >>> 1;
    }

    //测量高度
    private int measureHeight(int measureSpec)
    {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Wrap-content and unspecified specs use the height of the glyph "0", and an exact spec
        // uses the given size. Either way padding plus 40 dp is added, so the view is always 40 dp
        // taller than its measured content.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED)
        {
            mPaint.getTextBounds("0", 0, 1, mTextBounds);
            mPaintShadow.getTextBounds("0", 0, 1, mTextBounds);
            result = mTextBounds.height();
        } else if (mode == MeasureSpec.EXACTLY)
        {
            result = size;
        }
        // Under AT_MOST the glyph height is capped by the parent's limit before padding and the 40
        // dp are added, so the final value can still exceed that limit.
        result = mode == MeasureSpec.AT_MOST ? Math.min(result, size) : result;
        return result + getPaddingTop() + getPaddingBottom() + dp2px(40);
    }

    //测量宽度
    private int measureWidth(int measureSpec)
    {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED)
        {
            mPaint.getTextBounds("0", 0, 1, mTextBounds);
            mPaintShadow.getTextBounds("0", 0, 1, mTextBounds);
            result = mTextBounds.width();
        } else if (mode == MeasureSpec.EXACTLY)
        {
            result = size;
        }
        result = mode == MeasureSpec.AT_MOST ? Math.min(result, size) : result;

        // Adds a fixed 15 px beyond the glyph and the padding; the shadow's 5 px shift to the
        // right fits inside it.
        return result + getPaddingLeft() + getPaddingRight() + 15;
    }

    /**
     * 改变大小之后修改渐变色的位置
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = new RectF(0, 0, w, h);
        // The gradient runs diagonally from the top-left to the bottom-right corner of the new
        // size, and only mPaint gets it. As the paint's shader it replaces mTextColor for the main
        // text, so setTextColor then shows mainly in the shadow.
        mPaint.setShader(new LinearGradient(0, 0, rectF.right, rectF.bottom, 0xFFFFFF00, 0xFFEEC049, Shader.TileMode.CLAMP));
    }

    //绘制文字
    @Override
    protected void onDraw(Canvas canvas)
    {
        if (listNumber.isEmpty())
        {
            return;
        }

        // At the last entry the flip stops. No step is posted, so redrawing ends. The callback
        // fires with the final string on every draw that happens while here, not only once.
        if (mCurrentPosition == mEndPosition)
        {
            drawPositionNumber(canvas, mEndPosition);
            if (mCallback != null)
            {
                mCallback.onFlipFinish(listNumber.get(mEndPosition));
            }
            return;
        }

        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Progress through the list, equal to mCurrentPosition / mFlipSize; for example,
                // 10 entries at position 5 give 0.5. Lists shorter than 8 or longer than 15 use a
                // fixed value instead, so only lengths 8 to 15 change speed as they progress.
                float flipValue = (float) (1 - ((mFlipSize - mCurrentPosition) * 1.0 / mFlipSize));
                if (mFlipSize < 8)
                {
                    flipValue = -0.8f;
                } else if (mFlipSize > 15)
                {
                    flipValue = -0.6f;
                }
                // The step size is velocity × 0.01 × (1 − eased value + 0.1). With velocity 15 and
                // 10 entries, position 0 gives 0.15 × 1.1 = 0.165 of the height per step and
                // position 5 gives 0.15 × 0.6 = 0.09. A list under 8 eases −0.8 to about 0.905,
                // giving about 0.029 per step.
                mOffset -= (mVelocity * 0.01f) * (1 - mInterpolator.getInterpolation(flipValue) + 0.1);
                invalidate();
                // Once a full view height has scrolled, the next entry sits where the current one
                // was. The offset resets and both indexes move forward; mNextPosition stays put
                // when the current index becomes the last.
                if (mOffset <= -1f)
                {
                    mOffset = 0f;
                    int currentPlus = mCurrentPosition + 1;
                    if (currentPlus < mFlipSize)
                    {
                        mCurrentPosition = currentPlus;
                        currentPlus = mCurrentPosition + 1;
                        if (currentPlus < mFlipSize)
                        {
                            mNextPosition = currentPlus;
                        }
                    }
                }
            }
        });
        // Shifts the canvas up by the offset fraction of the height. The current entry, drawn at
        // half height, moves out of the top while the next one, drawn one height lower at 1.5×,
        // moves into the centre.
        canvas.translate(0, mOffset * getMeasuredHeight());
        drawCurrentNumber(canvas);
        drawNextNumber(canvas);
    }

    /**
     * Same layout as drawCurrentNumber, used for the resting final entry without any canvas shift.
     */
    private void drawPositionNumber(Canvas canvas, int pos)
    {
        int startTop = getMeasuredHeight() / 2;
        String sMessage = listNumber.get(pos);
        // The baseline sits half the text height below the vertical centre, which centres the
        // glyph. The shadow is painted first so the main text covers it.
        canvas.drawText(sMessage, mTextCenterX + 5, startTop + 5 + (mTextHeight / 2), mPaintShadow);
        canvas.drawText(sMessage, mTextCenterX, startTop + (mTextHeight / 2), mPaint);
    }

    //绘制下一个数字
    private void drawNextNumber(Canvas canvas)
    {
        if (mNextPosition < mFlipSize)
        {
            float topStart = (float) (getMeasuredHeight() * 1.5);
            String sMessage = listNumber.get(mNextPosition);
            canvas.drawText(sMessage, mTextCenterX + 5, topStart + 5 + (mTextHeight / 2), mPaintShadow);
            canvas.drawText(sMessage, mTextCenterX, topStart + (mTextHeight / 2), mPaint);
        }
    }

    //绘制当前需要显示的数字
    private void drawCurrentNumber(Canvas canvas)
    {
        if (mCurrentPosition < mFlipSize)
        {
            int startTop = getMeasuredHeight() / 2;
            String sMessage = listNumber.get(mCurrentPosition);
            canvas.drawText(sMessage, mTextCenterX + 5, startTop + 5 + (mTextHeight / 2), mPaintShadow);
            canvas.drawText(sMessage, mTextCenterX, startTop + (mTextHeight / 2), mPaint);
        }
    }

    //dp转px
    private int dp2px(float dp)
    {
        // The cast truncates, so fractional pixels are dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int sp2px(float sp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    /**
     * Receives the final string once the flip reaches the last entry. It is set through
     * setCallback and may be null.
     */
    public interface Callback
    {
        void onFlipFinish(String text);
    }
}
