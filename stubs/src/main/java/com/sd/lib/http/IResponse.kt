// Stand-in for the com.sd.lib http library: a response.
package com.sd.lib.http

import java.io.InputStream

interface IResponse {
    /** The http status code. */
    val code: Int

    /** Content length in bytes, -1 if unknown. */
    val contentLength: Long

    /** The body as text (read once, then cached). */
    fun readString(): String

    /** The body as a stream (for downloads). */
    fun getInputStream(): InputStream
}
