/*
 * Runs one Alipay app payment at a time and reports its outcome to a callback supplied by the
 * caller. pay checks the input, marks the handler busy, stores the callback and starts a
 * coroutine. In that coroutine, payInternal calls PayTask.payV2 and maps the returned resultStatus
 * to one notify method, run on Dispatchers.Main. The busy flag and stored callback are both set
 * before the coroutine starts and cleared in its finally block, so the notify methods reach the
 * callback only while a payment is running.
 */
package com.raltedex.live.payment

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.raltedex.live.module.log.PayLogger
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppPayAlipayHandler {
    /**
     * Holds the callback of the payment in progress; it is null when idle, which turns every
     * notify call into a no-op.
     */
    private var _callback: Callback? = null

    /**
     * Volatile so that the reset done in the coroutine's finally block is seen by later pay calls
     * on other threads.
     */
    @Volatile
    var isBusy = false
        private set
    /**
     * Writes only when the value actually changes.
     */
    private fun setBusy(busy: Boolean) {
        if (isBusy != busy) {
            isBusy = busy
        }
    }

    /**
     * Synchronized so two concurrent calls cannot both pass the isBusy check before one of them
     * sets it. Returns true only when a payment was started; every false return has already told
     * the callback why.
     */
    @Synchronized
    fun pay(params: AliPayParams, activity: Activity?, callback: Callback): Boolean {
        FLogger.get(PayLogger::class.java)
            .info(
                FLogBuilder()
                    .clazz(AppPayAlipayHandler::class.java)
                    .add("pay")
                    .pair("activity", activity)
                    .pair("callback", callback)
                    .pair("isBusy", isBusy)
                    .toString()
            )
        // A request made while busy gets onCancel, not onError, and leaves the running payment and
        // its stored callback untouched.
        if (isBusy) {
            callback.onCancel("正在支付中")
            return false
        } else {
            if (activity == null) {
                callback.onError("activity参数为空")
                return false
            }
            if (TextUtils.isEmpty(params.order_spec_sign)) {
                callback.onError("order_spec_sign为空")
                return false
            }
            // Busy and callback are set before the launch, so the finally block always finds them
            // to clear.
            setBusy(true)
            _callback = callback

            // The payment call blocks, so it runs off the main thread; callbacks switch back to main.
            GlobalScope.launch {
                try {
                    payInternal(params, activity)
                } finally {
                    FLogger.get(PayLogger::class.java)
                        .info(
                            FLogBuilder()
                                .clazz(AppPayAlipayHandler::class.java)
                                .add("pay finally")
                                .toString()
                        )
                    // Runs only after payInternal returns, and each withContext(Main) suspends
                    // until its notify call finishes, so the callback has already been called by
                    // this point.
                    _callback = null
                    setBusy(false)
                }
            }

            return true
        }
    }

    private suspend fun payInternal(model: AliPayParams, activity: Activity?) {
        FLogger.get(PayLogger::class.java)
            .info(
                FLogBuilder()
                    .clazz(AppPayAlipayHandler::class.java)
                    .add("payInternal")
                    .pair("isBusy", isBusy)
                    .toString()
            )
        // Declared outside the try so the value assigned inside it can be used after the catch,
        // which returns early.
        val result: Map<String, String>?
        try {
            val alipay = PayTask(activity)
            val orderInfo = model.order_spec_sign
            result = alipay.payV2(orderInfo, true)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                notifyError(e.toString())
            }
            return
        }

        // A null or empty map, or a missing resultStatus, is reported as an error before any
        // status matching.
        if (result == null || result.isEmpty()) {
            withContext(Dispatchers.Main) {
                notifyError("支付结果为空")
            }
            return
        }
        val resultStatus = result.get("resultStatus")
        if (resultStatus.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                notifyError("支付结果resultStatus为空")
            }
            return
        }

        val memo = result.get("memo")
        val resultString = result.get("result")
        FLogger.get(PayLogger::class.java)
            .info(
                FLogBuilder()
                    .clazz(AppPayAlipayHandler::class.java)
                    .add("pay result")
                    .pair("resultStatus", resultStatus)
                    .pair("memo", memo)
                    .pair("result", resultString)
                    .toString()
            )
        // Only "9000" reaches onSuccess and only "6001" reaches onCancel. "4000" and "6002" become
        // onError with the status and memo, for example "6002 null" when memo is absent. "8000"
        // and any unlisted code go to onResult, and unlisted codes carry the same "status memo"
        // text.
        when (resultStatus) {
            "9000" -> {
                withContext(Dispatchers.Main) {
                    notifySuccess()
                }
            }

            "8000" -> {
                withContext(Dispatchers.Main) {
                    notifyResult("支付结果确认中")
                }
            }

            "4000" -> {
                withContext(Dispatchers.Main) {
                    notifyError("$resultStatus $memo")
                }
            }

            "6001" -> {
                withContext(Dispatchers.Main) {
                    notifyCancel()
                }
            }

            "6002" -> {
                withContext(Dispatchers.Main) {
                    notifyError("$resultStatus $memo")
                }
            }

            else -> {
                withContext(Dispatchers.Main) {
                    notifyResult("$resultStatus $memo")
                }
            }
        }
    }

    private fun notifySuccess() {
        _callback?.onSuccess()
    }

    private fun notifyResult(content: String?) {
        _callback?.onResult(content)
    }

    private fun notifyCancel() {
        _callback?.onCancel(null)
    }

    private fun notifyError(content: String?) {
        _callback?.onError(content)
    }

    /**
     * Adds no members of its own, so callers implement the methods of AppPayHandler.Callback.
     */
    interface Callback : AppPayHandler.Callback
}
