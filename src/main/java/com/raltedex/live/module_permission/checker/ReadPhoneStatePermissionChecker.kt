/*
 * Requests only READ_PHONE_STATE through the base class's unchanged dialog flow.
 */
package com.raltedex.live.module_permission.checker

import android.Manifest

open class ReadPhoneStatePermissionChecker  : PermissionChecker() {

    override val permissions: Array<String>
        get() = arrayOf(Manifest.permission.READ_PHONE_STATE)
}
