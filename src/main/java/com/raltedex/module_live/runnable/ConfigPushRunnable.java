/*
 * Reads the stored init config and maps its video resolution type onto the push SDK's resolution.
 * If no config is stored yet, the SDK keeps its current setting, so this only has an effect once
 * the config exists.
 */
package com.raltedex.module_live.runnable;

import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK;
import com.raltedex.live.module_model.init.InitActModel;
import com.raltedex.module_common.dao.InitActModelDao;

/**
 * 设置推流质量
 */
public class ConfigPushRunnable implements Runnable {
    @Override
    public void run() {
        InitActModel initActModel = InitActModelDao.query();
        if (initActModel == null) {
            return;
        }

        // Only 0, 1 and 2 are handled. Any other value matches no case and leaves the push
        // resolution unchanged.
        switch (initActModel.getVideo_resolution_type()) {
            case 0://视频的默认推流质量
                TCPushSDK.getInstance().setPushResolution(VideoResolution.Standard);
                break;
            case 1://视频的高清推流质量
                TCPushSDK.getInstance().setPushResolution(VideoResolution.High);
                break;
            case 2://视频的超清推流质量
                TCPushSDK.getInstance().setPushResolution(VideoResolution.Super);
                break;
        }
    }
}
