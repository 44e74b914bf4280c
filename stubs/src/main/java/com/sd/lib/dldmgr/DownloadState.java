// Stand-in for the com.sd.lib dldmgr library: the state of a download.
package com.sd.lib.dldmgr;

public enum DownloadState
{
    Initialized,
    Downloading,
    Success,
    Error
}
