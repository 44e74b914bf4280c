package com.raltedex.live.module_stream

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 小程序事件流
 */
interface AppStreamMiniProgram : FStream {

    /**
     * 打开微信小程序
     *
     * @param programId 小程序原始id
     * @param programPath 小程序类型拼接地址
     * @param wechatAppId 微信APPID
     */
    fun openMiniProgramWechat(programId: String, programPath: String?, wechatAppId: String)

    /**
     * Each read of default builds a new proxy. All three mini program arguments are non-null
     * Strings.
     */
    companion object {
        // This exposes a static getDefault() for Java callers.
        @JvmStatic
        val default: AppStreamMiniProgram
            get() = FStream.ProxyBuilder().build(AppStreamMiniProgram::class.java)
    }
}
