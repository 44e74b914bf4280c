/*
 * Base callback that sends model parsing through ModuleHttp, passes a successful BaseResponse to
 * the shared response handler before success callbacks run, and logs errors together with the
 * request.
 */
package com.raltedex.live.module.http.common

import com.raltedex.live.module.http.ModuleHttp
import com.raltedex.live.module.http.model.RequestExtra
import com.raltedex.live.module.http.stream.HttpStreamResponseHandler
import com.raltedex.live.module_model.http.BaseResponse
import com.sd.lib.http.IRequest
import com.sd.lib.http.callback.ModelRequestCallback
import java.lang.reflect.Type

abstract class AppRequestCallback<T> : ModelRequestCallback<T>() {

    val config: RequestExtra = RequestExtra()

    override fun onPrepare(request: IRequest) {
        super.onPrepare(request)
        // Fills only an empty extra, so a RequestExtra set on the request beforehand takes
        // precedence over this callback's config.
        if (request.extra == null) {
            request.extra = config
        }
    }

    override fun parseToModel(content: String, type: Type): T {
        // Assumes the type is a plain Class; a parameterized Type fails this cast.
        return ModuleHttp.parseToModel(content, type as Class<T>, httpRequest) as T
    }

    override fun onSuccessBefore() {
        super.onSuccessBefore()
        val actModel = actModel
        if (actModel is BaseResponse) {
            HttpStreamResponseHandler.DEFAULT.httpHandleResponse(actModel, httpRequest)
        }
    }

    override fun onError(e: Exception) {
        super.onError(e)
        ModuleHttp.processHttpException(e, httpRequest)
    }
}
