// Stand-in for the com.sd.lib dlcache library: files cached by key in a directory, least recently used dropped first.
package com.sd.lib.dlcache

import com.sd.lib.utils.encrypt.FMD5Util
import java.io.File

class FDiskLruCache(private val directory: File) {
    private val maxSize = 100L * 1024 * 1024

    /** The cached file of the key, null if there is none. */
    @Synchronized
    fun get(key: String): File? {
        val file = File(directory, FMD5Util.MD5(key))
        if (!file.isFile) return null
        file.setLastModified(System.currentTimeMillis())
        return file
    }

    /** Copies the file into the cache under the key. */
    @Synchronized
    fun put(key: String, file: File): Boolean {
        if (!file.isFile) return false
        if (!directory.isDirectory && !directory.mkdirs()) return false
        val target = File(directory, FMD5Util.MD5(key))
        if (target.absolutePath != file.absolutePath) {
            try {
                file.copyTo(target, overwrite = true)
            } catch (e: Exception) {
                return false
            }
        }
        trim()
        return true
    }

    private fun trim() {
        val files = directory.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (item in files) {
            if (size <= maxSize) break
            size -= item.length()
            item.delete()
        }
    }
}
