/*
 * Runs the viewer side of a live room. The room-info response sets the creator-leave badge, the
 * link-mic entry and the follow state. A stopped stream instead shows the result screen with that
 * response, and any other failure quits. IM message types 10, 11, 7 and 17 toggle the leave badge,
 * end the video with a result screen, or close the page. quitRoom always dismisses the
 * red-envelope dialogs, then either closes the page or shows the result screen once. Follow state
 * is also updated from a global follow event filtered by creator id. init registers the observers
 * and onDestroy removes them.
 */
package com.raltedex.module_live.room.module_page.bvc_business;

import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.event.EImOnForceOffline;
import com.raltedex.live.event.ERequestFollowSuccess;
import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.model.custommsg.CustomMsgEndVideo;
import com.raltedex.live.model.custommsg.CustomMsgLiveMsg;
import com.raltedex.live.model.custommsg.CustomMsgStopLive;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.live.module.red_envelope.util.RedEnvelopeDialogManager;
import com.raltedex.live.module_model.common.response.UserFollowResponse;
import com.raltedex.live.module_model.constant.LiveState;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_common.event.EUnLogin;
import com.raltedex.module_live.common.LiveInfo;
import com.raltedex.module_live.common.LiveInterface;
import com.raltedex.module_live.model.RoomUserModel;
import com.raltedex.module_live.model.User_shareResponse;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.http.IRequest;
import com.sd.lib.im.FIMManager;
import com.sd.lib.im.callback.FIMResultCallback;
import com.sd.lib.im.msg.FIMMsg;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;

public final class RoomViewerBusiness extends BaseRoomBusiness
{
    /**
     * Changed only by room info, the follow event observer and onDestroy; requestFollow does not
     * set it directly.
     */
    private boolean mHasFollow;
    private boolean mHasJoinRoom;
    /**
     * Armed only by message type 7 and consumed by the next quitRoom that does not close the page.
     */
    private boolean mShouldShowRoomResult;

    private final FEventObserver<ERequestFollowSuccess> mERequestFollowSuccessFEventObserver = new FEventObserver<ERequestFollowSuccess>()
    {
        @Override
        public void onEvent(ERequestFollowSuccess event)
        {
            final LiveInfo liveInfo = LiveInfo.get(getTag());
            // Events for other users are ignored. A has_focus of 1 means followed, and anything
            // else unfollowed, and listeners are told either way.
            if (event.userId.equals(liveInfo.getCreatorId()))
            {
                final boolean hasFollow = event.actModel.getHas_focus() == 1;
                setHasFollow(hasFollow);
            }
        }
    };

    private final FEventObserver<EUnLogin> mEUnLoginFEventObserver = new FEventObserver<EUnLogin>()
    {
        @Override
        public void onEvent(EUnLogin event)
        {
            FLogger.get(ViewerLogger.class).info("quitRoom un login event");
            quitRoom(true);
        }
    };

    private final FEventObserver<EImOnForceOffline> mEImOnForceOfflineFEventObserver = new FEventObserver<EImOnForceOffline>()
    {
        @Override
        public void onEvent(EImOnForceOffline event)
        {
            FLogger.get(ViewerLogger.class).info("quitRoom IM force offline event");
            // Unlike the creator side, a forced offline closes the viewer's page.
            quitRoom(true);
        }
    };

    public RoomViewerBusiness(String tag)
    {
        super(tag);
        FLogger.get(ViewerLogger.class).info("business create" + new FLogBuilder().instance(this));
    }

    /**
     * 是否关注了主播
     */
    public boolean hasFollow()
    {
        return mHasFollow;
    }

    @Override
    public void init()
    {
        super.init();
        mERequestFollowSuccessFEventObserver.register();
        mEUnLoginFEventObserver.register();
        mEImOnForceOfflineFEventObserver.register();
    }

