/*
 * Keeps one shared state for the record, edit and publish flow of a short video: the edit SDK, the
 * chosen music, the cover bitmap and the output files. Generating runs in two stages:
 * generateVideo first writes the cover bitmap to a PNG on a background task, and only when that
 * succeeds starts the SDK export into an MP4 beside it. SDK progress, success and failure arrive
 * through a stream listener that is registered only while a GenerateVideoCallback is set. The
 * caller receives the results through that callback. release tears everything down and clears the
 * singleton, so the next getInstance starts a fresh session.
 */
package com.raltedex.live.module.smv.record.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.log.PublishVideoLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.impl.TCEditVideoSDK;
import com.raltedex.live.module_storage.AppCacheUtils;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.task.FTask;
import com.sd.lib.utils.FImageUtil;
import com.sd.libcore.utils.FCommonCallback;

import java.io.File;
import java.util.UUID;

public class PublishVideoSession
{
    /**
     * Created lazily by getInstance and set back to null by release.
     */
    private static PublishVideoSession sInstance;

    /**
     * When null, getGenerateVideoCallback fills this with a no-op callback, so results are dropped
     * rather than failing.
     */
    private GenerateVideoCallback mGenerateVideoCallback;
    private IEditVideoSDK mEditVideoSDK;

    /**
     * The video and cover files share one timestamp-based name and are kept between generate
     * attempts until cancel or release deletes them and nulls the fields.
     */
    private File mSaveVideoFile;
    private File mSaveCoverFile;
    private Bitmap mCoverBitmap;
    /**
     * Non-null only while a cover save is pending; release uses this to decide whether the bitmap
     * may still be read by the background task.
     */
    private FTask mSaveCoverTask;
    /**
     * Set before the SDK export starts and cleared on success, failure or cancel; it also stops a
     * second export from starting while one is running.
     */
    private volatile boolean mIsGenerateVideo = false;
    private VideoMusicModel mRecordMusicModel;
    private VideoMusicModel mEditMusicModel;
    /**
     * Static and public, so it is not tied to the instance and release does not reset it.
     */
    public static boolean mIsPublishMomentsVideo;

    public static PublishVideoSession getInstance()
    {
        if (sInstance == null)
        {
            synchronized (PublishVideoSession.class)
            {
                if (sInstance == null)
                {
                    sInstance = new PublishVideoSession();
                }
            }
        }

        return sInstance;
    }

    private PublishVideoSession()
    {
    }

    /**
     * 设置生成视频回调
     */
    public void setGenerateVideoCallback(GenerateVideoCallback callback)
    {
        mGenerateVideoCallback = callback;

        FLogger.get(PublishVideoLogger.class).info("setGenerateVideoCallback:" + callback);

        // Registering the stream listener is what routes SDK generate events to the callback;
        // clearing the callback also stops those events.
        if (callback != null)
        {
            FStreamManager.getInstance().register(mVideoGenerateCallback);
        } else
        {
            FStreamManager.getInstance().unregister(mVideoGenerateCallback);
        }
    }

    public void setRecordMusicModel(VideoMusicModel musicModel)
    {
        mRecordMusicModel = musicModel;
        FLogger.get(PublishVideoLogger.class).info("setRecordMusicModel:" + musicModel);
    }

    public void setEditMusicModel(VideoMusicModel musicModel)
    {
        mEditMusicModel = musicModel;
        FLogger.get(PublishVideoLogger.class).info("setEditMusicModel:" + musicModel);
    }

