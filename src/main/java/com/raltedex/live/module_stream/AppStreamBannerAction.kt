/*
 * Declares one operation that handles a banner's action from its BannerModel, with an Activity
 * that may be null; callers go through the proxy returned by default.
 */
package com.raltedex.live.module_stream

import android.app.Activity

import com.raltedex.live.module_model.common.BannerModel
import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 处理banner事件流
 */
interface AppStreamBannerAction : FStream {

    companion object {
        /**
         * JvmStatic lets Java callers use a static getDefault().
         */
        @JvmStatic
        val default: AppStreamBannerAction
            get() = FStream.ProxyBuilder().build(AppStreamBannerAction::class.java)
    }

    /**
     * 处理banner事件
     */
    fun doAction(model: BannerModel, activity: Activity?)
}
