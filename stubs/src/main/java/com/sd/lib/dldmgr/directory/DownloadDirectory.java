// Stand-in for the com.sd.lib dldmgr library: a directory of downloaded files named by url.
package com.sd.lib.dldmgr.directory;

import com.sd.lib.dldmgr.FDownloadManager;

import java.io.File;

public class DownloadDirectory implements IDownloadDirectory
{
    private final File mDir;

    private DownloadDirectory(File dir)
    {
        mDir = dir;
    }

    public static IDownloadDirectory from(File dir)
    {
        if (dir == null)
            throw new NullPointerException("dir is null");
        return new DownloadDirectory(dir);
    }

    @Override
    public File getFile(String url, File defaultFile)
    {
        if (url == null)
            return defaultFile;
        final File file = new File(mDir, FDownloadManager.fileName(url));
        return file.exists() ? file : defaultFile;
    }

    @Override
    public File takeFile(File file)
    {
        if (file == null || !file.exists())
            return null;
        if (!mDir.exists() && !mDir.mkdirs())
            return null;
        final File target = new File(mDir, file.getName());
        if (target.equals(file))
            return file;
        if (target.exists() && !target.delete())
            return null;
        return file.renameTo(target) ? target : null;
    }
}
