/*
 * Declares two ways to join a live room, either by an Int room id alone or by a JoinRoomModel plus
 * a nullable Activity, both called through the default proxy.
 */
package com.raltedex.live.module_stream

import android.app.Activity

import com.raltedex.live.module_model.common.JoinRoomModel
import com.sd.lib.stream.FStream

import kotlin.jvm.JvmStatic

/**
 * 加入直播间事件流
 */
interface AppStreamJoinRoom : FStream {

    companion object {
        /**
         * Each read calls build again.
         */
        @JvmStatic
        val default: AppStreamJoinRoom
            get() = FStream.ProxyBuilder().build(AppStreamJoinRoom::class.java)
    }

    /**
     * 根据房间id加入直播间
     */
    fun joinRoom(roomId: Int)

    /**
     * 根据[JoinRoomModel]加入直播间
     */
    fun joinRoom(model: JoinRoomModel, activity: Activity?)
}
