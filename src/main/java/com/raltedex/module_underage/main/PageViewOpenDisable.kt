/*
 * A no-argument action that starts UnderageDisableActivity from the held Activity.
 */
package com.raltedex.module_underage.main

import android.app.Activity

import com.raltedex.live.module.underage.activity.UnderageDisableActivity

class PageViewOpenDisable(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        UnderageDisableActivity.start(activity)
    }
}
