// Stand-in for the com.sd.lib dldmgr library: the download manager API.
package com.sd.lib.dldmgr

import java.io.File

interface IDownloadManager {
    /** Callbacks run on the main thread. */
    interface Callback {
        fun onPrepare(info: DownloadInfo)

        fun onProgress(info: DownloadInfo)

        fun onSuccess(info: DownloadInfo, file: File)

        fun onError(info: DownloadInfo)
    }

    fun addCallback(callback: Callback): Boolean

    /** The callback hears only the given url's download. */
    fun addUrlCallback(url: String?, callback: Callback): Boolean

    fun removeCallback(callback: Callback)

    /** The downloaded file of the url, null if there is none. */
    fun getDownloadFile(url: String?): File?

    /** The info of the url's running download, null if none runs. */
    fun getDownloadInfo(url: String?): DownloadInfo?

    /** Starts downloading the url; false when it is empty or already downloading. */
    fun addTask(url: String?): Boolean

    /** Cancels the url's download (its callbacks get onError with [DownloadError.Cancel]). */
    fun cancelTask(url: String?): Boolean

    /** Waits for the url's running download; its file, or null on failure. */
    suspend fun awaitTask(url: String): File?

    /** Deletes downloaded files with the extension (all when null). */
    fun deleteDownloadFile(ext: String?)

    /** Deletes the partial files of downloads that no longer run. */
    fun deleteTempFile()
}
