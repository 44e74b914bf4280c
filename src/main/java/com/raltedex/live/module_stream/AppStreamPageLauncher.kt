/*
 * Declares page-opening operations for the user agreement, the privacy policy, an external browser
 * URL, the message page and a society home by id. Every method takes a nullable Activity, so
 * implementations must cope without one; callers use the proxy from default.
 */
package com.raltedex.live.module_stream

import android.app.Activity

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 页面跳转事件流
 */
interface AppStreamPageLauncher : FStream {

    companion object {
        /**
         * Each read calls build again.
         */
        @JvmStatic
        val default: AppStreamPageLauncher
            get() = FStream.ProxyBuilder().build(AppStreamPageLauncher::class.java)
    }

    /**
     * 打开用户协议页面
     */
    fun openUserAgreement(activity: Activity?)

    /**
     * 打开隐私政策页面
     */
    fun openPrivacyPolicy(activity: Activity?)

    /**
     * 打开外部浏览器
     *
     * @param url 网址
     */
    fun openExternalBrowsers(url: String, activity: Activity?)

    /**
     * 打开通知页面
     */
    fun openAppMessage(activity: Activity?)

    /**
     * 打开公会主页，[societyId]公会id
     */
    fun openSocietyHome(societyId: String, activity: Activity?)
}
