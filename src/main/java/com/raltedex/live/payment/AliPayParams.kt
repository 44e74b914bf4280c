/*
 * Holds the order string passed to AppPayAlipayHandler; defaults to empty.
 */
package com.raltedex.live.payment

data class AliPayParams(
    val order_spec_sign: String = ""
)