    /**
     * 设置视频地址，将地址设置到在线编辑sdk
     *
     * @param isRecordVideo 视频是不是录制生成的
     * @return 返回设置成功的视频信息
     */
    public TCLocalVideoInfo setVideoPath(String videoPath, boolean isRecordVideo)
    {
        if (TextUtils.isEmpty(videoPath))
        {
            throw new IllegalArgumentException("videoPath is empty");
        }

        long size = getFileSize(videoPath);
        FLogger.get(PublishVideoLogger.class).info("setVideoPath:" + videoPath + " isRecordVideo:" + isRecordVideo + " videoSize:" + size);

        // A recorded video first clears the SDK's previous video with a null path, then sets the
        // new one; the returned info comes only from the second call.
        if (isRecordVideo)
        {
            /**
             * 视频是录制生成的，则直接删除之前的
             */
            getEditVideoSDK().setVideoPath(null, null);
        }
        return getEditVideoSDK().setVideoPath(videoPath, null);
    }

    /**
     * 设置封面图
     */
    public void setCoverBitmap(Bitmap coverBitmap)
    {
        mCoverBitmap = coverBitmap;
        FLogger.get(PublishVideoLogger.class).info("setCoverBitmap:" + coverBitmap);
    }

    public boolean isGenerateVideo()
    {
        // Counts as generating from the moment the cover save starts, not only during the SDK
        // export.
        return mSaveCoverTask != null || mIsGenerateVideo;
    }

    public boolean isPublishMomentsVideo()
    {
        return mIsPublishMomentsVideo;
    }

    public VideoMusicModel getPublishMusicModel()
    {
        // Music chosen on the edit page overrides music chosen during recording; null when neither
        // was set.
        if (mEditMusicModel != null)
        {
            return mEditMusicModel;
        }
        if (mRecordMusicModel != null)
        {
            return mRecordMusicModel;
        }
        return null;
    }

    public String getVideoPath()
    {
        return getEditVideoSDK().getVideoPath();
    }

    public Bitmap getCoverBitmap()
    {
        return mCoverBitmap;
    }

    /**
     * 重置编辑页
     */
    public void resetEditPage()
    {
        FLogger.get(PublishVideoLogger.class).info("resetEditPage start");
        // Only the edit-page state is reset: the recording music model and the video path in the
        // SDK are kept.
        setCoverBitmap(null);
        setEditMusicModel(null);
        getEditVideoSDK().setVideoVolume(100);
        getEditVideoSDK().getBGM().setBGMVolume(50);
        getEditVideoSDK().getBGM().setBGMPath(null);
        getEditVideoSDK().setBeautyFilter(null);
        getEditVideoSDK().stopPlay();
        FLogger.get(PublishVideoLogger.class).info("resetEditPage end");
    }

    /**
     * 关闭视频录制，编辑整个流程
     */
    public void closePublishVideoPage()
    {
        FLogger.get(PublishVideoLogger.class).info("closePublishVideoPage");
        // The proxy delivers onClosePublishVideoPage to every registered
        // ClosePublishVideoPageCallback, so each page of the flow can close itself.
        new FStream.ProxyBuilder()
                .build(ClosePublishVideoPageCallback.class)
                .onClosePublishVideoPage();
    }

    /**
     * 释放
     */
    public void release()
    {
        FLogger.get(PublishVideoLogger.class).info("release");

        // Read before cancelSaveCoverTask, which nulls mSaveCoverTask.
        boolean isSavingCover = mSaveCoverTask != null;
        cancelSaveCoverTask();
        deleteSaveCoverFile();
        deleteSaveVideoFile();

        setGenerateVideoCallback(null);

        if (mCoverBitmap != null)
        {
            // If a cover save was running, its background thread may still be compressing this
            // bitmap, so it is only dropped, not recycled.
            if (!isSavingCover)
            {
                mCoverBitmap.recycle();
            }
            mCoverBitmap = null;
        }

        if (mEditVideoSDK != null)
        {
            mEditVideoSDK.destroy();
            mEditVideoSDK = null;
        }

        // After this, getInstance builds a new session with no SDK, files or callback.
        synchronized (PublishVideoSession.class)
        {
            sInstance = null;
        }
    }

