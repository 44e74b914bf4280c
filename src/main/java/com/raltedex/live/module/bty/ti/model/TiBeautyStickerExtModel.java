/*
 * Sticker model that saves its files under an app cache directory instead of the SDK sticker path.
 * Before a sticker is applied, its saved file is copied into the SDK sticker directory, and the
 * SDK is then told to use it by file name.
 */
package com.raltedex.live.module.bty.ti.model;

import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module_storage.AppCacheUtils;
import com.sd.lib.io.FFileUtils;

import java.io.File;

public class TiBeautyStickerExtModel extends TiBeautyStickerModel
{
    @Override
    protected File getSaveDirectory()
    {
        // Returns null when the cache directory is unavailable or not on disk, so there is no save
        // location rather than a path to a directory that does not exist.
        File dir = AppCacheUtils.getTiStickerExtDir();
        if (dir != null && dir.exists())
        {
            return dir;
        } else
        {
            return null;
        }
    }

    public void applySticker(TiSDKManager sdkManager)
    {
        if (this.isEmpty())
        {
            // An empty model clears the current sticker by passing an empty name to the SDK.
            sdkManager.setSticker("");
        } else
        {
            File dirSDKSticker = getSDKStickerDirectory();
            if (dirSDKSticker == null)
            {
                return;
            }

            File saved = this.getSavedFile();
            if (saved != null && saved.exists())
            {
                //放到SDK指定目录
                File fileSDK = new File(dirSDKSticker, this.getFile_name());
                // Any earlier copy is removed before copying, so the copy always writes a fresh
                // target.
                FFileUtils.delete(fileSDK);
                //复制文件
                boolean result = FFileUtils.copyToDir(saved, fileSDK);
                // setSticker is called only after a successful copy. If the copy fails, the SDK is
                // not asked to load a missing file.
                if (result)
                {
                    sdkManager.setSticker(this.getFile_name());
                }
            }
        }
    }
}
