// Stand-in for the com.sd.lib http library: turns a response into a model.
package com.sd.lib.http.parser

import com.sd.lib.http.IRequest
import com.sd.lib.http.IResponse

interface IResponseParser {
    fun <T> parse(response: IResponse, clazz: Class<T>, request: IRequest): T
}
