// Stand-in for the com.sd.lib looper library: a looper on the main thread.
package com.sd.lib.looper.impl;

import android.os.Handler;
import android.os.Looper;

import com.sd.lib.looper.FLooper;

public class FSimpleLooper implements FLooper
{
    private static final long DEFAULT_INTERVAL = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mInterval = DEFAULT_INTERVAL;
    private Runnable mRunnable;

    private final Runnable mLoopRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final Runnable runnable = mRunnable;
            if (runnable == null)
                return;
            mHandler.postDelayed(this, mInterval);
            runnable.run();
        }
    };

    @Override
    public synchronized boolean isStarted()
    {
        return mRunnable != null;
    }

    @Override
    public synchronized void setInterval(long interval)
    {
        mInterval = Math.max(1, interval);
    }

    @Override
    public synchronized void start(Runnable runnable)
    {
        stop();
        if (runnable == null)
            return;
        mRunnable = runnable;
        mHandler.post(mLoopRunnable);
    }

    @Override
    public synchronized void stop()
    {
        mRunnable = null;
        mHandler.removeCallbacks(mLoopRunnable);
    }
}
