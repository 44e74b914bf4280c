// Stand-in for the com.sd.lib dldmgr library: set once by the app.
package com.sd.lib.dldmgr;

import android.content.Context;

import java.io.File;

public class DownloadManagerConfig
{
    private static DownloadManagerConfig sConfig;

    final boolean mIsDebug;
    final File mDirectory;

    private DownloadManagerConfig(Builder builder, Context context)
    {
        mIsDebug = builder.mIsDebug;
        final File parent = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        mDirectory = new File(parent, "f_download");
    }

    public static synchronized void init(DownloadManagerConfig config)
    {
        sConfig = config;
    }

    static synchronized DownloadManagerConfig get()
    {
        if (sConfig == null)
            throw new IllegalStateException("DownloadManagerConfig.init() was not called");
        return sConfig;
    }

    public static class Builder
    {
        private boolean mIsDebug;

        public Builder setDebug(boolean debug)
        {
            mIsDebug = debug;
            return this;
        }

        public DownloadManagerConfig build(Context context)
        {
            return new DownloadManagerConfig(this, context);
        }
    }
}
