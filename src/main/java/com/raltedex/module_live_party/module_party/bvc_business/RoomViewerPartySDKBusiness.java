/*
 * Drives a viewer's audio in a party room, either pulling the mixed room stream over CDN or
 * sitting in an RTC room, and moving the viewer on and off the mic. The mode is fixed when the
 * room handler is first created: CdnRoomHandler plays the FLV URL and joins RTC as anchor only
 * while linked, while RtcRoomHandler stays in RTC as audience and switches role to go on the mic.
 * SDK events arrive through stream callbacks that are registered in init and removed in onDestroy,
 * and they are routed back into the active handler. Link-mic state, mic and audio switches and the
 * force-mute flag are shared by both handlers and are announced to listeners through the FStream
 * interfaces.
 */
package com.raltedex.module_live_party.module_party.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.im.handler.IMLoginHandler;
import com.raltedex.live.module.livesdk.play.ILivePlaySDK;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.rtc.IRtcSDK;
import com.raltedex.live.module.livesdk.tencent.play.TCLivePlaySDK;
import com.raltedex.live.module.livesdk.tencent.rtc.TCRtcSDK;
import com.raltedex.live.module.log.ViewerLogger;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.live.module_permission.checker.AudioPermissionChecker;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live.room.module_page.bvc_business.RoomViewerBusiness;
import com.raltedex.module_live_party.handler.PartyUpdateMicStateHandler;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FNumberUtil;

import java.util.List;

/**
 * 派对直播间麦克风第三方SDK相关业务逻辑
 */
public class RoomViewerPartySDKBusiness extends BaseRoomBusiness implements IRoomPartySDKBusiness
{
    /**
     * The tag is passed to both SDK instances and returned by every callback's getTagForStream, so
     * this business and its SDKs share one stream tag.
     */
    public RoomViewerPartySDKBusiness(String tag)
    {
        super(tag);
    }

    /**
     * 连麦状态变化
     */
    public interface LinkMicStateCallback extends FStream
    {
        /**
         * Fired by setInLinkMic only when the link-mic state actually changes.
         */
        void bsIsInLinkMic(boolean isInLinkMic);
    }

    /**
     * 设置“我要上麦”按钮是否可见
     */
    public interface ApplyPartyMenuCallback extends FStream
    {
        /**
         * Receives the opposite of the link-mic state: the button shows while the viewer is not on
         * the mic.
         */
        void bsShowApplyParty(boolean show);
    }

    /**
     * 房间loading背景图
     */
    public interface RoomLoadingImageCallback extends FStream
    {
        /**
         * 是否显示直播间loading背景图片
         */
        void bsShowRoomLoadingImage(boolean show);
    }

    /**
     * Link-mic failures reported to the UI; bsRequestStopLinkMic is sent when permission is
     * denied, the RTC join cannot start, or the CDN-mode RTC join fails.
     */
    public interface Callback extends FStream
    {
        /**
         * 房间连麦出错
         */
        void bsLinkMicError(int code, String msg);

        /**
         * 请求停止上麦
         */
        void bsRequestStopLinkMic();
    }


    /**
     * 是否正在连麦
     */
    private boolean mIsInLinkMic = false;
    /**
     * 麦克风开关状态
     */
    private boolean mIsMicEnable = true;
    /**
     * 音频开关状态
     */
    private boolean mIsAudioEnable = true;
    /**
     * 是否强制禁麦
     */
    private boolean mForceDisableMic = false;
    /**
     * Read once when the object is built and later copied into the RTC join params as the user id.
     */
    private final String mLocalUserId = UserModelDao.getUserId();

    /**
     * Created lazily by getPlaySDK and destroyed in onDestroy only if it was created.
     */
    private ILivePlaySDK mPlaySDK;
    private TCRtcSDK mRtcSDK;
    /**
     * Chosen once on first use and never replaced, so later changes to the room info do not switch
     * the mode.
     */
    private IRoomHandler mRoomHandler;

    @Override
    public void init()
    {
        super.init();
        // The callbacks must be registered before joinRoom; otherwise play-begin, join-success and
        // role-switch events are missed, and the handler never sets link-mic state or hides the
        // loading image.
        FStreamManager.getInstance().register(mPlayBeginCallback);
        FStreamManager.getInstance().register(mPlayErrorCallback);
        FStreamManager.getInstance().register(mStateChangeCallback);
        FStreamManager.getInstance().register(mJoinRoomCallback);
        FStreamManager.getInstance().register(mQuitRoomCallback);
        FStreamManager.getInstance().register(mSwitchRoleCallback);
    }

