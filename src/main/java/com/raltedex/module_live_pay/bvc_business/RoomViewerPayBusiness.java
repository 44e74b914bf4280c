/*
 * Base for a viewer's paid watching. The first successful room info goes to the subclass, which
 * decides whether to block playback; room info later asked for through requestRoomInfo goes to
 * processRoomInfoSuccess instead. Agreeing or rejecting only sets a flag, which requestPayWatch
 * copies, sends with the pay request, and hands back to processPayWatch with an OK reply. Play
 * state is tracked so that start and stop reach the subclass only on a real change. Two
 * independent timers, preview and will-pay, report through separate hooks, and onDestroy cancels
 * both after unregistering the quit-room listener that init registered.
 */
package com.raltedex.module_live_pay.bvc_business;

import android.os.CountDownTimer;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live_pay.common.LivePayInterface;
import com.raltedex.module_live_pay.model.RequestPayWatchResponse;
import com.sd.lib.http.IRequest;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;

/**
 * 观众付费观看业务基类：房间信息决定是否拦截播放，同意付费后请求扣费，
 * 预览和开始收费各有倒计时（回调毫秒，最后一次为0）
 */
public abstract class RoomViewerPayBusiness extends BaseRoomBusiness
{
    /**
     * Read by requestPayWatch when the request is sent; false until agreeJoinWatch is called.
     */
    private boolean mIsAgreePay;
    /**
     * 进入房间即开始播放
     */
    private boolean mIsPlaying = true;
    /**
     * Set by requestRoomInfo and cleared by the next successful room info, which marks that reply
     * as the one this class asked for.
     */
    private boolean mIsRequestRoomInfo;
    /**
     * Once true, later unrequested room info no longer reaches the interceptor, so the blocking
     * check runs only once.
     */
    private boolean mHasRoomInfo;

    private CountDownTimer mPreviewTimer;
    private CountDownTimer mWillPayTimer;

    public RoomViewerPayBusiness(String roomID)
    {
        super(roomID);
    }

    @Override
    public void init()
    {
        super.init();
        FStreamManager.getInstance().register(mViewerQuitRoomCallback);
    }

    /**
     * 同意付费观看
     */
    public void agreeJoinWatch()
    {
        mIsAgreePay = true;
    }

    /**
     * 拒绝付费观看
     */
    public void rejectJoinWatch()
    {
        mIsAgreePay = false;
    }

    /**
     * 请求付费观看，是否扣费由是否同意付费决定
     */
    public void requestPayWatch()
    {
        // Copied so the reply is processed with the value that was sent, even if the viewer's
        // choice changes while the request is in flight.
        final boolean isAgreePay = mIsAgreePay;
        LivePayInterface.requestPayWatch(getRoomId(), isAgreePay, new AppRequestCallback<RequestPayWatchResponse>()
        {
            @Override
            public void onPrepare(IRequest request)
            {
                super.onPrepare(request);
                request.setTag(getHttpTag());
            }

            @Override
            public void onSuccess()
            {
                // Only an OK reply reaches processPayWatch; otherwise the server's error is shown
                // as a tip and no state changes.
                if (getActModel().isOk())
                {
                    processPayWatch(getActModel(), isAgreePay);
                } else
                {
                    getTipsCallback().bsShowTips(getActModel().getError());
                }
            }
        });
    }

    protected abstract void processPayWatch(RequestPayWatchResponse response, boolean isAgreePay);

    /**
     * 首次房间信息交给{@link #processRoomInfoInterceptor}，自己请求的房间信息交给{@link #processRoomInfoSuccess}
     */
    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        // Null or failed room info is ignored without touching either flag, so the next good reply
        // is handled as if this one never came.
        if (response == null || !response.isOk())
        {
            return;
        }
        // The requested case is checked first. If requestRoomInfo runs before any room info has
        // arrived, that first reply goes to processRoomInfoSuccess, and the interceptor runs on a
        // later unrequested reply.
        if (mIsRequestRoomInfo)
        {
            mIsRequestRoomInfo = false;
            processRoomInfoSuccess(response);
        } else if (!mHasRoomInfo)
        {
            mHasRoomInfo = true;
            if (processRoomInfoInterceptor(response))
            {
                // Playback is assumed on at entry, so a true result stops it here once.
                tryStopPlay();
            }
        }
    }

    /**
     * 请求房间信息
     */
    protected void requestRoomInfo()
    {
        mIsRequestRoomInfo = true;
        requestRoomInfoImpl();
    }

    protected abstract void processRoomInfoSuccess(Video_get_videoResponse response);

    /**
     * @return true-拦截（付费房间，先不播放）
     */
    protected abstract boolean processRoomInfoInterceptor(Video_get_videoResponse response);

    protected void tryStartPlay()
    {
        // The guard makes repeated calls harmless; startPlayImpl runs only on a change from
        // stopped to playing, and stopPlayImpl below only on the reverse.
        if (!mIsPlaying)
        {
            mIsPlaying = true;
            startPlayImpl();
        }
    }

    protected void tryStopPlay()
    {
        if (mIsPlaying)
        {
            mIsPlaying = false;
            stopPlayImpl();
        }
    }

    protected abstract void startPlayImpl();

    protected abstract void stopPlayImpl();

    protected abstract void requestRoomInfoImpl();

    /**
     * 预览时长
     *
     * @param second 秒
     */
    protected void setPreviewTime(long second)
    {
        // The old preview timer is cancelled before it is replaced. A non-positive time leaves the
        // field null, so no preview countdown runs.
        cancel(mPreviewTimer);
        mPreviewTimer = startCountDown(second, true);
    }

    /**
     * 开始收费倒计时
     *
     * @param second 秒
     */
    protected void startWillPayCountDown(long second)
    {
        cancel(mWillPayTimer);
        mWillPayTimer = startCountDown(second, false);
    }

    /**
     * Returns null for zero or negative seconds, so nothing is reported, not even a final 0.
     * Otherwise the timer ticks about once a second and finishes by reporting 0.
     */
    private CountDownTimer startCountDown(long second, final boolean preview)
    {
        if (second <= 0)
        {
            return null;
        }
        final CountDownTimer timer = new CountDownTimer(second * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                notifyCountDown(preview, millisUntilFinished);
            }

            @Override
            public void onFinish()
            {
                notifyCountDown(preview, 0);
            }
        };
        timer.start();
        return timer;
    }

    /**
     * One timer body serves both countdowns and is routed here by the preview flag fixed when the
     * timer was created.
     */
    private void notifyCountDown(boolean preview, long leftTime)
    {
        if (preview)
        {
            onPreviewCountDown(leftTime);
        } else
        {
            onWillPayCountDown(leftTime);
        }
    }

    private static void cancel(CountDownTimer timer)
    {
        if (timer != null)
        {
            timer.cancel();
        }
    }

    protected abstract void onPreviewCountDown(long leftTime);

    protected abstract void onWillPayCountDown(long leftTime);

    protected abstract void onViewerQuitRoom();

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FStreamManager.getInstance().unregister(mViewerQuitRoomCallback);
        // Both timers are cancelled so no countdown hook fires after the business is destroyed.
        cancel(mPreviewTimer);
        cancel(mWillPayTimer);
    }

    private final RoomViewerBusiness.ViewerQuitRoomCallback mViewerQuitRoomCallback = new RoomViewerBusiness.ViewerQuitRoomCallback()
    {
        @Override
        public void bsViewerQuitRoom()
        {
            onViewerQuitRoom();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            return getTag();
        }
    };
}
