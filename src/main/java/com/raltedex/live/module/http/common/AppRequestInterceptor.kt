/*
 * Before each request that carries both ctl and act, it fills in the base URL from the API URL
 * getter when missing, makes sure a RequestExtra exists and merges in common parameters. It then
 * replaces all parameters with a single AES-encrypted JSON string plus the routing keys. Requests
 * lacking ctl or act pass through untouched. Both hooks return null, and afterExecute only logs
 * the response code. Errors are rethrown on the main thread.
 */
package com.raltedex.live.module.http.common

import com.raltedex.live.module.http.model.RequestExtra
import com.raltedex.live.module.http.stream.HttpStreamAeskeyHandler
import com.raltedex.live.module.http.stream.HttpStreamApiUrlGetter
import com.raltedex.live.module.http.stream.HttpStreamCommonParamGetter
import com.raltedex.live.module.log.HttpLogger
import com.sd.lib.http.IRequest
import com.sd.lib.http.IResponse
import com.sd.lib.http.interceptor.IRequestInterceptor
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.utils.FHandlerManager
import com.sd.lib.utils.encrypt.FAESUtil
import com.sd.lib.utils.json.FJson

class AppRequestInterceptor : IRequestInterceptor {
    override fun beforeExecute(request: IRequest): IResponse? {
        val ctl = request.params.get(RequestKey.CTL)
        val act = request.params.get(RequestKey.ACT)
        val itype = request.params.get(RequestKey.ITYPE)

        // ctl, act and itype are read before encryption so they can be put back in plain form
        // afterwards.
        if (ctl != null && act != null) {
            // 设置baseUrl
            var baseUrl = request.baseUrl
            if (baseUrl.isNullOrEmpty()) {
                baseUrl = HttpStreamApiUrlGetter.DEFAULT.httpGetApiUrl()
            }
            if (baseUrl.isNullOrEmpty()) {
                throw RuntimeException("baseUrl is empty")
            }
            request.baseUrl = baseUrl

            if (request.extra == null) {
                request.extra = RequestExtra()
            }

            // Merged before encryption, so the common parameters end up inside the encrypted
            // string.
            fillDefaultValue(request)

            FLogger.get(HttpLogger::class.java).info(
                FLogBuilder()
                    .clazz(AppRequestInterceptor::class.java)
                    .add("beforeExecute")
                    .pair("request", request)
                    .toString()
            )

            // 加密参数
            val aeskey = HttpStreamAeskeyHandler.DEFAULT.httpGetAeskey()
            // Throwing here stops the request before any parameters are sent.
            if (aeskey.isNullOrEmpty()) {
                throw RuntimeException("Aeskey is empty when encrypt http params")
            }
            // Example: params ctl=user, act=login, name=a (plus common params) become one JSON
            // string encrypted into requestData; the params actually sent are requestData,
            // i_type=1, ctl, act and itype.
            val json = FJson.objectToJson(request.params.toMap())
            val encryptString = FAESUtil.encrypt(json, aeskey)

            val params = request.params
            // Clearing drops every plain value; only the routing keys re-added below stay
            // readable.
            params.clear()
            params.put(RequestKey.REQUESTDATA, encryptString)
            params.put(RequestKey.ENCRYPT_TYPE, 1)
            params.put(RequestKey.CTL, ctl)
            params.put(RequestKey.ACT, act)
            params.put(RequestKey.ITYPE, itype)
        }
        return null
    }

    override fun afterExecute(request: IRequest, response: IResponse): IResponse? {
        FLogger.get(HttpLogger::class.java).info(
            FLogBuilder()
                .clazz(AppRequestInterceptor::class.java)
                .add("afterExecute")
                .pair("request", request)
                .pair("response_code", response.code)
                .toString()
        )
        return null
    }

    override fun onError(e: Exception) {
        // The throw runs later on the main thread, outside the request's own call stack.
        FHandlerManager.getMainHandler().post { throw RuntimeException(e) }
    }

    private fun fillDefaultValue(request: IRequest) {
        val map = HttpStreamCommonParamGetter.DEFAULT.httpGetCommonParam()
        request.params.put(map)
    }
}
