/*
 * Joins a fixed audio room as an anchor through the shared TRTC cloud instance. A listener is set
 * first, so a successful entry starts local audio capture and unmutes remote audio. The listener
 * otherwise logs errors and the per-user volume reports that enableAudioVolumeEvaluation turns on,
 * and it keeps no state beyond the captured cloud reference.
 */
package com.raltedex.module_live_party.utils;

import android.os.Bundle;
import android.util.Log;

import com.raltedex.live.module.im.handler.IMLoginHandler;
import com.sd.lib.context.FContext;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

public class TestJoinRoom
{
    public static final String TAG = TestJoinRoom.class.getSimpleName();

    /**
     * Synchronized on the class, so two callers cannot interleave setListener and enterRoom on the
     * shared instance. Each call replaces any listener set before it.
     */
    public static synchronized void joinRoom()
    {
        Log.i(TAG, "joinRoom---------- thread:" + Thread.currentThread().getName());

        // 初始化并设置监听器
        final TRTCCloud cloud = TRTCCloud.sharedInstance(FContext.get());

        cloud.setListener(new TRTCCloudListener()
        {
            @Override
            public void onEnterRoom(long result)
            {
                super.onEnterRoom(result);

                Log.i(TAG, "onEnterRoom result:" + result);
                // A negative result means entry failed, so audio is started only after a
                // successful join.
                if (result < 0)
                {
                    return;
                }

                cloud.startLocalAudio();
                cloud.muteAllRemoteAudio(false);
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo)
            {
                super.onError(errCode, errMsg, extraInfo);

                Log.i(TAG, "onError code:" + errCode + " desc:" + errMsg);
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume)
            {
                super.onUserVoiceVolume(userVolumes, totalVolume);

                Log.i(TAG, "onUserVoiceVolume list:" + userVolumes + " volume:" + totalVolume + "---------------");

                for (TRTCCloudDef.TRTCVolumeInfo item : userVolumes)
                {
                    Log.i(TAG, "onUserVoiceVolume userId:" + item.userId + " volume:" + item.volume);
                }
            }
        });

        // 创建 trtcParams 实例，填入进房必须的四个参数即可快速进房
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = 1400009129;
        trtcParams.userId = String.valueOf(102305);
        // The user signature is read from the IM login handler's current state rather than built
        // here.
        trtcParams.userSig = IMLoginHandler.getInstance().getUserSig();

        // 角色类型：主播（TRTCCloudDef.TRTCRoleAnchor）
        trtcParams.role = 20;
        trtcParams.roomId = 1304350;

        // Volume reports arrive every 1000 ms and feed onUserVoiceVolume; this is set before
        // enterRoom, so reports cover the whole session.
        cloud.enableAudioVolumeEvaluation(1000);

        // 设置人声为主的音质
        cloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }
}
