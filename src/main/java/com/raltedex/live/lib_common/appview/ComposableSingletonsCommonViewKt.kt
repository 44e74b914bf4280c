/*
 * Holds three composable lambdas as shared singleton values: a search placeholder text at 14sp, a
 * "取消" (cancel) label inside a RowScope in the theme's primary color at 16sp, and a forward arrow
 * view.
 */
package com.raltedex.live.lib_common.appview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.raltedex.live.lib_common.compose.AppText

internal object `ComposableSingletons$CommonViewKt` {
    internal val lambda_1: @Composable () -> Unit = {
        AppText(
            text = "请输入搜索内容", fontSize = 14.sp,
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        AppText(
            text = "取消",
            color = MaterialTheme.colors.primary,
            fontSize = 16.sp,
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        AppViewArrowForward()
    }
}
