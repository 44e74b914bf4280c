/*
 * Wraps the Material Icon composable so callers get an empty-string content description and the
 * ambient content color as tint unless they pass their own.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * App 图标（统一 contentDescription / tint 默认值）。
 */
@Composable
fun AppIcon(
    imageVector: ImageVector,
    contentDescription: String? = "",
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Every argument passes through unchanged.
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
}
