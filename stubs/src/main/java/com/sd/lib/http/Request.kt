// Stand-in for the com.sd.lib http library: the base of requests, executed over OkHttp.
package com.sd.lib.http

import com.sd.lib.http.callback.RequestCallback
import com.sd.lib.http.callback.RequestCallbackRunner
import com.sd.lib.http.exception.HttpExceptionResponseCode
import com.sd.lib.http.utils.HttpDataHolder
import com.sd.lib.result.FResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class Request : IRequest {
    override var baseUrl: String? = null
    override var tag: String? = null
    override var extra: Any? = null
    override val params: HttpDataHolder<String, Any?> = HttpDataHolder()

    /** Builds the OkHttp request from the current url and params (after the interceptor ran). */
    protected abstract fun buildRequest(runner: RequestCallbackRunner?): okhttp3.Request

    internal fun newOkHttpRequest(runner: RequestCallbackRunner?): okhttp3.Request = buildRequest(runner)

    protected fun requireUrl(): String {
        val url = baseUrl
        require(!url.isNullOrEmpty()) { "baseUrl is empty" }
        return url
    }

    override fun execute(callback: RequestCallback?): RequestHandler {
        val runner = RequestCallbackRunner(callback)
        runner.prepare(this)
        return RequestManager.submit(this, runner)
    }

    override suspend fun <T> parseSuspend(clazz: Class<T>): FResult<T> {
        val result: FResult<T> = withContext(Dispatchers.IO) {
            try {
                RequestManager.executeResponse(this@Request, null, null).use { response ->
                    if (response.code !in 200..299) throw HttpExceptionResponseCode(response.code)
                    FResult.success(RequestManager.responseParser.parse(response, clazz, this@Request))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FResult.failure(e)
            }
        }
        RequestManager.resultInterceptor?.intercept(result, this)
        return result
    }

    suspend inline fun <reified T> parseSuspend(): FResult<T> = parseSuspend(T::class.java)

    override fun toString(): String {
        return "${javaClass.simpleName}(url=$baseUrl, tag=$tag, params=$params)"
    }
}
