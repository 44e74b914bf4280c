/*
 * Declares the contract for checking whether the agreement must be shown and for accepting it,
 * used through the proxy that default builds.
 */
package com.raltedex.live.module_stream

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 隐私协议流
 */
interface AppStreamAgreement : FStream {

    companion object {
        /**
         * Each read calls build again; no instance is cached.
         */
        @JvmStatic
        val default: AppStreamAgreement
            get() = FStream.ProxyBuilder().build(AppStreamAgreement::class.java)
    }

    /**
     * 是否需要展示协议
     */
    fun shouldShowAgreement(): Boolean

    /**
     * 同意协议
     */
    fun acceptAgreement()
}
