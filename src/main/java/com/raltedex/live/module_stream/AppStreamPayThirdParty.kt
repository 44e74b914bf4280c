/*
 * Declares third-party payment, where pay takes a PayModel and a Callback that reports success,
 * error, result or cancel. Only onSuccess carries no description; the other three pass a nullable
 * String.
 */
package com.raltedex.live.module_stream

import com.raltedex.live.module_model.payment.PayModel
import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 第三方支付事件流
 */
interface AppStreamPayThirdParty : FStream {

    companion object {
        /**
         * Each read builds the proxy again.
         */
        @JvmStatic
        val default: AppStreamPayThirdParty
            get() = FStream.ProxyBuilder().build(AppStreamPayThirdParty::class.java)
    }

    /**
     * 支付回调
     */
    interface Callback {
        /**
         * 成功
         */
        fun onSuccess()

        /**
         * 错误
         */
        fun onError(desc: String?)

        /**
         * 结果
         */
        fun onResult(desc: String?)

        /**
         * 取消
         */
        fun onCancel(desc: String?)
    }

    /**
     * The outcome comes back through callback, not a return value.
     */
    fun pay(model: PayModel, callback: Callback)
}
