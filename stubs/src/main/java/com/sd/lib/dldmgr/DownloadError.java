// Stand-in for the com.sd.lib dldmgr library: why a download failed.
package com.sd.lib.dldmgr;

public enum DownloadError
{
    /** The request failed or answered with a non-2xx code. */
    Http,
    /** The file could not be written. */
    CreateFile,
    /** The task was cancelled. */
    Cancel,
    Other
}
