// Stand-in for Tencent's TRTC SDK (the real one needs Android-only native code, a microphone and Tencent's cloud):
// nothing is heard or sent. Entering a room with complete parameters answers entered; inside, with volume
// evaluation on, the local user's volume (0: nothing is captured) comes at the set interval. Events run on the main
// thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

public class TRTCCloud
{
    private static TRTCCloud sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mRoom;
    private int mVolumeInterval;
    private boolean mLocalAudio;
    private boolean mMuteRemoteAudio;
    private boolean mMuteLocalAudio;

    public static synchronized TRTCCloud sharedInstance(Context context)
    {
        if (sInstance == null)
            sInstance = new TRTCCloud();
        return sInstance;
    }

    public void setListener(TRTCCloudListener listener)
    {
        mListener = listener;
    }

    /**
     * @param interval milliseconds between volume events, 0 turns them off
     */
    public void enableAudioVolumeEvaluation(int interval)
    {
        mVolumeInterval = Math.max(0, interval);
        mHandler.removeCallbacks(mVolumeRunnable);
        if (mRoom != null && mVolumeInterval > 0)
            mHandler.postDelayed(mVolumeRunnable, mVolumeInterval);
    }

    public void enterRoom(final TRTCCloudDef.TRTCParams params, int scene)
    {
        final long start = SystemClock.uptimeMillis();
        // Only these four fields are checked, on the device; the SDK verifies the userSig with its
        // cloud, so any non-empty signature enters here.
        final boolean valid = params != null && params.sdkAppId > 0 && params.roomId > 0
                && !TextUtils.isEmpty(params.userId) && !TextUtils.isEmpty(params.userSig);
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (!valid)
                {
                    if (mListener != null)
                    {
                        mListener.onError(-1, "invalid room parameters", new Bundle());
                        mListener.onEnterRoom(-1);
                    }
                    return;
                }
                mRoom = params;
                if (mListener != null)
                    mListener.onEnterRoom(Math.max(1, SystemClock.uptimeMillis() - start));
                enableAudioVolumeEvaluation(mVolumeInterval);
            }
        });
    }

    public void exitRoom()
    {
        mHandler.removeCallbacksAndMessages(null);
        final boolean wasIn = mRoom != null;
        mRoom = null;
        mLocalAudio = false;
        if (wasIn)
        {
            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mListener != null)
                        mListener.onExitRoom(0);
                }
            });
        }
    }

    public void startLocalAudio()
    {
        // Only a flag is set: no microphone opens here, unlike the SDK, which starts capturing.
        mLocalAudio = true;
    }

    public void stopLocalAudio()
    {
        mLocalAudio = false;
    }

    public void muteLocalAudio(boolean mute)
    {
        mMuteLocalAudio = mute;
    }

    /**
     * Inside a room the role changes (an audience captures nothing); outside it fails.
     */
    public void switchRole(final int role)
    {
        mHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mRoom != null)
                {
                    mRoom.role = role;
                    if (role != TRTCCloudDef.TRTCRoleAnchor)
                        mLocalAudio = false;
                }
                if (mListener != null)
                    mListener.onSwitchRole(mRoom != null ? 0 : -1, mRoom != null ? "" : "not in room");
            }
        });
    }

    public void muteAllRemoteAudio(boolean mute)
    {
        mMuteRemoteAudio = mute;
    }

    private final Runnable mVolumeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (mRoom == null)
                return;
            final ArrayList<TRTCCloudDef.TRTCVolumeInfo> list = new ArrayList<>();
            if (mLocalAudio)
            {
                final TRTCCloudDef.TRTCVolumeInfo info = new TRTCCloudDef.TRTCVolumeInfo();
                info.userId = mRoom.userId;
                list.add(info);
            }
            // The total and the local entry's volume are always 0, and remote users never appear,
            // where the SDK reports measured loudness from 0 to 100 for each speaker.
            if (mListener != null)
                mListener.onUserVoiceVolume(list, 0);
            if (mVolumeInterval > 0)
                mHandler.postDelayed(this, mVolumeInterval);
        }
    };
}
