/*
 * Points the inherited resource model at the directory from AppCacheUtils.getTCBeautyStickerDir,
 * where its files are saved.
 */
package com.raltedex.live.module.bty.tencent.model;

import com.raltedex.live.module.bty.model.BeautyResourceExtModel;
import com.raltedex.live.module_storage.AppCacheUtils;

import java.io.File;

public class TCBeautyStickerModel extends BeautyResourceExtModel
{
    @Override
    protected File getSaveDirectory()
    {
        return AppCacheUtils.getTCBeautyStickerDir();
    }
}
