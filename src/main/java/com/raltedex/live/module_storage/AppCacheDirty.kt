/*
 * Clears temporary and leftover files in one background coroutine on GlobalScope. It removes the
 * temp directory, the publish directory from AppCacheUtils, download manager files, and the
 * FDirTemp and FDirUri directories. A volatile flag makes calls return at once while a run is in
 * progress, and the finally block clears it so a failed run does not block later calls. Steps run
 * in order; an exception in one skips the rest and is logged as severe.
 */
package com.raltedex.live.module_storage

import com.raltedex.live.module.log.AppLogger
import com.sd.lib.context.FContext
import com.sd.lib.dldmgr.FDownloadManager
import com.sd.lib.io.FFileUtils
import com.sd.lib.io.dir.FDirTemp
import com.sd.lib.io.dir.FDirUri
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.utils.FTempDirectory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * 删除脏缓存
 */
object AppCacheDirty {
    @Volatile
    private var _isDeleting = false

    @JvmStatic
    fun delete() {
        if (_isDeleting) return
        _isDeleting = true

        GlobalScope.launch {
            try {
                FTempDirectory.delete(FContext.get())
                FFileUtils.delete(AppCacheUtils.getSmvPublishDir())
                FDownloadManager.getDefault().deleteDownloadFile(null)
                FDirTemp.delete(FContext.get())
                FDirUri.delete(FContext.get())
                FLogger.get(AppLogger::class.java).info(
                    FLogBuilder()
                        .clazz(AppCacheDirty::class.java)
                        .add("delete success")
                        .toString()
                )
            } catch (e: Exception) {
                FLogger.get(AppLogger::class.java).severe(
                    FLogBuilder()
                        .clazz(AppCacheDirty::class.java)
                        .add("delete onError")
                        .toString(),
                    e
                )
            } finally {
                _isDeleting = false
            }
        }
    }
}