    public IEditVideoSDK getEditVideoSDK()
    {
        if (mEditVideoSDK == null)
        {
            // Built on first use with the application context and loop play on; release destroys
            // it, and the next call builds a new one.
            mEditVideoSDK = new TCEditVideoSDK(null); // 视频编辑sdk
            mEditVideoSDK.init(FContext.get());
            mEditVideoSDK.setLoopPlay(true); // 循环播放
        }
        return mEditVideoSDK;
    }

    private GenerateVideoCallback getGenerateVideoCallback()
    {
        if (mGenerateVideoCallback == null)
        {
            // Stored in the field, so later calls return the same no-op object; the stream
            // listener is not registered by this path.
            mGenerateVideoCallback = new GenerateVideoCallback()
            {
                @Override
                public void onProgress(int progress)
                {
                }

                @Override
                public void onError(String errorMsg)
                {
                }

                @Override
                public void onSuccess(String videoPath, String coverPath)
                {
                }
            };
        }
        return mGenerateVideoCallback;
    }

    /**
     * 生成视频
     */
    public void generateVideo()
    {
        // Fails early if the publish folder cannot be obtained; nothing is saved and the error
        // text is reported through the callback.
        if (!initSaveFile())
        {
            FLogger.get(PublishVideoLogger.class).severe("generateVideo error create smv dir failed");
            getGenerateVideoCallback().onError(FContext.get().getResources().getString(R.string.smv_edit_tips_init_video_path_failed));
            return;
        }

        FLogger.get(PublishVideoLogger.class).info("generateVideo callback:" + getGenerateVideoCallback());
        // The export only starts after the cover PNG is on disk, so a successful result always has
        // both paths.
        saveCoverFile(new FCommonCallback<File>()
        {
            @Override
            public void onSuccess(File file)
            {
                generateVideoInternal();
            }

            @Override
            public void onError(int code, String message)
            {
                getGenerateVideoCallback().onError(message);
            }
        });
    }

    /**
     * 取消视频生成
     */
    public void cancelGenerateVideo()
    {
        FLogger.get(PublishVideoLogger.class).info("cancelGenerateVideo mIsGenerateVideo:" + mIsGenerateVideo);
        cancelSaveCoverTask();
        deleteSaveCoverFile();
        deleteSaveVideoFile();
        // The SDK is only asked to cancel when an export was started; if only the cover save was
        // running, cancelling that task is enough.
        if (mIsGenerateVideo)
        {
            getEditVideoSDK().cancel();
            mIsGenerateVideo = false;
        }
    }

    /**
     * 生成视频内部方法
     */
    private void generateVideoInternal()
    {
        FLogger.get(PublishVideoLogger.class).info("generateVideoInternal callback:" + mGenerateVideoCallback + " mIsGenerateVideo:" + mIsGenerateVideo);
        // Ignores a repeated call while an export is running; the running export reports its own
        // result.
        if (mIsGenerateVideo)
        {
            return;
        }
        // Both files left from an earlier successful run are reused, and success is reported
        // without exporting again.
        if (mSaveVideoFile.exists() && mSaveCoverFile.exists())
        {
            FLogger.get(PublishVideoLogger.class).info("generateVideoInternal cancelled file already saved");
            getGenerateVideoCallback().onSuccess(mSaveVideoFile.getAbsolutePath(), mSaveCoverFile.getAbsolutePath());
            return;
        }
        mIsGenerateVideo = true;
        File file = mSaveVideoFile;
        getEditVideoSDK().generateVideo(null, file.getAbsolutePath());
    }

