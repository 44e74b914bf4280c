/*
 * Drives a viewer's paid-watch flow for one room by turning IM messages, room-info responses,
 * countdown ticks and diamond-balance events into calls to the inherited requestPayWatch. Each
 * resulting pay-watch response comes back through processPayWatch, which shows or hides the
 * covering, starts or stops play, and opens join, recharge or countdown UI through the FStream
 * callback interfaces. Room info with live_pay_type 1 is handled in two steps:
 * processRoomInfoInterceptor covers the video and asks whether to join, and processRoomInfoSuccess
 * calls agreeJoinWatch. The diamond observer is registered in init and unregistered in onDestroy,
 * so the two must be called as a pair.
 */
package com.raltedex.module_live_pay.bvc_business.scene_pay;

import android.text.TextUtils;

import com.raltedex.live.event.EUpdateUserDiamonds;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.module_live_pay.bvc_business.RoomViewerPayBusiness;
import com.raltedex.module_live_pay.model.RequestPayWatchResponse;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

/**
 * scene模式付费观看直播业务
 */
public class RoomViewerScenePayBusiness extends RoomViewerPayBusiness
{
    //----------bs event begin----------

    public interface Callback extends FStream
    {
        /**
         * 显示是否报名
         *
         * @param livePrice 直播费用
         */
        void bsShowWhetherJoin(int livePrice);

        /**
         * 请求房间信息
         */
        void bsRequestRoomInfo();
    }

    /**
     * Receives each tick of the will-pay countdown forwarded by onWillPayCountDown.
     */
    public interface WillPayCallback extends FStream
    {
        void bsUpdateWillPayCountDown(long leftTime);
    }

    public interface PayInfoCallback extends FStream
    {
        void bsShowPayModeInfo(RequestPayWatchResponse response);
    }

    /**
     * bsIsRechargeTipsShowing is polled by the diamond observer, so a balance change only triggers
     * a new pay request while the tips are on screen.
     */
    public interface RechargeCallback extends FStream
    {
        void bsShowRechargeTips(RequestPayWatchResponse response);

        boolean bsIsRechargeTipsShowing();

        void bsHideRechargeTips();
    }

    public interface CoveringCallback extends FStream
    {
        void bsShowCovering(boolean show);
    }

    public interface PlayControlCallback extends FStream
    {
        void bsStartPlay();

        void bsStopPlay();
    }

    public interface PreviewCallback extends FStream
    {
        void bsUpdatePreviewCountDown(long leftTime);

        void bsStartPreviewWatch(Video_get_videoResponse response);
    }

    //----------bs event end----------

    public RoomViewerScenePayBusiness(String roomID)
    {
        super(roomID);
    }

    @Override
    public void init()
    {
        super.init();
        // The observer is an inner instance holding this business, and it keeps receiving diamond
        // events until onDestroy unregisters it.
        mEUpdateUserDiamondsObserver.register();
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        // The base class handles the message first; here only data type 40 adds a fresh pay-watch
        // request, and every other type is ignored.
        super.onReceiveMsg(msg);

        switch (msg.getDataType())
        {
            // pay start message
            case 40:
                FLogger.get(ViewerLogger.class).info("scene pay receive pay start");
                requestPayWatch();
                break;
        }
    }

    @Override
    public void agreeJoinWatch()
    {
        // After the base class records the agreement, a pay-watch request lets the server response
        // decide playback through processPayWatch.
        super.agreeJoinWatch();
        FLogger.get(ViewerLogger.class).info("scene pay agreeJoinWatch");
        requestPayWatch();
    }

    @Override
    public void rejectJoinWatch()
    {
        super.rejectJoinWatch();
        FLogger.get(ViewerLogger.class).info("scene pay rejectJoinWatch");
    }

    @Override
    protected void processPayWatch(RequestPayWatchResponse response, boolean isAgreePay)
    {
        FLogger.get(ViewerLogger.class).info("scene pay processPayWatch" + new FLogBuilder().pair("on_live_pay", response.getOn_live_pay()).pair("is_recharge", response.getIs_recharge()).pair("isAgreePay", isAgreePay));

        // Pay info is pushed for every response before branching, so the UI shows it whichever of
        // the four outcomes follows.
        getStream(PayInfoCallback.class).bsShowPayModeInfo(response);

        // Four outcomes. If on_live_pay is 1, agreed and is_recharge is 1, the video is covered,
        // stopped and recharge tips show. If on_live_pay is 1, agreed and is_recharge is not 1,
        // the covering is removed and play starts. If on_live_pay is 1 and not agreed, the video
        // is covered, stopped and the join prompt gets live_fee. Any other on_live_pay removes the
        // covering, starts the countdown and plays only if agreed.
        if (response.getOn_live_pay() == 1)
        {
            if (isAgreePay)
            {
                if (response.getIs_recharge() == 1)
                {
                    FLogger.get(ViewerLogger.class).info("scene pay bsShowCovering true");
                    getStream(CoveringCallback.class).bsShowCovering(true);

                    tryStopPlay();

                    FLogger.get(ViewerLogger.class).info("scene pay bsShowRechargeTips" + new FLogBuilder().pair("msg", response.getMsg()));
                    getStream(RechargeCallback.class).bsShowRechargeTips(response);
                } else
                {
                    FLogger.get(ViewerLogger.class).info("scene pay bsShowCovering false");
                    getStream(CoveringCallback.class).bsShowCovering(false);

                    tryStartPlay();
                }
            } else
            {
                FLogger.get(ViewerLogger.class).info("scene pay bsShowCovering true");
                getStream(CoveringCallback.class).bsShowCovering(true);

                tryStopPlay();

                FLogger.get(ViewerLogger.class).info("scene pay bsShowWhetherJoin");
                getStream(Callback.class).bsShowWhetherJoin(response.getLive_fee());
            }
        } else
        {
            FLogger.get(ViewerLogger.class).info("scene pay bsShowCovering false");
            getStream(CoveringCallback.class).bsShowCovering(false);

            // The count_down value is passed to the base countdown as it stands, and its ticks
            // arrive in onWillPayCountDown.
            final int countDown = response.getCount_down();
            FLogger.get(ViewerLogger.class).info("scene pay startWillPayCountDown" + new FLogBuilder().pair("countDown", countDown));
            startWillPayCountDown(countDown);

            if (isAgreePay)
            {
                tryStartPlay();
            }
        }
    }

