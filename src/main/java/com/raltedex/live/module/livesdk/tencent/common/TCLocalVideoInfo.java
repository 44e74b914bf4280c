/*
 * Builds local video info by reading the file with the Tencent video info reader and copying its
 * width, height and duration; when the reader returns nothing, from returns null.
 */
package com.raltedex.live.module.livesdk.tencent.common;

import com.raltedex.live.module.livesdk.common.LocalVideoInfo;
import com.sd.lib.context.FContext;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

/**
 * 本地视频文件的信息
 */
public class TCLocalVideoInfo extends LocalVideoInfo
{
    /**
     * 读取本地视频信息，读取失败返回null
     */
    public static TCLocalVideoInfo from(String videoPath)
    {
        final TXVideoEditConstants.TXVideoInfo txInfo = TXVideoInfoReader.getInstance(FContext.get()).getVideoFileInfo(videoPath);
        if (txInfo == null)
        {
            return null;
        }
        final TCLocalVideoInfo info = new TCLocalVideoInfo();
        // setSize is used so the size-change hook runs, unless both values are 0; fps stays at its
        // default of 0.
        info.setSize(txInfo.width, txInfo.height);
        info.duration = txInfo.duration;
        return info;
    }
}
