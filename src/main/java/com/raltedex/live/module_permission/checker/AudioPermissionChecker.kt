/*
 * Permission checker whose only required permission is audio recording; open for subclassing.
 */
package com.raltedex.live.module_permission.checker

import android.Manifest

open class AudioPermissionChecker: PermissionChecker() {


    override val permissions: Array<String>
        get() = arrayOf(
            Manifest.permission.RECORD_AUDIO
        )

}
