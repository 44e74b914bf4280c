/*
 * Returns the request's RequestExtra, creating and attaching a new one when extra is null or of
 * another type.
 */
@file:JvmName("ModuleHttpKt")

package com.raltedex.live.module.http

import com.raltedex.live.module.http.model.RequestExtra
import com.sd.lib.http.IRequest

fun IRequest.defaultExtra(): RequestExtra {
    val current = this.extra
    if (current is RequestExtra) {
        return current
    } else {
        return RequestExtra().also {
            this.extra = it
        }
    }
}
