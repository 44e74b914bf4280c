/*
 * Parameter names used by the request interceptor; ENCRYPT_TYPE is always sent with the value 1.
 */
package com.raltedex.live.module.http.common

object RequestKey {
    const val CTL = "ctl"
    const val ACT = "act"
    const val ITYPE = "itype"
    const val REQUESTDATA = "requestData"
    const val ENCRYPT_TYPE = "i_type" // 加密类型　1: aeskey
    const val PAGE = "page"
}
