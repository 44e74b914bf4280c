// Stand-in for the com.sd.lib http library: hooks around each request.
package com.sd.lib.http.interceptor

import com.sd.lib.http.IRequest
import com.sd.lib.http.IResponse

interface IRequestInterceptor {
    /** Called on a background thread before sending; a non-null response is used instead of sending. */
    fun beforeExecute(request: IRequest): IResponse?

    /** Called after a response arrived; a non-null response replaces it. */
    fun afterExecute(request: IRequest, response: IResponse): IResponse?

    /** Called when [beforeExecute] or [afterExecute] threw; the request then fails with that exception. */
    fun onError(e: Exception)
}
