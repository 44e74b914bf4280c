/*
 * Points sticker storage at the app cache's sticker directory, returning null when that directory
 * is unavailable or missing rather than creating it.
 */
package com.raltedex.live.module_bty_fu.model;

import com.raltedex.live.module.bty.model.BeautyResourceExtModel;
import com.raltedex.live.module_storage.AppCacheUtils;

import java.io.File;

public class FuBeautyStickerModel extends BeautyResourceExtModel
{
    @Override
    protected File getSaveDirectory()
    {
        File dir = AppCacheUtils.getFuBeautyStickerDir();
        if (dir == null || !dir.exists())
        {
            return null;
        }
        return dir;
    }
}
