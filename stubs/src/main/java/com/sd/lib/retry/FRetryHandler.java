// Stand-in for the com.sd.lib retry library: retries a load until it finishes or a count is reached.
package com.sd.lib.retry;

import android.os.Handler;
import android.os.Looper;

/**
 * {@link #start()} calls {@link #onRetry(LoadSession)} at once; each {@link LoadSession#onLoadError()}
 * schedules the next try after the retry interval, {@link LoadSession#onLoadFinish()} stops the
 * handler. After the maximum count the handler stops and {@link #onRetryMaxCount()} is called.
 * Runs on the main thread.
 */
public abstract class FRetryHandler
{
    private static final long RETRY_INTERVAL = 3000;

    final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mMaxRetryCount;
    private boolean mIsStarted;
    private int mRetryCount;
    private LoadSession mLoadSession;

    private final Runnable mRetryRunnable = this::retry;

    public FRetryHandler(int maxRetryCount)
    {
        mMaxRetryCount = maxRetryCount;
    }

    public final int getRetryCount()
    {
        return mRetryCount;
    }

    public final void start()
    {
        if (mIsStarted)
            return;
        mIsStarted = true;
        mRetryCount = 0;
        onStateChanged(true);
        retry();
    }

    public final void cancel()
    {
        stop();
    }

    private void stop()
    {
        mHandler.removeCallbacks(mRetryRunnable);
        if (!mIsStarted)
            return;
        mIsStarted = false;
        onStop();
        cancelLoadSession();
        onStateChanged(false);
    }

    void onStop()
    {
    }

    final void retry()
    {
        if (!mIsStarted || mLoadSession != null)
            return;
        if (mRetryCount >= mMaxRetryCount)
        {
            stop();
            onRetryMaxCount();
            return;
        }
        if (!checkRetry())
            return;
        mRetryCount++;
        mLoadSession = new LoadSession();
        onRetry(mLoadSession);
    }

    final void retryDelayed(long delay)
    {
        mHandler.removeCallbacks(mRetryRunnable);
        mHandler.postDelayed(mRetryRunnable, delay);
    }

    /**
     * Whether a try may run now; a subclass that returns false calls {@link #retry()} itself later.
     */
    boolean checkRetry()
    {
        return true;
    }

    /**
     * Ends the current session: its later calls are ignored.
     */
    protected void cancelLoadSession()
    {
        mLoadSession = null;
    }

    protected void onStateChanged(boolean started)
    {
    }

    protected abstract void onRetry(LoadSession session);

    protected void onRetryMaxCount()
    {
    }

    public final class LoadSession
    {
        private LoadSession()
        {
        }

        private boolean isCurrent()
        {
            return mIsStarted && mLoadSession == this;
        }

        public void onLoading()
        {
        }

        /**
         * The load succeeded: the handler stops.
         */
        public void onLoadFinish()
        {
            if (!isCurrent())
                return;
            mLoadSession = null;
            stop();
        }

        /**
         * The load failed: the next try follows after the retry interval.
         */
        public void onLoadError()
        {
            if (!isCurrent())
                return;
            mLoadSession = null;
            retryDelayed(RETRY_INTERVAL);
        }
    }
}
