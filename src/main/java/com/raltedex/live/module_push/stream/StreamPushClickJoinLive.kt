/*
 * Join-live click contract; default builds a new FStream proxy on each access, which ModulePush
 * calls on join-live clicks.
 */
package com.raltedex.live.module_push.stream

import com.raltedex.live.module_push.msg.PushMsgJoinLive
import com.sd.lib.stream.FStream

interface StreamPushClickJoinLive : FStream {
    fun clickJoinLive(msg: PushMsgJoinLive)

    companion object {
        @JvmStatic
        val default: StreamPushClickJoinLive
            get() = FStream.ProxyBuilder().build(StreamPushClickJoinLive::class.java)
    }
}
