/*
 * Resolves the gift resource at config.url to a local file before playback, reusing a disk LRU
 * cache keyed by URL and otherwise downloading into a new temp file. Preparation reaches
 * PrepareSuccess only through tryPrepareSuccess, which needs the Preparing state, a ready file and
 * a true result from applyScaleType. That check is retried after a cache hit, after a download
 * succeeds and on each changed layout pass. Stopping cancels any running download, and detaching
 * deletes the file this view downloaded.
 */
package com.raltedex.module_live.room.module_animator.appview.gift_confg

import android.content.Context
import android.util.AttributeSet
import com.raltedex.live.module_storage.AppCacheUtils
import com.raltedex.module_live.room.module_animator.bvc_view.AnimatorView
import com.sd.lib.dlcache.FDiskLruCache
import com.sd.lib.http.RequestHandler
import com.sd.lib.http.callback.FileRequestCallback
import com.sd.lib.http.impl.GetRequest
import com.sd.lib.http.utils.TransmitParam
import com.sd.lib.io.FExtUtils
import com.sd.lib.io.FFileUtils
import com.sd.lib.io.dir.FDirTemp
import java.io.File

/**
 * 礼物view，资源文件会进行下载缓存
 */
abstract class RoomGiftConfigViewSimpleDownload(
    context: Context,
    attrs: AttributeSet?
) : RoomGiftConfigViewSimple(context, attrs) {

    /**
     * Lazy so the cache directory comes from getCacheDir, which subclasses may override.
     */
    private val _diskLruCache by lazy { FDiskLruCache(getCacheDir()) }

    /**
     * Set only when a download succeeds; detaching deletes this file.
     */
    private var _downloadFile: File? = null

    /** 下载任务 */
    private var _downloadRequestHandler: RequestHandler? = null

    /** 礼物文件 */
    protected var giftFile: File? = null
        private set

    override fun preparePlayGift() {
        val url = config.url
        // A null or empty URL fails preparation at once, with no cache lookup or request.
        if (url.isNullOrEmpty()) {
            state = AnimatorView.State.PrepareFailed
            return
        }

        // A cache entry must still exist on disk to be used; otherwise the resource is downloaded
        // again.
        val cacheFile = _diskLruCache.get(url)
        if (cacheFile != null && cacheFile.exists()) {
            giftFile = cacheFile
            tryPrepareSuccess()
            return
        }

        // 根据后缀生成文件
        val file = FDirTemp.newFile(FExtUtils.getExt(url), context)
        if (file == null) {
            state = AnimatorView.State.PrepareFailed
            return
        }

        // Cancels an earlier request so a single download is tracked in the handler field.
        cancelDownload()

        val handler = GetRequest().apply {
            baseUrl = url
        }.execute(object : FileRequestCallback(file) {
            override fun onProgressDownload(tp: TransmitParam) {
            }

            override fun onSuccess() {
                // A reported success with no file on disk counts as a failure; otherwise the file
                // is cached under the URL and becomes giftFile.
                if (file.exists()) {
                    _diskLruCache.put(url, file)
                    _downloadFile = file
                    giftFile = file
                    tryPrepareSuccess()
                } else {
                    state = AnimatorView.State.PrepareFailed
                }
            }

            override fun onError(e: Exception) {
                super.onError(e)
                state = AnimatorView.State.PrepareFailed
            }

            override fun onFinish() {
                super.onFinish()
                // Clears the handler once the request ends, whether it succeeded or failed, so a
                // later cancelDownload finds nothing to cancel.
                _downloadRequestHandler = null
            }
        })
        _downloadRequestHandler = handler
    }

    /**
     * 取消下载
     */
    private fun cancelDownload() {
        _downloadRequestHandler?.cancel()
        _downloadRequestHandler = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 等待布局完成
        if (changed) {
            tryPrepareSuccess()
        }
    }

    /**
     * 尝试准备成功
     */
    protected fun tryPrepareSuccess() {
        // The checks short-circuit in order: applyScaleType runs only while Preparing with a ready
        // file, and a false result leaves the state Preparing for a later retry.
        if (state == AnimatorView.State.Preparing &&
            isPrepareReady() &&
            applyScaleType()
        ) {
            state = AnimatorView.State.PrepareSuccess
        }
    }

    /**
     * 文件准备好就绪
     *
     * @return
     */
    protected open fun isPrepareReady(): Boolean {
        return giftFile != null
    }

    /**
     * 返回缓存目录
     *
     * @return
     */
    protected open fun getCacheDir(): File {
        return AppCacheUtils.getGiftFileCacheDir()
    }

    override fun stopPlayGift() {
        cancelDownload()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FFileUtils.delete(_downloadFile)
    }
}
