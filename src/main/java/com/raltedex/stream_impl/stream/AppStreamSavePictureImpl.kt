/*
 * Saves a picture from a URL into the device media album, using the file the download manager
 * already holds or else starting a download and saving once it finishes. Both paths end in
 * saveToAlbum, which shows one toast when a URI comes back and another when it is null. The stream
 * tag is null.
 */
package com.raltedex.stream_impl.stream

import com.raltedex.live.module_stream.AppStreamSavePicture
import com.sd.lib.context.FContext
import com.sd.lib.dldmgr.FDownloadManager
import com.sd.lib.media_store.FMediaImage
import com.sd.lib.stream.FStream
import com.sd.lib.utils.context.FToast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppStreamSavePictureImpl : AppStreamSavePicture {

    override fun savePicture(url: String?) {
        if (url.isNullOrEmpty()) return

        val downloadedFile = FDownloadManager.default.getDownloadFile(url)
        if (downloadedFile != null) {
            saveToAlbum(downloadedFile)
        } else {
            // If addTask returns false, no wait is started and nothing is saved for this call; a
            // null from awaitTask also skips saving.
            if (FDownloadManager.default.addTask(url)) {
                GlobalScope.launch(Dispatchers.Main) {
                    FDownloadManager.default.awaitTask(url)?.let { saveToAlbum(it) }
                }
            }
        }
    }

    fun saveToAlbum(file: File) {
        val uri = FMediaImage.saveFile(file, FContext.get())
        if (uri != null) {
            FToast.show("图片已经保存到相册")
        } else {
            FToast.show("图片保存失败")
        }
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
