/*
 * Opens a WeChat mini program by passing the program id, optional path and WeChat app id straight
 * to AppPayWechatHandler, with no checks of its own.
 */
package com.raltedex.stream_impl.stream

import com.raltedex.live.module_stream.AppStreamMiniProgram
import com.raltedex.live.payment.AppPayWechatHandler
import com.sd.lib.stream.FStream

internal class AppStreamMiniProgramImpl : AppStreamMiniProgram {
    override fun openMiniProgramWechat(programId: String, programPath: String?, wechatAppId: String) {
        AppPayWechatHandler.openMiniProgram(programId, programPath, wechatAppId)
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
