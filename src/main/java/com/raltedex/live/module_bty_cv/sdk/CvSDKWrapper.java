/*
 * Lazily builds one shared effects manager for the app and tracks when it is ready. init creates
 * the manager and registers this object as its listener, and only the onEffectInitialized callback
 * marks it initialized, so resetSticker, resetFilter and destroy do nothing until that callback
 * has run. getSDKManager is the entry point that triggers init on first use. checkResourceReady
 * separately sets a public flag once the effect resources exist in the app's external files
 * directory, starting an unzip task to copy them when the folder is missing.
 */
package com.raltedex.live.module_bty_cv.sdk;

import android.content.Context;

import com.effectsar.labcv.core.effect.EffectManager;
import com.effectsar.labcv.core.effect.EffectResourceHelper;
import com.effectsar.labcv.core.license.EffectLicenseHelper;
import com.raltedex.live.module.log.BeautyLogger;
import com.raltedex.live.module_bty_cv.task.UnzipTask;
import com.sd.lib.log.FLogger;
import com.sd.libcore.utils.FActivityStack;

import java.io.File;

public class CvSDKWrapper implements EffectManager.OnEffectListener
{
    private static CvSDKWrapper sInstance;

    private EffectManager mEffectManager;

    /**
     * Set to true when the manager is built and cleared by the callback; mIsInitialized is set
     * only by the callback.
     */
    private boolean mIsInitializing = false;
    private boolean mIsInitialized = false;

    /**
     * Set by checkResourceReady, either at once when the folder exists or when the unzip task
     * reports success; nothing here sets it back to false.
     */
    public boolean isResourceReady =false;

    public static CvSDKWrapper getInstance()
    {
        if (sInstance == null)
        {
            synchronized (CvSDKWrapper.class)
            {
                if (sInstance == null)
                {
                    sInstance = new CvSDKWrapper();
                }
            }
        }
        return sInstance;
    }

    private CvSDKWrapper()
    {
    }


    public synchronized void init( Context context)
    {
        if (mIsInitialized)
            return;

        // Together with the check above, this makes repeated init calls no-ops, so no second
        // manager is built while the first waits for its callback.
        if (mIsInitializing)
            return;

        FLogger.get(BeautyLogger.class).info("CvSDKWrapper init");

        mIsInitializing = true;

        mEffectManager = new EffectManager(
                context,
                new EffectResourceHelper(context),
                EffectLicenseHelper.getInstance(context));

        // This registration is what lets onEffectInitialized update the flags; without it, reset
        // and destroy would never act.
        mEffectManager.setOnEffectListener(this);
    }

    public synchronized EffectManager getSDKManager( Context context)
    {
        try
        {
            if (mEffectManager == null)
                init(context);
            return mEffectManager;
        } catch (Throwable tr)
        {
            // Any failure while building the manager closes every activity, then rethrows it
            // wrapped in a RuntimeException.
            FActivityStack.getInstance().finishAllActivity();
            throw new RuntimeException(tr);
        }
    }

    public synchronized void resetSticker()
    {
        if (mIsInitialized)
        {
            FLogger.get(BeautyLogger.class).info("CvSDKWrapper resetSticker");
            mEffectManager.setSticker("");
        }
    }

    public synchronized void resetFilter()
    {
        if (mIsInitialized)
        {
            FLogger.get(BeautyLogger.class).info("CvSDKWrapper resetFilter");
            mEffectManager.setFilter("");
        }
    }

    public synchronized void destroy()
    {
        if (mIsInitialized)
        {
            FLogger.get(BeautyLogger.class).info("CvSDKWrapper destroy");
            mEffectManager.destroy();
        }
    }

    @Override
    public void onEffectInitialized()
    {
        FLogger.get(BeautyLogger.class).info("CvSDKWrapper init finish");
        // This callback is the only place that sets mIsInitialized to true.
        mIsInitialized = true;
        mIsInitializing = false;
    }

    /**
     * SDK 需要的资源需要复制到应用目录
     */
    public void checkResourceReady( Context context)
    {
        File assetFolder = new File(context.getExternalFilesDir("assets"),
                "resource");
        // Only the folder's existence is checked; its contents are not verified.
        if (!assetFolder.exists())
        {
            UnzipTask task = new UnzipTask(new UnzipTask.IUnzipViewCallback()
            {
                @Override
                public Context getContext()
                {
                    return context;
                }

                @Override
                public void onStartTask()
                {

                }

                @Override
                public void onEndTask(boolean result)
                {
                    FLogger.get(BeautyLogger.class).info("CvSDKWrapper copy resource result: " + result);
                    // On failure the flag stays false and only a log line is written.
                    if (!result)
                    {
                        FLogger.get(BeautyLogger.class).info("CvSDKWrapper fail to copy resource, check"
                                + " your resource and re-open");
                    } else
                    {
                        isResourceReady = true;

                    }
                }
            });
            // isResourceReady is set only from onEndTask, never by this call itself.
            task.execute("resource");
        } else
        {
            isResourceReady = true;
        }
    }
}
