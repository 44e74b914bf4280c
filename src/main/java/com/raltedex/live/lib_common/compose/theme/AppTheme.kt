/*
 * Wraps content in MaterialTheme with the app's light palette only, leaving typography and shapes
 * at Material defaults.
 */
package com.raltedex.live.lib_common.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * App 主题（浅色）
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = AppColor.lightColors(),
        content = content,
    )
}
