// Stand-in for the com.sd.lib http library: a running request.
package com.sd.lib.http

interface RequestHandler {
    /** Aborts the request; its callback gets onCancel() and onFinish(). */
    fun cancel()
}
