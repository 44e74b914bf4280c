/*
 * Requests AndPermission's storage permission group through the base class flow.
 */
package com.raltedex.live.module_permission.checker

import com.yanzhenjie.permission.runtime.Permission

open class StoragePermissionChecker : PermissionChecker() {

    override val permissions: Array<String>
        get() = Permission.Group.STORAGE
}
