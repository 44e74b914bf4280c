/*
 * Permission checker requiring only the camera permission, returned as a new array on each access.
 */
package com.raltedex.live.module_permission.checker

import android.Manifest

open class CameraPermissionChecker: PermissionChecker() {


    override val permissions: Array<String>
        get() = arrayOf(
            Manifest.permission.CAMERA
        )

}
