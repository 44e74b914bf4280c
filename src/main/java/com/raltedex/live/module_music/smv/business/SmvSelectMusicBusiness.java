/*
 * Runs the music panel's network loads and its preview playback, and reports results through
 * FStream interfaces found with getStream. clickMusic toggles a track's preview. A cached file
 * plays at once; otherwise MusicDownloadManager downloads it, and the EDownloadMusic observer
 * starts playback if the finished download matches mCurrentMusicModel. useMusic acts only on the
 * track currently selected, so a track must be clicked before it can be used. The category,
 * per-category list and search requests keep their handles so that a newer request or onDestroy
 * can cancel them. init registers the download observer and onDestroy unregisters it.
 */
package com.raltedex.live.module_music.smv.business;

import android.text.TextUtils;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module_music.common.MusicDownloadManager;
import com.raltedex.live.module_music.event.EDownloadMusic;
import com.raltedex.live.module_music.smv.common.SmvMusicInterface;
import com.raltedex.live.module_music.smv.model.SmvMusicCategoryResponse;
import com.raltedex.live.module_music.smv.model.SmvMusicListResponse;
import com.raltedex.live.module_music.smv.model.SmvMusicModel;
import com.sd.lib.context.FContext;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.DownloadState;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.http.RequestHandler;
import com.sd.lib.http.RequestManager;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.retry.FNetRetryHandler;
import com.sd.lib.retry.FRetryHandler;
import com.sd.lib.stream.FStream;
import com.sd.libcore.business.FBusiness;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 选择音乐逻辑层
 */
public class SmvSelectMusicBusiness extends FBusiness
{
    /**
     * The shared FMediaPlayer instance, obtained lazily by getPlayer. It is null until first
     * needed and again after onDestroy.
     */
    private FMediaPlayer mPlayer;
    /**
     * 当前准备播放/正在播放的音乐
     */
    private SmvMusicModel mCurrentMusicModel;

    private RequestMusicCategoryHandler mRequestMusicCategoryHandler;
    /**
     * Holds one pending list request per category id. Loading another page of a category cancels
     * that category's pending page but leaves other categories' requests running.
     */
    private final Map<String, RequestHandler> mRequestMusicListHandlerHolder = new ConcurrentHashMap<>();

    /**
     * Holds at most one pending search; each new search cancels the previous one.
     */
    private RequestHandler mRequestSearchMusicHandler;

    public SmvSelectMusicBusiness(String tag)
    {
        super(tag);
    }

    @Override
    public void init()
    {
        super.init();
        mEDownloadMusicObserver.register();
    }

    private final FEventObserver<EDownloadMusic> mEDownloadMusicObserver = new FEventObserver<EDownloadMusic>()
    {
        @Override
        public void onEvent(final EDownloadMusic event)
        {
            final DownloadInfo downloadInfo = event.downloadInfo;
            // Progress events are ignored; only the other states go on to refresh items.
            if (downloadInfo.getState() == DownloadState.Downloading)
            {
                return;
            }

            getStream(DownloadStateCallback.class).bsUpdateItemStateDownload(downloadInfo);
            // Plays the download only if it is still the selected track. Clicking another track
            // meanwhile replaces mCurrentMusicModel, so a late download of the old track is not
            // played.
            if (downloadInfo.getState() == DownloadState.Success && mCurrentMusicModel != null)
            {
                if (TextUtils.equals(mCurrentMusicModel.getAudio_link(), downloadInfo.getUrl()))
                {
                    final File file = event.file;
                    getPlayer().setDataPath(file.getAbsolutePath());
                    getPlayer().start();
                }
            }
        }
    };

    private FMediaPlayer getPlayer()
    {
        if (mPlayer == null)
        {
            // Removing before adding keeps the callback registered only once on the shared player,
            // even when getPlayer runs again after onDestroy.
            mPlayer = FMediaPlayer.getInstance();
            mPlayer.removeOnStateChangeCallback(mOnStateChangeCallback);
            mPlayer.addOnStateChangeCallback(mOnStateChangeCallback);
        }
        return mPlayer;
    }

    private final FMediaPlayer.OnStateChangeCallback mOnStateChangeCallback = new FMediaPlayer.OnStateChangeCallback()
    {
        @Override
        public void onStateChanged(FMediaPlayer player, FMediaPlayer.State oldState, FMediaPlayer.State newState)
        {
            // Each state change asks listeners to redraw play state; the old and new states are
            // not passed on.
            getStream(PlayStateCallback.class).bsUpdateItemStatePlay();
        }
    };

