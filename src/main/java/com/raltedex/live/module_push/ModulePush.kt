/*
 * Wires the app to the Umeng push service and routes notification clicks to in-app handlers. init
 * registers the device through LibUmengPush and installs a click handler on the PushAgent. Both
 * click paths, the default app launch and the custom action, log and then pass the message to
 * processMsg. processMsg reads the numeric type from the message extras, turns the extras into a
 * typed message and hands it to the matching stream proxy, then starts the app when no activity is
 * open. init must run before clicks are delivered here.
 */
package com.raltedex.live.module_push

import android.content.Context
import com.raltedex.live.module.log.AppLogger
import com.raltedex.live.module_push.constant.PushMsgType
import com.raltedex.live.module_push.msg.PushMsg
import com.raltedex.live.module_push.msg.PushMsgJoinLive
import com.raltedex.live.module_push.msg.PushMsgOpenUrl
import com.raltedex.live.module_push.stream.StreamPushClickJoinLive
import com.raltedex.live.module_push.stream.StreamPushClickOpenUrl
import com.sd.lib.context.FContext
import com.sd.lib.log.FLogger
import com.sd.lib.log.ext.FLogBuilder
import com.sd.lib.umeng_push.LibUmengPush
import com.sd.lib.utils.FNumberUtil
import com.sd.lib.utils.context.FPackageUtil
import com.sd.libcore.utils.FActivityStack
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import kotlin.jvm.JvmStatic

object ModulePush {

    /**
     * Looked up on every access through the global context, not cached.
     */
    @JvmStatic
    val pushAgent: PushAgent
        get() = PushAgent.getInstance(FContext.get())

    @JvmStatic
    fun init(context: Context) {
        // 注册推送服务
        LibUmengPush.register(context, _umengRegisterCallback)

        // 设置通知栏点击事件
        pushAgent.notificationClickHandler = _notificationClickHandler
    }

    /**
     * 注册回调
     */
    private val _umengRegisterCallback = object : IUmengRegisterCallback {
        // Only the outcome is logged; the token is neither stored nor passed on.
        override fun onSuccess(token: String) {
            FLogger.get(AppLogger::class.java).info(
                FLogBuilder()
                    .clazz(ModulePush::class.java)
                    .add("register onSuccess")
                    .toString()
            )
        }

        // The service's code and description are logged; no retry is made here.
        override fun onFailure(code: String, desc: String) {
            FLogger.get(AppLogger::class.java).info(
                FLogBuilder()
                    .clazz(ModulePush::class.java)
                    .add("register onFailure")
                    .pair("code", code)
                    .pair("desc", desc)
                    .toString()
            )
        }
    }

    /**
     * 通知栏点击事件处理器
     */
    private val _notificationClickHandler = object : UmengNotificationClickHandler() {
        // Both overrides end in processMsg, so launch clicks and custom-action clicks are handled
        // the same way.
        override fun launchApp(context: Context, msg: UMessage) {
            FLogger.get(AppLogger::class.java).info(
                FLogBuilder()
                    .clazz(ModulePush::class.java)
                    .add("click launchApp")
                    .toString()
            )
            processMsg(context, msg)
        }

        override fun dealWithCustomAction(context: Context, msg: UMessage) {
            FLogger.get(AppLogger::class.java).info(
                FLogBuilder()
                    .clazz(ModulePush::class.java)
                    .add("click dealWithCustomAction")
                    .toString()
            )
            processMsg(context, msg)
        }
    }

    private fun processMsg(context: Context, message: UMessage) {
        // With no extras nothing is dispatched, but the app-start check below still runs.
        message.extra?.let { extra ->
            val type = FNumberUtil.getInt(extra["type"], -1)
            when (type) {
                PushMsgType.JOIN_LIVE -> {
                    val msg = PushMsg.parse(extra, PushMsgJoinLive::class.java)
                    StreamPushClickJoinLive.default.clickJoinLive(msg)
                }
                PushMsgType.OPEN_URL -> {
                    val msg = PushMsg.parse(extra, PushMsgOpenUrl::class.java)
                    StreamPushClickOpenUrl.default.clickOpenUrl(msg)
                }
            }
        }

        // Runs after dispatch for every click; the app is launched only when the activity stack is
        // empty.
        val activityStack = FActivityStack.getInstance()
        if (activityStack.size() <= 0) {
            FPackageUtil.startApp()
        }
    }
}
