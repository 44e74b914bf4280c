/*
 * Event object that carries a download's info, plus a file field that the constructor leaves null
 * for the caller to fill in.
 */
package com.raltedex.live.module_music.event;

import com.sd.lib.dldmgr.DownloadInfo;

import java.io.File;

public class EDownloadMusic
{
    public final DownloadInfo downloadInfo;

    public File file;

    public EDownloadMusic(DownloadInfo downloadinfo)
    {
        downloadInfo = downloadinfo;
    }
}
