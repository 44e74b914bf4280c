/*
 * Text button for combo sending. Each accepted click raises the combo count, reports it, and
 * restarts a countdown from COUNT_DOWN. The countdown updates the label and reports the remaining
 * seconds once a second until it reaches 0. Only reset stops the countdown and clears the count
 * and label; reaching 0 leaves the count as it was.
 */
package com.raltedex.live.module.roomui.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 连送按钮：每次点击累加连送数，停止点击倒计时结束后连送结束
 */
public class RoomContinueClickView extends TextView implements View.OnClickListener
{
    /**
     * 倒计时秒数
     */
    private static final int COUNT_DOWN = 5;

    private Callback mCallback;
    private int mCount;
    private int mTime;

    public RoomContinueClickView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
    }

    public void setCallback(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onClick(View v)
    {
        clickContinue(true);
    }

    /**
     * 连送一次
     *
     * @param checkIntercept 是否先询问回调是否拦截
     */
    public void clickContinue(boolean checkIntercept)
    {
        // Callers that click in code can pass false to skip asking the callback.
        if (checkIntercept && mCallback != null && mCallback.onInterceptClick())
            return;

        mCount++;
        if (mCallback != null)
            mCallback.onClickCount(mCount);

        // Removing pending posts first keeps a single countdown chain, and run then shows the full
        // time at once. Example: a click with 2 seconds left shows 5 again, then 4, 3, 2, 1 and 0
        // a second apart.
        removeCallbacks(mCountDownRunnable);
        mTime = COUNT_DOWN;
        mCountDownRunnable.run();
    }

    /**
     * 结束连送
     */
    public void reset()
    {
        removeCallbacks(mCountDownRunnable);
        mCount = 0;
        mTime = 0;
        setText(null);
    }

    private final Runnable mCountDownRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            setText("连送\n" + mTime);
            if (mCallback != null)
                mCallback.onCountDown(mTime);
            // At 0 the label and callback receive the final 0, and no further run is posted.
            if (mTime > 0)
            {
                mTime--;
                postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops the chain when the view leaves its window, so no delayed run updates a detached
        // view.
        removeCallbacks(mCountDownRunnable);
    }

    public interface Callback
    {
        /**
         * 返回true拦截这次点击
         */
        boolean onInterceptClick();

        /**
         * 连送数
         */
        void onClickCount(int count);

        /**
         * 倒计时剩余秒数，0时连送结束
         */
        void onCountDown(int time);
    }
}