    public SmvMusicModel getCurrentMusicModel()
    {
        return mCurrentMusicModel;
    }

    /**
     * 点击音乐
     *
     * @param musicModel
     */
    public void clickMusic(SmvMusicModel musicModel)
    {
        if (musicModel == null)
        {
            return;
        }

        final String url = musicModel.getAudio_link();
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        // Clicking the selected track again works as a toggle. If the player is playing that
        // track's download path, it stops and clears the selection; otherwise it plays from that
        // path.
        if (musicModel.equals(mCurrentMusicModel))
        {
            final String path = musicModel.getDownloadFilePath();
            if (getPlayer().isPlaying() && TextUtils.equals(getPlayer().getDataPath(), path))
            {
                stopMusic();
                mCurrentMusicModel = null;
            } else
            {
                getPlayer().setDataPath(path);
                getPlayer().start();
            }
        } else
        {
            // For a different track, the old one is stopped first, since stopMusic also clears the
            // selection. The new track then plays from its cached file, or a download is queued
            // and the observer starts playback later.
            stopMusic();
            mCurrentMusicModel = musicModel;

            final File file = MusicDownloadManager.getInstance().getMusicFile(url);
            if (file != null)
            {
                getPlayer().setDataPath(file.getAbsolutePath());
                getPlayer().start();
            } else
            {
                MusicDownloadManager.getInstance().addTask(url);
            }
        }
    }

    public void useMusic(SmvMusicModel musicModel, int startPosition)
    {
        if (musicModel == null)
        {
            return;
        }

        // Any model other than the selected track is ignored. The add-music request is sent with a
        // null callback, so its result is not handled.
        if (musicModel.equals(mCurrentMusicModel))
        {
            stopMusic();
            getStream(Callback.class).bsUseMusic(musicModel, startPosition);

            SmvMusicInterface.requestAddMusic(musicModel.getAudio_id(), null);
        }
    }

    public void cancelUseMusic()
    {
        // Does not touch playback; it only notifies the Callback stream.
        getStream(Callback.class).bsCancelUseMusic();
    }

    /**
     * 停止音乐
     */
    public void stopMusic()
    {
        if (mPlayer != null)
        {
            // Stop then reset leaves the shared player idle. The selection is cleared even when no
            // player was ever created.
            mPlayer.stop();
            mPlayer.reset();
        }
        mCurrentMusicModel = null;
    }

    /**
     * 暂停音乐
     */
    public void pauseMusic()
    {
        if (mPlayer != null)
        {
            mPlayer.pause();
        }
    }

    /**
     * 恢复音乐
     */
    public void resumeMusic()
    {
        if (mPlayer != null)
        {
            mPlayer.start();
        }
    }

    public void requestMusicCategory()
    {
        // Created once and reused for every later category request.
        if (mRequestMusicCategoryHandler == null)
        {
            mRequestMusicCategoryHandler = new RequestMusicCategoryHandler();
        }
        mRequestMusicCategoryHandler.start();
    }

    private final class RequestMusicCategoryHandler extends FNetRetryHandler
    {
        private RequestHandler mRequestHandler;

        public RequestMusicCategoryHandler()
        {
            super(FContext.get(), 100);
        }

        @Override
        protected void cancelLoadSession()
        {
            // Also cancels the HTTP request in flight, so its callbacks do not act on a cancelled
            // session.
            super.cancelLoadSession();
            if (mRequestHandler != null)
            {
                mRequestHandler.cancel();
                mRequestHandler = null;
            }
        }

        @Override
        protected void onRetry(final FRetryHandler.LoadSession session)
        {
            // Each attempt marks the session as loading. An error reports onLoadError, while
            // success and cancel both report onLoadFinish.
            session.onLoading();
            mRequestHandler = SmvMusicInterface.requestMusicCategory(new AppRequestCallback<SmvMusicCategoryResponse>()
            {
                @Override
                public void onSuccess()
                {
                    session.onLoadFinish();
                }

                @Override
                public void onError(Exception e)
                {
                    super.onError(e);
                    session.onLoadError();
                }

                @Override
                public void onCancel()
                {
                    super.onCancel();
                    session.onLoadFinish();
                }

                @Override
                public void onFinish()
                {
                    super.onFinish();
                    // Clears the handle, then passes getActModel() to listeners. The listeners
                    // receive it whether the request succeeded or not, so they must handle a
                    // failed response.
                    RequestMusicCategoryHandler.this.mRequestHandler = null;
                    getStream(RequestMusicCategoryCallback.class).bsRequestMusicCategoryFinish(getActModel());
                }
            });
        }
    }

