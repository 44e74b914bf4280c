/*
 * A horizontal scroll view whose only child is a track of wave bars. The track is as wide as the
 * music duration, at a scale where the view's width stands for WINDOW_DURATION ms. Scrolling sets
 * the start time. startMove then advances a run time every STEP ms and colors the bars from the
 * start to start plus run. It stops when the window or the music ends, and restarts if loop run is
 * on. The listener hears about start time changes, each start and each end.
 */
package com.raltedex.live.module_music.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.raltedex.live.module_music.R;
import com.sd.lib.utils.context.FResUtil;

/**
 * 音乐轨道：横向滚动选择起始时间，一屏对应{@link #WINDOW_DURATION}毫秒，起点后一屏内的进度循环走动
 */
public class ScrollTrackView extends HorizontalScrollView
{
    private static final int WINDOW_DURATION = 15000;
    /**
     * The tick of the progress loop in ms. Each tick adds STEP to mRunTime, so progress is drawn
     * in 100 ms steps.
     */
    private static final int STEP = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View mTrack;

    private int mDuration;
    private boolean mLoopRun;
    private boolean mMoving;
    /**
     * The start time in ms, derived from the scroll offset and clamped to the range 0 to
     * mDuration.
     */
    private int mStartTime;
    /**
     * 起点后已走过的毫秒
     */
    private int mRunTime;
    private OnProgressRunListener mListener;

    public ScrollTrackView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setMinimumHeight(FResUtil.dp2px(40));
        mTrack = new View(context)
        {
            @Override
            protected void onDraw(Canvas canvas)
            {
                drawTrack(canvas, getWidth(), getHeight());
            }
        };
        // The width starts at 0 and is set by updateTrackWidth once the view has a size.
        addView(mTrack, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public void setLoopRun(boolean loopRun)
    {
        mLoopRun = loopRun;
    }

    /**
     * 音乐时长(毫秒)
     */
    public void setDuration(int duration)
    {
        // A negative duration becomes 0, which leaves the track exactly one screen wide.
        mDuration = Math.max(0, duration);
        updateTrackWidth();
    }

    public void setOnProgressRunListener(OnProgressRunListener listener)
    {
        mListener = listener;
    }

    private float getPxPerMillis()
    {
        // For example, a view 1080 px wide gives 1080 / 15000 = 0.072 px per ms. Before layout the
        // width is 0, so the ratio is 0.
        return getWidth() / (float) WINDOW_DURATION;
    }

    private void updateTrackWidth()
    {
        // The track is at least one screen wide. At 0.072 px/ms, 60000 ms gives 4320 px, while
        // 10000 ms would give only 720 px and so stays at the 1080 px view width.
        final int width = Math.max(getWidth(), (int) (mDuration * getPxPerMillis()));
        // requestLayout runs only when the width actually changes.
        if (mTrack.getLayoutParams().width != width)
        {
            mTrack.getLayoutParams().width = width;
            mTrack.requestLayout();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The scale depends on the view width, so the track width is recomputed whenever the size
        // changes.
        updateTrackWidth();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        final float pxPerMillis = getPxPerMillis();
        // Converts the offset to a time. At 0.072 px/ms a scroll of 720 px is 10000 ms. The ratio
        // guard avoids dividing by zero before layout, and the result never exceeds the duration.
        final int startTime = pxPerMillis <= 0 ? 0 : Math.min(mDuration, (int) (l / pxPerMillis));
        if (startTime != mStartTime)
        {
            mStartTime = startTime;
            // A new start point resets progress so that coloring restarts from the new position; a
            // running tick chain keeps going from there.
            mRunTime = 0;
            mTrack.invalidate();
            if (mListener != null)
            {
                mListener.onTrackStartTimeChange(startTime);
            }
        }
    }

    /**
     * 从起点开始走进度
     */
    public void startMove()
    {
        // Repeated calls while already moving are ignored, so only one tick chain is ever posted.
        if (mMoving)
        {
            return;
        }
        mMoving = true;
        mRunTime = 0;
        if (mListener != null)
        {
            mListener.onTrackStart(mStartTime);
        }
        // The first tick fires STEP ms later, so no progress is colored at the moment of starting.
        postDelayed(mMoveRunnable, STEP);
    }

    public void stopMove()
    {
        mMoving = false;
        removeCallbacks(mMoveRunnable);
    }

    private final Runnable mMoveRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (!mMoving)
            {
                return;
            }
            mRunTime += STEP;
            mTrack.invalidate();
            // The window ends at start plus WINDOW_DURATION or at the end of the music, whichever
            // comes first. A start of 50000 in a 60000 ms track ends after 10000 ms of run, and a
            // start of 0 ends after 15000. A start equal to the duration ends on the first tick.
            if (mStartTime + mRunTime >= Math.min(mDuration, mStartTime + WINDOW_DURATION))
            {
                if (mListener != null)
                {
                    mListener.onTrackEnd();
                }
                if (!mLoopRun)
                {
                    // Without loop run the chain simply ends. mRunTime keeps its last value, so
                    // the part already played stays colored.
                    mMoving = false;
                    return;
                }
                // With loop run, progress restarts from the same start point and the listener
                // hears another start.
                mRunTime = 0;
                if (mListener != null)
                {
                    mListener.onTrackStart(mStartTime);
                }
            }
            postDelayed(this, STEP);
        }
    };

    private void drawTrack(Canvas canvas, int width, int height)
    {
        final float pxPerMillis = getPxPerMillis();
        final float barWidth = FResUtil.dp2px(3);
        // Times are mapped back to pixels with the same ratio used for scrolling, so the colored
        // bars line up with the scroll offset.
        final float startX = mStartTime * pxPerMillis;
        final float runX = startX + mRunTime * pxPerMillis;
        // Each bar is barWidth wide and followed by an equal gap, so a new bar begins every 2 ×
        // barWidth px.
        for (float x = 0; x < width; x += barWidth * 2)
        {
            // A bar is colored when its left edge lies in the range from startX up to but not
            // including runX; when runX equals startX no bar is colored.
            mPaint.setColor(getResources().getColor(x >= startX && x < runX ? R.color.res_main_color : R.color.res_progress_bar_background));
            // bar heights vary along the track like a wave
            final float barHeight = height * (0.3f + 0.6f * Math.abs((float) Math.sin(x / (barWidth * 5))));
            // Heights run from 30% to 90% of the view height, and each bar is centred vertically.
            canvas.drawRect(x, (height - barHeight) / 2, x + barWidth, (height + barHeight) / 2, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the tick chain so that no runnable stays posted after the view leaves the window.
        stopMove();
    }

    /**
     * onTrackStartTimeChange fires on scrolls that change the start time. onTrackStart fires on
     * startMove and on each loop restart. onTrackEnd fires every time the window end is reached.
     */
    public interface OnProgressRunListener
    {
        void onTrackStartTimeChange(int startMillis);

        void onTrackStart(int startMillis);

        void onTrackEnd();
    }
}
