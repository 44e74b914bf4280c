/*
 * Declares user-related page openings for the home page, private chat and moments list, each keyed
 * by a String user id and a nullable Activity, and called through the proxy that default returns.
 */
package com.raltedex.live.module_stream

import android.app.Activity

import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 用户相关页面跳转事件流
 */
interface AppStreamPageUser : FStream {

    companion object {
        /**
         * Each read calls build again.
         */
        @JvmStatic
        val default: AppStreamPageUser
            get() = FStream.ProxyBuilder().build(AppStreamPageUser::class.java)
    }

    /**
     * 打开用户主页，[userId]用户id
     */
    fun openUserHome(userId: String, activity: Activity?)

    /**
     * 打开用户私聊，[userId]用户id
     */
    fun openUserChat(userId: String, activity: Activity?)

    /**
     * 打开用户动态列表，[userId]用户id
     */
    fun openUserMoments(userId: String, activity: Activity?)
}
