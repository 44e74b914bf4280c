// Stand-in for the com.sd.lib dldmgr library: a directory that keeps downloaded files.
package com.sd.lib.dldmgr.directory;

import java.io.File;

public interface IDownloadDirectory
{
    /**
     * The url's file in this directory, else the given file.
     */
    File getFile(String url, File defaultFile);

    /**
     * Moves the file into this directory; the moved file, or null on failure.
     */
    File takeFile(File file);
}
