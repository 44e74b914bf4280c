package com.raltedex.live.module_stream

import com.raltedex.live.module_model.common.TeenModel
import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 青少年模式
 */
interface AppStreamTeenMode : FStream {
    /**
     * 返回青少年模式配置
     */
    val config: TeenModel?

    /**
     * 是否开启了青少年模式
     */
    fun isTeenModeEnabled(): Boolean

    /**
     * 青少年模式开启成功
     */
    fun teenModeEnableSuccess()

    /**
     * 青少年模式关闭成功
     */
    fun teenModeDisableSuccess()

    /**
     * Each read builds a new proxy. config may be null, so callers must handle a missing
     * TeenModel.
     */
    companion object {
        // This exposes a static getDefault() for Java callers.
        @JvmStatic
        val default: AppStreamTeenMode
            get() = FStream.ProxyBuilder().build(AppStreamTeenMode::class.java)
    }
}