    /**
     * 是否正在连麦
     */
    public boolean isInLinkMic()
    {
        return mIsInLinkMic;
    }

    /**
     * Creates and initialises the CDN player with the application context on first call, and
     * reuses it after that.
     */
    private ILivePlaySDK getPlaySDK()
    {
        if (mPlaySDK == null)
        {
            mPlaySDK = new TCLivePlaySDK(getTag());
            mPlaySDK.init(FContext.get());
        }
        return mPlaySDK;
    }

    /**
     * Unlike the player, the RTC SDK is only constructed here; it is initialised later by initSDK
     * on every RTC join.
     */
    private TCRtcSDK getRtcSDK()
    {
        if (mRtcSDK == null)
        {
            mRtcSDK = new TCRtcSDK(getTag());
        }
        return mRtcSDK;
    }

    private IRoomHandler getRoomHandler()
    {
        if (mRoomHandler == null)
        {
            // Room info that is not loaded yet makes isRtcMode return false, so calling this too
            // early locks the room into CDN mode.
            mRoomHandler = isRtcMode() ? new RtcRoomHandler() : new CdnRoomHandler();
        }
        return mRoomHandler;
    }

    /**
     * 是否是rtc模式
     *
     * @return true-rtc模式，false-cdn模式
     */
    private boolean isRtcMode()
    {
        final Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo == null)
        {
            return false;
        }
        // Only play type 0 means RTC; a value of 1 or any other number selects CDN.
        return roomInfo.getTrtc_audience_play_type() == 0;
    }

    @Override
    public boolean isMicEnable()
    {
        return mIsMicEnable;
    }

    @Override
    public boolean isAudioEnable()
    {
        return mIsAudioEnable;
    }

    @Override
    public boolean toggleMic()
    {
        // Outside link mic the call changes nothing and just returns the current switch value.
        if (isInLinkMic())
        {
            mIsMicEnable = !mIsMicEnable;
            FLogger.get(ViewerLogger.class).info("toggleMic" + new FLogBuilder()
                    .pair("enable", mIsMicEnable));
            // The SDK is told the raw switch value here; the force-mute flag is not applied on
            // this path.
            getRtcSDK().enableMic(mIsMicEnable);
            // Any request still in flight is cancelled first, so only the latest mic state is sent
            // to the server for this room.
            cancelUpdateMicStateHandler();
            mUpdateMicStateHandler = new PartyUpdateMicStateHandler(getRoomId(), mIsMicEnable);
            mUpdateMicStateHandler.start();
        }
        return mIsMicEnable;
    }

    /**
     * Repeated calls with the same value return early; otherwise the SDK mic is changed only when
     * the user's own switch is on, and mIsMicEnable is left untouched.
     */
    public void setForceDisableMic(boolean forceDisableMic)
    {
        if (mForceDisableMic == forceDisableMic)
        {
            return;
        }
        mForceDisableMic = forceDisableMic;
        // Forcing overrides an enabled mic without losing the user's choice, and lifting it
        // restores the mic only if the user had left it on.
        if (mForceDisableMic)
        {
            if (mIsMicEnable)
            {
                FLogger.get(ViewerLogger.class).info("toggleMic setForceDisableMic" + new FLogBuilder()
                        .pair("enable", false));
                getRtcSDK().enableMic(false);
            }
        } else
        {
            if (mIsMicEnable)
            {
                FLogger.get(ViewerLogger.class).info("toggleMic setForceDisableMic" + new FLogBuilder()
                        .pair("enable", true));
                getRtcSDK().enableMic(true);
            }
        }
    }

    @Override
    public boolean toggleAudio()
    {
        if (isInLinkMic())
        {
            // Flips the stored switch before the SDK call, so the return value always matches what
            // the SDK was told.
            mIsAudioEnable = !mIsAudioEnable;
            FLogger.get(ViewerLogger.class).info("toggleAudio" + new FLogBuilder()
                    .pair("enable", mIsAudioEnable));
            getRtcSDK().enableAudio(mIsAudioEnable);
        }
        return mIsAudioEnable;
    }

    /**
     * 进入房间
     */
    public void joinRoom()
    {
        FLogger.get(ViewerLogger.class).info("party joinRoom" + new FLogBuilder()
                .pair("isRtcMode", isRtcMode()));
        // Delegates to the mode handler: CDN starts the FLV pull, and RTC joins the RTC room as
        // audience.
        getRoomHandler().joinRoom();
    }

    /**
     * 退出房间
     */
    public void quitRoom()
    {
        FLogger.get(ViewerLogger.class).info("party quitRoom");
        getRoomHandler().quitRoom();
    }

    /**
     * 开始上麦
     */
    public void startLinkMic()
    {
        // Both handlers return at once if the viewer is already on the mic; otherwise they ask for
        // audio permission first.
        getRoomHandler().startLinkMic();
    }

    /**
     * 停止上麦
     */
    public void stopLinkMic()
    {
        getRoomHandler().stopLinkMic();
    }

    private void setInLinkMic(boolean inLinkMic)
    {
        // The early return keeps the two listener streams from firing again for a state that has
        // not changed.
        if (mIsInLinkMic == inLinkMic)
        {
            return;
        }
        mIsInLinkMic = inLinkMic;

        FLogger.get(ViewerLogger.class).info("setInLinkMic:" + inLinkMic);
        if (inLinkMic)
        {
            // Each new link-mic session starts with the mic and speaker on, discarding the
            // switches left from the previous session.
            mIsMicEnable = true;
            mIsAudioEnable = true;
        }
        getStream(LinkMicStateCallback.class).bsIsInLinkMic(mIsInLinkMic);
        getStream(ApplyPartyMenuCallback.class).bsShowApplyParty(!mIsInLinkMic);
    }

    /**
     * 开始cdn拉流
     */
    private void startPlayCdn()
    {
        final Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo == null)
        {
            FLogger.get(ViewerLogger.class).severe("startPlayCdn cancelled roomInfo is null");
            return;
        }
        // The URL comes from the room's party_flv field, and a missing URL aborts playback with
        // only a log line.
        String url = roomInfo.getParty_flv();
        if (TextUtils.isEmpty(url))
        {
            FLogger.get(ViewerLogger.class).severe("startPlayCdn cancelled url is empty");
            return;
        }

        FLogger.get(ViewerLogger.class).info("startPlayCdn");
        getPlaySDK().setUrl(url);
        getPlaySDK().startPlay();
    }

    /**
     * 停止cdn拉流
     */
    private void stopPlayCdn()
    {
        FLogger.get(ViewerLogger.class).info("stopPlayCdn");
        getPlaySDK().stopPlay();
    }

    /**
     * 初始化rtc sdk，返回是否初始化成功
     */
    private boolean initSDK()
    {
        // Every failure returns false. In RTC mode the viewer is also told that joining the room
        // failed; in CDN mode only the link-mic request fails, and the caller handles that.
        final InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null)
        {
            FLogger.get(ViewerLogger.class).severe("initSDK InitActModel is null");
            if (isRtcMode())
            {
                getStream(RoomViewerBusiness.ViewerJoinRoomErrorCallback.class)
                        .bsViewerJoinRoomError(-1,
                                "初始化SDK失败，未找到配置参数");
            }
            return false;
        }
        // A zero result is treated as missing configuration.
        int sdkappid = FNumberUtil.getInt(initActModel.getSdkappid());
        if (sdkappid == 0)
        {
            FLogger.get(ViewerLogger.class).severe("initSDK sdkappid is empty");
            if (isRtcMode())
            {
                getStream(RoomViewerBusiness.ViewerJoinRoomErrorCallback.class)
                        .bsViewerJoinRoomError(-1,
                                "初始化SDK失败，配置参数为空");
            }
            return false;
        }

        {
            // The SDK is initialised before the user signature is checked, so a missing signature
            // still leaves an initialised SDK that has not joined a room.
            TCRtcSDK.InitParams initParams = new TCRtcSDK.InitParams();
            initParams.sdkAppId = sdkappid;
            initParams.enableAudioPush = true;
            getRtcSDK().init(initParams);
        }

        final String userSig = IMLoginHandler.getInstance().getUserSig();
        if (TextUtils.isEmpty(userSig))
        {
            FLogger.get(ViewerLogger.class).severe("initSDK userSig is empty");
            if (isRtcMode())
            {
                getStream(RoomViewerBusiness.ViewerJoinRoomErrorCallback.class)
                        .bsViewerJoinRoomError(-1,
                                "初始化SDK失败，userSig为空");
            }
            return false;
        }

        {
            // The field is read directly because getRtcSDK() above has already created the
            // instance.
            TCRtcSDK.JoinParams joinParams = mRtcSDK.getJoinParams();
            joinParams.userId = mLocalUserId;
            joinParams.userSig = userSig;
        }

        return true;
    }

    /**
     * Returns whether a join was issued; success or failure of the join itself arrives later
     * through mJoinRoomCallback.
     */
    private boolean joinRtcRoom(boolean isAnchor)
    {
        if (initSDK())
        {
            FLogger.get(ViewerLogger.class).info("joinRtcRoom" + new FLogBuilder()
                    .pair("isAnchor", isAnchor)
                    .pair("sdkState", getRtcSDK().getState()));

            // In CDN mode this stops the FLV pull before entering RTC, so the two streams never
            // play together; stopLinkMic restarts it.
            if (!isRtcMode())
            {
                getRoomHandler().quitRoom();
            }

            getRtcSDK().getJoinParams().roomId = getRoomId();
            // CDN mode joins directly as anchor, while RTC mode always joins as audience and
            // switches role afterwards.
            getRtcSDK().getJoinParams().rtcRole = isAnchor ? IRtcSDK.RTCRole.anchor : IRtcSDK.RTCRole.audience;
            getRtcSDK().joinRoom(null);
            return true;
        } else
        {
            return false;
        }
    }

    private void quitRtcRoom()
    {
        FLogger.get(ViewerLogger.class).info("quitRtcRoom" + new FLogBuilder()
                .pair("sdkState", getRtcSDK().getState()));
        getRtcSDK().quitRoom();
    }

    private final IPlaySDK.PlayBeginCallback mPlayBeginCallback = new IPlaySDK.PlayBeginCallback()
    {
        @Override
        public void onPlayBegin()
        {
            // Hides the loading image once the CDN player has started rendering.
            getStream(RoomLoadingImageCallback.class).bsShowRoomLoadingImage(false);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return getTag();
        }
    };

    private final IPlaySDK.PlayErrorCallback mPlayErrorCallback = new IPlaySDK.PlayErrorCallback()
    {
        @Override
        public void onPlayError()
        {
            // Asks the player to retry after 3000 ms on any play error, without a retry limit
            // here.
            getPlaySDK().retryPlay(3000L);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return getTag();
        }
    };

    private final IRtcSDK.StateChangeCallback mStateChangeCallback = new IRtcSDK.StateChangeCallback()
    {
        @Override
        public void onStateChanged(IRtcSDK.State state)
        {
            FLogger.get(ViewerLogger.class).info("IRtcSDK onStateChanged" + new FLogBuilder()
                    .pair("state", state));
            // Reaching the none state, such as after leaving the room, clears link-mic state even
            // if no role switch was reported.
            if (state == IRtcSDK.State.none)
            {
                setInLinkMic(false);
            }
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return getTag();
        }
    };

    private final IRtcSDK.JoinRoomCallback mJoinRoomCallback = new IRtcSDK.JoinRoomCallback()
    {
        @Override
        public void onJoinRoomSuccess()
        {
            FLogger.get(ViewerLogger.class).info("IRtcSDK onJoinRoomSuccess");
            // Hides the loading image in both modes, then lets the handler decide what the join
            // means.
            getStream(RoomLoadingImageCallback.class).bsShowRoomLoadingImage(false);
            getRoomHandler().onRtcJoinRoomSuccess();
        }

        @Override
        public void onJoinRoomError(int code, String desc)
        {
            FLogger.get(ViewerLogger.class).severe("IRtcSDK onJoinRoomError" + new FLogBuilder()
                    .pair("code", code)
                    .pair("desc", desc));
            // Error handling differs by mode: CDN falls back to the FLV pull, and RTC reports a
            // room join failure.
            getRoomHandler().onRtcJoinRoomError(code, desc);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return getTag();
        }
    };

    private final IRtcSDK.QuitRoomCallback mQuitRoomCallback = new IRtcSDK.QuitRoomCallback()
    {
        @Override
        public void onQuitRoom()
        {
            FLogger.get(ViewerLogger.class).info("IRtcSDK onQuitRoom");
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return getTag();
        }
    };

    /**
     * Only RtcRoomHandler reacts to role changes; the CDN handler ignores them.
     */
    private final IRtcSDK.SwitchRoleCallback mSwitchRoleCallback = new IRtcSDK.SwitchRoleCallback()
    {
        @Override
        public void onSwitchRole(IRtcSDK.RTCRole role)
        {
            FLogger.get(ViewerLogger.class).info("IRtcSDK onSwitchRole" + new FLogBuilder()
                    .pair("role", role));
            getRoomHandler().onRtcSwitchRole(role);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamType)
        {
            return getTag();
        }
    };

    /**
     * Holds at most one pending mic-state update, replaced on each toggleMic and cancelled in
     * onDestroy.
     */
    private PartyUpdateMicStateHandler mUpdateMicStateHandler;

    /**
     * 取消更新麦克风状态接口
     */
    private void cancelUpdateMicStateHandler()
    {
        if (mUpdateMicStateHandler != null)
        {
            mUpdateMicStateHandler.cancel();
            mUpdateMicStateHandler = null;
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregistering stops SDK events from arriving after the business is destroyed; the SDKs
        // are destroyed only if they were lazily created.
        super.onDestroy();
        cancelUpdateMicStateHandler();

        FStreamManager.getInstance().unregister(mPlayBeginCallback);
        FStreamManager.getInstance().unregister(mPlayErrorCallback);

        FStreamManager.getInstance().unregister(mStateChangeCallback);
        FStreamManager.getInstance().unregister(mJoinRoomCallback);
        FStreamManager.getInstance().unregister(mQuitRoomCallback);
        FStreamManager.getInstance().unregister(mSwitchRoleCallback);

        if (mPlaySDK != null)
        {
            mPlaySDK.destroy();
        }
        if (mRtcSDK != null)
        {
            mRtcSDK.destroy();
        }
    }

    /**
     * The two implementations below differ in how a viewer listens to the room and how going on
     * the mic is done.
     */
    interface IRoomHandler
    {
        void joinRoom();

        void quitRoom();

        void startLinkMic();

        void stopLinkMic();

        void onRtcJoinRoomSuccess();

        void onRtcJoinRoomError(int code, String desc);

        void onRtcSwitchRole(IRtcSDK.RTCRole role);
    }

    /**
     * The viewer pulls FLV over CDN and enters RTC only while on the mic, joining directly as
     * anchor.
     */
    private class CdnRoomHandler implements IRoomHandler
    {

        @Override
        public void joinRoom()
        {
            FLogger.get(ViewerLogger.class).info(CdnRoomHandler.class.getSimpleName() + " joinRoom");
            startPlayCdn();
        }

        @Override
        public void quitRoom()
        {
            FLogger.get(ViewerLogger.class).info(CdnRoomHandler.class.getSimpleName() + " quitRoom");
            stopPlayCdn();
        }

        @Override
        public void startLinkMic()
        {
            if (isInLinkMic())
            {
                return;
            }

            FLogger.get(ViewerLogger.class).info(CdnRoomHandler.class.getSimpleName() + " startLinkMic");
            new AudioPermissionChecker()
            {
                @Override
                protected void onGranted(List<String> permissions)
                {
                    // A join that cannot start, such as missing config or user signature, asks the
                    // UI to stop the link-mic request.
                    if (!joinRtcRoom(true))
                    {
                        getStream(Callback.class).bsRequestStopLinkMic();
                    }
                }

                @Override
                protected void onDenied(List<String> permissions)
                {
                    // The base class denial handling runs before the stop request is sent.
                    super.onDenied(permissions);
                    getStream(Callback.class).bsRequestStopLinkMic();
                }
            }.check();
        }

        @Override
        public void stopLinkMic()
        {
            if (isInLinkMic())
            {
                FLogger.get(ViewerLogger.class).info(CdnRoomHandler.class.getSimpleName() + " stopLinkMic");
                // Leaves RTC and then restarts the CDN pull, which was stopped when the RTC room
                // was joined.
                quitRtcRoom();
                joinRoom();
            }
        }

        @Override
        public void onRtcJoinRoomSuccess()
        {
            FLogger.get(ViewerLogger.class).info(CdnRoomHandler.class.getSimpleName() + " onRtcJoinRoomSuccess");
            setInLinkMic(true);
            // Sends the effective mic state to the SDK: on only if the user switch is on and no
            // force-mute is active.
            getRtcSDK().enableMic(mIsMicEnable && !mForceDisableMic);
            getRtcSDK().enableAudio(mIsAudioEnable);
        }

        @Override
        public void onRtcJoinRoomError(int code, String desc)
        {
            FLogger.get(ViewerLogger.class).severe(CdnRoomHandler.class.getSimpleName() + " onRtcJoinRoomError");
            setInLinkMic(false);
            getStream(Callback.class).bsLinkMicError(code, desc);
            getStream(Callback.class).bsRequestStopLinkMic();
            // Restarts the CDN pull so the viewer keeps listening after a failed link attempt.
            joinRoom();
        }

        @Override
        public void onRtcSwitchRole(IRtcSDK.RTCRole role)
        {
            // cdn模式不需要处理切换角色
        }
    }

    /**
     * The viewer stays in the RTC room the whole time as audience; going on and off the mic is a
     * role switch, and link-mic state follows the reported role.
     */
    private class RtcRoomHandler implements IRoomHandler
    {
        /**
         * Set when startLinkMic had to join the room first; onRtcJoinRoomSuccess then does the
         * role switch.
         */
        private boolean mIsNeedSwitchRole = false;

        @Override
        public void joinRoom()
        {
            FLogger.get(ViewerLogger.class).info(RtcRoomHandler.class.getSimpleName() + " joinRoom");
            joinRtcRoom(false);
        }

        @Override
        public void quitRoom()
        {
            FLogger.get(ViewerLogger.class).info(RtcRoomHandler.class.getSimpleName() + " quitRoom");
            quitRtcRoom();
        }

        @Override
        public void startLinkMic()
        {
            if (isInLinkMic())
            {
                return;
            }
            // The state is read before the permission prompt, so the branch below uses the state
            // from when the request was made.
            final IRtcSDK.State sdkState = getRtcSDK().getState();
            FLogger.get(ViewerLogger.class).info(RtcRoomHandler.class.getSimpleName() + " startLinkMic" + new FLogBuilder()
                    .pair("sdkState", sdkState));
            new AudioPermissionChecker()
            {
                @Override
                protected void onGranted(List<String> permissions)
                {
                    if (sdkState == IRtcSDK.State.in_room)
                    {
                        // 已经在房间里了，那么直接切换角色
                        getRtcSDK().switchRole(IRtcSDK.RTCRole.anchor);
                    } else
                    {
                        // 进入房间，等待进房间成功回调后处理
                        mIsNeedSwitchRole = joinRtcRoom(false);
                    }
                }

                @Override
                protected void onDenied(List<String> permissions)
                {
                    super.onDenied(permissions);
                    getStream(Callback.class).bsRequestStopLinkMic();
                }
            }.check();
        }

        @Override
        public void stopLinkMic()
        {
            if (isInLinkMic())
            {
                FLogger.get(ViewerLogger.class).info(RtcRoomHandler.class.getSimpleName() + " stopLinkMic" + new FLogBuilder()
                        .pair("sdkState", getRtcSDK().getState()));
                // The mic is muted and link-mic state is cleared only when the audience role is
                // reported back in onRtcSwitchRole.
                getRtcSDK().switchRole(IRtcSDK.RTCRole.audience);
            }
        }

        @Override
        public void onRtcJoinRoomSuccess()
        {
            FLogger.get(ViewerLogger.class).info(RtcRoomHandler.class.getSimpleName() + " onRtcJoinRoomSuccess" + new FLogBuilder()
                    .pair("mIsNeedSwitchRole", mIsNeedSwitchRole));
            if (mIsNeedSwitchRole)
            {
                mIsNeedSwitchRole = false;
                // 连麦上麦，切换角色
                getRtcSDK().switchRole(IRtcSDK.RTCRole.anchor);
            }
        }

        @Override
        public void onRtcJoinRoomError(int code, String desc)
        {
            FLogger.get(ViewerLogger.class).severe(RtcRoomHandler.class.getSimpleName() + " onRtcJoinRoomError");
            // Clears any pending switch so a later successful join does not put the viewer on the
            // mic without a new request.
            mIsNeedSwitchRole = false;
            getStream(RoomViewerBusiness.ViewerJoinRoomErrorCallback.class)
                    .bsViewerJoinRoomError(code, desc);
        }

        @Override
        public void onRtcSwitchRole(IRtcSDK.RTCRole role)
        {
            FLogger.get(ViewerLogger.class).info(RtcRoomHandler.class.getSimpleName() + " onRtcSwitchRole" + new FLogBuilder()
                    .pair("role", role));
            // Anchor puts the viewer on the mic with the effective mic state, for example switch
            // on with force-mute on gives enableMic(false); audience takes them off and mutes the
            // mic.
            if (role == IRtcSDK.RTCRole.anchor)
            {
                setInLinkMic(true);
                getRtcSDK().enableMic(mIsMicEnable && !mForceDisableMic);
                getRtcSDK().enableAudio(mIsAudioEnable);
            } else if (role == IRtcSDK.RTCRole.audience)
            {
                setInLinkMic(false);
                getRtcSDK().enableMic(false);
            }
        }
    }

}
