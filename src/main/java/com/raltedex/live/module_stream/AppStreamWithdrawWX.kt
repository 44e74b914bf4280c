/*
 * Declares one operation that launches the withdrawal WeChat mini program with a nullable
 * Activity, called through the default proxy.
 */
package com.raltedex.live.module_stream

import android.app.Activity

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 提现
 */
interface AppStreamWithdrawWX : FStream {
    /**
     * 唤起提现微信小程序
     */
    fun apWithdrawWX(activity: Activity?)

    companion object {
        // Each read calls build again.
        @JvmStatic
        val default: AppStreamWithdrawWX
            get() = FStream.ProxyBuilder().build(AppStreamWithdrawWX::class.java)
    }
}