    /**
     * 初始化保存封面文件和视频文件
     *
     * @return true-初始化成功 false-初始化失败
     */
    private boolean initSaveFile()
    {
        // A null folder means the publish directory could not be provided, so generation is
        // aborted.
        File folder = AppCacheUtils.getSmvPublishDir();
        if (folder == null)
        {
            FLogger.get(PublishVideoLogger.class).severe("initSaveFile failed: create smv dir error");
            return false;
        }

        // One timestamp T names both files, T.mp4 and T.png, so a video and its cover always pair
        // up.
        long timeMillis = System.currentTimeMillis();
        // Existing names are kept, so a retry after a failed export writes to the same paths.
        if (mSaveVideoFile == null)
        {
            mSaveVideoFile = new File(folder, timeMillis + ".mp4");
        }
        if (mSaveCoverFile == null)
        {
            mSaveCoverFile = new File(folder, timeMillis + ".png");
        }

        FLogger.get(PublishVideoLogger.class).info("initSaveFile success video:"
                + mSaveVideoFile.getAbsolutePath()
                + " cover:"
                + mSaveCoverFile.getAbsolutePath());
        return true;
    }

    /**
     * 删除保存的封面文件
     */
    private void deleteSaveCoverFile()
    {
        if (mSaveCoverFile != null)
        {
            // Clearing the field as well forces initSaveFile to pick new names on the next
            // generate.
            mSaveCoverFile.delete();
            mSaveCoverFile = null;
            FLogger.get(PublishVideoLogger.class).info("deleteSaveCoverFile");
        }
    }

    /**
     * 删除保存的视频文件
     */
    private void deleteSaveVideoFile()
    {
        if (mSaveVideoFile != null)
        {
            mSaveVideoFile.delete();
            mSaveVideoFile = null;
            FLogger.get(PublishVideoLogger.class).info("deleteSaveVideoFile");
        }
    }

