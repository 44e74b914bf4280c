/*
 * Saves a local video file to the device album, stamping a watermark on it first when one is
 * available. start loads the watermark image with Glide, sets up the marker with the video on an
 * FTask worker, returns to the UI thread to place the mark, and saves the marked output. Each
 * watermark failure along the way falls back to saving the unmarked file. Later stages check
 * mIsLoading, so cancel stops the chain at the next check, and every path that reports a result
 * runs cancel before onSuccess or onError.
 */
package com.raltedex.live.module_smv_play.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.module.livesdk.common.VideoInfo;
import com.raltedex.live.module.livesdk.other.VideoWaterMarker;
import com.raltedex.live.module.livesdk.tencent.other.TCVideoWaterMarker;
import com.raltedex.live.module_smv_play.stream.SMVPlayStreamWaterMark;
import com.sd.lib.context.FContext;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.media_store.FMediaVideo;
import com.sd.lib.task.FTask;
import com.sd.libcore.utils.FCommonCallback;

import java.io.File;

public abstract class SMVSaveVideoAlbumTask {

    /**
     * Volatile, so a cancel made on one thread is seen by stages running on another.
     */
    private volatile boolean mIsLoading = false;
    private File mFile;
    private Target mLoadTarget;
    private FTask mInitVideoTask;
    /**
     * Set only when the saved file is the marker's output, so saveToAlbum deletes that temporary
     * copy but never the caller's original.
     */
    private boolean mIsWaterMarkerAdded = false;

    private final VideoWaterMarker mWaterMarker = new TCVideoWaterMarker();

    public boolean isLoading() {
        return mIsLoading;
    }

