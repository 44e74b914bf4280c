/*
 * Declares how the beauty SDK's type is read and how that SDK is initialized, and names the type
 * values as Int constants in the companion. Callers use the proxy from default rather than a
 * concrete implementation.
 */
package com.raltedex.live.module_stream

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 美颜sdk信息获取
 */
interface AppStreamBeautySDKInfo : FStream {
    /**
     * 美颜sdk类型
     */
    fun getBeautySDKType(): Int

    /**
     * 初始化美颜sdk
     */
    fun initBeautySDK()

    companion object {
        // Each read builds the proxy again; the constants below run from 0 through 4 with no gaps.
        @JvmStatic
        val default: AppStreamBeautySDKInfo
            get() = FStream.ProxyBuilder().build(AppStreamBeautySDKInfo::class.java)

        /**
         * 腾讯美颜sdk
         */
        const val Tencent = 0

        /**
         * Ti美颜sdk
         */
        const val Ti = 1

        /**
         * 腾讯美颜sdk-企业
         */
        const val TencentEnterprise = 2

        /**
         * FU
         */
        const val FU = 3

        /**
         * CV
         */
        const val CV = 4
    }
}
