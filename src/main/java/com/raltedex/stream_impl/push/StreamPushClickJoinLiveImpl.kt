/*
 * Handles a tap on a join-live push by submitting a launch task that, when it runs, hands the
 * message's room id to a LiveVideoChecker built on the topmost activity.
 */
package com.raltedex.stream_impl.push

import com.raltedex.live.module_push.msg.PushMsgJoinLive
import com.raltedex.live.module_push.stream.StreamPushClickJoinLive
import com.raltedex.live.utils.LiveVideoChecker
import com.raltedex.module_common.launch_task.MainActivityLaunchTask
import com.sd.lib.stream.FStream
import com.sd.libcore.utils.FActivityStack

internal class StreamPushClickJoinLiveImpl : StreamPushClickJoinLive {
    override fun clickJoinLive(msg: PushMsgJoinLive) {
        object : MainActivityLaunchTask() {
            override fun execute() {
                // The activity is looked up inside execute, not at tap time, so it reflects the
                // stack when the task runs; a null or finishing top activity means nothing
                // happens.
                val activity = FActivityStack.getInstance().lastActivity
                if (activity != null && !activity.isFinishing) {
                    LiveVideoChecker(activity).check(msg.room_id)
                }
            }
        }.submit()
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
