/*
 * Reports which beauty SDK is active and starts it. The runtime-configured type picks one of three
 * SDKs, each set up through its own wrapper, with progress written to the beauty logger.
 * getBeautySDKType also honours the user's beauty switch, so callers see 0 whenever beauty is off.
 * initBeautySDK starts the configured SDK regardless of that switch.
 */
package com.raltedex.stream_impl.stream

import android.text.TextUtils
import com.faceunity.core.callback.OperateCallback
import com.faceunity.nama.FURenderer
import com.raltedex.live.R
import com.raltedex.live.common.AppRuntimeWorker
import com.raltedex.live.common.AppSettings
import com.raltedex.live.module.bty.ti.sdk.TiSDKWrapper
import com.raltedex.live.module.log.BeautyLogger
import com.raltedex.live.module_bty_cv.sdk.CvSDKWrapper
import com.raltedex.live.module_stream.AppStreamBeautySDKInfo
import com.raltedex.module_common.dao.InitActModelDao
import com.sd.lib.context.FContext
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.stream.FStream
import com.sd.lib.utils.context.FResUtil

internal class AppStreamBeautySDKInfoImpl : AppStreamBeautySDKInfo {
    /**
     * Returns 0, meaning no beauty, in two cases: a runtime type of 0 or below, such as -1, or any
     * positive type while the user's switch is off. Otherwise it returns the runtime type
     * unchanged.
     */
    override fun getBeautySDKType(): Int {
        val type = AppRuntimeWorker.getBeautySDKType()
        if (type <= 0) {
            return 0
        }

        if (!AppSettings.get().isBeautyEnable) {
            // 用户手动关闭了美颜开关
            return 0
        }
        return type
    }

    override fun initBeautySDK() {
        // Type values other than the three constants, including 0, start nothing.
        when (AppRuntimeWorker.getBeautySDKType()) {
            AppStreamBeautySDKInfo.Ti -> initSDKTi()
            AppStreamBeautySDKInfo.FU -> initSDKFu()
            AppStreamBeautySDKInfo.CV -> initSDKCv()
        }
    }

    private fun initSDKTi() {
        val model = InitActModelDao.query()
        var key = model?.ti_beauty_key
        // The key from the stored init model wins. The string resource is the fallback when the
        // model is missing or its key is null or empty.
        if (TextUtils.isEmpty(key)) {
            key = FResUtil.getResources().getString(R.string.beauty_sdk_ti_key)
        }

        // If both sources are empty, the SDK is left uninitialised and only a severe log line is
        // written.
        if (!TextUtils.isEmpty(key)) {
            FLogger.get(BeautyLogger::class.java).info("init beauty sdk type ti")
            TiSDKWrapper.getInstance().init(FContext.get(), key)
            // Beauty and face trimming are switched on right after init, through the same wrapper
            // instance's manager.
            TiSDKWrapper.getInstance().getSDKManager().setBeautyEnable(true)
            TiSDKWrapper.getInstance().getSDKManager().setFaceTrimEnable(true)
        } else {
            FLogger.get(BeautyLogger::class.java).severe("init beauty sdk type ti failed key is empty")
        }
    }

    private fun initSDKFu() {
        FLogger.get(BeautyLogger::class.java).info("init beauty sdk fu")
        // initBeautySDK does not learn the outcome of setup; both callbacks only log the code and
        // message they receive.
        FURenderer.getInstance().setup(FContext.get(), object : OperateCallback {
            override fun onSuccess(code: Int, msg: String) {
                FLogger.get(BeautyLogger::class.java).info(FLogBuilder().add("FURenderer setup onSuccess").pair("code", code).pair("msg", msg).toString())
            }

            override fun onFail(errCode: Int, errMsg: String) {
                FLogger.get(BeautyLogger::class.java).severe(FLogBuilder().add("FURenderer setup onFail").pair("errCode", errCode).pair("errMsg", errMsg).toString())
            }
        })
    }

    private fun initSDKCv() {
        FLogger.get(BeautyLogger::class.java).info("init beauty sdk cv")
        val wrapper = CvSDKWrapper.getInstance()
        // Resources are checked first when the wrapper does not already report them ready; init is
        // called in either case.
        if (!wrapper.isResourceReady) {
            wrapper.checkResourceReady(FContext.get())
        }
        wrapper.init(FContext.get())
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
