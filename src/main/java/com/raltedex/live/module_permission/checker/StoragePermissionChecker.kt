package com.raltedex.live.module_permission.checker

import com.yanzhenjie.permission.runtime.Permission

/**
 * This checks the library's whole storage permission group together.
 */
open class StoragePermissionChecker : PermissionChecker() {

    override fun getPermissions(): Array<String> {
        return Permission.Group.STORAGE
    }
}
