/*
 * Starts music downloads through the shared FDownloadManager and keeps the results in the music
 * cache directory. addTask cancels every URL still tracked before starting the new one, and tracks
 * the new URL only if the task was accepted. The shared callback reacts only to tracked URLs:
 * prepare and progress post an EDownloadMusic event and keep the entry, while success and error
 * remove it and post a final event, the success one carrying the file returned by the directory.
 * Other code can then listen on FEventBus.
 */
package com.raltedex.live.module_music.common;

import android.text.TextUtils;

import com.raltedex.live.module.log.MusicDownloadLogger;
import com.raltedex.live.module_music.event.EDownloadMusic;
import com.raltedex.live.module_storage.AppCacheUtils;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.dldmgr.IDownloadManager;
import com.sd.lib.dldmgr.directory.DownloadDirectory;
import com.sd.lib.dldmgr.directory.IDownloadDirectory;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MusicDownloadManager
{
    private static MusicDownloadManager sInstance;

    /**
     * The constructor registers mDownloadCallback, so creating the instance only once also keeps
     * the callback from being added twice.
     */
    public static MusicDownloadManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (MusicDownloadManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new MusicDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Used as a concurrent set of the URLs this class started; the values are empty strings and
     * carry nothing.
     */
    private final Map<String, String> mDownloadingUrl = new ConcurrentHashMap<>();

    private final IDownloadManager.Callback mDownloadCallback = new IDownloadManager.Callback()
    {
        @Override
        public void onPrepare(DownloadInfo info)
        {
            // get rather than remove, so the URL stays tracked through progress until success or
            // error; downloads started by others sharing FDownloadManager are ignored here.
            final String url = mDownloadingUrl.get(info.getUrl());
            if (url != null)
            {
                FLogger.get(MusicDownloadLogger.class).info(new FLogBuilder()
                        .add("mDownloadCallback onPrepare")
                        .pair("url", info.getUrl())
                        .toString());

                final EDownloadMusic event = new EDownloadMusic(info);
                FEventBus.getDefault().post(event);
            }
        }

        @Override
        public void onProgress(DownloadInfo info)
        {
            final String url = mDownloadingUrl.get(info.getUrl());
            if (url != null)
            {
                final EDownloadMusic event = new EDownloadMusic(info);
                FEventBus.getDefault().post(event);
            }
        }

        @Override
        public void onSuccess(DownloadInfo info, File file)
        {
            // remove returns the old value, so only the first final callback for a tracked URL
            // posts an event and later ones find nothing.
            final String url = mDownloadingUrl.remove(info.getUrl());
            if (url != null)
            {
                // The event carries the file mDirectory returns from takeFile, not the file the
                // downloader wrote.
                final File resultFile = mDirectory.takeFile(file);

                FLogger.get(MusicDownloadLogger.class).info(new FLogBuilder()
                        .add("mDownloadCallback onSuccess")
                        .pair("url", info.getUrl())
                        .pair("file", file)
                        .pair("resultFile", resultFile)
                        .pair("size", mDownloadingUrl.size())
                        .toString());

                final EDownloadMusic event = new EDownloadMusic(info);
                event.file = resultFile;
                FEventBus.getDefault().post(event);
            }
        }

        @Override
        public void onError(DownloadInfo info)
        {
            final String url = mDownloadingUrl.remove(info.getUrl());
            if (url != null)
            {
                FLogger.get(MusicDownloadLogger.class).info(new FLogBuilder()
                        .add("mDownloadCallback onError")
                        .pair("url", info.getUrl())
                        .pair("error", info.getError())
                        .pair("size", mDownloadingUrl.size())
                        .toString());

                final EDownloadMusic event = new EDownloadMusic(info);
                FEventBus.getDefault().post(event);
            }
        }
    };

    private final IDownloadDirectory mDirectory;

    private MusicDownloadManager()
    {
        // mDirectory is set before the callback is registered, since onSuccess uses it.
        mDirectory = DownloadDirectory.from(AppCacheUtils.getMusicCacheDir());
        FDownloadManager.getDefault().addCallback(mDownloadCallback);
    }

    public File getMusicFile(String url)
    {
        final File file = FDownloadManager.getDefault().getDownloadFile(url);
        return mDirectory.getFile(url, file);
    }

    public boolean isDownloading(String url)
    {
        // Asks the shared manager, not mDownloadingUrl, so it is also true for a URL queued by
        // other code.
        return FDownloadManager.getDefault().getDownloadInfo(url) != null;
    }

    /**
     * Synchronized so two callers can't interleave their cancel and add steps. A null or empty URL
     * is ignored. Example: addTask(a) then addTask(b) cancels a, then starts b; if
     * FDownloadManager refuses b, b is not tracked and its callbacks post no events.
     */
    public synchronized void addTask(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        cancelDownloading();

        final boolean addTask = FDownloadManager.getDefault().addTask(url);
        if (addTask)
        {
            mDownloadingUrl.put(url, "");
        }

        FLogger.get(MusicDownloadLogger.class).info(new FLogBuilder()
                .add("addTask")
                .pair("url", url)
                .pair("addTask", addTask)
                .pair("size", mDownloadingUrl.size())
                .toString());
    }

    private void cancelDownloading()
    {
        // Iterating a ConcurrentHashMap key set does not throw if callbacks remove entries
        // meanwhile.
        for (String item : mDownloadingUrl.keySet())
        {
            FDownloadManager.getDefault().cancelTask(item);
        }
    }
}
