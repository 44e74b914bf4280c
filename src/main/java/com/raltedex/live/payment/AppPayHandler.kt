/*
 * Checks a PayModel step by step and hands it to the Alipay or WeChat handler chosen by
 * sdk_code.pay_sdk_type. Every missing piece or unknown type is reported through callback.onError
 * with a short description and makes pay return false. Otherwise the result is whatever the chosen
 * handler returns. The caller's Callback is adapted to each handler's own Callback type by
 * delegation, so handler events reach it unchanged.
 */
package com.raltedex.live.payment

import android.app.Activity
import android.text.TextUtils
import com.raltedex.live.module_model.payment.PayModel
import com.raltedex.live.module_model.payment.PaySdkModel
import com.raltedex.live.module_model.payment.WxappModel

/**
 * app端使用的支付管理器
 */
object AppPayHandler {
    /**
     * 调起支付
     * @return true-调起成功
     */
    fun pay(params: PayModel?, activity: Activity?, callback: Callback): Boolean {
        // Checks run in order and the first failure wins, e.g. a valid PayModel with a null
        // activity reports "activity为空" and stops.
        if (params == null) {
            callback.onError("PayModel参数为空")
            return false
        }
        if (activity == null) {
            callback.onError("activity为空")
            return false
        }
        val sdkModel = params.sdk_code
        if (sdkModel == null) {
            callback.onError("sdk_code参数为空")
            return false
        }
        val payType = sdkModel.pay_sdk_type
        if (TextUtils.isEmpty(payType)) {
            callback.onError("pay_sdk_type参数为空")
            return false
        }

        // 支付宝支付
        if (payType == "alipay") {
            return payAlipay(sdkModel, activity, callback)
        }
        // 微信支付
        if (payType == "wxpay") {
            return payWechat(sdkModel, activity, callback)
        }
        // 未知的支付类型
        callback.onError("未知的支付类型：$payType")
        return false
    }

    private fun payAlipay(
        sdkModel: PaySdkModel,
        activity: Activity,
        callback: Callback
    ): Boolean {
        val model = sdkModel.malipay
        if (model == null) {
            callback.onError("MalipayModel参数为空")
            return false
        }
        val params = AliPayParams(model.order_spec_sign)
        // The anonymous object forwards every call to the caller's callback while being typed as
        // AppPayAlipayHandler.Callback.
        return AppPayAlipayHandler.pay(params, activity, object :
            Callback by callback, AppPayAlipayHandler.Callback{})
    }

    private fun payWechat(
        sdkModel: PaySdkModel,
        activity: Activity,
        callback: Callback
    ): Boolean {
        val model: WxappModel? = sdkModel.wxapp
        if (model == null) {
            callback.onError("WxappModel参数为空")
            return false
        }
        // Arguments are positional and must follow WechatPayParams' order; the numeric timestamp
        // is turned into text here.
        val params = WechatPayParams(
            model.appid,
            model.partnerid,
            model.prepayid,
            model.noncestr,
            model.timestamp.toString(),
            model.packagevalue,
            model.sign
        )
        return AppPayWechatHandler.pay(params, activity, object :
            Callback by callback, AppPayWechatHandler.Callback{})
    }

    /**
     * 支付结果回调
     */
    interface Callback {
        /**
         * 支付成功
         */
        fun onSuccess()

        /**
         * 支付结果
         */
        fun onResult(desc: String?)

        /**
         * 取消支付
         */
        fun onCancel(desc: String?)

        /**
         * 支付错误
         */
        fun onError(desc: String?)
    }
}
