/*
 * Join-live payload carrying room_id, parsed from push extras.
 */
package com.raltedex.live.module_push.msg

class PushMsgJoinLive : PushMsg() {
    var room_id = 0
}
