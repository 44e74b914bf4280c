/*
 * Lists the fine and coarse location permissions through the overridden permissions property; the
 * getter builds a new array on every read.
 */
package com.raltedex.live.module_permission.checker

import android.Manifest

open class LocationPermissionChecker : PermissionChecker() {

    override val permissions: Array<String>
        get() = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

}
