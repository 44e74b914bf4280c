/*
 * Runs a voice chat room on Tencent TRTC. init stores the app id and whether audio may be pushed,
 * the caller fills in getJoinParams, joinRoom enters the room, and the listener handles the
 * result. The state moves from none to joining in joinRoom, then to in_room or back to none when
 * onEnterRoom arrives, and quitRoom returns it to none; each change goes to StateChangeCallback
 * listeners. Local audio is captured only for the anchor role with audio push enabled, and this is
 * rechecked after entering and after a successful role switch.
 */
package com.raltedex.live.module.livesdk.tencent.rtc;

import android.os.Bundle;

import com.raltedex.live.module.livesdk.rtc.IRtcSDK;
import com.sd.lib.context.FContext;
import com.sd.lib.stream.FStream;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

/**
 * 腾讯TRTC实现的连麦房间SDK（语音聊天室场景）
 */
public class TCRtcSDK implements IRtcSDK
{
    private final String mTag;
    /**
     * Copied field by field in init, so later changes to the caller's object have no effect.
     */
    private final InitParams mInitParams = new InitParams();
    /**
     * Returned by getJoinParams for the caller to fill before joinRoom, which reads it on each
     * call.
     */
    private final JoinParams mJoinParams = new JoinParams();

    private State mState = State.none;
    /**
     * The role last asked for; it is set in joinRoom and in switchRole before the SDK confirms.
     */
    private RTCRole mRole;
    /**
     * Kept so updateLocalAudio can reapply the mute after starting capture.
     */
    private boolean mMicEnable = true;
    /**
     * Callback of the latest joinRoom; it is cleared when onEnterRoom arrives, so it is called at
     * most once.
     */
    private JoinRoomCallback mJoinCallback;

    public TCRtcSDK(String tag)
    {
        mTag = tag;
    }

    public void init(InitParams params)
    {
        mInitParams.sdkAppId = params.sdkAppId;
        mInitParams.enableAudioPush = params.enableAudioPush;
    }

    public JoinParams getJoinParams()
    {
        return mJoinParams;
    }

    private TRTCCloud getCloud()
    {
        // TRTCCloud is a shared instance, so every call here acts on the same object.
        return TRTCCloud.sharedInstance(FContext.get());
    }

    private <T extends FStream> T getStream(Class<T> clazz)
    {
        // Builds a proxy that dispatches a call to the FStream listeners registered with this tag.
        return new FStream.ProxyBuilder().setTag(mTag).build(clazz);
    }

    private void setState(State state)
    {
        if (mState != state)
        {
            mState = state;
            getStream(StateChangeCallback.class).onStateChanged(state);
        }
    }

    @Override
    public void enableMic(boolean enable)
    {
        mMicEnable = enable;
        // This only mutes or unmutes local audio and does not start capture; updateLocalAudio
        // reapplies the stored flag later.
        getCloud().muteLocalAudio(!enable);
    }

    @Override
    public void enableAudio(boolean enable)
    {
        getCloud().muteAllRemoteAudio(!enable);
    }

    @Override
    public void joinRoom(JoinRoomCallback callback)
    {
        mJoinCallback = callback;
        mRole = mJoinParams.rtcRole;
        final TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mInitParams.sdkAppId;
        params.userId = mJoinParams.userId;
        params.userSig = mJoinParams.userSig;
        params.roomId = mJoinParams.roomId;
        params.role = toRole(mRole);
        // The listener and volume evaluation are set before entering so that onEnterRoom and
        // volume reports arrive; the reports come every 1000 ms.
        getCloud().setListener(mListener);
        getCloud().enableAudioVolumeEvaluation(1000);
        // The state is joining before enterRoom, so a quitRoom made right after still exits.
        setState(State.joining);
        getCloud().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    @Override
    public void quitRoom()
    {
        // Returns without touching the SDK when neither joining nor in a room, so calling it twice
        // does no harm.
        if (mState == State.none)
        {
            return;
        }
        getCloud().stopLocalAudio();
        getCloud().exitRoom();
        // The state drops to none right away, without waiting for onExitRoom.
        setState(State.none);
    }

    @Override
    public void switchRole(RTCRole role)
    {
        mRole = role;
        // Local audio changes only after onSwitchRole reports success.
        getCloud().switchRole(toRole(role));
    }

    @Override
    public State getState()
    {
        return mState;
    }

    @Override
    public void destroy()
    {
        quitRoom();
        // Clearing the listener after quitting stops the shared TRTCCloud from calling back into
        // this object.
        getCloud().setListener(null);
    }

    private static int toRole(RTCRole role)
    {
        return role == RTCRole.anchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
    }

    /**
     * 主播角色且允许推音频时采集本地声音
     */
    private void updateLocalAudio()
    {
        // With enableAudioPush false, even an anchor does not capture.
        if (mRole == RTCRole.anchor && mInitParams.enableAudioPush)
        {
            getCloud().startLocalAudio();
            // The mute is reapplied after starting, so a mic that was disabled earlier stays
            // silent.
            getCloud().muteLocalAudio(!mMicEnable);
        } else
        {
            getCloud().stopLocalAudio();
        }
    }

    private final TRTCCloudListener mListener = new TRTCCloudListener()
    {
        @Override
        public void onEnterRoom(long result)
        {
            final JoinRoomCallback callback = mJoinCallback;
            mJoinCallback = null;
            // A positive result counts as success; zero or a negative value is reported as the
            // error code, cast to int.
            if (result > 0)
            {
                setState(State.in_room);
                updateLocalAudio();
                // Stream listeners are told first, then the callback passed to this join.
                getStream(JoinRoomCallback.class).onJoinRoomSuccess();
                if (callback != null)
                {
                    callback.onJoinRoomSuccess();
                }
            } else
            {
                setState(State.none);
                getStream(JoinRoomCallback.class).onJoinRoomError((int) result, "进入房间失败");
                if (callback != null)
                {
                    callback.onJoinRoomError((int) result, "进入房间失败");
                }
            }
        }

        @Override
        public void onExitRoom(int reason)
        {
            getStream(QuitRoomCallback.class).onQuitRoom();
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg)
        {
            // A failed switch is not reported to listeners.
            if (errCode == 0)
            {
                updateLocalAudio();
                getStream(SwitchRoleCallback.class).onSwitchRole(mRole);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo)
        {
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume)
        {
            // One callback per entry, so listeners get a separate RoomUser for each user in each
            // report.
            for (final TRTCCloudDef.TRTCVolumeInfo info : userVolumes)
            {
                getStream(UserVoiceVolumeCallback.class).onUserVoiceVolume(new RoomUser()
                {
                    @Override
                    public String getUserId()
                    {
                        // the local user's volume comes without its id
                        return info.userId == null || info.userId.isEmpty() ? mJoinParams.userId : info.userId;
                    }

                    @Override
                    public int getVolume()
                    {
                        return info.volume;
                    }

                    @Override
                    public boolean isAudioAvailable()
                    {
                        // Volume reports are the only source of these objects, and they fix
                        // availability at true.
                        return true;
                    }
                });
            }
        }
    };

    public static class InitParams
    {
        public int sdkAppId;
        /**
         * 是否推音频（主播角色时采集麦克风）
         */
        public boolean enableAudioPush;
    }

    public static class JoinParams
    {
        public String userId;
        public String userSig;
        public int roomId;
        public String streamId;
        /**
         * Default role when the caller sets none; joinRoom copies it into mRole.
         */
        public RTCRole rtcRole = RTCRole.audience;
    }
}
