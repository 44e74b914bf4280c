/*
 * Copies the given asset paths, whether single files or whole directories, into the app's external
 * files directory under "assets", keeping the same relative paths. onStartTask runs before the
 * background work. onEndTask receives true only if every top-level path copied. AsyncTask runs
 * both of these on the main thread.
 */
package com.raltedex.live.module_bty_cv.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把assets里的资源目录复制到应用的外部文件目录assets下，结果在主线程回调
 */
public class UnzipTask extends AsyncTask<String, Void, Boolean>
{
    private final IUnzipViewCallback mCallback;

    public UnzipTask(IUnzipViewCallback callback)
    {
        mCallback = callback;
    }

    @Override
    protected void onPreExecute()
    {
        mCallback.onStartTask();
    }

    @Override
    protected Boolean doInBackground(String... paths)
    {
        // getContext is called here on the worker thread, not on the main thread.
        final Context context = mCallback.getContext();
        // getExternalFilesDir returns null when external storage is unavailable, so the task fails
        // at once.
        final File dir = context.getExternalFilesDir("assets");
        if (dir == null)
        {
            return false;
        }
        try
        {
            for (String path : paths)
            {
                // Stops at the first path that fails. Paths already copied stay on disk.
                if (!copy(context.getAssets(), path, new File(dir, path)))
                {
                    return false;
                }
            }
            return true;
        } catch (IOException e)
        {
            // Any other IOException, for example a failed write, also ends with false.
            return false;
        }
    }

    /**
     * 复制一个文件或者目录，assets里没有时返回false
     */
    private static boolean copy(AssetManager assets, String path, File target) throws IOException
    {
        // AssetManager.list returns the entries of a directory and an empty array for a file, so a
        // non-empty result is treated as a directory.
        final String[] children = assets.list(path);
        if (children != null && children.length > 0)
        {
            target.mkdirs();
            for (String child : children)
            {
                // The result of each child copy is ignored, so a child that fails does not make
                // the directory fail.
                copy(assets, path + "/" + child, new File(target, child));
            }
            return true;
        }

        // Both streams close when this block exits, and an existing target file is overwritten.
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target))
        {
            final byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, len);
            }
        } catch (java.io.FileNotFoundException e)
        {
            // A FileNotFoundException, whether from a missing asset or from an output file that
            // cannot be opened, maps to false. Other IOExceptions propagate up to doInBackground.
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result)
    {
        mCallback.onEndTask(result);
    }

    public interface IUnzipViewCallback
    {
        Context getContext();

        void onStartTask();

        void onEndTask(boolean result);
    }
}
