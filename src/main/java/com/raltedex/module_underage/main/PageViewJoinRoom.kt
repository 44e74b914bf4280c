/*
 * Turns a LiveRoomModel into a join action by passing it, with the held Activity, to
 * AppRuntimeWorker.joinRoom.
 */
package com.raltedex.module_underage.main

import android.app.Activity

import com.raltedex.live.common.AppRuntimeWorker
import com.raltedex.live.model.LiveRoomModel

private class PageViewJoinRoom(
    private val activity: Activity
) : (LiveRoomModel) -> Unit {
    override fun invoke(it: LiveRoomModel) {
        AppRuntimeWorker.joinRoom(it, activity)
    }
}
