/*
 * Open-URL click contract; default builds a new FStream proxy on each access, which ModulePush
 * calls on open-URL clicks.
 */
package com.raltedex.live.module_push.stream

import com.raltedex.live.module_push.msg.PushMsgOpenUrl
import com.sd.lib.stream.FStream

interface StreamPushClickOpenUrl : FStream {
    fun clickOpenUrl(msg: PushMsgOpenUrl)

    companion object {
        @JvmStatic
        val default: StreamPushClickOpenUrl
            get() = FStream.ProxyBuilder().build(StreamPushClickOpenUrl::class.java)
    }
}
