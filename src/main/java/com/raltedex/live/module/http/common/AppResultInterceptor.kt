/*
 * Inspects every finished result: BaseResponse data from a success goes to the shared response
 * handler, and a failure's exception is logged through ModuleHttp.
 */
package com.raltedex.live.module.http.common

import com.raltedex.live.module.http.ModuleHttp
import com.raltedex.live.module.http.stream.HttpStreamResponseHandler
import com.raltedex.live.module_model.http.BaseResponse
import com.sd.lib.http.IRequest
import com.sd.lib.http.interceptor.IResultInterceptor
import com.sd.lib.result.FResult

class AppResultInterceptor : IResultInterceptor {
    override fun intercept(result: FResult<*>, request: IRequest): Boolean {
        when (result) {
            is FResult.Success -> {
                val data = result.data
                if (data is BaseResponse) {
                    HttpStreamResponseHandler.DEFAULT.httpHandleResponse(data, request)
                }
            }

            is FResult.Failure -> {
                ModuleHttp.processHttpException(result.exception, request)
            }
        }

        // Returns false for every result once these side effects are done.
        return false
    }
}
