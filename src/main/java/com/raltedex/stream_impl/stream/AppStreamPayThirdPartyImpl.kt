/*
 * Implements AppStreamPayThirdParty by handing the PayModel to AppPayHandler and relaying each of
 * its four outcomes to the caller's callback with the same description.
 */
package com.raltedex.stream_impl.stream

import com.raltedex.live.module_model.payment.PayModel
import com.raltedex.live.module_stream.AppStreamPayThirdParty
import com.raltedex.live.payment.AppPayHandler
import com.sd.lib.stream.FStream
import com.sd.libcore.utils.FActivityStack

class AppStreamPayThirdPartyImpl : AppStreamPayThirdParty {

    override fun pay(model: PayModel, callback: AppStreamPayThirdParty.Callback) {
        // The context is the last activity recorded in FActivityStack at the moment of the call,
        // not one supplied by the caller.
        val context = FActivityStack.getInstance().lastActivity

        // Each AppPayHandler result maps one-to-one onto the same-named method of the stream
        // callback.
        AppPayHandler.pay(model, context, object : AppPayHandler.Callback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onResult(desc: String?) {
                callback.onResult(desc)
            }

            override fun onCancel(desc: String?) {
                callback.onCancel(desc)
            }

            override fun onError(desc: String?) {
                callback.onError(desc)
            }
        })
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
