/*
 * Stream contract yielding the API request URL, possibly null, reached through the DEFAULT proxy
 * built with ProxyBuilder.
 */
package com.raltedex.live.module.http.stream

import com.sd.lib.stream.FStream
import com.sd.lib.stream.FStream.ProxyBuilder

/**
 * API请求地址
 */
interface HttpStreamApiUrlGetter : FStream {

    fun httpGetApiUrl(): String?

    companion object {
        val DEFAULT: HttpStreamApiUrlGetter = ProxyBuilder().build(HttpStreamApiUrlGetter::class.java)
    }
}
