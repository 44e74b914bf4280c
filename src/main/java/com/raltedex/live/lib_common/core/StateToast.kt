/*
 * Carries a toast's message text plus a long-display flag, which defaults to false.
 */
package com.raltedex.live.lib_common.core

data class StateToast(
    val msg: String,
    val longDuration: Boolean = false
)
