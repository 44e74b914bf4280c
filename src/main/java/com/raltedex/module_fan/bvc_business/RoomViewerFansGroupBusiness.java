/*
 * Viewer-side fans group logic: a join request, plus a repeating countdown that sends an intimacy
 * request each time it runs out. A successful join starts the countdown, and each intimacy request
 * restarts it from its onFinish, whatever the result. mFansTimerStopped is shared between
 * stopFansTimer and that onFinish, so a stop issued while a request is in flight still ends the
 * loop. startFansTimer re-checks membership and the configured interval every time, so a failed
 * check ends the cycle too.
 */
package com.raltedex.module_fan.bvc_business;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_model.common.FansConfigModel;
import com.raltedex.live.module_model.common.RoomUserInfoModel;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_fan.common.FanInterface;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.http.IRequest;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.extend.FCountDownTimer;

public class RoomViewerFansGroupBusiness extends RoomFansGroupBusiness
{
    /**
     * Only the end of the countdown matters; the per-second ticks are ignored.
     */
    private final FCountDownTimer mFansTimer = new FCountDownTimer()
    {
        @Override
        protected void onTick(long millisUntilFinished)
        {
        }

        @Override
        protected void onFinish()
        {
            requestVideoAddIntimacy();
        }
    };

    /**
     * True after any stopFansTimer call, including the implicit calls made when a startFansTimer
     * guard fails; false only while a started countdown is in effect.
     */
    private boolean mFansTimerStopped;

    public RoomViewerFansGroupBusiness(String tag)
    {
        super(tag);
    }

    /**
     * 加入当前房间开通的粉丝团
     */
    public void requestJoinFansGroup()
    {
        // Uses the same HTTP tag as the intimacy request, set in onPrepare.
        FanInterface.requestJoinFans(getCreatorId(), new AppRequestCallback<BaseResponse>()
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
                // startFansTimer still reads is_join_fans from LiveInfo, so the countdown only
                // actually runs once that stored flag is 1.
                if (getActModel().isOk())
                {
                    startFansTimer();
                    getStream(RequestJoinFansGroupCallback.class).bsRequestJoinFansGroupSuccess();
                }
            }
        });
    }

    /**
     * 开启粉丝团定时器，到时请求增加亲密度
     */
    public void startFansTimer()
    {
        // Cleared first, because every failing guard below sets it back to true through
        // stopFansTimer; only a passing start leaves it false.
        mFansTimerStopped = false;
        final RoomUserInfoModel fans = LiveInfo.get(getTag()).getFans();
        if (fans == null)
        {
            stopFansTimer();
            return;
        }

        if (fans.getIs_join_fans() != 1)
        {
            stopFansTimer();
            return;
        }

        final InitActModel actModel = InitActModelDao.query();
        if (actModel == null)
        {
            stopFansTimer();
            return;
        }

        final FansConfigModel fansConfigModel = actModel.getFans_conf();
        if (fansConfigModel == null)
        {
            stopFansTimer();
            return;
        }

        // The configured interval is in minutes: 5 gives 5 * 60 * 1000 = 300000 ms, counted down
        // in 1000 ms steps. Zero or a negative value stops the timer instead.
        final int every_time = fansConfigModel.getEvey_time();
        if (every_time > 0)
        {
            final long millisInFuture = every_time * 60 * 1000;
            mFansTimer.start(millisInFuture, 1000);
        } else
        {
            stopFansTimer();
        }
    }

    /**
     * 停止粉丝团定时器
     */
    public void stopFansTimer()
    {
        // Set before stopping so that an intimacy request already in flight sees it in its
        // onFinish and does not restart the countdown.
        mFansTimerStopped = true;
        mFansTimer.stop();
    }

    //---------- request start ----------

    private void requestVideoAddIntimacy()
    {
        // When the countdown ends, this request is sent. Unless the timer was stopped meanwhile, its
        // onFinish calls startFansTimer again, which re-applies every guard. The loop ends by itself when a guard fails.
        FanInterface.requestVideoAddIntimacy(getRoomId(), new AppRequestCallback<BaseResponse>()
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
            }

            @Override
            public void onFinish()
            {
                // The restart sits in onFinish rather than onSuccess so that a failed request does
                // not break the cycle.
                super.onFinish();
                // 无论请求成功或者失败，都开启下一次计时
                if (!mFansTimerStopped)
                {
                    startFansTimer();
                }
            }
        });
    }

    //---------- request end ----------


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stopping here also sets the flag, so a request still pending after destruction will not
        // start a new countdown.
        stopFansTimer();
    }

    /**
     * 加入粉丝团请求回调
     */
    public interface RequestJoinFansGroupCallback extends FStream
    {
        void bsRequestJoinFansGroupSuccess();
    }
}
