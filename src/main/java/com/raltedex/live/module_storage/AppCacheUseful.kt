/*
 * Deletes or measures a fixed set of cache directories from AppCacheUtils. delete runs in a
 * GlobalScope coroutine and is guarded by a volatile flag, so overlapping calls are dropped.
 * getCacheSize works on the caller's thread over the same set, so the size it reports matches what
 * delete removes.
 */
package com.raltedex.live.module_storage

import com.raltedex.live.module.log.AppLogger
import com.raltedex.live.module_storage.event.EUsefulCacheDeleted
import com.sd.lib.eventbus.FEventBus
import com.sd.lib.io.FFileUtils
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * 删除无用缓存
 */
object AppCacheUseful {
    @Volatile
    private var _isDeleting = false

    @JvmStatic
    fun delete() {
        if (_isDeleting) return
        _isDeleting = true

        GlobalScope.launch {
            try {
                getAllDir().forEach { FFileUtils.delete(it) }
                FLogger.get(AppLogger::class.java).info(
                    FLogBuilder()
                        .clazz(AppCacheUseful::class.java)
                        .add("delete success")
                        .toString()
                )
            } catch (e: Exception) {
                FLogger.get(AppLogger::class.java).severe(
                    FLogBuilder()
                        .clazz(AppCacheUseful::class.java)
                        .add("delete onError")
                        .toString(),
                    e
                )
            } finally {
                // Posted in finally, so listeners hear about the run whether it succeeded or
                // failed, before the flag is cleared.
                FEventBus.getDefault().post(EUsefulCacheDeleted())
                _isDeleting = false
            }
        }
    }

    @JvmStatic
    fun getCacheSize(): Long {
        var result = 0L
        getAllDir().forEach { file ->
            result += FFileUtils.getSize(file)
        }
        return result
    }

    private fun getAllDir(): Collection<File> {
        // A Set, so two getters that return the same path are deleted and counted only once.
        return setOf(
            AppCacheUtils.getAppUpgradeDir(),
            AppCacheUtils.getMusicCacheDir(),
            AppCacheUtils.getTiStickerExtDir(),
            AppCacheUtils.getTCBeautyStickerDir(),
            AppCacheUtils.getTCBeautyGreenDir(),
        )
    }
}
