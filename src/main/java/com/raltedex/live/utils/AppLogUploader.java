/*
 * Sets the global log level from the init model and, when that model carries a log code, zips the
 * local log directory and posts it to the server. checkLog applies the level first, then calls
 * upload, which zips on a background FTask and hands the zip to uploadInternal on the UI thread
 * for a multipart POST. The mIsUploading flag is set before zipping and cleared only by
 * notifySuccess or notifyError, so one upload runs at a time, and each outcome ends in a toast.
 */
package com.raltedex.live.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module_model.http.BaseResponse;
import com.raltedex.live.module_model.init.InitActModel;
import com.sd.lib.context.FContext;
import com.sd.lib.http.impl.PostRequest;
import com.sd.lib.http.utils.TransmitParam;
import com.sd.lib.io.FFileUtils;
import com.sd.lib.io.FZipUtils;
import com.sd.lib.log.FLogger;
import com.sd.lib.log.ext.FLogBuilder;
import com.sd.lib.task.FTask;
import com.sd.lib.utils.context.FToast;

import java.io.File;
import java.util.logging.Level;

public class AppLogUploader
{
    private static final String TAG = "AppLogUploader";
    /**
     * True from the moment an upload starts until notifySuccess or notifyError runs; while it is
     * set, upload returns at once.
     */
    private volatile boolean mIsUploading = false;

    private static AppLogUploader sInstance;

    private AppLogUploader()
    {
    }

    public static AppLogUploader getInstance()
    {
        // Creates the one instance lazily; the repeat check inside the lock stops two racing
        // callers from each building one.
        if (sInstance == null)
        {
            synchronized (AppLogUploader.class)
            {
                if (sInstance == null)
                {
                    sInstance = new AppLogUploader();
                }
            }
        }
        return sInstance;
    }

    /**
     * The level is applied even for a null model, which turns logging fully on; only a non-null
     * model can start an upload.
     */
    public synchronized void checkLog(InitActModel model)
    {
        updateLogMode(model);
        if (model != null)
        {
            upload(model.getUser_log_code());
        }
    }

    /**
     * 更新日志输出等级模式
     */
    private void updateLogMode(InitActModel model)
    {
        // A null model or a user_open_log of 1 enables logging; any other value, such as 0,
        // switches it off.
        final boolean logMode = (model == null ? true : (model.getUser_open_log() == 1 ? true : false));
        Log.i(TAG, "updateLogMode:" + logMode);
        FLogger.get(AppLogger.class).info(new FLogBuilder()
                .clazz(AppLogUploader.class)
                .add("updateLogMode")
                .pair("logMode", logMode)
                .toString());

        if (logMode)
        {
            FLogger.setGlobalLevel(Level.ALL);
        } else
        {
            FLogger.setGlobalLevel(Level.OFF);
        }
    }

    /**
     * 上传日志
     */
    private synchronized void upload(final String logCode)
    {
        // Both early returns come before the flag is set, so a rejected call changes no state; an
        // empty or null code never uploads.
        if (mIsUploading)
        {
            return;
        }
        if (TextUtils.isEmpty(logCode))
        {
            return;
        }

        Log.i(TAG, "upload logCode:" + logCode);
        // Set before the task is submitted, so a second call arriving during zipping is turned
        // away.
        setUploading(true);
        FToast.show("开始上传日志");

        new FTask()
        {
            @Override
            protected void onRun() throws Exception
            {
                // Zipping runs off the UI thread; on failure zipLogFile has already reported
                // through notifyError, which clears the flag, so nothing more is done here.
                final File fileZip = zipLogFile(logCode);
                final boolean success = (fileZip != null);
                Log.i(TAG, "upload zipLogFile result:" + success);
                if (success)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            uploadInternal(fileZip, logCode);
                        }
                    });
                }
            }
        }.submit();
    }

    private void uploadInternal(final File file, String logCode)
    {
        // Catches a zip that has vanished since the background step; this path clears the flag
        // like any other failure.
        if (file == null || !file.exists())
        {
            Log.e(TAG, "uploadInternal error zip file is not exists");
            notifyError("日志压缩包不存在");
            return;
        }

        Log.i(TAG, "uploadInternal file:" + file);
        PostRequest request = new PostRequest();
        request.getParams()
                .put("ctl", "user")
                .put("act", "save_user_log")
                .put("user_log_code", logCode);
        // The zip is sent as a multipart part named file_info next to the three form fields above.
        request.addPart("file_info", file);

        request.execute(new AppRequestCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                Log.i(TAG, "uploadInternal onStart");
            }

            @Override
            public void onUploadProgress(TransmitParam param)
            {
                super.onUploadProgress(param);
                Log.i(TAG, "uploadInternal onUploadProgress progress:" + param.getProgress());
            }

            @Override
            public void onSuccess()
            {
                Log.i(TAG, "uploadInternal onSuccess status:" + getActModel().getStatus() + " msg:" + getActModel().getError());
                // A response can arrive and still not be ok; then the message joins status and
                // error, e.g. status 0 with error "bad code" gives "0 bad code".
                if (getActModel().isOk())
                {
                    notifySuccess();
                } else
                {
                    final String msg = getActModel().getStatus() + " " + getActModel().getError();
                    notifyError(msg);
                }
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
                Log.i(TAG, "uploadInternal onError:" + e);
                notifyError(String.valueOf(e));
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                FFileUtils.delete(file);
            }
        });
    }

    private File zipLogFile(String logCode)
    {
        final File dirLog = getLogFileDir(FContext.get());
        if (dirLog == null)
        {
            notifyError("未找到日志目录");
            return null;
        }

        final File[] array = dirLog.listFiles();
        // listFiles returns null when the path is not a readable directory, and an empty directory
        // is treated the same as a missing one.
        if (array == null || array.length <= 0)
        {
            notifyError("未找到日志文件");
            return null;
        }

        final String TAG_ZIP = "android_log.zip";
        // The zip sits in the log directory's parent so it is not swept into its own archive, and
        // a leftover from an earlier run is removed first.
        final File zip = new File(dirLog.getParentFile(), TAG_ZIP);
        if (zip.exists())
        {
            FFileUtils.delete(zip);
        }

        FLogger.clearLogger();
        final boolean zipResult = FZipUtils.zip(dirLog, zip);
        if (zipResult)
        {
            return zip;
        } else
        {
            notifyError("日志文件压缩失败");
            return null;
        }
    }

    private void setUploading(boolean isUploading)
    {
        if (mIsUploading != isUploading)
        {
            mIsUploading = isUploading;
            Log.i(TAG, "setUploading:" + isUploading);
        }
    }

    private void notifySuccess()
    {
        Log.i(TAG, "notifySuccess");
        setUploading(false);
        FToast.show("日志上传成功");
    }

    private void notifyError(String msg)
    {
        Log.i(TAG, "notifyError:" + msg);
        setUploading(false);
        FToast.show("日志上传失败：" + msg);
    }

    private static File getLogFileDir(Context context)
    {
        final String dir = "flog";
        // getExternalFilesDir can return null when external storage is unavailable; the internal
        // files/flog fallback is only checked, not created, so null comes back when neither
        // exists.
        final File dir1 = context.getExternalFilesDir(dir);
        if (dir1 != null && dir1.exists())
        {
            return dir1;
        }

        final File dir2 = new File(context.getFilesDir(), dir);
        if (dir2.exists())
        {
            return dir2;
        }
        return null;
    }
}