    @Override
    protected void onRoomInfoChanged(Video_get_videoResponse response)
    {
        super.onRoomInfoChanged(response);
        if (response.isOk())
        {
            //直播中
            bindShowCreatorLeave(response);
            // The link-mic entry is shown only when has_lianmai is 1.
            getStream(ShowApplyLinkMicCallback.class).bsViewerShowApplyLinkMic(response.getHas_lianmai() == 1);
            final RoomUserModel podcast = response.getPodcast();
            if (podcast != null)
            {
                // Updates the field without notifying FollowStateCallback, unlike setHasFollow.
                mHasFollow = podcast.getHas_focus() == 1;
            }
        } else
        {
            // A stopped stream keeps the viewer on the page with the response-based result screen.
            // Any other failure quits and closes.
            if (response.isVideoStoped())
            {
                //直播结束
                mHasFollow = response.getHas_focus() == 1;
                getStream(ViewerRoomResultCallback.class).bsShowViewerRoomResult(response);
            } else
            {
                quitRoom(true);
            }
        }
    }

    @Override
    protected void onReceiveMsg(FIMMsg msgEntity)
    {
        super.onReceiveMsg(msgEntity);
        final int dataType = msgEntity.getDataType();
        if (10 == dataType)
        {
            //主播离开
            getStream(ShowCreatorLeaveCallback.class).bsViewerShowCreatorLeave(true);
        } else if (11 == dataType)
        {
            //主播回来
            getStream(ShowCreatorLeaveCallback.class).bsViewerShowCreatorLeave(false);
        } else if (7 == dataType)
        {
            FLogger.get(ViewerLogger.class).info("quitRoom MSG_END_VIDEO");
            //结束直播
            mShouldShowRoomResult = true;
            // Arming the flag before quitting with false makes quitRoom show the no-argument
            // result screen before the end-video callback runs.
            quitRoom(false);
            getStream(EndVideoCallback.class).bsEndVideo((CustomMsgEndVideo) msgEntity.getData());
        } else if (17 == dataType)
        {
            //停止直播
            final CustomMsgStopLive data = (CustomMsgStopLive) msgEntity.getData();
            final int roomId = data.getRoom_id();
            final int currentRoomId = getRoomId();

            FLogger.get(ViewerLogger.class).info(new FLogBuilder()
                    .add("quitRoom MSG_STOP_LIVE")
                    .pair("roomId", roomId)
                    .pair("currentRoomId", currentRoomId)
                    .pair("desc", data.getDesc())
                    .toString());

            // Only a message naming the current room shows its tip and closes the page; others are
            // logged and dropped.
            if (roomId == currentRoomId)
            {
                getTipsCallback().bsShowTips(data.getDesc());
                quitRoom(true);
            }
        }
    }

    /**
     * 设置是否关注了主播
     */
    private void setHasFollow(boolean hasFollow)
    {
        mHasFollow = hasFollow;
        getStream(FollowStateCallback.class).bsFollowStateChanged(hasFollow);
    }

    /**
     * 绑定显示主播离开标识
     */
    private void bindShowCreatorLeave(Video_get_videoResponse response)
    {
        final ShowCreatorLeaveCallback stream = getStream(ShowCreatorLeaveCallback.class);
        // The leave badge shows only while live and with an online_status of 0. Any other live
        // state always hides it.
        if (response.getLive_in() == LiveState.LIVE)
        {
            stream.bsViewerShowCreatorLeave(response.getOnline_status() == 0);
        } else
        {
            stream.bsViewerShowCreatorLeave(false);
        }
    }

    /**
     * 加入房间
     */
    public final void joinRoom()
    {
        FLogger.get(ViewerLogger.class).info("joinRoom" + new FLogBuilder()
                .pair("roomId", getRoomId())
                .pair("mHasJoinRoom", mHasJoinRoom));

        // Repeated joins are no-ops, so ViewerJoinRoomCallback fires once per session.
        if (mHasJoinRoom)
        {
            return;
        }
        mHasJoinRoom = true;
        getStream(ViewerJoinRoomCallback.class).bsViewerJoinRoom();
    }

