/*
 * Permission checker requiring both camera and audio recording; the getter builds a new array on
 * each access.
 */
package com.raltedex.live.module_permission.checker

import android.Manifest

open class CameraAudioPermissionChecker: PermissionChecker() {


    override val permissions: Array<String>
        get() = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

}
