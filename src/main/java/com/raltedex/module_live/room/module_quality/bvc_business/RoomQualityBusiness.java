/*
 * Polls live quality on a timer. init starts a looper that runs the subclass's onLooperRoomQuality
 * every 3000 ms, and onDestroy stops it. Subclasses provide only the query itself; the timing
 * comes from here.
 */
package com.raltedex.module_live.room.module_quality.bvc_business;

import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.looper.FLooper;
import com.sd.lib.looper.impl.FSimpleLooper;

/**
 * 直播质量，{@link #init()}之后定时回调{@link #onLooperRoomQuality()}
 */
public abstract class RoomQualityBusiness extends BaseRoomBusiness
{
    /**
     * Interval between quality polls, in milliseconds.
     */
    private static final long LOOP_INTERVAL = 3000;

    private final FLooper mLooper = new FSimpleLooper();

    public RoomQualityBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        // The interval must be set before start so the looper uses 3000 ms from its first run.
        mLooper.setInterval(LOOP_INTERVAL);
        mLooper.start(new Runnable()
        {
            @Override
            public void run()
            {
                onLooperRoomQuality();
            }
        });
    }

    /**
     * 定时获取直播质量
     */
    protected abstract void onLooperRoomQuality();

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stopping here ends the polling along with the business, so onLooperRoomQuality is not
        // called on a destroyed instance.
        mLooper.stop();
    }
}
