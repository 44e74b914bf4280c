// Stand-in for the com.sd.lib task library: runs onRun() on a worker thread.
package com.sd.lib.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * onRun, then onError on failure, then always onFinish, all on the worker thread; onCancel runs
 * on the thread that cancels.
 */
public abstract class FTask
{
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private volatile boolean mIsCancelled;
    private Future<?> mFuture;
    private Thread mThread;

    public final synchronized Future<?> submit()
    {
        if (mFuture == null)
        {
            FTaskManager.getInstance().log("submit " + this);
            mFuture = EXECUTOR.submit(this::runTask);
        }
        return mFuture;
    }

    private void runTask()
    {
        synchronized (this)
        {
            mThread = Thread.currentThread();
        }
        try
        {
            if (!mIsCancelled)
                onRun();
        } catch (Exception e)
        {
            onError(e);
        } finally
        {
            synchronized (this)
            {
                mThread = null;
            }
            onFinish();
        }
    }

    /**
     * Marks the task cancelled (interrupting its thread if asked); returns false if it already was.
     */
    public final boolean cancel(boolean mayInterruptIfRunning)
    {
        synchronized (this)
        {
            if (mIsCancelled)
                return false;
            mIsCancelled = true;
            if (mayInterruptIfRunning && mThread != null)
                mThread.interrupt();
        }
        onCancel();
        return true;
    }

    public final boolean isCancelled()
    {
        return mIsCancelled;
    }

    public final void runOnUiThread(Runnable runnable)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            HANDLER.post(runnable);
    }

    protected abstract void onRun() throws Exception;

    protected void onError(Exception e)
    {
    }

    protected void onCancel()
    {
    }

    protected void onFinish()
    {
    }
}
