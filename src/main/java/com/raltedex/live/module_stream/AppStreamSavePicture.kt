/*
 * Declares saving a picture from a nullable url to the local album, reached through the default
 * proxy.
 */
package com.raltedex.live.module_stream

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 存储图片流
 */
interface AppStreamSavePicture : FStream {
    /**
     * 保存图片到本地相册中
     */
    fun savePicture(url: String?)

    companion object {
        // Each read calls build again.
        @JvmStatic
        val default: AppStreamSavePicture
            get() = FStream.ProxyBuilder().build(AppStreamSavePicture::class.java)
    }
}