    /**
     * 保存封面文件
     */
    private void saveCoverFile(final FCommonCallback<File> callback)
    {
        //检测是否已生成
        if (mCoverBitmap == null)
        {
            FLogger.get(PublishVideoLogger.class).severe("saveCoverFile error cover is empty");
            callback.onError(-1, "cover is empty");
            return;
        }
        // A save already in progress keeps its own callback; this call returns without notifying
        // its caller.
        if (mSaveCoverTask != null)
        {
            FLogger.get(PublishVideoLogger.class).info("saveCoverFile cancelled task is running");
            return;
        }
        // A cover left from an earlier attempt is reused without encoding the bitmap again.
        if (mSaveCoverFile.exists())
        {
            FLogger.get(PublishVideoLogger.class).info("saveCoverFile cancelled already saved");
            callback.onSuccess(mSaveCoverFile);
            return;
        }

        final String uuid = UUID.randomUUID().toString();
        FLogger.get(PublishVideoLogger.class).info("saveCoverFile start uuid:" + uuid);
        // The bitmap is written on a background task, and the result is posted back to the UI
        // thread.
        mSaveCoverTask = new FTask()
        {
            @Override
            protected void onRun() throws Exception
            {
                FLogger.get(PublishVideoLogger.class).info("saveCoverFile onRun start uuid:" + uuid);
                long startTime = System.currentTimeMillis();
                // Lossless PNG, so the quality value of 100 has no effect on the output size.
                final boolean saveCover = FImageUtil.bitmapToFile(mCoverBitmap, mSaveCoverFile, Bitmap.CompressFormat.PNG, 100);
                long spendTime = System.currentTimeMillis() - startTime;
                boolean isCancelled = isCancelled();

                FLogger.get(PublishVideoLogger.class).info("saveCoverFile onRun finish result:" + saveCover
                        + " time:" + spendTime + " isCancelled:" + isCancelled + " uuid:" + uuid);
                // A cancelled task reports nothing, because cancel or release has already deleted
                // the files and reset the state.
                if (!isCancelled)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (saveCover)
                            {
                                callback.onSuccess(mSaveCoverFile);
                            } else
                            {
                                callback.onError(-1, FContext.get().getResources().getString(R.string.smv_edit_tips_save_cover_failed));
                            }
                        }
                    });
                }
            }

            @Override
            protected void onCancel()
            {
                super.onCancel();
                FLogger.get(PublishVideoLogger.class).info("saveCoverFile onCancel uuid:" + uuid);
            }

            @Override
            protected void onFinish()
            {
                super.onFinish();
                // Only clears the field if it still points to this task; after a cancel it may be
                // null or point to a newer task.
                if (mSaveCoverTask == this)
                {
                    mSaveCoverTask = null;
                }
                FLogger.get(PublishVideoLogger.class).info("saveCoverFile onFinish uuid:" + uuid);
            }
        };
        mSaveCoverTask.submit();
    }

    /**
     * 取消保存封面任务
     */
    private void cancelSaveCoverTask()
    {
        if (mSaveCoverTask != null)
        {
            FLogger.get(PublishVideoLogger.class).info("cancelSaveCoverTask");
            // The field is nulled right away instead of waiting for onFinish, so a new save can
            // start at once.
            mSaveCoverTask.cancel(true);
            mSaveCoverTask = null;
        }
    }

    /**
     * 获得文件大小
     *
     * @param path 文件路径
     * @return 文件大小
     */
    private static long getFileSize(String path)
    {
        // Returns 0 for an empty path or a missing file; the value is only used for logging.
        if (TextUtils.isEmpty(path))
            return 0;
        File file = new File(path);
        if (!file.exists())
            return 0;
        return file.length();
    }

    private final IEditVideoSDK.VideoGenerateCallback mVideoGenerateCallback = new IEditVideoSDK.VideoGenerateCallback()
    {
        @Override
        public void onGenerateProgress(float progress)
        {
            // The fraction is scaled and truncated: 0.925 becomes 92.5, then 92, which is above 90
            // and therefore logged.
            int progressValue = (int) (progress * 100);
            if (progressValue > 90)
            {
                FLogger.get(PublishVideoLogger.class).info("onGenerateProgress:" + progressValue);
            }
            getGenerateVideoCallback().onProgress(progressValue);
        }

        @Override
        public void onGenerateSuccess()
        {
            // Cleared first so that isGenerateVideo is false by the time the caller is told of
            // success.
            mIsGenerateVideo = false;
            String videoPath = mSaveVideoFile.getAbsolutePath();
            String coverPath = mSaveCoverFile.getAbsolutePath();
            long videoSize = getFileSize(videoPath);
            FLogger.get(PublishVideoLogger.class).info("onGenerateSuccess videoPath" + videoPath + " coverPath:" + coverPath + " videoSize:" + videoSize);
            getGenerateVideoCallback().onSuccess(videoPath, coverPath);
        }

        @Override
        public void onGenerateFail(int errorCode, String errorMsg)
        {
            mIsGenerateVideo = false;
            // Only the partial video is deleted; the field and the cover PNG are kept, so a retry
            // reuses the same names and skips the cover save.
            if (mSaveVideoFile != null)
            {
                mSaveVideoFile.delete();
            }
            FLogger.get(PublishVideoLogger.class).severe("onGenerateFail code:" + errorCode + "desc:" + errorMsg);
            getGenerateVideoCallback().onError(errorMsg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamClass)
        {
            // The listener reports the current edit SDK's tag, which ties it to that SDK
            // instance's generate events.
            return getEditVideoSDK().getTag();
        }
    };

    /**
     * 生成视频回调
     */
    public interface GenerateVideoCallback
    {
        /**
         * 生成进度
         *
         * @param progress 进度，0~100
         */
        void onProgress(int progress);

        /**
         * 视频生成成功
         *
         * @param videoPath 视频地址
         * @param coverPath 封面图地址
         */
        void onSuccess(String videoPath, String coverPath);

        /**
         * 视频生成失败
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);
    }

    /**
     * A stream interface that any page of the flow can register so closePublishVideoPage reaches
     * it.
     */
    public interface ClosePublishVideoPageCallback extends FStream
    {
        void onClosePublishVideoPage();
    }
}
