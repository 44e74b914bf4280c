// Stand-in for the com.sd.lib http library: a callback that saves the body to a file.
package com.sd.lib.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.sd.lib.http.IResponse;
import com.sd.lib.http.utils.TransmitParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileRequestCallback extends RequestCallback
{
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final File mFile;

    public FileRequestCallback(File file)
    {
        mFile = file;
    }

    public File getFile()
    {
        return mFile;
    }

    @Override
    protected void onSuccessBackground(IResponse response) throws Exception
    {
        super.onSuccessBackground(response);
        final File dir = mFile.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs())
            throw new IOException("mkdirs failed: " + dir);

        final long total = response.getContentLength();
        final TransmitParam param = new TransmitParam();
        long current = 0;
        try (InputStream in = response.getInputStream(); OutputStream out = new FileOutputStream(mFile))
        {
            final byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, len);
                current += len;
                if (param.transmit(total, current))
                    HANDLER.post(() -> onProgressDownload(param));
            }
        }
    }

    protected abstract void onProgressDownload(TransmitParam param);
}
