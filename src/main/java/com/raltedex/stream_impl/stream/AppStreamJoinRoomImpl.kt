/*
 * Joins a live room either from a prepared model or from a bare room id. The id path queries the
 * server for the room and checks that it is live. It then builds a model from the response and
 * hands it, with the top activity, to the model path, which delegates to AppRuntimeWorker. A
 * companion field shared by all instances holds the id being processed, so only one lookup runs at
 * a time.
 */
package com.raltedex.stream_impl.stream

import android.app.Activity
import com.raltedex.live.common.AppRuntimeWorker
import com.raltedex.live.module.http.request.CommonInterface
import com.raltedex.live.module_model.common.JoinRoomModel
import com.raltedex.live.module_model.common.response.CheckRoomResponse
import com.raltedex.live.module_model.constant.LiveState
import com.raltedex.live.module_stream.AppStreamJoinRoom
import com.sd.lib.result.FResult
import com.sd.lib.stream.FStream
import com.sd.lib.utils.context.FToast
import com.sd.libcore.utils.FActivityStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AppStreamJoinRoomImpl : AppStreamJoinRoom {

    override fun joinRoom(model: JoinRoomModel, activity: Activity?) {
        AppRuntimeWorker.joinRoom(model, activity)
    }

    override fun joinRoom(roomId: Int) {
        if (roomId <= 0) {
            FToast.show("参数不合法，roomId:$roomId")
            return
        }
        // Any nonzero value means a lookup is in progress. A second call, e.g. joinRoom(7) while 5
        // is pending, shows a toast and returns without queuing.
        if (_currentRoomId > 0) {
            FToast.show("正在处理中")
            return
        }
        // Set before launching so the guard applies at once. The finally block resets it to 0
        // whether the lookup returns early, completes or throws.
        _currentRoomId = roomId

        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.Main) {
            try {
                joinRoomInternal(roomId)
            } finally {
                _currentRoomId = 0
            }
        }
    }

    private suspend fun joinRoomInternal(roomId: Int) {
        val result = CommonInterface.checkRoom(roomId)
            .parseSuspend(CheckRoomResponse::class.java)
        if (result is FResult.Failure) {
            FToast.show("直播间查询失败：${result.exception} id:$roomId")
            return
        }
        // The cast relies on Success being the only other result once Failure is ruled out.
        val response = (result as FResult.Success).data
        if (!response.isOk) {
            FToast.show("直播间查询失败：${response.errorFormat} id:$roomId")
            return
        }
        // Only LiveState.LIVE goes on; any other state is reported as an ended live.
        if (response.live_in != LiveState.LIVE) {
            FToast.show("该直播已结束")
            return
        }

        val joinRoomModel = JoinRoomModel()
        joinRoomModel.roomId = response.getRoom_id()
        joinRoomModel.creatorId = response.getUser_id()
        joinRoomModel.roomImage = response.getLive_image()
        joinRoomModel.liveType = response.getLive_type()
        // isVod is fixed to false on this path, since only rooms found live get this far.
        joinRoomModel.isVod = false
        // The activity is taken after the network call, so it is whatever is on top by then. If
        // there is none, or it is finishing, the join is dropped without a message.
        val activity = FActivityStack.getInstance().lastActivity
        if (activity != null && !activity.isFinishing) {
            joinRoom(joinRoomModel, activity)
        }
    }


    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }

    companion object {
        // 正在处理的直播间id，0表示空闲
        private var _currentRoomId = 0
    }
}
