/*
 * Immutable data-class holder of seven string values, each defaulting to an empty string.
 */
package com.raltedex.live.payment

data class WechatPayParams(
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val packageValue: String = "",
    val sign: String = "",
)
