/*
 * Runs the host side of a live room. joinRoom starts a looper that periodically sends a heartbeat
 * request, carrying video quality data pulled from a stream listener. quitRoom stops that looper,
 * starts the end-video request and notifies listeners. Logout, IM forced offline, a failed
 * room-info response and a matching stop-live message all end in quitRoom. Its flag decides
 * between closing the page and showing the result screen. Create success/failure and
 * leave/comeback go through one lazily built state handler. init must run to register the
 * observers, and onDestroy unregisters them after a final quit.
 */
package com.raltedex.module_live.room.module_page.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.event.ECreateLiveSuccess;
import com.raltedex.live.event.EImOnForceOffline;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgStopLive;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module_model.common.ShareModel;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.event.EUnLogin;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.CreatorHeartbeatData;
import com.raltedex.module_live.model.VideoQualityData;
import com.raltedex.module_live.model.Video_end_videoResponse;
import com.raltedex.module_live.model.Video_monitorResponse;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.handler.EndVideoHandler;
import com.raltedex.module_live.room.module_page.bvc_business.handler.UpdateLiveStateHandler;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.http.IRequest;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.looper.FLooper;
import com.sd.lib.looper.impl.FSimpleLooper;
import com.sd.lib.stream.FStream;

import java.util.UUID;

public final class RoomCreatorBusiness extends BaseRoomBusiness
{
    /**
     * Set by joinRoom and cleared by quitRoom. It makes the heartbeat stop, the end-video request
     * and the quit callback run once per join, and it gates the leave/comeback notices.
     */
    private boolean mHasJoinRoom;
    /**
     * Armed on each join and consumed by the first quitRoom(false) after it, so the result screen
     * shows at most once per join. onDestroy clears it before quitting, so destruction never shows
     * it.
     */
    private boolean mShouldShowRoomResult;
    /**
     * Makes leave and comeback alternate: a second leave without a comeback, or a comeback without
     * a leave, is ignored.
     */
    private boolean mIsCreatorLeave;
    /**
     * Created on first use with the room id current at that moment; quitRoom cancels it if it
     * exists.
     */
    private UpdateLiveStateHandler mStateHandler;
    /**
     * Built once with the room id of its first use; its callback forwards success to
     * RequestEndVideoCallback until onDestroy detaches it.
     */
    private EndVideoHandler mEndVideoHandler;

    private final FLooper mHeartbeatLooper = new FSimpleLooper();
    /**
     * One heartbeat tick: asks the listener for quality data, wraps it and posts it for the
     * current room.
     */
    private final Runnable mHeartbeatRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final VideoQualityData qualityData = getStream(GetCreatorHeartbeatDataCallback.class).bsGetVideoQualityData();
            final CreatorHeartbeatData heartbeatData = new CreatorHeartbeatData();
            heartbeatData.liveQualityData = qualityData;

            // A fresh id per tick ties the request log to its success or error log.
            final String uuid = UUID.randomUUID().toString();
            FLogger.get(CreatorLogger.class).info("requestHeartbeat" + new FLogBuilder().uuid(uuid));

