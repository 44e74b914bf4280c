/*
 * Opens the underage state screen and shows the check or remind dialog on the top activity of
 * FActivityStack. Only the check dialog is kept in a field, so at most one is held.
 */
package com.raltedex.live.module.underage.common

import android.app.Activity
import com.raltedex.live.module.underage.activity.UnderageStateActivity
import com.raltedex.live.module.underage.dialog.UnderageCheckDialog
import com.raltedex.live.module.underage.dialog.UnderageRemindDialog
import com.sd.libcore.utils.FActivityStack

/**
 * 未成年模块
 */
object ModuleUnderage {
    @JvmStatic
    fun openUnderageState(activity: Activity?) {
        if (activity == null) return
        UnderageStateActivity.start(activity)
    }

    /**
     * Holds the last check dialog so the next call can close it.
     */
    private var _checkDialog: UnderageCheckDialog? = null

    @JvmStatic
    fun showUnderageCheckDialog() {
        // Closes any earlier check dialog first, so repeated calls replace it instead of stacking.
        _checkDialog?.dismiss()
        _checkDialog = null

        // With no activity on the stack, nothing is shown and the field stays null.
        val activity = FActivityStack.getInstance().lastActivity ?: return
        _checkDialog = UnderageCheckDialog(activity)
        _checkDialog?.show()
    }

    @JvmStatic
    fun showUnderageRemindDialog() {
        val activity = FActivityStack.getInstance().lastActivity ?: return
        UnderageRemindDialog(activity).show()
    }
}
