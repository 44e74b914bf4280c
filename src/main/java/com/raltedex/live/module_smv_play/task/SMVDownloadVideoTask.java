/*
 * Downloads one video URL through the shared FDownloadManager and reports progress, the resulting
 * file or an error to subclass hooks. start either delivers an already downloaded file at once, or
 * queues the URL and listens for it. The listener ignores events for other URLs and detaches
 * itself on success or error. cancel stops listening, cancels the task and deletes any file
 * obtained.
 */
package com.raltedex.live.module_smv_play.task;

import android.text.TextUtils;

import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.dldmgr.IDownloadManager;
import com.sd.lib.io.FFileUtils;

import java.io.File;

public abstract class SMVDownloadVideoTask {
    private String mUrl;
    private File mFile;

    /**
     * The manager may report on other URLs, so each callback compares against mUrl before
     * forwarding.
     */
    private final IDownloadManager.Callback mDownloadCallback = new IDownloadManager.Callback() {
        @Override
        public void onPrepare(DownloadInfo downloadInfo) {
            if (downloadInfo.getUrl().equals(mUrl)) {
                SMVDownloadVideoTask.this.onProgress(0);
            }
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (downloadInfo.getUrl().equals(mUrl)) {
                SMVDownloadVideoTask.this.onProgress(downloadInfo.getTransmitParam().getProgress());
            }
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo, File file) {
            if (downloadInfo.getUrl().equals(mUrl)) {
                // Detaches once the download ends, so no further events reach this task.
                FDownloadManager.getDefault().removeCallback(this);
                notifyFile(file);
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo) {
            if (downloadInfo.getUrl().equals(mUrl)) {
                FDownloadManager.getDefault().removeCallback(this);
                SMVDownloadVideoTask.this.onError(String.valueOf(downloadInfo.getError()));
            }
        }
    };

    public final File getFile() {
        return mFile;
    }

    /**
     * Checks the manager for mUrl, the last URL started, not for any URL passed in.
     */
    public boolean isDownLoading() {
        final String url = mUrl;
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return FDownloadManager.getDefault().getDownloadInfo(url) != null;
    }

    public final void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // While the previous URL is still downloading, a new start is ignored, even for a
        // different URL.
        if (isDownLoading()) {
            return;
        }

        mUrl = url;

        // A file already on disk is delivered synchronously, before start returns, with no
        // progress callbacks.
        final File file = FDownloadManager.getDefault().getDownloadFile(url);
        if (file != null) {
            notifyFile(file);
        } else {
            FDownloadManager.getDefault().addTask(url);
            FDownloadManager.getDefault().addUrlCallback(url, mDownloadCallback);
        }
    }

    /**
     * Also deletes the delivered file from disk, including one the manager had already downloaded
     * earlier.
     */
    public void cancel() {
        final String url = mUrl;
        if (!TextUtils.isEmpty(url)) {
            FDownloadManager.getDefault().removeCallback(mDownloadCallback);
            FDownloadManager.getDefault().cancelTask(url);
            mUrl = null;
        }

        final File file = mFile;
        if (file != null) {
            FFileUtils.delete(file);
            mFile = null;
        }
    }

    private void notifyFile(File file) {
        mFile = file;
        onSuccess(file);
    }

    protected abstract void onProgress(int progress);

    protected abstract void onSuccess(File file);

    protected abstract void onError(String msg);
}
