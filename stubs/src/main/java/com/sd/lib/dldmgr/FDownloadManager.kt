// Stand-in for the com.sd.lib dldmgr library: url downloads over OkHttp into the app's cache.
package com.sd.lib.dldmgr

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.sd.lib.io.FExtUtils
import com.sd.lib.utils.encrypt.FMD5Util
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * One download per url; the file is named after the url (see [fileName]) in the configured
 * directory, written as "<name>.temp" first. Java: `FDownloadManager.getDefault()`; Kotlin also
 * `FDownloadManager.default`.
 */
class FDownloadManager private constructor() : IDownloadManager {
    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newCachedThreadPool()
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    private val tasks = mutableMapOf<String, Task>()
    private val callbacks = mutableListOf<Pair<IDownloadManager.Callback, String?>>()
    private val waiters = mutableMapOf<String, MutableList<(File?) -> Unit>>()

    private val directory: File
        get() = DownloadManagerConfig.get().mDirectory

    @Synchronized
    override fun addCallback(callback: IDownloadManager.Callback): Boolean = addCallback(callback, null)

    @Synchronized
    override fun addUrlCallback(url: String?, callback: IDownloadManager.Callback): Boolean {
        if (url.isNullOrEmpty()) return false
        return addCallback(callback, url)
    }

    private fun addCallback(callback: IDownloadManager.Callback, url: String?): Boolean {
        if (callbacks.any { it.first == callback && it.second == url }) return false
        callbacks.add(callback to url)
        return true
    }

    @Synchronized
    override fun removeCallback(callback: IDownloadManager.Callback) {
        callbacks.removeAll { it.first == callback }
    }

    override fun getDownloadFile(url: String?): File? {
        if (url.isNullOrEmpty()) return null
        return File(directory, fileName(url)).takeIf { it.isFile }
    }

    @Synchronized
    override fun getDownloadInfo(url: String?): DownloadInfo? = tasks[url]?.info

    @Synchronized
    override fun addTask(url: String?): Boolean {
        if (url.isNullOrEmpty() || tasks.containsKey(url)) return false
        val task = Task(DownloadInfo(url))
        tasks[url] = task
        log("addTask $url")
        notify(url) { it.onPrepare(task.info) }
        // the download starts once its prepare reached the callbacks (they see it not yet finished)
        handler.post { executor.execute(task) }
        return true
    }

    override fun cancelTask(url: String?): Boolean {
        val task = synchronized(this) { tasks[url] } ?: return false
        task.cancel()
        return true
    }

    override suspend fun awaitTask(url: String): File? {
        return suspendCancellableCoroutine { continuation ->
            val waiter: (File?) -> Unit = { continuation.resume(it) }
            val waiting = synchronized(this) {
                if (tasks.containsKey(url)) {
                    waiters.getOrPut(url) { mutableListOf() }.add(waiter)
                    true
                } else false
            }
            if (!waiting) continuation.resume(getDownloadFile(url))
            continuation.invokeOnCancellation { synchronized(this) { waiters[url]?.remove(waiter) } }
        }
    }

    override fun deleteDownloadFile(ext: String?) {
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.name.endsWith(TEMP_EXT)) continue
            if (ext == null || FExtUtils.getExt(file.name) == ext) file.delete()
        }
    }

    override fun deleteTempFile() {
        val running = synchronized(this) { tasks.keys.map { fileName(it) + TEMP_EXT } }
        val files = directory.listFiles() ?: return
        for (file in files) {
            if (file.name.endsWith(TEMP_EXT) && file.name !in running) file.delete()
        }
    }

    /** Runs the block on the main thread for every callback that hears the url. */
    private fun notify(url: String, block: (IDownloadManager.Callback) -> Unit) {
        handler.post {
            val list = synchronized(this) { callbacks.filter { it.second == null || it.second == url }.map { it.first } }
            list.forEach(block)
        }
    }

    private fun finish(task: Task, file: File?) {
        val url = task.info.url
        val list = synchronized(this) {
            tasks.remove(url)
            waiters.remove(url)
        }
        log("finish $url ${task.info}")
        if (file != null) notify(url) { it.onSuccess(task.info, file) } else notify(url) { it.onError(task.info) }
        if (list != null) handler.post { list.forEach { it(file) } }
    }

    private fun log(msg: String) {
        if (DownloadManagerConfig.get().mIsDebug) Log.i("FDownloadManager", msg)
    }

    private inner class Task(val info: DownloadInfo) : Runnable {
        @Volatile
        private var cancelled = false

        @Volatile
        private var call: Call? = null

        fun cancel() {
            cancelled = true
            call?.cancel()
        }

        override fun run() {
            val name = fileName(info.url)
            val file = File(directory, name)
            val temp = File(directory, name + TEMP_EXT)
            try {
                if (cancelled) throw IOException("cancelled")
                info.setState(DownloadState.Downloading)
                val newCall = client.newCall(Request.Builder().url(info.url).build())
                call = newCall
                if (cancelled) newCall.cancel()
                newCall.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("response code:${response.code}")
                    val body = response.body ?: throw IOException("no body")
                    if (!directory.isDirectory && !directory.mkdirs()) {
                        info.setError(DownloadError.CreateFile, null)
                        finish(this, null)
                        return
                    }
                    val total = body.contentLength()
                    var current = 0L
                    body.byteStream().use { input ->
                        temp.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val len = input.read(buffer)
                                if (len == -1) break
                                output.write(buffer, 0, len)
                                current += len
                                // progress reaches the callbacks only while the download still runs
                                if (info.transmitParam.transmit(total, current)) notify(info.url) { if (info.state == DownloadState.Downloading) it.onProgress(info) }
                            }
                        }
                    }
                }
                if (cancelled) throw IOException("cancelled")
                if (file.exists()) file.delete()
                if (!temp.renameTo(file)) {
                    info.setError(DownloadError.CreateFile, null)
                    finish(this, null)
                    return
                }
                info.setState(DownloadState.Success)
                finish(this, file)
            } catch (e: Exception) {
                temp.delete()
                info.setError(if (cancelled) DownloadError.Cancel else DownloadError.Http, e)
                finish(this, null)
            }
        }
    }

    companion object {
        private const val TEMP_EXT = ".temp"
        private val instance by lazy { FDownloadManager() }

        @JvmStatic
        fun getDefault(): FDownloadManager = instance

        @get:JvmName("defaultManager")
        val default: FDownloadManager
            get() = instance

        /** The file name of a url's download: the MD5 of the url and the url's extension. */
        @JvmStatic
        fun fileName(url: String): String {
            val ext = FExtUtils.getExt(url)
            return FMD5Util.MD5(url) + if (ext.isEmpty()) "" else ".$ext"
        }
    }
}
