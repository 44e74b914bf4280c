/*
 * Drives one resource through download and save. start adds the link to FDownloadManager and
 * registers a callback, but only while the model's state is NONE. Each callback ignores other
 * URLs; for its own link it updates the model's state and progress and posts
 * EBeautyResourceStateChange. On success it sets SAVE and submits SaveFileTask. That task calls
 * saveFile, deletes the downloaded file if saveFile returns, sets CACHED or NONE, and posts the
 * result in onFinish. A download error resets the state to NONE so that start can be called again.
 */
package com.raltedex.live.module.bty.task;

import com.raltedex.live.module.bty.event.EBeautyResourceStateChange;
import com.raltedex.live.module.bty.model.BeautyResourceModel;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.dldmgr.IDownloadManager;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.task.FTask;

import java.io.File;

public class BeautyResourceDownloadTask
{
    private final BeautyResourceModel mModel;

    /**
     * One event object is reused for every post, and it always carries this task's model.
     */
    private final EBeautyResourceStateChange mEBeautyResourceStateChange = new EBeautyResourceStateChange();

    public BeautyResourceDownloadTask(BeautyResourceModel model)
    {
        // A null model or one with an empty link is rejected, since there would be nothing to
        // download.
        if (model == null || model.isEmpty())
        {
            throw new IllegalArgumentException();
        }
        mModel = model;
    }

    public void start()
    {
        // getState can return DOWNLOADING or CACHED, and a model in those states or in SAVE is
        // left alone. Repeated calls therefore do not queue the download twice.
        if (mModel.getState() == BeautyResourceModel.STATE_NONE)
        {
            String url = mModel.getDownload_link();

            boolean addTask = FDownloadManager.getDefault().addTask(url);
            // Both results are only logged. start does not act on a false result.
            boolean addCallback = FDownloadManager.getDefault().addUrlCallback(url, mDownloadCallback);

            FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                    .clazz(BeautyResourceDownloadTask.class)
                    .add("download start")
                    .pair("name", mModel.getName())
                    .pair("fileName", mModel.getFile_name())
                    .pair("class", mModel.getClass().getSimpleName())
                    .pair("addTask", addTask)
                    .pair("addUrlCallback", addCallback)
                    .instance(this)
                    .toString());
        }
    }

    private void notifyEvent()
    {
        mEBeautyResourceStateChange.mModel = mModel;
        FEventBus.getDefault().post(mEBeautyResourceStateChange);
    }

    private final IDownloadManager.Callback mDownloadCallback = new IDownloadManager.Callback()
    {
        @Override
        public void onPrepare(DownloadInfo downloadInfo)
        {
            // Events for other URLs are ignored, so only this model's download changes its state.
            if (downloadInfo.getUrl().equals(mModel.getDownload_link()))
            {
                FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                        .clazz(BeautyResourceDownloadTask.class)
                        .add("download onPrepare")
                        .pair("name", mModel.getName())
                        .pair("fileName", mModel.getFile_name())
                        .instance(BeautyResourceDownloadTask.this)
                        .toString());

                mModel.setState(BeautyResourceModel.STATE_DOWNLOADING);
                // Progress restarts at 0 for the new download.
                mModel.setProgress(0);
                notifyEvent();
            }
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo)
        {
            if (downloadInfo.getUrl().equals(mModel.getDownload_link()))
            {
                mModel.setState(BeautyResourceModel.STATE_DOWNLOADING);
                mModel.setProgress(downloadInfo.getTransmitParam().getProgress());
                notifyEvent();
            }
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo, File file)
        {
            if (downloadInfo.getUrl().equals(mModel.getDownload_link()))
            {
                // The callback is removed before the state changes, so no further download events
                // reach this task.
                FDownloadManager.getDefault().removeCallback(this);

                FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                        .clazz(BeautyResourceDownloadTask.class)
                        .add("download onSuccess")
                        .pair("name", mModel.getName())
                        .pair("fileName", mModel.getFile_name())
                        .pair("file", file)
                        .instance(BeautyResourceDownloadTask.this)
                        .toString());

                mModel.setState(BeautyResourceModel.STATE_SAVE);
                // SAVE is posted before saving starts, so listeners can see that the file is being
                // stored.
                notifyEvent();
                new SaveFileTask(file).submit();
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo)
        {
            if (downloadInfo.getUrl().equals(mModel.getDownload_link()))
            {
                FDownloadManager.getDefault().removeCallback(this);

                FLogger.get(BeautyLogger.class).severe(new FLogBuilder()
                        .clazz(BeautyResourceDownloadTask.class)
                        .add("download onError")
                        .pair("name", mModel.getName())
                        .pair("fileName", mModel.getFile_name())
                        .pair("error", downloadInfo.getError())
                        .pair("throwable", downloadInfo.getThrowable())
                        .instance(BeautyResourceDownloadTask.this)
                        .toString());

                // Going back to NONE lets a later start retry the download.
                mModel.setState(BeautyResourceModel.STATE_NONE);
                notifyEvent();
            }
        }
    };

    private final class SaveFileTask extends FTask
    {
        private final File mFile;

        public SaveFileTask(File file)
        {
            mFile = file;
        }

        @Override
        protected void onRun() throws Exception
        {
            boolean result = mModel.saveFile(mFile);
            // Runs only when saveFile returns, whether it succeeded or not. The downloaded file
            // has either been copied or unpacked, or could not be saved, so it is not kept.
            FFileUtils.delete(mFile);

            FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                    .clazz(BeautyResourceDownloadTask.class)
                    .add("save file")
                    .pair("name", mModel.getName())
                    .pair("fileName", mModel.getFile_name())
                    .pair("result", result)
                    .instance(BeautyResourceDownloadTask.this)
                    .toString());

            if (result)
            {
                mModel.setState(BeautyResourceModel.STATE_CACHED);
            } else
            {
                mModel.setState(BeautyResourceModel.STATE_NONE);
            }
        }

        @Override
        protected void onError(Exception e)
        {
            super.onError(e);
            FLogger.get(BeautyLogger.class).severe(new FLogBuilder()
                    .clazz(BeautyResourceDownloadTask.class)
                    .add("save file onError")
                    .pair("name", mModel.getName())
                    .pair("fileName", mModel.getFile_name())
                    .instance(BeautyResourceDownloadTask.this)
                    .toString(), e);
            // A failed save leaves the model at NONE, so getState reports nothing cached and the
            // download can be retried.
            mModel.setState(BeautyResourceModel.STATE_NONE);
        }

        @Override
        protected void onFinish()
        {
            super.onFinish();

            FLogger.get(BeautyLogger.class).info(new FLogBuilder()
                    .clazz(BeautyResourceDownloadTask.class)
                    .add("save file finish")
                    .pair("name", mModel.getName())
                    .pair("fileName", mModel.getFile_name())
                    .instance(BeautyResourceDownloadTask.this)
                    .toString());
            // Posts the state left by onRun or onError. No event is posted between SAVE and this
            // one.
            notifyEvent();
        }
    }
}
