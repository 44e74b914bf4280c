/*
 * Tracks music downloads for the live-music module: addTask hands a model's audio link to the
 * shared FDownloadManager and records the model in two maps, one keyed by link and one by audio
 * id. The download callback registered in the constructor then updates that model's state and
 * progress as the library reports back. On success the downloaded file is moved to a path built
 * from the MD5 of the audio id, and the model's lyric text is written to a file of the same name
 * in a second cache directory. Each state change is pushed to every registered Callback through
 * notifyUpdate, and entries leave both maps only through removeModel, on success or error.
 */
package com.raltedex.live.module.livemusic.common;

import android.text.TextUtils;

import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.log.LiveMusicDownloadLogger;
import com.sd.lib.context.FContext;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.dldmgr.IDownloadManager;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.FIOUtil;
import com.sd.lib.utils.encrypt.FMD5Util;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiveMusicDownloadManager
{
    /**
     * Created lazily by getInstance; the outer null check lets calls after the first skip the
     * class lock.
     */
    private static LiveMusicDownloadManager sInstance;

    /**
     * Resolved once by getMusicDirectory and reused after that; only that synchronized method
     * touches it.
     */
    private File mMusicDirectory;
    private File mLrcDirectory;

    /**
     * Models whose downloads are running, keyed by audio link, which is the key the download
     * callbacks receive; a link missing here makes those callbacks ignore the event.
     */
    private final Map<String, MusicModel> mMapUrlMusic = new ConcurrentHashMap<>();
    /**
     * The same models keyed by audio id, read by getSubmittedModel; addTask and removeModel add
     * and remove entries in both maps together.
     */
    private final Map<String, MusicModel> mMapIdMusic = new ConcurrentHashMap<>();
    /**
     * Used as a concurrent set of listeners: only the keys matter, and each value is an empty
     * string. Iteration in notifyUpdate is weakly consistent, so adding or removing a callback
     * while updates are delivered does not throw.
     */
    private final Map<Callback, String> mMapCallback = new ConcurrentHashMap<>();

    private LiveMusicDownloadManager()
    {
        // Field initializers run before the constructor body, so mDownloadCallback is already
        // assigned here. This class never removes the registration, so it lasts as long as the
        // singleton.
        FDownloadManager.getDefault().addCallback(mDownloadCallback);
    }

    public static LiveMusicDownloadManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (LiveMusicDownloadManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new LiveMusicDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the audio cache directory, creating it when missing. It returns null if mkdirs
     * fails, and getMusicFile and onSuccess then treat the save path as unavailable.
     */
    private synchronized File getMusicDirectory()
    {
        if (mMusicDirectory == null)
        {
            mMusicDirectory = FFileUtils.getCacheDir("live_music", FContext.get());
        }

        if (!mMusicDirectory.exists())
        {
            if (!mMusicDirectory.mkdirs())
            {
                return null;
            }
        }

        return mMusicDirectory;
    }

    /**
     * Works like getMusicDirectory, but for the lyrics directory.
     */
    private synchronized File getLrcDirectory()
    {
        if (mLrcDirectory == null)
        {
            mLrcDirectory = FFileUtils.getCacheDir("live_music_lrc", FContext.get());
        }

        if (!mLrcDirectory.exists())
        {
            if (!mLrcDirectory.mkdirs())
            {
                return null;
            }
        }

        return mLrcDirectory;
    }

    /**
     * 返回音乐id对应的音乐文件
     *
     * @param id 音乐id
     */
    public File getMusicFile(String id)
    {
        if (TextUtils.isEmpty(id))
        {
            return null;
        }

        // The name is the MD5 of the id, so a given id always maps to the same path whether or not
        // the file exists yet; callers must check existence themselves.
        final String fileName = FMD5Util.MD5(id);
        if (TextUtils.isEmpty(fileName))
        {
            return null;
        }

        final File directory = getMusicDirectory();
        if (directory == null)
        {
            return null;
        }

        return new File(directory, fileName);
    }

    /**
     * 返回音乐id对应的歌词文件
     *
     * @param id 音乐id
     */
    public File getMusicLrcFile(String id)
    {
        if (TextUtils.isEmpty(id))
        {
            return null;
        }

        // Uses the same MD5 name as getMusicFile, so a track's audio and lyrics share one file
        // name across the two directories.
        final String fileName = FMD5Util.MD5(id);
        if (TextUtils.isEmpty(fileName))
        {
            return null;
        }

        final File directory = getLrcDirectory();
        if (directory == null)
        {
            return null;
        }

        return new File(directory, fileName);
    }

    /**
     * Non-null only between a successful addTask and the success or error callback for that
     * model's link.
     */
    public MusicModel getSubmittedModel(String id)
    {
        return mMapIdMusic.get(id);
    }

    public synchronized void addCallback(Callback callback)
    {
        if (callback == null)
        {
            return;
        }

        // Duplicate registrations are ignored, so each callback hears each update once.
        if (mMapCallback.containsKey(callback))
        {
            return;
        }

        mMapCallback.put(callback, "");
        FLogger.get(LiveMusicDownloadLogger.class).info("addCallback:" + callback);
    }

    public synchronized void removeCallback(Callback callback)
    {
        if (callback == null)
        {
            return;
        }

        if (mMapCallback.remove(callback) != null)
        {
            FLogger.get(LiveMusicDownloadLogger.class).info("removeCallback:" + callback);
        }
    }

    /**
     * 添加下载任务
     */
    public synchronized void addTask(MusicModel model)
    {
        if (model == null)
        {
            return;
        }

        final String id = model.getAudio_id();
        if (TextUtils.isEmpty(id))
        {
            FLogger.get(LiveMusicDownloadLogger.class).severe("addTask failed because id is empty " + model.getAudio_name());
            return;
        }

        final String url = model.getAudio_link();
        if (TextUtils.isEmpty(url))
        {
            FLogger.get(LiveMusicDownloadLogger.class).severe("addTask failed because url is empty " + model.getAudio_name());
            return;
        }

        // One download per link: a second model with the same link is dropped even if its id
        // differs.
        if (mMapUrlMusic.containsKey(url))
        {
            FLogger.get(LiveMusicDownloadLogger.class).info("addTask cancelled because url is already submitted " + model.getAudio_name());
            return;
        }

        // The model is recorded only when the library accepts the link; if it refuses, nothing is
        // stored and no update is sent.
        final boolean result = FDownloadManager.getDefault().addTask(url);
        if (result)
        {
            mMapUrlMusic.put(url, model);
            mMapIdMusic.put(id, model);
            // 1: 下载中
            model.setState(1);
            // Runs while this method holds the manager's lock, so listeners are called inside the
            // synchronized block.
            notifyUpdate(model);
            FLogger.get(LiveMusicDownloadLogger.class).info("addTask id:" + id + " url:" + model.getAudio_link() + " size:" + mMapUrlMusic.size() + "," + mMapIdMusic.size());
        }
    }

    /**
     * 移除任务
     *
     * @param id 音乐id
     */
    public synchronized void removeTask(String id)
    {
        if (TextUtils.isEmpty(id))
        {
            return;
        }

        final MusicModel model = mMapIdMusic.get(id);
        if (model == null)
        {
            return;
        }

        final String url = model.getAudio_link();
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        FLogger.get(LiveMusicDownloadLogger.class).info("removeTask id:" + id);
        // Only asks the library to cancel. The model stays in both maps here and leaves them
        // through removeModel once the library reports success or error for the link.
        final boolean result = FDownloadManager.getDefault().cancelTask(url);
        FLogger.get(LiveMusicDownloadLogger.class).info("removeTask id:" + id + " result:" + result);
    }

    /**
     * Removes a link's model from both maps and returns it. It returns null for an empty or
     * untracked link, which the callbacks use to skip links this manager did not submit or has
     * already finished.
     */
    private synchronized MusicModel removeModel(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return null;
        }

        final MusicModel model = mMapUrlMusic.remove(url);
        if (model == null)
        {
            return null;
        }

        final String id = model.getAudio_id();
        mMapIdMusic.remove(id);
        FLogger.get(LiveMusicDownloadLogger.class).info("removeModel id:" + id + " size:" + mMapUrlMusic.size() + "," + mMapIdMusic.size());
        return model;
    }

    private final IDownloadManager.Callback mDownloadCallback = new IDownloadManager.Callback()
    {
        @Override
        public void onPrepare(DownloadInfo downloadInfo)
        {

        }

        @Override
        public void onProgress(DownloadInfo downloadInfo)
        {
            // Read without removing because more progress events follow for the same link.
            final MusicModel model = mMapUrlMusic.get(downloadInfo.getUrl());
            if (model == null)
            {
                return;
            }

            model.setState(1);
            model.setProgress(downloadInfo.getTransmitParam().getProgress());
            notifyUpdate(model);
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo, File file)
        {
            // Removed before any file work, so a failure in a later step still leaves the link
            // untracked and getSubmittedModel returns null for it.
            final MusicModel model = removeModel(downloadInfo.getUrl());
            if (model == null)
            {
                return;
            }

            final String id = model.getAudio_id();
            final File musicFile = getMusicFile(id);
            final File musicLrcFile = getMusicLrcFile(id);

            if (musicFile == null || musicLrcFile == null)
            {
                // -1: 下载失败
                model.setState(-1);
                notifyUpdate(model);
                FLogger.get(LiveMusicDownloadLogger.class).severe("onSuccess but error get save file id:" + id);
                return;
            }

            // renameTo reports failure by returning false rather than throwing, for example when
            // source and target lie on different file systems.
            final boolean result = file.renameTo(musicFile);
            if (!result)
            {
                model.setState(-1);
                notifyUpdate(model);
                FLogger.get(LiveMusicDownloadLogger.class).severe("onSuccess but error rename file id:" + id);
                return;
            }

            // The lyrics are written after the audio has been moved, so if this write fails the
            // audio file stays in place while the model is marked failed.
            if (!FIOUtil.writeStringToFile(model.getLrc_content(), musicLrcFile))
            {
                model.setState(-1);
                notifyUpdate(model);
                FLogger.get(LiveMusicDownloadLogger.class).severe("onSuccess but error save lrc id:" + id);
                return;
            }

            // 2: 下载完成
            model.setState(2);
            notifyUpdate(model);
            FLogger.get(LiveMusicDownloadLogger.class).info("onSuccess id:" + id + "\r\n music:" + musicFile.getAbsolutePath() + "\r\n lrc:" + musicLrcFile.getAbsolutePath());
        }

        @Override
        public void onError(DownloadInfo downloadInfo)
        {
            final MusicModel model = removeModel(downloadInfo.getUrl());
            if (model == null)
            {
                return;
            }

            model.setState(-1);
            notifyUpdate(model);
            FLogger.get(LiveMusicDownloadLogger.class).severe("onError:" + model.getAudio_id() + " error:" + downloadInfo.getError());
        }
    };

    /**
     * Sends the current model to every registered listener on the calling thread; with no
     * listeners it does nothing.
     */
    private void notifyUpdate(MusicModel model)
    {
        if (model == null)
        {
            return;
        }

        for (Callback item : mMapCallback.keySet())
        {
            item.onUpdate(model);
        }
    }

    /**
     * Listener for state and progress changes; onUpdate receives the same model instance that is
     * stored in the maps, not a copy.
     */
    public interface Callback
    {
        /**
         * 回调
         */
        void onUpdate(MusicModel model);
    }
}
