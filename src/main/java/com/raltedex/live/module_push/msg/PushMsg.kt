/*
 * Base for push payloads; parse maps string extras onto a chosen subclass through FJson.
 */
package com.raltedex.live.module_push.msg

import com.sd.lib.utils.json.FJson

open class PushMsg {
    var type = -1

    companion object {
        @JvmStatic
        fun <T : PushMsg> parse(params: Map<String, String>, clazz: Class<T>): T {
            return FJson.mapToObject(params, clazz)
        }
    }
}
