/*
 * Open-URL payload whose data field is filled from the push extras.
 */
package com.raltedex.live.module_push.msg

class PushMsgOpenUrl : PushMsg() {
    var data = ""
}
