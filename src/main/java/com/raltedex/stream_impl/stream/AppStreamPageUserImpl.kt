/*
 * Implements AppStreamPageUser by forwarding each user-page request, with the user id unchanged,
 * to that screen's own start helper. openUserHome and openUserMoments return when the activity is
 * null, but openUserChat passes a possibly null activity straight to PrivateChatActivity.start.
 */
package com.raltedex.stream_impl.stream

import android.app.Activity
import com.raltedex.live.common.AppRuntimeWorker
import com.raltedex.live.module.chat.activity.PrivateChatActivity
import com.raltedex.live.module.moments.activity.MomentsFriendHomeActivity
import com.raltedex.live.module_stream.AppStreamPageUser
import com.sd.lib.stream.FStream

class AppStreamPageUserImpl : AppStreamPageUser {

    override fun openUserHome(userId: String, activity: Activity?) {
        activity ?: return
        AppRuntimeWorker.openUserHomeActivity(activity, userId)
    }

    override fun openUserMoments(userId: String, activity: Activity?) {
        activity ?: return
        MomentsFriendHomeActivity.startFriendHome(activity, userId)
    }

    override fun openUserChat(userId: String, activity: Activity?) {
        PrivateChatActivity.start(userId, activity)
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
