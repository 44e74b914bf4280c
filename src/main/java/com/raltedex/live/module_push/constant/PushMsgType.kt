/*
 * Numeric type codes matched against the "type" push extra.
 */
package com.raltedex.live.module_push.constant

object PushMsgType {
    /**加入直播间*/
    const val JOIN_LIVE = 0

    /**打开网页*/
    const val OPEN_URL = 4
}
