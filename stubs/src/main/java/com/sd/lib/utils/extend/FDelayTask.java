// Stand-in for the com.sd.lib utils library: a task run once after a delay on the main thread.
package com.sd.lib.utils.extend;

import android.os.Handler;
import android.os.Looper;

public abstract class FDelayTask
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private boolean mIsPost;

    private final Runnable mRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            synchronized (FDelayTask.this)
            {
                mIsPost = false;
            }
            onRun();
        }
    };

    /**
     * Runs the task after the delay, replacing a pending run.
     */
    public final synchronized void runDelay(long delay)
    {
        removeDelay();
        mIsPost = true;
        HANDLER.postDelayed(mRunnable, Math.max(0, delay));
        onPost(delay);
    }

    /**
     * Cancels a pending run and runs the task now.
     */
    public final void runImmediately()
    {
        removeDelay();
        onRun();
    }

    public final synchronized void removeDelay()
    {
        if (mIsPost)
        {
            HANDLER.removeCallbacks(mRunnable);
            mIsPost = false;
            onPostRemove();
        }
    }

    protected abstract void onRun();

    protected void onPost(long delay)
    {
    }

    protected void onPostRemove()
    {
    }
}
