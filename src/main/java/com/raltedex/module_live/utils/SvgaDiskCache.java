/*
 * Keeps copies of files on disk under string keys, in a size-bounded LRU cache inside the app's
 * SVGA cache directory. A lazily created singleton owns one DiskLruCache, which getDiskLruCache
 * opens on the first put or get. put copies a caller's existing file into a new cache entry, and
 * get returns the cached file stored for the same key. Keys are hashed with MD5 before they reach
 * the cache. put and get are synchronized on the instance, so a read and a write never run at the
 * same time.
 */
package com.raltedex.module_live.utils;

import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.raltedex.live.module.log.SvgaLogger;
import com.raltedex.live.module_storage.AppCacheUtils;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.utils.encrypt.FMD5Util;

import java.io.File;
import java.io.IOException;

public class SvgaDiskCache
{
    /**
     * 200 MiB: 200 * 1024 * 1024 = 209,715,200 bytes, which fits in int arithmetic before it is
     * widened to long.
     */
    private static final long MAX_CACHE_BYTES = 200 * 1024 * 1024;

    private static SvgaDiskCache sInstance;

    public static SvgaDiskCache getInstance()
    {
        // The outer check avoids taking the lock once the instance exists. The inner check, made
        // under the class lock, stops two threads that both saw null from each creating an
        // instance.
        if (sInstance == null)
        {
            synchronized (SvgaDiskCache.class)
            {
                if (sInstance == null)
                {
                    sInstance = new SvgaDiskCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Shared by put and get. It is opened on demand and set back to null whenever the cache
     * directory is unavailable.
     */
    private DiskLruCache mDiskLruCache;

    private SvgaDiskCache()
    {
    }

    private synchronized DiskLruCache getDiskLruCache()
    {
        // The directory is looked up on every call. A missing directory drops the handle, and a
        // later call that finds the directory reopens the cache.
        final File cacheDir = AppCacheUtils.getSvgaCacheDir();
        if (cacheDir == null)
        {
            mDiskLruCache = null;
            return null;
        }

        if (mDiskLruCache == null)
        {
            try
            {
                // Version 1 with one value per entry, so each key maps to exactly one file at
                // index 0. If opening fails, the field stays null, callers treat the cache as
                // unavailable, and the next call tries to open it again.
                mDiskLruCache = DiskLruCache.open(cacheDir, 1, 1, MAX_CACHE_BYTES);
            } catch (Exception e)
            {
                e.printStackTrace();
                FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
                        .clazz(DiskLruCache.class)
                        .add("create DiskLruCache error")
                        .toString(), e);
            }
        }
        return mDiskLruCache;
    }

    public synchronized boolean put(String key, File file)
    {
        final DiskLruCache diskLruCache = getDiskLruCache();
        if (diskLruCache == null)
        {
            return false;
        }

        // Logged before the key and file are validated, so rejected calls also leave a trace.
        FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                .clazz(DiskLruCache.class)
                .add("put start")
                .pair("key", key)
                .pair("file", file)
                .pair("fileExists", file == null ? false : file.exists())
                .toString());

        if (TextUtils.isEmpty(key))
        {
            return false;
        }

        if (file == null || !file.exists())
        {
            return false;
        }

        try
        {
            final String keyMd5 = FMD5Util.MD5(key);
            // An existing entry counts as success and is not overwritten. Putting a different file
            // under a key that is already cached keeps the old content.
            if (diskLruCache.get(keyMd5) != null)
            {
                FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                        .clazz(DiskLruCache.class)
                        .add("put cancelled. already saved")
                        .pair("key", key)
                        .toString());
                return true;
            }

            final DiskLruCache.Editor editor = diskLruCache.edit(keyMd5);
            // DiskLruCache returns no editor while another edit of the same entry is still open,
            // so this call gives up instead of waiting.
            if (editor == null)
            {
                FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                        .clazz(DiskLruCache.class)
                        .add("put cancelled. editor is null")
                        .pair("key", key)
                        .toString());
                return false;
            }

            try
            {
                // Copies into the entry's pending file for value 0. Only a successful copy is
                // committed and becomes visible to get.
                final boolean copyFileResult = FFileUtils.copyFile(file, editor.getFile(0));
                if (copyFileResult)
                {
                    editor.commit();

                    FLogger.get(SvgaLogger.class).info(new FLogBuilder()
                            .clazz(DiskLruCache.class)
                            .add("put success")
                            .pair("key", key)
                            .toString());
                    return true;
                } else
                {
                    FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
                            .clazz(DiskLruCache.class)
                            .add("put error copy file failed")
                            .pair("key", key)
                            .toString());
                    return false;
                }
            } finally
            {
                // Runs on every exit path. After a commit it does nothing; otherwise it discards
                // the half-written entry so the key can be edited again later.
                editor.abortUnlessCommitted();
            }
        } catch (IOException e)
        {
            e.printStackTrace();
            FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
                    .clazz(DiskLruCache.class)
                    .add("put error")
                    .pair("key", key)
                    .toString(), e);
            return false;
        }
    }

    public synchronized File get(String key)
    {
        final DiskLruCache diskLruCache = getDiskLruCache();
        if (diskLruCache == null)
        {
            return null;
        }

        if (TextUtils.isEmpty(key))
        {
            return null;
        }

        try
        {
            // Returns the cached file itself rather than a copy. A miss returns null just as an
            // unavailable cache does, so callers cannot tell the two cases apart.
            final DiskLruCache.Value value = diskLruCache.get(FMD5Util.MD5(key));
            if (value != null)
            {
                return value.getFile(0);
            }

            return null;
        } catch (IOException e)
        {
            e.printStackTrace();
            FLogger.get(SvgaLogger.class).severe(new FLogBuilder()
                    .clazz(DiskLruCache.class)
                    .add("get error")
                    .pair("key", key)
                    .toString(), e);
            return null;
        }
    }
}
