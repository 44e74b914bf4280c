/*
 * Counts down from a given number at one-second steps inside a container, then removes itself. The
 * host calls setContainer, then attach to add the view, then startCountDown. mCountDownRunnable
 * ticks by posting itself again until the number reaches zero, then detaches and reports the end.
 * Being detached early removes the pending tick and reports a cancel instead, and mCallback is
 * cleared before each report so only one of end or cancel fires.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.databinding.SmvViewRecordCountDownBinding;
import com.sd.libcore.view.FViewGroup;

/**
 * 录制前的倒计时，每秒减一，结束后移除自己
 */
public class RecordCountDownView extends FViewGroup
{
    /**
     * One step per second, in milliseconds.
     */
    private static final long INTERVAL = 1000;

    private final SmvViewRecordCountDownBinding mBinding;
    private ViewGroup mContainer;
    private Callback mCallback;
    private int mNumber;

    public RecordCountDownView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_count_down);
        mBinding = SmvViewRecordCountDownBinding.bind(getContentView());
    }

    /**
     * 显示在哪个容器里
     */
    public void setContainer(View container)
    {
        mContainer = (ViewGroup) container;
    }

    /**
     * 添加到容器
     *
     * @param consumeTouchEvent 是否拦截下面的触摸
     */
    public void attach(boolean consumeTouchEvent)
    {
        setConsumeTouchEvent(consumeTouchEvent);
        // Adds the view only when it has no parent and a container is set; otherwise only the
        // touch-consume flag changes.
        if (getParent() == null && mContainer != null)
        {
            mContainer.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 从count开始倒数，中途被移除回调取消
     */
    public void startCountDown(int count, Callback callback)
    {
        // Drops any pending tick so a restart does not run two chains of ticks at once.
        removeCallbacks(mCountDownRunnable);
        mCallback = callback;
        mNumber = count;
        mBinding.tvNumber.setText(String.valueOf(mNumber));
        // The start callback fires synchronously, before the first tick is posted.
        callback.onAnimationStart();
        postDelayed(mCountDownRunnable, INTERVAL);
    }

    private final Runnable mCountDownRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Example with count 3: it shows 3, then 2 after one second, 1 after two, and at three
            // seconds the number reaches 0 and it ends; a count of 1 or less ends on the first
            // tick.
            mNumber--;
            if (mNumber > 0)
            {
                mBinding.tvNumber.setText(String.valueOf(mNumber));
                postDelayed(this, INTERVAL);
                return;
            }
            // The callback is cleared before detach so that, if detaching triggers
            // onDetachedFromWindow, no cancel is reported alongside the end.
            final Callback callback = mCallback;
            mCallback = null;
            detach();
            if (callback != null)
            {
                callback.onAnimationEnd();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops pending ticks; mCallback is non-null here only when the countdown had not
        // finished, so this reports a cancel.
        removeCallbacks(mCountDownRunnable);
        final Callback callback = mCallback;
        mCallback = null;
        if (callback != null)
        {
            callback.onAnimationCancel();
        }
    }

    public interface Callback
    {
        void onAnimationStart();

        void onAnimationCancel();

        void onAnimationEnd();
    }
}
