/*
 * A no-argument action that calls ModuleUnderage.openUnderageState with the held Activity.
 */
package com.raltedex.module_underage.main

import android.app.Activity

import com.raltedex.live.module.underage.common.ModuleUnderage

private class PageViewOpenUnderageState(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        ModuleUnderage.openUnderageState(activity)
    }
}
