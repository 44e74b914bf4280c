// Stand-in for the com.sd.lib http library: sees each parsed result of [com.sd.lib.http.IRequest.parseSuspend].
package com.sd.lib.http.interceptor

import com.sd.lib.http.IRequest
import com.sd.lib.result.FResult

interface IResultInterceptor {
    /** Returns true if it handled the result. */
    fun intercept(result: FResult<*>, request: IRequest): Boolean
}