            LiveInterface.requestHeartbeat(getRoomId(), heartbeatData, new AppRequestCallback<Video_monitorResponse>()
            {
                @Override
                public void onPrepare(IRequest request)
                {
                    super.onPrepare(request);
                    // Gives the request the business's http tag, the same tag the viewer business
                    // puts on its requests.
                    request.setTag(getHttpTag());
                }

                @Override
                public void onSuccess()
                {
                    FLogger.get(CreatorLogger.class).info("requestHeartbeat onSuccess" + new FLogBuilder()
                            .pair("ticket", getActModel().getTicket())
                            .pair("status", getActModel().getStatus())
                            .pair("msg", getActModel().getError())
                            .uuid(uuid));

                    // Forwards the response whatever its status; judging ticket or status is left
                    // to the listener.
                    getStream(RequestHeartbeatCallback.class)
                            .bsCreatorRequestHeartbeatComplete(getActModel());
                }

                @Override
                public void onError(Exception e)
                {
                    super.onError(e);

                    FLogger.get(CreatorLogger.class).severe("requestHeartbeat onError" + new FLogBuilder()
                            .pair("exception", e)
                            .uuid(uuid));
                }
            });
        }
    };

    private final FEventObserver<EUnLogin> mEUnLoginFEventObserver = new FEventObserver<EUnLogin>()
    {
        @Override
        public void onEvent(EUnLogin event)
        {
            FLogger.get(CreatorLogger.class).info("quitRoom un login event");
            // Logout passes true, so the page is closed and no result screen is shown.
            quitRoom(true);
        }
    };

    private final FEventObserver<EImOnForceOffline> mEImOnForceOfflineFEventObserver = new FEventObserver<EImOnForceOffline>()
    {
        @Override
        public void onEvent(EImOnForceOffline event)
        {
            FLogger.get(CreatorLogger.class).info("quitRoom IM force offline event");
            // Passes false: the page stays open and, if a join armed it, the result screen is
            // shown instead.
            quitRoom(false);
        }
    };

    public RoomCreatorBusiness(String tag)
    {
        super(tag);
        FLogger.get(CreatorLogger.class).info("business create" + new FLogBuilder().instance(this));
    }

    @Override
    public void init()
    {
        super.init();
        mEUnLoginFEventObserver.register();
        mEImOnForceOfflineFEventObserver.register();
    }

    public boolean hasJoinRoom()
    {
        return mHasJoinRoom;
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        // An ok response only triggers the third-party share, and only when both the share type
        // and the model are present. Any other response quits and closes the page.
        if (response.isOk())
        {
            //直播中
            final String shareType = response.getShare_type();
            final ShareModel share = response.getShare();
            if (!TextUtils.isEmpty(shareType) && share != null)
            {
                getStream(CreatorShareToThirdPartyCallback.class).bsCreatorShareToThirdParty(shareType, share);
            }
        } else
        {
            quitRoom(true);
        }
    }

    @Override
    protected void onReceiveMsg(FIMMsg msg)
    {
        super.onReceiveMsg(msg);
        // The host stays on the page: quitting with false shows the result screen once, and only
        // if the message names the current room.
        if (17 == msg.getDataType())
        {
            //停止直播
            final CustomMsgStopLive data = (CustomMsgStopLive) msg.getData();
            final int roomId = data.getRoom_id();
            final int currentRoomId = getRoomId();

            FLogger.get(CreatorLogger.class).info(new FLogBuilder()
                    .add("quitRoom MSG_STOP_LIVE")
                    .pair("roomId", roomId)
                    .pair("currentRoomId", currentRoomId)
                    .pair("desc", data.getDesc())
                    .toString());

            if (roomId == currentRoomId)
            {
                getTipsCallback().bsShowTips(data.getDesc());
                quitRoom(false);
            }
        }
    }

    /**
     * 加入房间
     */
    public void joinRoom()
    {
        FLogger.get(CreatorLogger.class).info("joinRoom" + new FLogBuilder()
                .pair("roomId", getRoomId())
                .pair("mHasJoinRoom", mHasJoinRoom));

        // Repeated joins are no-ops, so the heartbeat is never started twice for one session.
        if (mHasJoinRoom)
        {
            return;
        }
        mHasJoinRoom = true;
        mShouldShowRoomResult = true;
        startHeartbeat();
        getStream(CreatorJoinRoomCallback.class).bsCreatorJoinRoom();
    }

    /**
     * 退出房间
     */
    public void quitRoom(boolean notifyCloseRoom)
    {
        FLogger.get(CreatorLogger.class).info("quitRoom" + new FLogBuilder()
                .pair("roomId", getRoomId())
                .pair("finish", notifyCloseRoom)
                .pair("mHasJoinRoom", mHasJoinRoom)
                .pair("mShouldShowRoomResult", mShouldShowRoomResult));

        // Runs on every quit, even when not joined, so a pending state update is always cancelled.
        if (mStateHandler != null)
        {
            mStateHandler.cancel();
        }

        // The heartbeat stop, the end-video request and the quit callback happen only once per
        // join; a second quit skips them.
        if (mHasJoinRoom)
        {
            mHasJoinRoom = false;
            stopHeartbeat();
            getEndVideoHandlerEx().start();
            getStream(CreatorQuitRoomCallback.class).bsCreatorQuitRoom();

            // Example: a forced-offline quit after join (false, armed) shows the result screen. A
            // logout quit (true) skips it and closes the page.
            if (!notifyCloseRoom && mShouldShowRoomResult)
            {
                mShouldShowRoomResult = false;
                getStream(CreatorRoomResultCallback.class).bsShowCreatorRoomResult();
            }
        }

        // Closing the page does not depend on having joined.
        if (notifyCloseRoom)
        {
            getStream(RoomBusiness.CloseRoomPageCallback.class).bsCloseRoomPage();
        }
    }

    /**
     * 开始心跳
     */
    private void startHeartbeat()
    {
        final InitActModel initActModel = InitActModelDao.query();
        // Example: a configured monitor value of 3 gives an interval of 3000. A missing model, 0
        // or a negative value falls back to 5000.
        long interval = 0;
        if (initActModel != null)
        {
            interval = initActModel.getMonitor_second() * 1000L;
        }

        if (interval <= 0)
        {
            interval = 5000;
        }

        mHeartbeatLooper.setInterval(interval);
        mHeartbeatLooper.start(mHeartbeatRunnable);

        FLogger.get(CreatorLogger.class).info("startHeartbeat" + new FLogBuilder()
                .pair("time", interval));
    }

    /**
     * 停止心跳
     */
    private void stopHeartbeat()
    {
        // Guard so quitting without a running heartbeat does not stop the looper or log.
        if (mHeartbeatLooper.isStarted())
        {
            mHeartbeatLooper.stop();
            FLogger.get(CreatorLogger.class).info("stopHeartbeat");
        }
    }

    private UpdateLiveStateHandler getStateHandler()
    {
        if (mStateHandler == null)
        {
            mStateHandler = new UpdateLiveStateHandler(getRoomId());
        }
        return mStateHandler;
    }

    /**
     * 更新直播状态为创建失败
     */
    public void requestCreateLiveFailed()
    {
        FLogger.get(CreatorLogger.class).info("requestCreateLiveFailed");
        // Both create outcomes reuse the handler, so they report to the room id captured at its
        // first use.
        getStateHandler().updateLiveState(UpdateLiveStateHandler.LiveState.fail);
    }

    /**
     * 更新直播状态为创建成功
     */
    public void requestCreateLiveSuccess()
    {
        FLogger.get(CreatorLogger.class).info("requestCreateLiveSuccess");
        getStateHandler().updateLiveState(UpdateLiveStateHandler.LiveState.success);
        // The global event is posted right after the success update is requested, without waiting
        // for its result.
        final ECreateLiveSuccess event = new ECreateLiveSuccess();
        FEventBus.getDefault().post(event);
    }

    /**
     * 主播离开
     */
    public void notifyCreatorLeave()
    {
        FLogger.get(CreatorLogger.class).info("notifyCreatorLeave" + new FLogBuilder()
                .pair("mHasJoinRoom", mHasJoinRoom)
                .pair("mIsCreatorLeave", mIsCreatorLeave));

        // Leave is reported only while joined and not already away; notifyCreatorComeback clears
        // the flag again.
        if (mHasJoinRoom && !mIsCreatorLeave)
        {
            mIsCreatorLeave = true;
            getStateHandler().updateLiveState(UpdateLiveStateHandler.LiveState.leave);
            getStream(CreatorStateCallback.class).bsCreatorStateLeave();
        }
    }

    /**
     * 主播回来
     */
    public void notifyCreatorComeback()
    {
        FLogger.get(CreatorLogger.class).info("notifyCreatorComeback" + new FLogBuilder()
                .pair("mHasJoinRoom", mHasJoinRoom)
                .pair("mIsCreatorLeave", mIsCreatorLeave));

        if (mHasJoinRoom && mIsCreatorLeave)
        {
            mIsCreatorLeave = false;
            getStateHandler().updateLiveState(UpdateLiveStateHandler.LiveState.comeback);
            getStream(CreatorStateCallback.class).bsCreatorStateComeback();
        }
    }

    private EndVideoHandler getEndVideoHandlerEx()
    {
        if (mEndVideoHandler == null)
        {
            mEndVideoHandler = new EndVideoHandler(getRoomId());
            mEndVideoHandler.setCallback(new EndVideoHandler.Callback()
            {
                @Override
                public void onRequestEndVideoSuccess(Video_end_videoResponse response)
                {
                    getStream(RequestEndVideoCallback.class).bsCreatorRequestEndVideoSuccess(response);
                }
            });
        }
        return mEndVideoHandler;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FLogger.get(CreatorLogger.class).info("business destroy start" + new FLogBuilder()
                .instance(this));

        // Disarming first makes the following quitRoom(false) end the session silently, with no
        // result screen.
        mShouldShowRoomResult = false;
        quitRoom(false);

        if (mEndVideoHandler != null)
        {
            // Detaching the callback keeps an end-video success that arrives after destruction
            // from reaching the listeners.
            mEndVideoHandler.setCallback(null);
        }

        mEUnLoginFEventObserver.unregister();
        mEImOnForceOfflineFEventObserver.unregister();

        // Resets both flags, so a later leave/comeback call does nothing.
        mHasJoinRoom = false;
        mIsCreatorLeave = false;
        FLogger.get(CreatorLogger.class).info("business destroy finish" + new FLogBuilder()
                .instance(this));
    }

    //----------------stream start----------------

    public interface CreatorJoinRoomCallback extends FStream
    {
        void bsCreatorJoinRoom();
    }

    public interface CreatorQuitRoomCallback extends FStream
    {
        void bsCreatorQuitRoom();
    }

    public interface CreatorShareToThirdPartyCallback extends FStream
    {
        void bsCreatorShareToThirdParty(String shareType, ShareModel shareModel);
    }

    public interface GetCreatorHeartbeatDataCallback extends FStream
    {
        /**
         * Queried on every heartbeat tick; its value goes into the request unchanged.
         */
        VideoQualityData bsGetVideoQualityData();
    }

    public interface RequestHeartbeatCallback extends FStream
    {
        void bsCreatorRequestHeartbeatComplete(Video_monitorResponse response);
    }

    public interface RequestEndVideoCallback extends FStream
    {
        void bsCreatorRequestEndVideoSuccess(Video_end_videoResponse response);
    }

    public interface CreatorStateCallback extends FStream
    {
        void bsCreatorStateLeave();

        void bsCreatorStateComeback();
    }

    public interface CreatorRoomResultCallback extends FStream
    {
        void bsShowCreatorRoomResult();
    }

    //----------------stream end----------------

}
