/*
 * Intent type for UnderageListVM; its single case Init carries the category id to load.
 */
package com.raltedex.module_underage.main

import com.raltedex.live.lib_common.core.IgnoreActiveIntent

sealed class UnderageListIntent {
    data class Init(
        val categoryId: String,
    ) : UnderageListIntent(), IgnoreActiveIntent
}