    public void start(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // A second start during processing is dropped rather than queued.
        if (isLoading()) {
            return;
        }
        mIsLoading = true;
        mFile = file;
        onTips("正在处理视频");

        downloadWaterMark(new FCommonCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                addWaterMark(file, bitmap);
            }

            @Override
            public void onError(int code, String msg) {
                saveToAlbum(file);
            }
        });
    }

    /**
     * saveToAlbum also calls this on each reporting path, which resets the flags so start can run
     * again from inside onSuccess or onError.
     */
    public void cancel() {
        cancelInitVideoTask();
        cancelLoadTarget();
        mWaterMarker.destroy();
        mIsLoading = false;
        mIsWaterMarkerAdded = false;
    }

    private void downloadWaterMark(final FCommonCallback<Bitmap> callback) {
        final String url = SMVPlayStreamWaterMark.DEFAULT.getWaterMarkUrl();
        // With no watermark configured, the original is saved unchanged.
        if (TextUtils.isEmpty(url)) {
            callback.onError(-1, "");
            return;
        }

        // Clears any earlier Glide request, so only the latest load calls back.
        cancelLoadTarget();
        mLoadTarget = Glide.with(FContext.get()).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // Decoding can fail on a file that isn't an image; that case also falls back to
                // saving without a mark.
                final Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                if (bitmap == null) {
                    callback.onError(-1, "");
                    return;
                }
                callback.onSuccess(bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onError(-1, "");
            }
        });
    }

    private void addWaterMark(final File file, final Bitmap bitmap) {
        if (!isLoading()) {
            return;
        }
        cancelInitVideoTask();

        (mInitVideoTask = new FTask() {
            @Override
            protected void onRun() throws Exception {
                // Marker setup reads the video on the worker thread. The result is handed to the
                // UI thread, where the cancelled check drops it if cancel ran in the meantime.
                final VideoInfo videoInfo = mWaterMarker.init(file.getAbsolutePath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCancelled()) {
                            addWaterMark(file, bitmap, videoInfo);
                        }
                    }
                });
            }

            // A failed setup also saves the original, again only if the task wasn't cancelled.
            @Override
            protected void onError(Exception e) {
                super.onError(e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isCancelled()) {
                            saveToAlbum(file);
                        }
                    }
                });
            }
        }).submit();
    }

    private void addWaterMark(final File file, final Bitmap bitmap, final VideoInfo videoInfo) {
        if (!isLoading()) {
            return;
        }
        if (videoInfo == null) {
            saveToAlbum(file);
            return;
        }

        // Both ratios set the mark's height, so each must be positive; otherwise the video is
        // saved unmarked.
        final float bitmapWHScale = (float) bitmap.getWidth() / bitmap.getHeight();
        if (bitmapWHScale <= 0) {
            saveToAlbum(file);
            return;
        }

        final float videoWHScale = videoInfo.getWHScale();
        if (videoWHScale <= 0) {
            saveToAlbum(file);
            return;
        }

        final float side = 0.05f;
        final float waterMarkWidth = 0.15f;

        // Rect values are fractions of the video frame. Example: a 200x100 bitmap (scale 2) on a
        // video with scale 0.5625 gives a height of 0.15 / 2 * 0.5625 ≈ 0.042.
        final float waterMarkHeight = waterMarkWidth / bitmapWHScale * videoWHScale;

        final VideoWaterMarker.Rect rect = new VideoWaterMarker.Rect();
        rect.width = waterMarkWidth;

        final SMVPlayStreamWaterMark.Position position = SMVPlayStreamWaterMark.DEFAULT.getWaterMarkPosition();
        // Each corner sits 0.05 in from both edges. For bottom_right with the example above, x = 1
        // - 0.05 - 0.15 = 0.8 and y = 1 - 0.05 - 0.042 ≈ 0.908.
        if (position == SMVPlayStreamWaterMark.Position.top_left) {
            rect.x = side;
            rect.y = side;
        } else if (position == SMVPlayStreamWaterMark.Position.top_right) {
            rect.x = 1 - side - rect.width;
            rect.y = side;
        } else if (position == SMVPlayStreamWaterMark.Position.bottom_left) {
            rect.x = side;
            rect.y = 1 - side - waterMarkHeight;
        } else if (position == SMVPlayStreamWaterMark.Position.bottom_right) {
            rect.x = 1 - side - rect.width;
            rect.y = 1 - side - waterMarkHeight;
        }

        mWaterMarker.setWaterMark(bitmap, rect);
        mWaterMarker.start(new VideoWaterMarker.Callback() {
            @Override
            public void onProgress(int progress) {
                onTips("正在处理视频" + progress + "%");
            }

            @Override
            public void onSuccess(String filePath) {
                // The bitmap is recycled once the marker finishes either way, so it must not be
                // used after this.
                bitmap.recycle();
                final File outputFile = new File(filePath);
                // A reported path with no file behind it is treated like a failure, and the
                // original is saved instead.
                if (outputFile.exists()) {
                    mIsWaterMarkerAdded = true;
                    saveToAlbum(outputFile);
                } else {
                    saveToAlbum(file);
                }
            }

            @Override
            public void onError(int code, String msg) {
                bitmap.recycle();
                saveToAlbum(file);
            }
        });
    }

    private void saveToAlbum(File file) {
        if (!isLoading()) {
            return;
        }
        if (file == null || !file.exists()) {
            cancel();
            onError("保存失败：文件不存在");
            return;
        }

        onTips("正在保存视频");
        // A null result from saveFile means the album copy failed.
        if (FMediaVideo.saveFile(file, FContext.get()) == null) {
            cancel();
            onError("保存失败：保存到相册失败");
            return;
        }

        // The marked file is a temporary output and is removed once copied into the album; an
        // unmarked original is left in place.
        if (mIsWaterMarkerAdded) {
            FFileUtils.delete(file);
        }
        cancel();
        onSuccess();
    }

    /**
     * Exceptions from clearing are swallowed, and the target is dropped whether or not clearing
     * succeeded.
     */
    private void cancelLoadTarget() {
        try {
            if (mLoadTarget != null) {
                Glide.with(FContext.get()).clear(mLoadTarget);
            }
        } catch (Exception ignored) {
        } finally {
            mLoadTarget = null;
        }
    }

    /**
     * Cancels the running setup task, if any, with interruption; work it already posted checks
     * isCancelled and stops.
     */
    private void cancelInitVideoTask() {
        if (mInitVideoTask != null) {
            mInitVideoTask.cancel(true);
            mInitVideoTask = null;
        }
    }

    protected abstract void onTips(String msg);

    protected abstract void onSuccess();

    protected abstract void onError(String msg);
}
