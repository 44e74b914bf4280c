/*
 * Shows the app's loading spinner: a Material circular indicator drawn at 20dp, using the theme's
 * primary color and a 2dp stroke by default.
 */
package com.raltedex.live.lib_common.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 加载圈圈
 */
@Composable
fun AppProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    strokeWidth: Dp = 2.dp,
) {
    // Because size(20.dp) comes after the caller's modifier, any size the caller sets in modifier
    // takes precedence over it.
    CircularProgressIndicator(
        modifier = modifier.size(20.dp),
        color = color,
        strokeWidth = strokeWidth
    )
}
