/*
 * Wraps the Ti beauty SDK in one process-wide instance: init registers the license key with TiSDK
 * and logs whether it was accepted, and every other call goes through a single TiSDKManager. That
 * manager is created on first use and dropped by destroy, so the next getSDKManager after destroy
 * builds a new one.
 */
package com.raltedex.live.module.bty.ti.sdk;

import android.content.Context;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.TiSDKManager;

import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.log.FLogger;

/**
 * Ti美颜SDK：用授权key初始化，渲染和设置都经过同一个TiSDKManager
 */
public class TiSDKWrapper
{
    private static TiSDKWrapper sInstance;

    private TiSDKManager mSDKManager;

    private TiSDKWrapper()
    {
    }

    public static TiSDKWrapper getInstance()
    {
        if (sInstance == null)
        {
            synchronized (TiSDKWrapper.class)
            {
                if (sInstance == null)
                {
                    sInstance = new TiSDKWrapper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 授权失败时SDK不处理画面，只记录日志
     */
    public void init(Context context, String key)
    {
        final boolean result = TiSDK.init(key, context);
        FLogger.get(BeautyLogger.class).info("TiSDK init result:" + result);
    }

    /**
     * Synchronized together with destroy, so creating and releasing the manager never interleave.
     */
    public synchronized TiSDKManager getSDKManager()
    {
        if (mSDKManager == null)
        {
            mSDKManager = new TiSDKManager();
        }
        return mSDKManager;
    }

    public void resetSticker()
    {
        // Like resetFilter, this goes through getSDKManager, so calling it after destroy creates a
        // new manager.
        getSDKManager().setSticker("");
    }

    public void resetFilter()
    {
        getSDKManager().setFilter(0, 0);
    }

    /**
     * 释放，下次使用时重新创建
     */
    public synchronized void destroy()
    {
        if (mSDKManager != null)
        {
            mSDKManager.destroy();
            mSDKManager = null;
        }
    }
}
