/*
 * Base for the anchor's paid-live logic. It listens for the anchor's heartbeat results on the
 * stream bus and passes each live model to the subclass. It also offers a single countdown timer
 * that subclasses start when charging is about to begin. init registers the heartbeat listener,
 * and onDestroy unregisters it and cancels the timer, so the two calls belong together.
 */
package com.raltedex.module_live_pay.bvc_business;

import android.os.CountDownTimer;

import com.raltedex.module_live.model.VideoMonitorLiveModel;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomCreatorBusiness;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 主播付费直播业务基类：心跳带回付费状态，开启付费后倒计时开始收费
 */
public abstract class RoomCreatorPayBusiness extends BaseRoomBusiness
{
    /**
     * At most one countdown runs at a time; the field is null when none is active.
     */
    private CountDownTimer mWillPayTimer;

    public RoomCreatorPayBusiness(String roomID)
    {
        super(roomID);
    }

    @Override
    public void init()
    {
        super.init();
        FStreamManager.getInstance().register(mRequestHeartbeatCallback);
    }

    /**
     * 最低价格
     */
    public abstract int getMinPayPrice();

    /**
     * 最高价格
     */
    public abstract int getMaxPayPrice();

    /**
     * 开始收费倒计时，每秒一次，最后一次为0
     */
    protected abstract void onWillPayCountDown(long leftTime);

    /**
     * 主播心跳返回的付费状态
     */
    protected abstract void onCreatorRequestHeartbeatComplete(VideoMonitorLiveModel model);

    /**
     * 开始收费倒计时
     *
     * @param second 秒
     */
    protected void startWillPayCountDown(long second)
    {
        // Cancelling first means a restart replaces the old countdown instead of leaving two
        // timers both reporting.
        stopWillPayCountDown();
        if (second <= 0)
        {
            return;
        }
        // Ticks about once a second over second * 1000 ms. For example, 3 gives ticks of roughly
        // 3000, 2000 and 1000 ms left, then onFinish reports 0.
        mWillPayTimer = new CountDownTimer(second * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                onWillPayCountDown(millisUntilFinished);
            }

            @Override
            public void onFinish()
            {
                onWillPayCountDown(0);
            }
        };
        mWillPayTimer.start();
    }

    private void stopWillPayCountDown()
    {
        if (mWillPayTimer != null)
        {
            mWillPayTimer.cancel();
            mWillPayTimer = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FStreamManager.getInstance().unregister(mRequestHeartbeatCallback);
        stopWillPayCountDown();
    }

    private final RoomCreatorBusiness.RequestHeartbeatCallback mRequestHeartbeatCallback = new RoomCreatorBusiness.RequestHeartbeatCallback()
    {
        @Override
        public void bsCreatorRequestHeartbeatComplete(Video_monitorResponse response)
        {
            // Heartbeats with no response or no live model are dropped, so the subclass never
            // receives null.
            if (response != null && response.getLive() != null)
            {
                onCreatorRequestHeartbeatComplete(response.getLive());
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Returning the business tag means only heartbeat results sent under that tag reach
            // this listener.
            return getTag();
        }
    };
}
