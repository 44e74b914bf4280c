/*
 * Starts the app's third-party SDKs in two stages. preInit passes only the Umeng app key to
 * LibUmengCommon. init runs the rest once per process flag: it logs, hands uncaught exceptions to
 * Bugly instead of Umeng analytics, then starts Baidu maps, the Umeng common, push and share
 * modules, and finally the Tencent live and UGC licences and push defaults. The only shared state
 * is the volatile _hasInit flag.
 */
package com.raltedex.module_common.utils

import android.content.Context
import com.raltedex.live.R
import com.raltedex.live.module.common.map.baidu.BaiduMapManager
import com.raltedex.live.module.livesdk.tencent.push.TCPushSDK
import com.raltedex.live.module.log.AppLogger
import com.raltedex.live.module_push.ModulePush
import com.raltedex.module.umeng.share.ModuleUmengShare
import com.raltedex.module_live.runnable.ConfigPushRunnable
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.umeng_common.LibUmengCommon
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.rtmp.TXLiveBase
import com.tencent.ugc.TXUGCBase
import com.umeng.analytics.MobclickAgent

object AppSDKManager {
    /**
     * Volatile makes the write in init visible to other threads, so a call made after the first
     * init has set it returns at once.
     */
    @Volatile
    private var _hasInit: Boolean = false

    /**
     * 提前初始化
     */
    fun preInit(context: Context) {
        LibUmengCommon.preInit(context, context.getString(R.string.lib_umeng_common_app_key))
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        if (_hasInit) return
        FLogger.get(AppLogger::class.java).info(FLogBuilder().clazz(AppSDKManager::class.java).add("init").toString())
        // The flag is set before any SDK call, so if a later step throws, later init calls still
        // return early rather than retrying.
        _hasInit = true

        // Umeng analytics stops catching uncaught exceptions, so crash capture is left to Bugly.
        // The false argument is Bugly's debug-mode switch.
        MobclickAgent.setCatchUncaughtExceptions(false)
        CrashReport.initCrashReport(context, context.getString(R.string.bugly_appid), false)

        //初始化百度地图
        BaiduMapManager.getInstance().init(context)

        //初始化友盟相关
        initUmengSDK(context);

        //初始化视频相关
        initLiveSDK(context);
    }

    private fun initUmengSDK(context: Context) {
        // Uses the push message secret, while preInit used the app key; the push and share modules
        // start only after this common init.
        LibUmengCommon.init(context, context.getString(R.string.lib_umeng_common_push_mssage_secret))
        ModulePush.init(context)
        ModuleUmengShare.init(context)
    }

    private fun initLiveSDK(context: Context) {
        // Each run block scopes its own licenceUrl and licenceKey, so the live and UGC licence
        // pairs can reuse the same names.
        run {
            val licenceUrl = context.getString(R.string.livesdk_license_url_live)
            val licenceKey = context.getString(R.string.livesdk_license_key_live)
            TXLiveBase.getInstance().setLicence(context, licenceUrl, licenceKey)
        }

        run {
            val licenceUrl = context.getString(R.string.livesdk_license_url_ugc)
            val licenceKey = context.getString(R.string.livesdk_license_key_ugc)
            TXUGCBase.getInstance().setLicence(context, licenceUrl, licenceKey)
        }

        //关闭输出日志
        TXLiveBase.setConsoleEnabled(false)
        //设置输出日志的级别
        TXLiveBase.setLogLevel(6)

        TCPushSDK.getInstance().setRunnableConfigDefault(ConfigPushRunnable())
    }
}
