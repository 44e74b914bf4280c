/*
 * Defines the Tencent cloud push interface: IPushSDK plus a bitmap watermark, a TXLivePusher
 * custom video processing listener and access to a TCBeautyManager.
 */
package com.raltedex.live.module.livesdk.tencent.push;

import android.graphics.Bitmap;

import com.raltedex.live.module.livesdk.push.IPushSDK;
import com.raltedex.live.module.livesdk.tencent.beauty.TCBeautyManager;
import com.tencent.rtmp.TXLivePusher;

/**
 * 腾讯云网络推流SDK
 */
public interface ITCPushSDK extends IPushSDK
{

    void setWatermark(Bitmap bitmap);

    void setVideoProcessListener(TXLivePusher.VideoCustomProcessListener listener);

    TCBeautyManager getBeautyManager();

}
