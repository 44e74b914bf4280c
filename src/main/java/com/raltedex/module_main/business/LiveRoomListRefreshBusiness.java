/*
 * A timer that decides when a room list should refresh. init sets both last-refresh times to now
 * and sets the looper interval to 10 seconds. notifyRefreshTask then starts the looper only while
 * the page is marked visible and stops it otherwise. On each run, the list is asked for a full
 * reload once 60 seconds have passed since the last full load, or else for a refresh of the
 * visible rooms once 10 seconds have passed since that was last done. The owner reports successful
 * loads through the two setters, which reset these clocks.
 */
package com.raltedex.module_main.business;

import com.raltedex.live.module.log.AppLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.looper.impl.FSimpleLooper;

/**
 * 直播列表定时刷新：页面可见时，每隔一段时间刷新屏幕上的房间，更久之后重新加载整个列表
 */
public class LiveRoomListRefreshBusiness
{
    /**
     * 检查间隔，也是刷新可见房间的间隔
     */
    private static final long INTERVAL_CURRENT = 10 * 1000;
    /**
     * 重新加载整个列表的间隔
     */
    private static final long INTERVAL_ALL = 60 * 1000;

    private final FSimpleLooper mLooper = new FSimpleLooper();
    private RefreshCallback mCallback;

    /**
     * This flag only gates starting. Setting it to false does not stop a running looper until
     * notifyRefreshTask is called again.
     */
    private boolean mIsVisible;
    /**
     * Times in milliseconds of the last full load and the last visible refresh, which the runnable
     * compares against now.
     */
    private long mRequestAllTime;
    private long mRequestCurrentTime;

    public void setCallback(RefreshCallback callback)
    {
        mCallback = callback;
    }

    public void init()
    {
        final long now = System.currentTimeMillis();
        mRequestAllTime = now;
        mRequestCurrentTime = now;
        // Both times start at now, so the first full reload comes about 60 seconds later rather
        // than on the first tick.
        mLooper.setInterval(INTERVAL_CURRENT);
    }

    public void setIsVisible(boolean visible)
    {
        mIsVisible = visible;
    }

    /**
     * 上一次整个列表加载成功的时间
     */
    public void setRequestAllTime(long time)
    {
        mRequestAllTime = time;
    }

    /**
     * 上一次可见房间刷新成功的时间
     */
    public void setRequestCurrentTime(long time)
    {
        mRequestCurrentTime = time;
    }

    /**
     * 开始或者停止定时刷新，页面不可见时不开始
     */
    public void notifyRefreshTask(boolean start)
    {
        // A start request made while the page is hidden falls into the stop branch, so it also
        // stops a running task.
        if (start && mIsVisible)
        {
            if (!mLooper.isStarted())
            {
                log("start refresh task");
                mLooper.start(mRefreshRunnable);
            }
        } else
        {
            if (mLooper.isStarted())
            {
                log("stop refresh task");
                mLooper.stop();
            }
        }
    }

    private final Runnable mRefreshRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The callback is read once into a local so that the null check and the call use the
            // same object.
            final RefreshCallback callback = mCallback;
            if (callback == null)
            {
                return;
            }
            final long now = System.currentTimeMillis();
            // A full reload takes priority. At 65 s since the full load and 12 s since the visible
            // refresh, only onRefreshAll is called on that tick.
            if (now - mRequestAllTime >= INTERVAL_ALL)
            {
                log("refresh all");
                // Nothing here resets the times, so every later tick asks for a full reload again
                // until setRequestAllTime is called.
                callback.onRefreshAll();
            } else if (now - mRequestCurrentTime >= INTERVAL_CURRENT)
            {
                log("refresh current visible");
                callback.onRefreshCurrentVisible();
            }
        }
    };

    public void log(String msg)
    {
        FLogger.get(AppLogger.class).info("LiveRoomListRefreshBusiness " + msg);
    }

    public void onDestroy()
    {
        // Stops the looper but keeps the callback.
        mLooper.stop();
    }

    public interface RefreshCallback
    {
        /**
         * 重新加载整个列表
         */
        void onRefreshAll();

        /**
         * 刷新屏幕上可见的房间
         */
        void onRefreshCurrentVisible();
    }
}
