/*
 * Sticker model that stores downloaded stickers directly in the SDK's sticker directory and unzips
 * each downloaded archive there instead of copying it.
 */
package com.raltedex.live.module.bty.ti.model;

import android.text.TextUtils;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.common.TiUtils;

import com.raltedex.live.module.bty.model.BeautyResourceExtModel;
import com.sd.lib.context.FContext;

import java.io.File;

public class TiBeautyStickerModel extends BeautyResourceExtModel
{

    @Override
    protected File getSaveDirectory()
    {
        return getSDKStickerDirectory();
    }

    @Override
    protected void saveFileToDirectory(File src, File directory, File saved)
    {
        // The directory argument is not used. The src archive is unpacked straight to the saved
        // location.
        TiUtils.unzip(src, saved);
    }

    protected static File getSDKStickerDirectory()
    {
        String dir = TiSDK.getStickerPath(FContext.get());
        // TextUtils.isEmpty treats null and "" alike, so either case yields null, and callers such
        // as applySticker return early on that.
        if (TextUtils.isEmpty(dir))
        {
            return null;
        } else
        {
            return new File(dir);
        }
    }
}
