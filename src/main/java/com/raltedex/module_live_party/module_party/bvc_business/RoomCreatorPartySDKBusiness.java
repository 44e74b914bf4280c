/*
 * Runs the creator's real-time audio session for a party room and keeps the local mic and speaker
 * flags. init() registers the join-result callback, and onDestroy unregisters it. joinRoom goes
 * through joinRtcRoom and initSDK: these check the config, the user and the signature, fill the
 * join parameters and join as anchor. A successful join applies the stored flags to the SDK. Each
 * mic toggle is also uploaded through a PartyUpdateMicStateHandler, and a newer toggle cancels any
 * older upload. onDestroy cancels a pending upload, unregisters the callback and destroys the SDK.
 */
package com.raltedex.module_live_party.module_party.bvc_business;

import android.text.TextUtils;

import com.raltedex.live.model.Video_get_videoResponse;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.im.handler.IMLoginHandler;
import com.raltedex.live.module.livesdk.rtc.IRtcSDK;
import com.raltedex.live.module.livesdk.tencent.rtc.TCRtcSDK;
import com.raltedex.live.module.log.CreatorLogger;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_common.dao.UserModelDao;
import com.raltedex.module_live.room.common.bvc_business.BaseRoomBusiness;
import com.raltedex.module_live_party.handler.PartyUpdateMicStateHandler;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.utils.FNumberUtil;

/**
 * 派对房间SDK相关业务类
 */
public class RoomCreatorPartySDKBusiness extends BaseRoomBusiness implements IRoomPartySDKBusiness
{
    public RoomCreatorPartySDKBusiness(String roomId)
    {
        super(roomId);
    }

    /**
     * Both flags start true. They are applied to the SDK right away when toggled and again on
     * every successful join.
     */
    private boolean mIsMicEnable = true;
    private boolean mIsAudioEnable = true;

    /**
     * Holds only the latest mic-state upload; cancelUpdateMicStateHandler cancels it and sets it
     * to null.
     */
    private PartyUpdateMicStateHandler mUpdateMicStateHandler;

