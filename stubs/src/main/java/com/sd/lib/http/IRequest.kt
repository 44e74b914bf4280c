// Stand-in for the com.sd.lib http library: a request.
package com.sd.lib.http

import com.sd.lib.http.callback.RequestCallback
import com.sd.lib.http.utils.HttpDataHolder
import com.sd.lib.result.FResult

interface IRequest {
    /** The url the request goes to. */
    var baseUrl: String?

    /** Requests with a tag can be cancelled with [RequestManager.cancelTag]. */
    var tag: String?

    /** Any object the app attaches to the request. */
    var extra: Any?

    /** Parameters in insertion order (a null value removes a key). */
    val params: HttpDataHolder<String, Any?>

    /**
     * Runs the request asynchronously. The callback's hooks run on the main thread:
     * onPrepare, onStart (at once), then onSuccessBefore + onSuccess, or onError, or onCancel, then onFinish.
     */
    fun execute(callback: RequestCallback?): RequestHandler

    /**
     * Runs the request and parses the body with [RequestManager.responseParser];
     * the result goes through [RequestManager.resultInterceptor].
     */
    suspend fun <T> parseSuspend(clazz: Class<T>): FResult<T>
}
