/*
 * Each method returns one feature's cache folder by passing a fixed folder name and the app
 * context from FContext.get() to FFileUtils.getCacheDir, so the folder name string is the only
 * thing that tells the folders apart.
 */
package com.raltedex.live.module_storage;

import com.sd.lib.context.FContext;
import com.sd.lib.io.FFileUtils;

import java.io.File;

public class AppCacheUtils
{
    /**
     * Private so the class is only used through its static methods.
     */
    private AppCacheUtils()
    {
    }


    /**
     * app升级缓存目录
     */
    public static File getAppUpgradeDir()
    {
        // Two methods given the same name string would hand out the same folder, so names must
        // stay distinct.
        return FFileUtils.getCacheDir("f_app_upgrade", FContext.get());
    }



    /**
     * 点播缓存地址
     */
    public static File getVodCacheDir()
    {
        return FFileUtils.getCacheDir("f_vod_cache", FContext.get());
    }
    /**
     * svga缓存地址
     */
    public static File getSvgaCacheDir()
    {
        return FFileUtils.getCacheDir("f_svga_cache", FContext.get());
    }
    /**
     * 礼物文件缓存地址
     */
    public static File getGiftFileCacheDir()
    {
        return FFileUtils.getCacheDir("f_gift_cache", FContext.get());
    }
    /**
     * 音乐文件缓存地址
     */
    public static File getMusicCacheDir()
    {
        return FFileUtils.getCacheDir("f_music_cache", FContext.get());
    }

    /**
     * 短视频发布文件
     */
    public static File getSmvPublishDir()
    {
        return FFileUtils.getCacheDir("f_smv_publish", FContext.get());
    }

    /**
     * Changing any name string below moves where callers read and write, and files already in the
     * old folder stay behind.
     */
    public static File getTiStickerExtDir()
    {
        return FFileUtils.getCacheDir("f_ti_sticker_ext", FContext.get());
    }

    public static File getTCBeautyStickerDir()
    {
        return FFileUtils.getCacheDir("f_tc_beauty_sticker", FContext.get());
    }

    public static File getTCBeautyGreenDir()
    {
        return FFileUtils.getCacheDir("f_tc_beauty_green", FContext.get());
    }

    public static File getFuBeautyStickerDir()
    {
        return FFileUtils.getCacheDir("f_fu_beauty_sticker", FContext.get());
    }
}
