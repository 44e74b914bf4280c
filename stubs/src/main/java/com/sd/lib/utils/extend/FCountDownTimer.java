// Stand-in for the com.sd.lib utils library: a restartable countdown on the main thread.
package com.sd.lib.utils.extend;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

public abstract class FCountDownTimer
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private CountDownTimer mTimer;

    /**
     * Starts (or restarts) the countdown.
     */
    public synchronized void start(final long millisInFuture, final long countDownInterval)
    {
        stop();
        final CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (mTimer == this)
                    FCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish()
            {
                if (mTimer == this)
                {
                    mTimer = null;
                    FCountDownTimer.this.onFinish();
                }
            }
        };
        mTimer = timer;
        if (Looper.myLooper() == Looper.getMainLooper())
            timer.start();
        else
            HANDLER.post(timer::start);
    }

    public synchronized void stop()
    {
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected abstract void onTick(long leftTime);

    protected abstract void onFinish();
}
