/*
 * Stream contract for reading a dynamic AES key and the local key, and for updating or clearing
 * the dynamic one; callers reach it through the DEFAULT proxy built with ProxyBuilder.
 */
package com.raltedex.live.module.http.stream

import com.sd.lib.stream.FStream
import com.sd.lib.stream.FStream.ProxyBuilder

interface HttpStreamAeskeyHandler : FStream {

    /**
     * 获取动态的aeskey
     */
    fun httpGetAeskey(): String?

    /**
     * 获取本地的真实aeskey
     */
    fun httpGetLocalKey(): String

    // 更新动态的aeskey
    fun httpUpdateDynamicKey()

    // 清空动态的aeskey
    fun httpClearDynamickey()

    companion object {
        val DEFAULT: HttpStreamAeskeyHandler = ProxyBuilder().build(HttpStreamAeskeyHandler::class.java)
    }
}
