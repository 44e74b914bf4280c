// Stand-in for Tencent's TRTC SDK (the real one needs Android-only native code and Tencent's cloud): room events.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener
{
    /**
     * @param result milliseconds taken when positive, an error code when negative
     */
    public void onEnterRoom(long result)
    {
    }

    public void onExitRoom(int reason)
    {
    }

    /**
     * @param errCode 0 when the role was switched
     */
    public void onSwitchRole(int errCode, String errMsg)
    {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo)
    {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume)
    {
    }
}
