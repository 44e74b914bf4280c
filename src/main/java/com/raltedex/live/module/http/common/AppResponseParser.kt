/*
 * Reads the whole response body as a string and hands it to ModuleHttp, which decrypts, logs and
 * maps it.
 */
package com.raltedex.live.module.http.common

import com.raltedex.live.module.http.ModuleHttp
import com.sd.lib.http.IRequest
import com.sd.lib.http.IResponse
import com.sd.lib.http.parser.IResponseParser

class AppResponseParser : IResponseParser {
    override fun <T> parse(response: IResponse, clazz: Class<T>, request: IRequest): T {
        val content = response.readString()
        return ModuleHttp.parseToModel(content, clazz, request)
    }
}
