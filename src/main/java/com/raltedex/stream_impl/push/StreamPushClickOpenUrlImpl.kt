/*
 * Handles a tap on an open-url push by submitting a launch task that opens AppWebViewActivity from
 * the topmost activity, passing the message's data string as the page address.
 */
package com.raltedex.stream_impl.push

import android.content.Intent
import com.raltedex.live.module_push.msg.PushMsgOpenUrl
import com.raltedex.live.module_push.stream.StreamPushClickOpenUrl
import com.raltedex.module_common.activity.AppWebViewActivity
import com.raltedex.module_common.launch_task.MainActivityLaunchTask
import com.sd.lib.stream.FStream
import com.sd.libcore.utils.FActivityStack

internal class StreamPushClickOpenUrlImpl : StreamPushClickOpenUrl {
    override fun clickOpenUrl(msg: PushMsgOpenUrl) {
        object : MainActivityLaunchTask() {
            override fun execute() {
                // This is read when the task runs, not when the push is tapped. If no activity is
                // on the stack or the top one is finishing, the url is dropped.
                val activity = FActivityStack.getInstance().lastActivity
                if (activity != null && !activity.isFinishing) {
                    val intent = Intent(activity, AppWebViewActivity::class.java)
                    // The key "extra_url" must match the one AppWebViewActivity reads, or the page
                    // opens without an address.
                    intent.putExtra("extra_url", msg.data)
                    activity.startActivity(intent)
                }
            }
        }.submit()
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
