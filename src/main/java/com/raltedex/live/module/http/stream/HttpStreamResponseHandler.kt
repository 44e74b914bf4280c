/*
 * Stream contract for handling a parsed BaseResponse together with the IRequest that produced it;
 * callers go through the DEFAULT proxy built by ProxyBuilder rather than an implementation.
 */
package com.raltedex.live.module.http.stream

import com.raltedex.live.module_model.http.BaseResponse
import com.sd.lib.http.IRequest
import com.sd.lib.stream.FStream
import com.sd.lib.stream.FStream.ProxyBuilder

interface HttpStreamResponseHandler : FStream {

    /**
     * 处理响应数据
     */
    fun httpHandleResponse(baseResponse: BaseResponse, request: IRequest)

    companion object {
        val DEFAULT: HttpStreamResponseHandler = ProxyBuilder().build(HttpStreamResponseHandler::class.java)
    }
}
