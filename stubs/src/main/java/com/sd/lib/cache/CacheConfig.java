// Stand-in for the com.sd.lib cache library: set once by the app.
package com.sd.lib.cache;

import android.content.Context;

import java.io.File;

public class CacheConfig
{
    private static CacheConfig sConfig;

    final File mDiskDir;
    final Cache.ObjectConverter mObjectConverter;

    private CacheConfig(Builder builder, Context context)
    {
        mDiskDir = new File(context.getFilesDir(), "f_disk_cache");
        mObjectConverter = builder.mObjectConverter;
    }

    public static synchronized void init(CacheConfig config)
    {
        sConfig = config;
        // the memory copy belongs to the previous directory
        FCache.clearMemory();
    }

    static synchronized CacheConfig get()
    {
        if (sConfig == null)
            throw new IllegalStateException("CacheConfig.init() was not called");
        return sConfig;
    }

    public static class Builder
    {
        private Cache.ObjectConverter mObjectConverter;

        public Builder setObjectConverter(Cache.ObjectConverter converter)
        {
            mObjectConverter = converter;
            return this;
        }

        public CacheConfig build(Context context)
        {
            return new CacheConfig(this, context);
        }
    }
}
