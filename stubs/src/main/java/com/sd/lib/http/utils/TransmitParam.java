// Stand-in for the com.sd.lib http library: progress of a transfer.
package com.sd.lib.http.utils;

public class TransmitParam
{
    private long mTotal;
    private long mCurrent;
    private int mProgress;

    /**
     * Updates the transfer; true when the progress percent changed.
     */
    public synchronized boolean transmit(long total, long current)
    {
        mTotal = total;
        mCurrent = current;
        final int progress = total <= 0 ? 0 : (int) Math.min(100, current * 100 / total);
        if (progress == mProgress)
            return false;
        mProgress = progress;
        return true;
    }

    /**
     * 0 to 100.
     */
    public synchronized int getProgress()
    {
        return mProgress;
    }

    @Override
    public synchronized String toString()
    {
        return mCurrent + "/" + mTotal + " " + mProgress + "%";
    }
}
