/*
 * Per-minute paid watching for viewers. Room info with pay type 0 and a positive fee covers the
 * video, stops playback and asks whether to join. Agreeing, or receiving the pay-start message,
 * sends a pay request. Each reply either asks again, asks for a recharge, or uncovers the video
 * and starts a countdown whose end sends the next request, so charging repeats as long as replies
 * keep returning a positive count_down. Results reach the control through the stream interfaces
 * declared here.
 */
package com.raltedex.module_live_pay.bvc_business.time_pay;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.module_live_pay.bvc_business.RoomViewerPayBusiness;
import com.raltedex.module_live_pay.model.RequestPayWatchResponse;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

/**
 * timer模式付费观看直播业务：开始收费倒计时结束后按时段扣费，倒计时到了再次扣费
 */
public class RoomViewerTimePayBusiness extends RoomViewerPayBusiness
{
    //----------bs event begin----------

    public interface Callback extends FStream
    {
        /**
         * 显示是否付费观看
         *
         * @param livePrice 每分钟价格
         */
        void bsShowWhetherJoin(int livePrice);
    }

    /**
     * Receives the milliseconds left until the next charge, ending with 0.
     */
    public interface WillPayCallback extends FStream
    {
        void bsUpdateWillPayCountDown(long leftTime);
    }

    public interface PayInfoCallback extends FStream
    {
        void bsShowPayModeInfo(RequestPayWatchResponse response);
    }

    public interface RechargeCallback extends FStream
    {
        void bsShowRechargeTips(RequestPayWatchResponse response);
    }

    public interface CoveringCallback extends FStream
    {
        void bsShowCovering(boolean show);
    }

    /**
     * The base class calls these only when the play state actually changes.
     */
    public interface PlayControlCallback extends FStream
    {
        void bsStartPlay();

        void bsStopPlay();
    }

    //----------bs event end----------

    public RoomViewerTimePayBusiness(String roomID)
    {
        super(roomID);
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        // pay start message
        if (msg.getDataType() == 32)
        {
            FLogger.get(ViewerLogger.class).info("time pay receive pay start");
            // Sent with the current agree flag. If the reply has on_live_pay 1 and the viewer has
            // not agreed, processPayWatch shows the join prompt.
            requestPayWatch();
        }
    }

    @Override
    public void agreeJoinWatch()
    {
        super.agreeJoinWatch();
        FLogger.get(ViewerLogger.class).info("time pay agreeJoinWatch");
        // super sets the flag first, so this request goes out with agreement set to true.
        requestPayWatch();
    }

    @Override
    protected void processPayWatch(RequestPayWatchResponse response, boolean isAgreePay)
    {
        FLogger.get(ViewerLogger.class).info("time pay processPayWatch" + new FLogBuilder().pair("on_live_pay", response.getOn_live_pay()).pair("is_recharge", response.getIs_recharge()).pair("isAgreePay", isAgreePay));
        getStream(PayInfoCallback.class).bsShowPayModeInfo(response);

        // The order of cases matters: not having agreed wins over the recharge flag. A viewer who
        // has not agreed, with on_live_pay 1 and is_recharge 1, sees the join prompt, not the
        // recharge tip.
        if (response.getOn_live_pay() == 1 && !isAgreePay)
        {
            getStream(CoveringCallback.class).bsShowCovering(true);
            tryStopPlay();
            getStream(Callback.class).bsShowWhetherJoin(response.getLive_fee());
        } else if (response.getOn_live_pay() == 1 && response.getIs_recharge() == 1)
        {
            getStream(CoveringCallback.class).bsShowCovering(true);
            tryStopPlay();
            getStream(RechargeCallback.class).bsShowRechargeTips(response);
        } else
        {
            // paid until the count down ends, or paying has not begun yet
            getStream(CoveringCallback.class).bsShowCovering(false);
            // count_down is in seconds, so 60 sends the next request about 60 s later. A value of
            // 0 or less starts no timer, and no further request follows from this reply.
            startWillPayCountDown(response.getCount_down());
            // Without agreement the video is uncovered, but play is not resumed here and keeps
            // whatever state it had.
            if (isAgreePay)
            {
                tryStartPlay();
            }
        }
    }

    @Override
    protected void onWillPayCountDown(long leftTime)
    {
        getStream(WillPayCallback.class).bsUpdateWillPayCountDown(leftTime);
        // At 0 the next charge is requested, and its reply goes back through processPayWatch to
        // continue the cycle.
        if (leftTime <= 0)
        {
            requestPayWatch();
        }
    }

    @Override
    protected boolean processRoomInfoInterceptor(Video_get_videoResponse response)
    {
        // Only pay type 0 with a positive fee intercepts; any other type, or a fee of zero, lets
        // playback continue.
        if (response.getLive_pay_type() == 0 && response.getLive_fee() > 0)
        {
            FLogger.get(ViewerLogger.class).info("time pay processRoomInfoInterceptor");
            getStream(CoveringCallback.class).bsShowCovering(true);
            getStream(Callback.class).bsShowWhetherJoin(response.getLive_fee());
            return true;
        }
        return false;
    }

    @Override
    protected void processRoomInfoSuccess(Video_get_videoResponse response)
    {
    }

    @Override
    protected void startPlayImpl()
    {
        getStream(PlayControlCallback.class).bsStartPlay();
    }

    @Override
    protected void stopPlayImpl()
    {
        getStream(PlayControlCallback.class).bsStopPlay();
    }

    @Override
    protected void requestRoomInfoImpl()
    {
    }

    @Override
    protected void onPreviewCountDown(long leftTime)
    {
    }

    @Override
    protected void onViewerQuitRoom()
    {
    }
}
