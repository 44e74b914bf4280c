// Stand-in for the com.sd.lib http library: a GET request with the params as query.
package com.sd.lib.http.impl

import com.sd.lib.http.Request
import com.sd.lib.http.callback.RequestCallbackRunner
import okhttp3.HttpUrl.Companion.toHttpUrl

class GetRequest : Request() {
    override fun buildRequest(runner: RequestCallbackRunner?): okhttp3.Request {
        val builder = requireUrl().toHttpUrl().newBuilder()
        for ((key, value) in params.toMap()) {
            if (value != null) builder.addQueryParameter(key, value.toString())
        }
        return okhttp3.Request.Builder().url(builder.build()).get().build()
    }
}
