/*
 * Launches WeChat payments and mini programs through the WeChat open SDK. pay validates the
 * Activity and every WechatPayParams field, creates one shared IWXAPI on first use and checks the
 * installed WeChat API level. It then sends a PayReq, and only if the send succeeds does it store
 * the callback and set isBusy. The payment outcome arrives later as an EWxPayResultCodeComplete
 * event, which the observer maps to onSuccess, onCancel or onError before clearing isBusy and the
 * stored callback. Only one payment is tracked at a time, and a pay while busy is refused.
 */
package com.raltedex.live.payment

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.raltedex.live.event.EWxPayResultCodeComplete
import com.raltedex.live.module.log.PayLogger
import com.sd.lib.context.FContext
import com.sd.lib.eventbus.FEventObserver
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * app端使用的微信支付
 */
object AppPayWechatHandler {
    /**
     * Cached after the first successful registerApp and reused for every later pay, even one
     * carrying a different appId.
     */
    private var _sdk: IWXAPI? = null
    /**
     * Callback of the payment in flight; set after a successful sendReq and cleared when the
     * result event arrives.
     */
    private var _callback: Callback? = null

    /**
     * 当前是否正在支付
     */
    @Volatile
    var isBusy: Boolean = false
        /**
         * Writes only on change; the setter is private, so only pay and the result observer flip
         * it.
         */
        private set(value) {
            if (field != value) {
                field = value
            }
        }

    private fun initSDK(appId: String, context: Context): IWXAPI? {
        if (_sdk != null) return _sdk

        val sdk: IWXAPI = WXAPIFactory.createWXAPI(context, appId)
        // A failed registration returns null without caching anything, so the next pay tries again
        // with a fresh instance.
        if (!sdk.registerApp(appId)) {
            return null
        }

        // 保存SDK实例
        _sdk = sdk
        FLogger.get(PayLogger::class.java).info(
            FLogBuilder().clazz(AppPayWechatHandler::class.java)
                .add("initSDK").pair("appId", appId).toString()
        )

        //注册微信支付结果的事件监听
        _eWxPayResultCodeCompleteObserver.register()
        return sdk
    }

    private val _eWxPayResultCodeCompleteObserver = object : FEventObserver<EWxPayResultCodeComplete>() {
        override fun onEvent(event: EWxPayResultCodeComplete?) {
            FLogger.get(PayLogger::class.java).info(
                FLogBuilder().clazz(AppPayWechatHandler::class.java).add("onEvent EWxPayResultCodeComplete")
                    .pair("code", event!!.WxPayResultCode).toString()
            )

            // 0 maps to success, -2 to cancel and -1 to an error asking to check the
            // configuration. Any other code notifies nobody, yet busy state and callback are still
            // cleared below.
            when (event.WxPayResultCode) {
                0 -> notifySuccess()
                -2 -> notifyCancel()
                -1 -> notifyError("请检查微信支付配置")
                else -> {
                }
            }
            isBusy = false
            _callback = null
        }
    }

    /**
     * 打开小程序
     */
    fun openMiniProgram(programId: String, programPath: String?, wxAppId: String): Boolean {
        if (TextUtils.isEmpty(programId)) {
            return false
        }
        if (TextUtils.isEmpty(wxAppId)) {
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = programId
        req.path = programPath
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //正式版:0，测试版:1，体验版:2

        // A fresh IWXAPI is made for each call; the cached _sdk and registerApp are not used here.
        val sdk = WXAPIFactory.createWXAPI(FContext.get(), wxAppId)
        return sdk.sendReq(req)
    }

    /**
     * 调起微信支付
     * @param params 支付参数
     * @return true-调起微信成功
     */
    fun pay(params: WechatPayParams, activity: Activity?, callback: Callback): Boolean {
        // Locking on the object makes the isBusy check and the later isBusy = true a single step
        // for concurrent pay calls.
        synchronized(this@AppPayWechatHandler) {
            FLogger.get(PayLogger::class.java).info(
                FLogBuilder().clazz(AppPayWechatHandler::class.java).add("pay")
                    .pair("activity", activity).pair("callback", callback)
                    .pair("isBusy", isBusy).toString()
            )

            // A payment already in flight is reported as onCancel, not onError, and the new
            // request is dropped.
            if (isBusy) {
                callback.onCancel("正在支付中")
                return false
            }
            if (activity == null) {
                callback.onError("activity参数为空")
                return false
            }
            if (!checkParams(params, callback)) {
                return false
            }

            val appId = params.appId
            val sdk = initSDK(appId, activity.applicationContext)
            if (sdk == null) {
                callback.onError("初始化SDK失败")
                return false
            }

            // 支付所需的最低微信版本
            val wxSdkVersion = sdk.wxAppSupportAPI
            // Installations reporting a wxAppSupportAPI below this threshold are rejected before
            // any request is sent.
            if (wxSdkVersion < 570425345) {
                callback.onError("请使用最新版微信发起支付")
                return false
            }

            val payReq = PayReq().apply {
                this.appId = params.appId
                this.partnerId = params.partnerId
                this.prepayId = params.prepayId
                this.nonceStr = params.nonceStr
                this.timeStamp = params.timeStamp
                this.packageValue = params.packageValue
                this.sign = params.sign
            }
            val sendRet = sdk.sendReq(payReq)

            FLogger.get(PayLogger::class.java).info(
                FLogBuilder().clazz(AppPayWechatHandler::class.java).add("pay sendReq")
                    .pair("sendReq", sendRet).toString()
            )

            // Only a successful send keeps the callback and marks busy; a failed send leaves no
            // state behind.
            if (sendRet) {
                _callback = callback
                isBusy = true
            } else {
                callback.onError("发送支付参数失败")
                return false
            }
            return true
        }
    }

    private fun checkParams(params: WechatPayParams, callback: Callback): Boolean {
        // Fields are checked in PayReq order and the first empty one is named in the error, e.g.
        // an empty prepayId yields "prepayId参数为空" and stops there.
        if (TextUtils.isEmpty(params.appId)
        ) {
            callback.onError("appId参数为空")
            return false
        }
        if (TextUtils.isEmpty(params.partnerId)
        ) {
            callback.onError("partnerId参数为空")
            return false
        }
        if (TextUtils.isEmpty(params.prepayId)
        ) {
            callback.onError("prepayId参数为空")
            return false
        }
        if (TextUtils.isEmpty(params.nonceStr)
        ) {
            callback.onError("nonceStr参数为空")
            return false
        }
        if (TextUtils.isEmpty(params.timeStamp)
        ) {
            callback.onError("timeStamp参数为空")
            return false
        }
        if (TextUtils.isEmpty(params.packageValue)
        ) {
            callback.onError("packageValue参数为空")
            return false
        }
        if (TextUtils.isEmpty(params.sign)
        ) {
            callback.onError("sign参数为空")
            return false
        }
        return true
    }

    /**
     * Each notifier goes to the stored callback and does nothing once it has been cleared.
     */
    private fun notifySuccess() {
        _callback?.onSuccess()
    }

    private fun notifyCancel() {
        _callback?.onCancel(null)
    }

    private fun notifyError(desc: String) {
        _callback?.onError(desc)
    }

    /**
     * 支付结果回调
     */
    interface Callback : AppPayHandler.Callback
}