    public interface RequestMusicCategoryCallback extends FStream
    {
        void bsRequestMusicCategoryFinish(SmvMusicCategoryResponse response);
    }

    public void requestMusicList(final String categoryId, final int page)
    {
        // An empty category id is ignored, and no request is cancelled in that case.
        if (TextUtils.isEmpty(categoryId))
        {
            return;
        }

        // Replaces any pending request for the same category before starting a new one.
        cancelRequestMusicListHandler(categoryId);
        final RequestHandler requestHandler = SmvMusicInterface.requestMusicList(categoryId, page, new AppRequestCallback<SmvMusicListResponse>()
        {
            @Override
            public void onSuccess()
            {

            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestMusicListHandlerHolder.remove(categoryId);
                // Reports the response together with its category and page, so listeners can tell
                // which list and page it belongs to.
                getStream(RequestMusicListCallback.class).bsRequestMusicListFinish(getActModel(), categoryId, page);
            }
        });

        mRequestMusicListHandlerHolder.put(categoryId, requestHandler);
    }

    public interface RequestMusicListCallback extends FStream
    {
        void bsRequestMusicListFinish(SmvMusicListResponse response, String group_id, int page);
    }

    public void requestSearchMusic(final String keyword, final int page)
    {
        // Cancelling comes before the empty check, so an empty keyword clears any pending search
        // without starting a new one.
        cancelRequestSearchMusicHandler();
        if (TextUtils.isEmpty(keyword))
        {
            return;
        }

        mRequestSearchMusicHandler = SmvMusicInterface.requestSearchMusic(keyword, page, new AppRequestCallback<SmvMusicListResponse>()
        {
            @Override
            public void onSuccess()
            {

            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                mRequestSearchMusicHandler = null;
                // Passes the keyword and page back so listeners can match the response to their
                // current query.
                getStream(RequestSearchMusicCallback.class).bsRequestSearchMusicFinish(getActModel(), keyword, page);
            }
        });
    }

    public interface RequestSearchMusicCallback extends FStream
    {
        void bsRequestSearchMusicFinish(SmvMusicListResponse response, String keyword, int page);
    }

    private void cancelRequestMusicListHandler(String categoryId)
    {
        if (TextUtils.isEmpty(categoryId))
        {
            return;
        }

        // Removing the entry and then cancelling it means a later request for this category starts
        // with no stale entry.
        final RequestHandler requestHandler = mRequestMusicListHandlerHolder.remove(categoryId);
        if (requestHandler != null)
        {
            requestHandler.cancel();
        }
    }

    private void cancelRequestMusicListHandler()
    {
        // Cancels requests for every category, then empties the map.
        for (RequestHandler item : mRequestMusicListHandlerHolder.values())
        {
            item.cancel();
        }
        mRequestMusicListHandlerHolder.clear();
    }

    private void cancelRequestSearchMusicHandler()
    {
        if (mRequestSearchMusicHandler != null)
        {
            mRequestSearchMusicHandler.cancel();
            mRequestSearchMusicHandler = null;
        }
    }

    @Override
    public void onDestroy()
    {
        // Cancels every request type, stops playback, and detaches from the shared player without
        // releasing it. It then unregisters the download observer and cancels any remaining
        // requests under this business's HTTP tag.
        super.onDestroy();
        if (mRequestMusicCategoryHandler != null)
        {
            mRequestMusicCategoryHandler.cancel();
            mRequestMusicCategoryHandler = null;
        }
        cancelRequestMusicListHandler();
        cancelRequestSearchMusicHandler();
        stopMusic();
        if (mPlayer != null)
        {
            mPlayer.removeOnStateChangeCallback(mOnStateChangeCallback);
            mPlayer = null;
        }
        mEDownloadMusicObserver.unregister();
        RequestManager.getInstance().cancelTag(getHttpTag());
    }

    /**
     * Received by SmvSelectMusicView's mBusinessCallback.
     */
    public interface Callback extends FStream
    {
        void bsUseMusic(SmvMusicModel musicModel, int startPosition);

        void bsCancelUseMusic();
    }

    public interface DownloadStateCallback extends FStream
    {
        /**
         * Sent for each non-Downloading download event, before the playback check.
         */
        void bsUpdateItemStateDownload(DownloadInfo downloadInfo);
    }

    public interface PlayStateCallback extends FStream
    {
        void bsUpdateItemStatePlay();
    }
}