    @Override
    protected void onPreviewCountDown(long leftTime)
    {
        FLogger.get(ViewerLogger.class).info("scene pay onPreviewCountDown" + new FLogBuilder().pair("leftTime", leftTime));
        // Preview ticks only update the UI; unlike the will-pay countdown, reaching zero sends no
        // request here.
        getStream(PreviewCallback.class).bsUpdatePreviewCountDown(leftTime);
    }

    @Override
    protected void onWillPayCountDown(long leftTime)
    {
        FLogger.get(ViewerLogger.class).info("scene pay onWillPayCountDown" + new FLogBuilder().pair("leftTime", leftTime));
        getStream(WillPayCallback.class).bsUpdateWillPayCountDown(leftTime);
        // When the countdown reaches zero or below, a new pay-watch request is sent, and its
        // response re-enters processPayWatch. For example, with count_down 3 the ticks 3, 2 and 1
        // only update the UI, and the tick at 0 also requests.
        if (leftTime <= 0)
        {
            requestPayWatch();
        }
    }

    @Override
    protected void processRoomInfoSuccess(Video_get_videoResponse response)
    {
        // Only live_pay_type 1 joins automatically; for any other type this hook does nothing.
        if (response.getLive_pay_type() == 1)
        {
            FLogger.get(ViewerLogger.class).info("scene pay processRoomInfoSuccess");
            agreeJoinWatch();
        }
    }

    @Override
    protected boolean processRoomInfoInterceptor(final Video_get_videoResponse response)
    {
        // Returns true only for live_pay_type 1, after covering the video, starting the preview if
        // there is one, and showing the join prompt. Any other type returns false with no UI
        // change.
        if (response.getLive_pay_type() == 1)
        {
            FLogger.get(ViewerLogger.class).info("scene pay processRoomInfoInterceptor");

            FLogger.get(ViewerLogger.class).info("scene pay bsShowCovering true");
            getStream(CoveringCallback.class).bsShowCovering(true);

            // TextUtils.isEmpty also treats null as empty, so a missing preview URL skips both the
            // preview and setPreviewTime.
            if (!TextUtils.isEmpty(response.getPreview_play_url()))
            {
                FLogger.get(ViewerLogger.class).info("scene pay bsStartPreviewWatch");
                getStream(PreviewCallback.class).bsStartPreviewWatch(response);
                setPreviewTime(response.getCountdown());
            }

            FLogger.get(ViewerLogger.class).info("scene pay bsShowWhetherJoin");
            getStream(Callback.class).bsShowWhetherJoin(response.getLive_fee());
            return true;
        }
        return false;
    }

    @Override
    protected void startPlayImpl()
    {
        FLogger.get(ViewerLogger.class).info("scene pay bsStartPlay");
        // Play control is delegated entirely to whichever PlayControlCallback is registered for
        // this stream.
        getStream(PlayControlCallback.class).bsStartPlay();
    }

    @Override
    protected void stopPlayImpl()
    {
        FLogger.get(ViewerLogger.class).info("scene pay bsStopPlay");
        getStream(PlayControlCallback.class).bsStopPlay();
    }

    @Override
    protected void requestRoomInfoImpl()
    {
        FLogger.get(ViewerLogger.class).info("scene pay bsRequestRoomInfo");
        // Room info is fetched by the UI side through Callback and not by this class.
        getStream(Callback.class).bsRequestRoomInfo();
    }

    @Override
    protected void onViewerQuitRoom()
    {

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in init.
        mEUpdateUserDiamondsObserver.unregister();
    }

    private final FEventObserver<EUpdateUserDiamonds> mEUpdateUserDiamondsObserver = new FEventObserver<EUpdateUserDiamonds>()
    {
        @Override
        public void onEvent(EUpdateUserDiamonds event)
        {
            // A balance event while the recharge tips are hidden is ignored entirely.
            final boolean show = getStream(RechargeCallback.class).bsIsRechargeTipsShowing();
            if (show)
            {
                final long oldDiamonds = event.oldDiamonds;
                final long newDiamonds = event.newDiamonds;
                FLogger.get(ViewerLogger.class).info("scene pay receive EUpdateUserDiamonds event" + new FLogBuilder().pair("oldDiamonds", oldDiamonds).pair("newDiamonds", newDiamonds));
                // Only a strict increase counts as a recharge. For example, going from 50 to 80
                // hides the tips and requests pay-watch again, while 80 to 50 or 80 to 80 does
                // nothing.
                if (newDiamonds > oldDiamonds)
                {
                    getStream(RechargeCallback.class).bsHideRechargeTips();
                    requestPayWatch();
                }
            }
        }
    };

}
