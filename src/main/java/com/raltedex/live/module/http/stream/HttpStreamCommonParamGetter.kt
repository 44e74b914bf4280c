/*
 * Stream contract yielding a nullable map of common request parameters, whose values may be null,
 * reached through the DEFAULT proxy.
 */
package com.raltedex.live.module.http.stream

import com.sd.lib.stream.FStream
import com.sd.lib.stream.FStream.ProxyBuilder

interface HttpStreamCommonParamGetter : FStream {

    fun httpGetCommonParam(): Map<String, Any?>?

    companion object {
        val DEFAULT: HttpStreamCommonParamGetter = ProxyBuilder().build(HttpStreamCommonParamGetter::class.java)
    }
}