    /**
     * 退出房间
     */
    public void quitRoom(boolean notifyCloseRoom)
    {
        FLogger.get(ViewerLogger.class).info("quitRoom" + new FLogBuilder()
                .pair("roomId", getRoomId())
                .pair("finish", notifyCloseRoom)
                .pair("mHasJoinRoom", mHasJoinRoom)
                .pair("mShouldShowRoomResult", mShouldShowRoomResult));

        if (mHasJoinRoom)
        {
            mHasJoinRoom = false;
            getStream(ViewerQuitRoomCallback.class).bsViewerQuitRoom();
        }
        // Runs on every quit, joined or not.
        RedEnvelopeDialogManager.getInstance().dismissAll();

        // Closing the page takes priority: with true the armed result flag stays set and no result
        // screen is shown.
        if (notifyCloseRoom)
        {
            getStream(RoomBusiness.CloseRoomPageCallback.class).bsCloseRoomPage();
        } else if (mShouldShowRoomResult)
        {
            mShouldShowRoomResult = false;
            getStream(ViewerRoomResultCallback.class).bsShowViewerRoomResult();
        }
    }

    /**
     * 发送分享成功通知的消息
     */
    public void sendShareSuccessMsg()
    {
        final UserModel user = UserModelDao.query();
        // Without a stored user nothing is sent.
        if (user == null)
        {
            return;
        }
        String groupId = getGroupId();
        CustomMsgLiveMsg msg = new CustomMsgLiveMsg();
        msg.setDesc(user.getNick_name() + " 分享了主播");
        FIMManager.getInstance().sendMsgGroup(groupId, msg, new FIMResultCallback<FIMMsg>()
        {
            @Override
            public void onSuccess(FIMMsg msg)
            {
                // On success the sent message is passed to notifyReceiveMsg; a send error is not
                // reported.
                msg.notifyReceiveMsg();
            }

            @Override
            public void onError(int code, String desc)
            {

            }
        });
    }

    /**
     * 请求分享收益
     */
    public void requestShareReward(String shareType)
    {
        LiveInterface.requestShareReward(getRoomId(), shareType, new AppRequestCallback<User_shareResponse>()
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
                // Listeners hear only about ok responses; failures and errors go no further than
                // the base callback.
                if (getActModel().isOk())
                {
                    getStream(RequestShareRewardCallback.class).bsViewerRequestShareRewardSuccess(getActModel());
                }
            }
        });
    }

    /**
     * 请求关注主播
     */
    public void requestFollow()
    {
        // Returns early until room info has loaded.
        if (getRoomInfo() == null)
        {
            return;
        }

        CommonInterface.requestFollow(getCreatorId(), getRoomId(), new AppRequestCallback<UserFollowResponse>()
        {
            @Override
            public void onSuccess()
            {

            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        FLogger.get(ViewerLogger.class).info("business destroy start" + new FLogBuilder()
                .instance(this));

        // Disarming first makes the final quitRoom(false) skip the result screen; it still
        // dismisses dialogs and fires the quit callback if joined.
        mShouldShowRoomResult = false;
        quitRoom(false);

        mERequestFollowSuccessFEventObserver.unregister();
        mEUnLoginFEventObserver.unregister();
        mEImOnForceOfflineFEventObserver.unregister();

        mHasJoinRoom = false;
        mHasFollow = false;
        FLogger.get(ViewerLogger.class).info("business destroy finish" + new FLogBuilder()
                .instance(this));
    }

    public interface ViewerJoinRoomCallback extends FStream
    {
        void bsViewerJoinRoom();
    }

    public interface ViewerJoinRoomErrorCallback extends FStream
    {
        void bsViewerJoinRoomError(int status, String msg);
    }

    public interface ViewerQuitRoomCallback extends FStream
    {
        void bsViewerQuitRoom();
    }

    public interface ShowCreatorLeaveCallback extends FStream
    {
        void bsViewerShowCreatorLeave(boolean show);
    }

    public interface ShowApplyLinkMicCallback extends FStream
    {
        void bsViewerShowApplyLinkMic(boolean show);
    }

    public interface EndVideoCallback extends FStream
    {
        void bsEndVideo(CustomMsgEndVideo msgEndVideo);
    }

    public interface FollowStateCallback extends FStream
    {
        void bsFollowStateChanged(boolean hasFollow);
    }

    public interface RequestShareRewardCallback extends FStream
    {
        void bsViewerRequestShareRewardSuccess(User_shareResponse response);
    }

    public interface ViewerRoomResultCallback extends FStream
    {
        void bsShowViewerRoomResult();

        void bsShowViewerRoomResult(Video_get_videoResponse response);
    }

}