    private final IRtcSDK.JoinRoomCallback mJoinRoomCallback = new IRtcSDK.JoinRoomCallback()
    {
        @Override
        public void onJoinRoomSuccess()
        {
            FLogger.get(CreatorLogger.class).info("IRtcSDK onJoinRoomSuccess");
            // The current flags are applied again after joining, so toggles made before the join
            // take effect in the room.
            getRtcSDK().enableMic(mIsMicEnable);
            getRtcSDK().enableAudio(mIsAudioEnable);
            getStream(CreatorJoinRtcRoomSuccessCallback.class).bsCreatorJoinRtcRoomSuccess();
        }

        @Override
        public void onJoinRoomError(int errorCode, String errorMsg)
        {
            FLogger.get(CreatorLogger.class).severe("IRtcSDK onJoinRoomError" + new FLogBuilder()
                    .pair("code", errorCode)
                    .pair("desc", errorMsg)
            );
            // Join failures reach the same error stream that initSDK uses, so listeners handle SDK
            // errors and setup errors in one place.
            getStream(CreatorJoinRtcRoomErrorCallback.class).bsCreatorJoinRtcRoomError(errorCode, errorMsg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> clazz)
        {
            // Returns this business's tag, the same tag the SDK instance is built with.
            return getTag();
        }
    };

    private final TCRtcSDK mRtcSDK = new TCRtcSDK(getTag());

    public TCRtcSDK getRtcSDK()
    {
        return mRtcSDK;
    }

    @Override
    public void init()
    {
        super.init();
        // The callback is registered here and unregistered in onDestroy, so init must run before
        // joinRoom for join results to reach it.
        FStreamManager.getInstance().register(mJoinRoomCallback);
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
        // Example: when the flag is true, it becomes false, the SDK mic is disabled, false is
        // uploaded, and false is returned to the caller.
        mIsMicEnable = !mIsMicEnable;

        FLogger.get(CreatorLogger.class).info("toggleMic" + new FLogBuilder()
                .pair("enable", mIsMicEnable)
        );

        getRtcSDK().enableMic(mIsMicEnable);

        //上传麦克风状态给后台
        cancelUpdateMicStateHandler();
        mUpdateMicStateHandler = new PartyUpdateMicStateHandler(getRoomId(), mIsMicEnable);
        mUpdateMicStateHandler.start();

        return mIsMicEnable;
    }

    @Override
    public boolean toggleAudio()
    {
        mIsAudioEnable = !mIsAudioEnable;

        FLogger.get(CreatorLogger.class).info("toggleAudio" + new FLogBuilder()
                .pair("enable", mIsAudioEnable)
        );

        // Unlike the mic, the audio state is changed only in the SDK and never uploaded.
        getRtcSDK().enableAudio(mIsAudioEnable);
        return mIsAudioEnable;
    }

    public void joinRoom()
    {
        FLogger.get(CreatorLogger.class).info("party joinRoom");
        joinRtcRoom();
    }

    public void quitRoom()
    {
        FLogger.get(CreatorLogger.class).info("party quitRoom");
        quitRtcRoom();
    }

    /**
     * 初始化SDK
     *
     * @return true-初始化成功
     */
    private boolean initSDK()
    {
        // The checks run in order and stop at the first failure. Each failure logs, reports code
        // -1 with a message to the error stream, and returns false.
        final InitActModel model = InitActModelDao.query();
        if (model == null)
        {
            FLogger.get(CreatorLogger.class).severe("initSDK InitActModel is null");
            getStream(CreatorJoinRtcRoomErrorCallback.class).bsCreatorJoinRtcRoomError(-1, "初始化SDK失败，未找到配置参数");
            return false;
        }

        // A value that converts to 0 counts as missing.
        final int sdkAppId = FNumberUtil.getInt(model.getSdkappid());
        if (sdkAppId == 0)
        {
            FLogger.get(CreatorLogger.class).severe("initSDK sdkappid is empty");
            getStream(CreatorJoinRtcRoomErrorCallback.class).bsCreatorJoinRtcRoomError(-1, "初始化SDK失败，配置参数为空");
            return false;
        }

        // rtc sdk
        {
            final TCRtcSDK.InitParams initParams = new TCRtcSDK.InitParams();
            initParams.sdkAppId = sdkAppId;
            initParams.enableAudioPush = true;
            // The SDK is initialized before the user checks below, so a missing user or signature
            // still leaves the SDK initialized.
            getRtcSDK().init(initParams);
        }

        // 本地用户信息
        {
            final UserModel userModel = UserModelDao.query();
            if (userModel == null)
            {
                FLogger.get(CreatorLogger.class).severe("initSDK UserModel is null");
                getStream(CreatorJoinRtcRoomErrorCallback.class).bsCreatorJoinRtcRoomError(-1, "初始化SDK失败，未找到用户信息");
                return false;
            }

            // 用户id
            final String userId = userModel.getUser_id();
            if (TextUtils.isEmpty(userId))
            {
                FLogger.get(CreatorLogger.class).severe("initSDK userId is emtpy");
                getStream(CreatorJoinRtcRoomErrorCallback.class).bsCreatorJoinRtcRoomError(-1, "初始化SDK失败，用户id为空");
                return false;
            }

            // 用户签名
            final String userSig = IMLoginHandler.getInstance().getUserSig();
            if (TextUtils.isEmpty(userSig))
            {
                FLogger.get(CreatorLogger.class).severe("initSDK userSig is emtpy");
                getStream(CreatorJoinRtcRoomErrorCallback.class).bsCreatorJoinRtcRoomError(-1, "初始化SDK失败，userSig为空");
                return false;
            }

            // The SDK's own join-parameter object is changed in place; joinRtcRoom later adds the
            // role, room and stream to it.
            final TCRtcSDK.JoinParams joinParams = getRtcSDK().getJoinParams();
            joinParams.userId = userId;
            joinParams.userSig = userSig;
        }
        return true;
    }

    private boolean joinRtcRoom()
    {
        // Without room info nothing happens and nothing is reported to the error stream; the
        // method just returns false.
        final Video_get_videoResponse roomInfo = getRoomInfo();
        if (roomInfo != null)
        {
            if (initSDK())
            {
                FLogger.get(CreatorLogger.class).info("joinRtcRoom");
                getRtcSDK().getJoinParams().rtcRole = IRtcSDK.RTCRole.anchor;
                getRtcSDK().getJoinParams().roomId = getRoomId();
                getRtcSDK().getJoinParams().streamId = roomInfo.getStream_id();
                // Returns true once the join is requested; success or failure arrives later
                // through mJoinRoomCallback.
                getRtcSDK().joinRoom(null);
                return true;
            }
        }
        return false;
    }

    private void quitRtcRoom()
    {
        FLogger.get(CreatorLogger.class).info("quitRtcRoom");

        // This only leaves the room; the SDK object stays usable until onDestroy destroys it.
        getRtcSDK().quitRoom();

    }

    /**
     * 取消更新麦克风状态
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
        super.onDestroy();

        // The pending upload is cancelled and the callback unregistered before the SDK is
        // destroyed.
        cancelUpdateMicStateHandler();

        FStreamManager.getInstance().unregister(mJoinRoomCallback);

        getRtcSDK().destroy();
    }

    public interface CreatorJoinRtcRoomSuccessCallback extends FStream
    {
        void bsCreatorJoinRtcRoomSuccess();
    }

    public interface CreatorJoinRtcRoomErrorCallback extends FStream
    {
        /**
         * Code -1 comes from the initSDK checks; any other code comes from the SDK's join error.
         */
        void bsCreatorJoinRtcRoomError(int code, String desc);
    }
}
