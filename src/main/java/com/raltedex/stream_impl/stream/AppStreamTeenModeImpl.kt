/*
 * Backs teen mode with the cached init model for its config and the cached user model for the
 * on/off flag, where 1 means enabled. Both success callbacks store the flag before navigating, so
 * it is saved even when no activity is on the stack. Enabling opens the underage main screen, and
 * disabling restarts the live main screen.
 */
package com.raltedex.stream_impl.stream

import android.content.Intent
import com.raltedex.live.module_model.common.TeenModel
import com.raltedex.live.module_stream.AppStreamTeenMode
import com.raltedex.module_common.dao.InitActModelDao
import com.raltedex.module_common.dao.UserModelDao
import com.raltedex.module_main.activity.LiveMainActivity
import com.raltedex.module_underage.main.UnderageMainActivity
import com.sd.lib.stream.FStream
import com.sd.libcore.utils.FActivityStack

class AppStreamTeenModeImpl : AppStreamTeenMode {

    override val config: TeenModel?
        get() {
            val initActModel = InitActModelDao.query() ?: return null
            return initActModel.teen_mode
        }

    override fun isTeenModeEnabled(): Boolean {
        val userModel = UserModelDao.query() ?: return false
        // Any value other than 1, or no cached user, reads as disabled.
        return userModel.user_open_teen_mode == 1
    }

    override fun teenModeEnableSuccess() {
        // With no cached user the method returns early, so neither the flag nor the navigation
        // happens.
        val userModel = UserModelDao.query() ?: return
        userModel.user_open_teen_mode = 1
        UserModelDao.insertOrUpdate(userModel)

        val lastActivity = FActivityStack.getInstance().lastActivity ?: return
        UnderageMainActivity.start(lastActivity)
    }

    override fun teenModeDisableSuccess() {
        val userModel = UserModelDao.query() ?: return
        userModel.user_open_teen_mode = 0
        UserModelDao.insertOrUpdate(userModel)

        val lastActivity = FActivityStack.getInstance().lastActivity ?: return
        val intent = Intent(lastActivity, LiveMainActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the current task, so the main screen starts on a fresh
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        lastActivity.startActivity(intent)
    }

    override fun getTagForStream(clazz: Class<out FStream>): Any? {
        return null
    }
}
